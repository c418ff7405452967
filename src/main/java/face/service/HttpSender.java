package face.service;

import com.ralnevio.common.http.HttpRequestBuilder;
import core.FaceSdk;
import network.ActivityCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class HttpSender implements AuxiliaryData {
    /**
     * Returns a map with "statusCode" and "response". GET and DELETE send no body, and payloads to
     * liveness URLs are logged as empty.
     */
    public final HashMap sendRequest(HttpRequestBuilder request, Map<String, String> headers, byte[] bytes, ActivityCallback listener) {

        String url = request.j0().toString();
        // only header names are logged, values may carry credentials
        FaceSdk.getInstance().logger.debug(String.format("Sending %s request to: %s, headers: %s, networkInterceptorListener is null: %s, \n payload: %s",
                request.S(), url, headers == null ? null : headers.keySet(), (listener == null), bytes == null ? "null" : url.contains("/api/v2/liveness") ? "" : new String(bytes)));

        // An empty header map is not applied at all.
        if (headers != null && !headers.isEmpty()){
            request.N(headers);
        }

        if (listener != null){
            listener.configure(request);
        }

        String responseBody;
        if (Objects.equals(request.S(), "GET") || Objects.equals(request.S(), "DELETE")){
            byte[] buffer = request.o();
            // The body is decoded with the platform default charset.
            responseBody = new String(buffer, 0, buffer.length);
        } else {
            responseBody = request.g0(bytes).e0(request);
        }
        int responseCode = request.s();
        FaceSdk.getInstance().logger.debug("Response from URL: " + url + " is code: " + responseCode + " json: " + responseBody);
        request.B();
        HashMap<String, Object> result = new HashMap<>();
        result.put("statusCode", responseCode);
        result.put("response", responseBody);
        return result;
    }
}
