/*
 * Adds the per-criterion quality list to the face data that FaceInDetection keeps.
 * DetectResponseParser fills both, taking the face from MatchResponseParser.parseFace.
 */
package detection;

import java.util.List;

import matching.FaceBuilder;
import matching.FaceInDetection;

/**
 * One face a detection request found: where it is, its landmarks and crop, and how it fared on
 * each quality criterion asked for.
 */
public class DetectedFace extends FaceInDetection {
    private final List<QualityResult> quality;

    public DetectedFace(FaceBuilder face, List<QualityResult> quality) {
        super(face);
        // The list is stored as passed.
        this.quality = quality;
    }

    /**
     * One result per quality criterion, empty when none was asked for.
     */
    public List<QualityResult> getQuality() {
        return quality;
    }
}
