/*
 * Each constant's request name comes from getName, which rebuilds it from the constant's own
 * spelling, so renaming a constant changes the name sent to the server.
 */
package model;

import java.util.Locale;

/**
 * An image quality criterion that the face API server can check.
 */
public enum CriterionAttribute {
    IMAGE_WIDTH, IMAGE_HEIGHT, IMAGE_WIDTH_TO_HEIGHT, IMAGE_CHANNELS_NUMBER, PADDING_RATIO,
    FACE_MID_POINT_HORIZONTAL_POSITION, FACE_MID_POINT_VERTICAL_POSITION, HEAD_WIDTH_RATIO,
    HEAD_HEIGHT_RATIO, EYES_DISTANCE, YAW, PITCH, ROLL, BLUR_LEVEL, NOISE_LEVEL, UNNATURAL_SKIN_TONE,
    FACE_DYNAMIC_RANGE, EYE_RIGHT_CLOSED, EYE_LEFT_CLOSED, EYE_RIGHT_OCCLUDED, EYE_LEFT_OCCLUDED,
    EYES_RED, EYE_RIGHT_COVERED_WITH_HAIR, EYE_LEFT_COVERED_WITH_HAIR, OFF_GAZE, TOO_DARK,
    TOO_LIGHT, FACE_GLARE, SHADOWS_ON_FACE, SHOULDERS_POSE, EXPRESSION_LEVEL, MOUTH_OPEN, SMILE,
    DARK_GLASSES, REFLECTION_ON_GLASSES, FRAMES_TOO_HEAVY, FACE_OCCLUDED, HEAD_COVERING,
    FOREHEAD_COVERING, STRONG_MAKEUP, HEAD_PHONES, MEDICAL_MASK, BACKGROUND_UNIFORMITY,
    SHADOWS_ON_BACKGROUND, OTHER_FACES, BACKGROUND_COLOR_MATCH, ART_FACE;

    /**
     * The criterion's name in requests and responses: the words of the constant, each capitalised
     * and joined, e.g. "ImageWidth".
     */
    public String getName() {
        // The constants are upper case, so charAt(0) keeps each word's capital and only the rest
        // is lowered: FACE_MID_POINT_HORIZONTAL_POSITION gives "FaceMidPointHorizontalPosition"
        // and YAW gives "Yaw".
        StringBuilder name = new StringBuilder();
        for (String word : name().split("_")) {
            name.append(word.charAt(0)).append(word.substring(1).toLowerCase(Locale.US));
        }
        return name.toString();
    }
}
