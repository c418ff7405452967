/*
 * All fields are public and non-final, so even the base URL may be replaced after construction.
 */
package face.service;

import listeners.ActivityCallback;

/**
 * Carries the base URL with the sender and activity callback; only the base URL is set at
 * construction.
 */
public final class PersonRequestSettings {
    public String baseUrl;
    public AuxiliaryData sender;
    public ActivityCallback callback;
    public PersonRequestSettings(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
