/*
 * A single-method hook that gets the HttpRequestBuilder and changes it in place, returning
 * nothing.
 */
package listeners;

import com.ralnevio.common.http.HttpRequestBuilder;

/**
 * An interceptor that the app sets to change each request before it is sent, e.g. to add headers.
 */
public interface ActivityCallback {
    void configure(HttpRequestBuilder request);
}
