package face.service;

import listeners.ActivityCallback;

/**
 * Carries a label. The auxiliary data and image callback stay null until they are assigned.
 */
public final class FaceItem {
    public String label;
    public AuxiliaryData auxData;
    public ActivityCallback faceImage;

    public FaceItem(String label) {
        this.label = label;
    }
}
