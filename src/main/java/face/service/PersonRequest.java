/*
 * Maps an ApiRequest's operation code to a person or group endpoint under baseUrl and sends it
 * through performRequest with a JSON content type. The outcome is wrapped in a StatusMessage.
 * parseError recognises backend errors by a status_code key in a 200, 201 or 400 body; parseBody
 * never reports one. The returned StatusMessage carries the body text, the error message if any,
 * and the raw bytes.
 */
package face.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevio.facesdk.exception.PersonDBBackendException;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.json.JSONObject;

public final class PersonRequest extends BaseRequest implements Marker {

    public PersonRequest(PersonRequestSettings settings) {
        super(settings.baseUrl, settings.callback, settings.sender);
    }

    public PersonRequest(PersonRequestSettings settings, int variant) {
        this(settings);
    }

    @Nullable
    @Override
    public final Exception parseError(@NonNull JSONObject body) {
        // Any JSON body with a status_code key counts as an error, whatever other keys it has. A
        // non-integer status_code gives 0 from optInt, and a missing msg gives an empty string.
        if (body.has("status_code")) {
            int status = body.optInt("status_code");
            String msg = body.optString("msg");
            return new PersonDBBackendException(status, msg);
        }
        return null;
    }

    @Nullable
    @Override
    public final ServiceException parseBody(@NonNull JSONObject body) {
        return null;
    }

    /**
     * Every case that sends content needs a non-null body, and every case that uses id needs id
     * set. A null body throws NullPointerException before any request is made. A null id becomes
     * the text null in the URL.
     */
    public final StatusMessage execute(ApiRequest apiServiceRequest) {
        String url = baseUrl;
        String method;
        byte[] content = null;
        boolean errAutoMatch = true;
        String[] sArr;
        // The operation code selects the endpoint, the HTTP method and whether a body is sent
        switch (apiServiceRequest.operation) {
            case 0:
                method = "GET";
                url = url + "/api/persons";
                break;
            case 1:
                method = "GET";
                url = url + "/api/persons/" + apiServiceRequest.id;
                break;
            case 2:
                method = "POST";
                url = url + "/api/persons";
                content = apiServiceRequest.body.getBytes(StandardCharsets.UTF_8);
                break;
            case 3:
                method = "PUT";
                url = url + "/api/persons/" + apiServiceRequest.id;
                content = apiServiceRequest.body.getBytes(StandardCharsets.UTF_8);
                break;
            case 4:
                method = "DELETE";
                url = url + "/api/persons/" + apiServiceRequest.id;
                break;
            case 5:
                method = "GET";
                url = url + "/api/persons/" + apiServiceRequest.id + "/images";
                break;
            case 6:
                method = "POST";
                url = url + "/api/persons/" + apiServiceRequest.id + "/images";
                content = apiServiceRequest.body.getBytes(StandardCharsets.UTF_8);
                break;
            case 7:
                method = "GET";
                // id must have the form personId_imageId; e.g. 12_34 gives
                // /api/persons/12/images/34. An id without an underscore throws
                // ArrayIndexOutOfBoundsException here.
                sArr = apiServiceRequest.id.split("_");
                url = url + "/api/persons/" + sArr[0] + "/images/" + sArr[1];
                // Turning errAutoMatch off makes a non-JSON body for this request count as success
                // instead of code 1.
                errAutoMatch = false;
                break;
            case 8:
                method = "DELETE";
                sArr = apiServiceRequest.id.split("_");
                url = url + "/api/persons/" + sArr[0] + "/images/" + sArr[1];
                break;
            case 9:
                method = "GET";
                url = url + "/api/persons/" + apiServiceRequest.id + "/groups";
                break;
            case 10:
                method = "GET";
                url = url + "/api/groups";
                break;
            case 11:
                method = "GET";
                url = url + "/api/groups/" + apiServiceRequest.id + "/persons";
                break;
            case 12:
                method = "POST";
                url = url + "/api/groups";
                content = apiServiceRequest.body.getBytes(StandardCharsets.UTF_8);
                break;
            case 13:
                method = "PUT";
                url = url + "/api/groups/" + apiServiceRequest.id;
                content = apiServiceRequest.body.getBytes(StandardCharsets.UTF_8);
                break;
            case 14:
                method = "DELETE";
                url = url + "/api/groups/" + apiServiceRequest.id;
                break;
            case 15:
                method = "GET";
                url = url + "/api/groups/" + apiServiceRequest.id;
                break;
            case 16:
                method = "PUT";
                url = url + "/api/groups/" + apiServiceRequest.id + "/persons";
                content = apiServiceRequest.body.getBytes(StandardCharsets.UTF_8);
                break;
            case 17:
                method = "POST";
                url = url + "/api/search";
                content = apiServiceRequest.body.getBytes(StandardCharsets.UTF_8);
                break;
            // An unknown operation code posts to baseUrl itself, with no body.
            default:
                method = "POST";
                break;
        }

        // Paging is added only when both values are set; e.g. page 2 and pageSize 20 append
        // ?page=2&size=20.
        if (apiServiceRequest.page != null && apiServiceRequest.pageSize != null) {
            url = url + String.format("?page=%1$d&size=%2$d", apiServiceRequest.page, apiServiceRequest.pageSize);
        }

        // The JSON Content-Type header is sent with every method, including GET and DELETE, which
        // carry no content.
        final RequestInfo response = performRequest(method, url, Collections.singletonMap("Content-Type", "application/json"), content, errAutoMatch);
        String respData = response.body;
        final Throwable queryException = response.error;
        // A failed request returns only the error message; the message is null when there is no
        // error.
        StatusMessage status = new StatusMessageBuilder().setBody(respData).setError(queryException == null ? null : queryException.getMessage()).build();
        status.bytes = response.bytes;
        return status;
    }

}
