package face.service;

import com.ralnevio.common.http.HttpRequestBuilder;
import core.FaceSdk;
import listeners.ActivityCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class HttpSender implements AuxiliaryData {
    /**
     * Returns a map with "statusCode", "response" and, for GET and DELETE, the raw "bytes". GET and DELETE send no body, and payloads to
     * liveness URLs are logged as empty.
     */
    public final HashMap sendRequest(HttpRequestBuilder request, Map<String, String> headers, byte[] bytes, ActivityCallback listener) {

        String url = request.url().toString();
        // only header names are logged, values may carry credentials
        FaceSdk.getInstance().logger.debug(String.format("Sending %s request to: %s, headers: %s, networkInterceptorListener is null: %s, \n payload: %s",
                request.method(), url, headers == null ? null : headers.keySet(), (listener == null), bytes == null ? "null" : url.contains("/api/v2/liveness") ? "" : new String(bytes)));

        // An empty header map is not applied at all.
        if (headers != null && !headers.isEmpty()){
            request.headers(headers);
        }

        if (listener != null){
            listener.configure(request);
        }

        String responseBody;
        byte[] buffer = null;
        if (Objects.equals(request.method(), "GET") || Objects.equals(request.method(), "DELETE")){
            buffer = request.bytes();
            // The body is decoded with the platform default charset; the bytes are also kept as
            // they came, for binary bodies.
            responseBody = new String(buffer, 0, buffer.length);
        } else {
            responseBody = request.send(bytes).body();
        }
        int responseCode = request.code();
        FaceSdk.getInstance().logger.debug("Response from URL: " + url + " is code: " + responseCode + " json: " + responseBody);
        request.disconnect();
        HashMap<String, Object> result = new HashMap<>();
        result.put("statusCode", responseCode);
        result.put("response", responseBody);
        result.put("bytes", buffer);
        return result;
    }
}
