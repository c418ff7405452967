/*
 * A plain holder for one parsed core result, which FaceDetector reads for the face state,
 * readiness, sectors, face rectangle, stage and images.
 */
package face.service;

import android.graphics.RectF;

public final class DetectionResult {
    public String publicKey;
    public String sha256;
    public FeedbackMessage faceState;
    public float readiness;
    public int resultCode;
    public FaceDataSet faceData;
    public int targetSector;
    public int currentSector;
    public RectF faceRect;
    public ProcessingStage processingStage;
    public String[] images;
}
