/*
 * Sends one HTTP request through httpExecutor and classifies the result as a ServiceException or
 * as success (null). performRequest checks the INTERNET permission, builds a GET, POST, PUT or
 * DELETE request, and reads the status, text and bytes from the sender's result map. It then
 * passes the status and text to parseServiceResponse. That method decides success by status code
 * and, for parsed JSON, asks the subclass hooks parseBody and then parseError, in that order. The
 * returned RequestInfo holds the body, bytes and status next to any error, so callers get the text
 * even when it is also the error message.
 */
package face.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevio.common.http.HttpRequestBuilder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import listeners.ActivityCallback;
import core.FaceSdk;
import util.AppContextHolder;
import util.PermissionUtils;

/**
 * Sends HTTP requests and turns statuses and bodies into ServiceException codes: 1 bad JSON, 2
 * error found by parseError, 3 empty body, 4 unexpected status, 5 transport or other request
 * failure, 6 no INTERNET permission.
 */
public abstract class BaseRequest extends ResultErrorParser {
    public final ActivityCallback serviceClient;
    public final String baseUrl;
    public final AuxiliaryData httpExecutor;


    public BaseRequest(@NonNull String baseUrl, @NonNull ActivityCallback serviceClient, @NonNull AuxiliaryData httpExecutor) {
        this.baseUrl = baseUrl;
        this.serviceClient = serviceClient;
        this.httpExecutor = httpExecutor;
    }

    /**
     * Returns null for success. A null or empty body is success only with status 204; any other
     * status gives code 3, e.g. 200 with an empty body. Status 200, 201 and 400 are judged by
     * their body. Other statuses, e.g. 404, give code 4 with the raw body as the message.
     */
    @Nullable
    public final ServiceException parseServiceResponse(int responseCode, @Nullable String response, boolean errAutoMatch) {
        if (response == null || response.isEmpty()) {
            if (responseCode == HttpURLConnection.HTTP_NO_CONTENT)
                return null;
            else
                return new ServiceException(3, "Empty service response");
        }
        final JSONObject resultJson;
        switch (responseCode) {
            case HttpURLConnection.HTTP_OK:
            case HttpURLConnection.HTTP_CREATED:
            case HttpURLConnection.HTTP_BAD_REQUEST:
                JSONObject json;
                try {
                    json = new JSONObject(response);
                } catch (Exception e) {
                    // With errAutoMatch off, a body that is not JSON is accepted as success, since
                    // json stays null and the method returns null below.
                    if (errAutoMatch) {
                        FaceSdk.getInstance().log.reportException(e);
                        return new ServiceException(1, e.getMessage());
                    }
                    json = null;
                }
                resultJson = json;

                if (resultJson == null)
                    return null;
                // parseBody runs first and its result wins. Only when it yields nothing is
                // parseError consulted, and its exception is kept as the wrapped cause of code 2.
                ServiceException mappedException = parseBody(resultJson);
                if (mappedException != null) {
                    return mappedException;
                }
                Exception parsedException = parseError(resultJson);
                if (parsedException != null) {
                    mappedException = new ServiceException(2, parsedException.getMessage());
                    mappedException.setWrappedException(parsedException);
                    return mappedException;
                }
                return null;
            case HttpURLConnection.HTTP_NO_CONTENT:
                return null;
            default:
                return new ServiceException(4, response);
        }
    }

    /**
     * Never returns null; failures come back inside the RequestInfo. On the exception paths the
     * status stays 0, and body and bytes stay null unless they were already read.
     */
    @NonNull
    public final RequestInfo performRequest(@NonNull String method,
                                            @NonNull String url,
                                            @Nullable Map<String, String> headers,
                                            @Nullable byte[] data,
                                            boolean errAutoMatch) {
        if (!PermissionUtils.hasPermission(AppContextHolder.get(), "android.permission.INTERNET"))
            return new RequestInfo(null, new ServiceException(6, "Permission denied (missing INTERNET permission?)"));

        int responseCode = 0;
        String response = null;
        byte[] bytes = null;
        ServiceException serviceException = null;

        try {
            final HttpRequestBuilder request;
            switch (method) {
                case "GET": {
                    request = HttpRequestBuilder.get(url);
                    break;
                }
                // Any method string other than GET, PUT or DELETE, including lower-case ones, is
                // sent as POST.
                case "POST":
                default: {
                    request = HttpRequestBuilder.post(url);
                    break;
                }
                case "PUT": {
                    request = HttpRequestBuilder.put(url);
                    break;
                }
                case "DELETE": {
                    request = HttpRequestBuilder.delete(url);
                    break;
                }
            }

            // httpExecutor must be an HttpSender; otherwise the cast throws and is caught by the
            // general handler below.
            final HashMap<String, Object> result = ((HttpSender) httpExecutor).sendRequest(request, headers, data, serviceClient);
            // A result map without a statusCode entry becomes code 5 through the
            // HttpRequestException handler.
            if (!result.containsKey("statusCode"))
                throw new HttpRequestBuilder.HttpRequestException(new IOException("Invalid response"));
            responseCode = (Integer) result.get("statusCode");
            response = (String) result.get("response");
            bytes = (byte[]) result.get("bytes");

            serviceException = parseServiceResponse(responseCode, response, errAutoMatch);
        } catch (HttpRequestBuilder.HttpRequestException exception) {
            FaceSdk.getInstance().log.logException(exception);
            FaceSdk.getInstance().log.logError("Http error from URL: " + method + " " + url + " is " + exception.getMessage());
            serviceException = new ServiceException(5, exception.getMessage());
            serviceException.setWrappedException(exception);
        } catch (Exception e) {
            FaceSdk.getInstance().log.logException(e);
            serviceException = new ServiceException(5, e.getMessage());
            serviceException.setWrappedException(e);
        }
        RequestInfo info = new RequestInfo(response, serviceException, responseCode);
        info.bytes = bytes;
        return info;
    }

    public abstract ServiceException parseBody(JSONObject body);
}
