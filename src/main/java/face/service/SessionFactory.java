package face.service;

import com.ralnevio.facesdk.configuration.MatchFacesConfiguration;

import enums.ExecutionMode;

import java.lang.ref.WeakReference;

/**
 * This class is used to get {@link FaceSdkApi FaceSdkApi} service
 */
public abstract class SessionFactory {
    /**
     * Get {@link FaceSdkApi FaceSdkApi} service
     * @return {@link FaceSdkApi FaceSdkApi} service instance
     */
    public static FaceSdkApi createSession(final String url, final MatchFacesConfiguration configuration, WeakReference weakReference) {
        // Only a non-null configuration in OFFLINE mode gets DefaultFaceSdkService. A null
        // configuration goes to the core client.
        if (configuration == null || configuration.getMatchMode() != ExecutionMode.OFFLINE)
            return createCoreSession(url, weakReference, null);
        return new DefaultFaceSdkService();
    }

    public static FaceSdkClient createCoreSession(final String url, WeakReference weakReference, WeakReference<ResultListener2> responseListener) {
        FaceSdkClient result = new FaceSdkClient(url);
        result.setCallbackRef(weakReference);
        // The listener is optional, and a cleared reference leaves verificationCallback null. The
        // referent must be a ResultListener2, or the cast throws.
        if (responseListener != null)
            result.verificationCallback = (ResultListener2) responseListener.get();
        return result;
    }
}
