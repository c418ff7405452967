/*
 * Maps numeric feedback codes to guidance constants. Codes 0 to 9 each map to a fixed constant.
 * Any other code returns the single undefined constant, after overwriting its code field. So
 * getCode on that constant reports whichever unknown code was last passed in. For example,
 * fromCode(42) returns eFL_Message_undefined with code 42. A later fromCode(7) returns
 * FollowTheArrow and leaves 42 in place.
 */
package face.service;

public enum FeedbackMessage {
    eFL_Message_Empty(0),
    eFL_Message_FitFaceIntoOval(1),
    eFL_Message_LookStraight(2),
    eFL_Message_MoveCloser(3),
    eFL_Message_MoveAway(4),
    eFL_Message_HoldStill(5),
    eFL_Message_ShowOnlyOneFace(6),
    eFL_Message_FollowTheArrow(7),
    eFL_Message_lowBrightness(8),
    eFL_Message_RemoveOcclusion(9),
    /**
     * Declared with 100, but that value only holds until fromCode first sees an unknown code.
     */
    eFL_Message_undefined(100);
    
    /**
     * Public and mutable; fromCode writes to it for the undefined constant.
     */
    public int code;

    private FeedbackMessage(int i) {
        this.code = i;
    }

    public static FeedbackMessage fromCode(int i) {
        if (i == 0) {
            return eFL_Message_Empty;
        }
        if (i == 1) {
            return eFL_Message_FitFaceIntoOval;
        }
        if (i == 2) {
            return eFL_Message_LookStraight;
        }
        if (i == 3) {
            return eFL_Message_MoveCloser;
        }
        if (i == 4) {
            return eFL_Message_MoveAway;
        }
        if (i == 5) {
            return eFL_Message_HoldStill;
        }
        if (i == 6) {
            return eFL_Message_ShowOnlyOneFace;
        }
        if (i == 7) {
            return eFL_Message_FollowTheArrow;
        }
        if (i == 8) {
            return eFL_Message_lowBrightness;
        }
        if (i == 9) {
            return eFL_Message_RemoveOcclusion;
        }

        // unknown codes are stored on the shared undefined constant
        eFL_Message_undefined.code = i;
        return eFL_Message_undefined;
    }

    public final int getCode() {
        return code;
    }
}
