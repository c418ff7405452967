/*
 * Sends one face detection request to the server's /api/detect endpoint and turns the answer into
 * a DetectResult. create serializes the request, posts it through performRequest, logs the raw
 * body, and hands the RequestInfo to DetectResponseParser. Through parseError,
 * DetectResponseParser also decides which answers count as errors.
 */
package face.service;

import com.ralnevio.facesdk.exception.DetectFacesErrorException;

import java.util.Collections;

import org.json.JSONObject;

import detection.DetectResult;
import quality.ImageRequest;
import core.FaceSdk;

public final class DetectApiClient extends BaseRequest implements ResultFactory {
    public DetectApiClient(DetectApiSettings settings) {
        super(settings.baseUrl, settings.callback, settings.sender);
    }

    public DetectApiClient(DetectApiSettings settings, int i) {
        this(settings);
    }

    @Override
    public final Exception parseError(JSONObject jSONObject) {
        return DetectResponseParser.parseError(jSONObject);
    }

    @Override
    public final ServiceException parseBody(JSONObject jSONObject) {
        // An answer without a "code" field comes back as a ServiceException with code 7 that
        // carries the whole body; any answer with a code passes.
        if (!jSONObject.has("code")) {
            return new ServiceException(7, jSONObject.toString());
        }
        return null;
    }

    @Override
    public final DetectResult create(ImageRequest imageRequest) {
        String body;
        // A request that cannot be serialized never reaches the network; its error becomes the
        // result.
        try {
            body = JsonRequestWriter.serializeDetectRequest(imageRequest);
        } catch (DetectFacesErrorException e) {
            return new DetectResult.DetectFacesResultBuilder().withError(e).build();
        }
        RequestInfo response = performRequest("POST", this.baseUrl + "/api/detect", Collections.singletonMap("Content-Type", "application/json"), body.getBytes(), true);
        FaceSdk.getInstance().logger.logDebug("serviceResponse = " + response.body);
        return DetectResponseParser.parseResponse(response);
    }
}
