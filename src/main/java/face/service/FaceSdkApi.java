/*
 * Asynchronous match and search entry points that deliver results through callbacks.
 */
package face.service;

import com.ralnevio.facesdk.configuration.MatchFacesConfiguration;

import match.MatchRequest;

public interface FaceSdkApi {
    void match(MatchRequest matchRequest, MatchFacesConfiguration matchFacesConfiguration, ResultCallback resultCallback);

    void search(ApiRequest apiRequest, SearchResultCallback searchResultCallback);
}
