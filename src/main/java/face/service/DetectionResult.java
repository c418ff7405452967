package face.service;

import android.graphics.RectF;

/**
 * Parsed core result for one frame. images may be null, and only the first entry is used.
 */
public final class DetectionResult {
    public String sessionId;
    public String sessionToken;
    public FeedbackMessage faceState;
    public float quality;
    public int resultCode;
    public FaceDataSet faceData;
    public int sector;
    public int rotation;
    public RectF faceRect;
    public ProcessingStage processingStage;
    public String[] images;
}
