/*
 * Mutable holder for liveness input; only imagePath is decoded here.
 */
package face.service;

public final class LivenessInput {
    public String imagePath;
    public byte[] imageData;
    public String tag;
    public String transactionId;
    public String publicKey;
    public String sessionToken;
    public String deviceInfo;
}
