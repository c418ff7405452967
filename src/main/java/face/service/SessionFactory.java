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

    public static FaceSdkClient createCoreSession(final String url, WeakReference weakReference, WeakReference<TransactionListener> responseListener) {
        FaceSdkClient result = new FaceSdkClient(url);
        result.setCallbackRef(weakReference);
        // The listener is optional, and a cleared reference leaves verificationCallback null.
        if (responseListener != null)
            result.verificationCallback = responseListener.get();
        return result;
    }
}
