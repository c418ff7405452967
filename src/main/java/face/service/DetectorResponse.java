/*
 * Holds a call's integer code, raw bytes and response text; toString reports the byte count, or -1
 * when data is null.
 */
package face.service;

public final class DetectorResponse {
    public int code;
    public byte[] data;
    public String response;

    @Override
    public String toString() {
        return "DetectorResponse{" +
                "code=" + code +
                ", data length=" + ((data != null) ? data.length : -1) +
                ", response='" + response + '\'' +
                '}';
    }
}
