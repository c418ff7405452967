package face.service;

import java.util.HashMap;

/**
 * HashMap used for network request headers.
 */
public final class RequestHeaders extends HashMap {
    /**
     * Headers for a binary upload: the client key comes from transactionId, and the body is
     * declared as octet-stream.
     */
    public RequestHeaders(LivenessInput params) {
        put( "X-CLIENT-KEY", params.transactionId);
        put("Content-Type", "application/octet-stream");
    }
}
