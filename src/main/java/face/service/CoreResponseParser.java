/*
 * Turns a raw core comparison into a RequestInfo that pairs the response body with a
 * ServiceException, or with null when every check passes. parseCoreResponse runs
 * FaceCore.compareFaces on the input, checks the response code and body, parses the body as JSON,
 * and then asks the inherited parseError whether the JSON reports an error, which it wraps with
 * code 2.
 */
package face.service;

import core.FaceSdk;

import org.json.JSONObject;

/**
 * Internal base parse core response to {@link RequestInfo}
 */
public abstract class CoreResponseParser extends ResultErrorParser {

    /**
     * The error codes map as follows: a null response gives 9, core code 5 gives 8, any other
     * nonzero code gives 9, an empty body gives 3 and bad JSON gives 1. For example, core code 7
     * with body "" yields RequestInfo(null, ServiceException(9, "error code from core: 7 with
     * response: ")).
     */
    public final RequestInfo parseCoreResponse(String raw) {
        DetectorResponse response = FaceCore.compareFaces(raw);
        if (response == null) {
            return new RequestInfo(null, new ServiceException(9, "Empty core response object"));
        }
        if (response.code == 5) {
            return new RequestInfo(null, new ServiceException(8, "something wrong with license"));
        } else if (response.code != 0) {
            return new RequestInfo(response.response == null || response.response.isEmpty() ? null : response.response, new ServiceException(9, "error code from core: " + response.code + " with response: " + response.response));
        } else if (response.response == null || response.response.isEmpty()) {
            return new RequestInfo(response.response, new ServiceException(3, "Empty core response"));
        } else {
            JSONObject json;
            try {
                json = new JSONObject(response.response);
            } catch (Exception e) {
                FaceSdk.getInstance().logger.report(e);
                return new RequestInfo(response.response, new ServiceException(1, e.getMessage()));
            }
            Exception exception = parseError(json);
            if (exception != null) {
                ServiceException ex = new ServiceException(2, exception.getMessage());
                ex.setWrappedException(exception);
                return new RequestInfo(response.response, ex);
            }
            return new RequestInfo(response.response, null);
        }
    }

    public CoreResponseParser() {}

    public CoreResponseParser(int i) {}
}
