/*
 * Each constant carries the number sent to the server for it.
 */
package model;

/**
 * Aspect ratio of a face crop; its value is sent to the server.
 */
public enum CropAspectRatio {
    OUTPUT_IMAGE_CROP_ASPECT_RATIO_3X4(0),
    OUTPUT_IMAGE_CROP_ASPECT_RATIO_4X5(1),
    OUTPUT_IMAGE_CROP_ASPECT_RATIO_2X3(2),
    OUTPUT_IMAGE_CROP_ASPECT_RATIO_1X1(3),
    OUTPUT_IMAGE_CROP_ASPECT_RATIO_7X9(4);

    /**
     * Matches the declaration order 0 to 4 but is stored explicitly, so reordering the constants
     * does not change what is sent.
     */
    private final int value;

    CropAspectRatio(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
