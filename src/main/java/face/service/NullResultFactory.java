/*
 * A ResultFactory and parser that yields nothing: create returns null for any image and parseError
 * returns null for any JSON.
 */
package face.service;

import org.json.JSONObject;

import detection.DetectResult;
import quality.ImageRequest;

public final class NullResultFactory extends CoreResponseParser implements ResultFactory {
    public NullResultFactory() {
        super(0);
    }

    @Override
    public final DetectResult create(ImageRequest image) {
        return null;
    }

    @Override
    public final Exception parseError(JSONObject json) {
        return null;
    }
}
