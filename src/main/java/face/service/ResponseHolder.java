package face.service;

import listeners.ActivityCallback;

/**
 * Carries a named response with its data and activity callback; only name is set at construction.
 */
public final class ResponseHolder {
    public String name;
    public AuxiliaryData result;
    public ActivityCallback payload;
    public ResponseHolder(String name) {
        this.name = name;
    }
}
