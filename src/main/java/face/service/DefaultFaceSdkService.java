/*
 * Service variant with no server behind it: it hands out placeholder detect, liveness and match
 * handlers, and no search service at all.
 */
package face.service;

public final class DefaultFaceSdkService extends FaceSdkService {
    @Override
    public final ResultFactory createDetectService() {
        return new NullResultFactory();
    }

    @Override
    public final FaceEngineFactory createLivenessService() {
        return new EmptyFaceEngineFactory();
    }

    @Override
    public final MatchService createMatchService() {
        return new MatchFacesHandler();
    }

    @Override
    public final Marker createSearchService() {
        // Returning null makes FaceSdkService.search return without ever calling the callback.
        return null;
    }
}
