/*
 * Describes how a face crop should be sized: a fixed aspect ratio, an optional output size
 * adjusted to fit that ratio, and optional pad colour and original-rect settings. Every
 * constructor except the one-argument form runs the given size through computeCropSize. Passing a
 * bare null as the limit doesn't compile, because both the Integer and the Long overloads accept
 * it; cast the null to pick one.
 */
package quality;

import android.util.Size;

import model.CropAspectRatio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CropParams {

    /**
     * Lower bound for the longer crop side; computeCropSize raises any smaller size up to it.
     */
    public static final int MIN_SIZE = 80;

    @Nullable
    public Size cropSize;
    @NonNull
    public final CropAspectRatio aspectRatio;
    /**
     * The colour that pads the crop, an ARGB int sent as "padColor".
     */
    @Nullable
    public Long limit;
    /**
     * Whether the face's rectangle in the original image is asked for, sent as
     * "returnOriginalRect".
     */
    @Nullable
    public Boolean flag;

    /**
     * Leaves cropSize, limit and flag null.
     */
    public CropParams(@NonNull CropAspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public CropParams(
            @NonNull CropAspectRatio ar,
            @Nullable Size minSize) {
        this.aspectRatio = ar;
        this.cropSize = computeCropSize(ar, minSize);
    }

    public CropParams(
            @NonNull CropAspectRatio ar,
            @Nullable Size minSize,
            @Nullable Integer limit) {
        this.aspectRatio = ar;
        this.cropSize = computeCropSize(ar, minSize);
        // The Integer is unboxed and widened to long, so a negative ARGB int stays negative.
        if (limit != null) {
            this.limit = (long) limit;
        }
    }

    public CropParams(
            @NonNull CropAspectRatio ar,
            @Nullable Size minSize,
            @Nullable Integer limit, boolean flag) {
        this.aspectRatio = ar;
        this.cropSize = computeCropSize(ar, minSize);
        if (limit != null) {
            this.limit = (long) limit;
        }
        this.flag = flag;
    }

    public CropParams(
            @NonNull CropAspectRatio ar,
            @Nullable Size minSize,
            @Nullable Long limit) {
        this.aspectRatio = ar;
        this.cropSize = computeCropSize(ar, minSize);
        this.limit = limit;
    }

    public CropParams(
            @NonNull CropAspectRatio ar,
            @Nullable Size minSize,
            @Nullable Long limit, boolean flag) {
        // Delegates the size computation, then sets the two optional fields. A null limit here
        // stays null.
        this(ar, minSize);
        this.limit = limit;
        this.flag = flag;
    }

    /**
     * Returns s unchanged when it already has the ratio, and null for null. Otherwise the height
     * becomes the larger side, raised to at least 80, and the width is height times the ratio,
     * with integer division. For example, 600x400 at 3x4 gives dim 600 and returns 450x600, and
     * 50x30 at 1x1 gives 80x80.
     */
    public static Size computeCropSize(
            CropAspectRatio ar,
            Size s) {
        if (matchesAspectRatio(ar, s)) {
            return s;
        }
        if (s == null) {
            return null;
        }
        Size size = null;

        int dim = Math.max(Math.max(s.getWidth(), s.getHeight()), MIN_SIZE);

        switch (ar) {
            case OUTPUT_IMAGE_CROP_ASPECT_RATIO_3X4:
                size = new Size(dim * 3 / 4, dim);
                break;
            case OUTPUT_IMAGE_CROP_ASPECT_RATIO_4X5:
                size = new Size(dim * 4 / 5, dim);
                break;
            case OUTPUT_IMAGE_CROP_ASPECT_RATIO_2X3:
                size = new Size(dim * 2 / 3, dim);
                break;
            case OUTPUT_IMAGE_CROP_ASPECT_RATIO_1X1:
                size = new Size(dim, dim);
                break;
            case OUTPUT_IMAGE_CROP_ASPECT_RATIO_7X9:
                size = new Size(dim * 7 / 9, dim);
                break;
            // Ratios not handled above keep the caller's size unchanged.
            default:
                return s;
        }
        return size;
    }

    /**
     * Divides width by height as a float and compares it exactly with the ratio's float constant;
     * 300x400 gives 0.75F and matches 3x4. The 1x1 case compares the integers directly. Null, or
     * any ratio not listed, returns false.
     */
    public static boolean matchesAspectRatio(CropAspectRatio ar, @Nullable Size s) {
        if (s == null) {
            return false;
        }
        switch (ar) {
            case OUTPUT_IMAGE_CROP_ASPECT_RATIO_3X4:
                if ((float) s.getWidth() / s.getHeight() == 0.75F)
                    return true;
                break;
            case OUTPUT_IMAGE_CROP_ASPECT_RATIO_4X5:
                if ((float) s.getWidth() / s.getHeight() == 0.8F)
                    return true;
                break;
            case OUTPUT_IMAGE_CROP_ASPECT_RATIO_2X3:
                if ((float) s.getWidth() / s.getHeight() == 0.6666667F)
                    return true;
                break;
            case OUTPUT_IMAGE_CROP_ASPECT_RATIO_1X1:
                if (s.getWidth() == s.getHeight())
                    return true;
                break;
            case OUTPUT_IMAGE_CROP_ASPECT_RATIO_7X9:
                if ((float) s.getWidth() / s.getHeight() == 0.7777778F)
                    return true;
                break;
        }
        return false;
    }

    public Long getLimit() {
        return limit;
    }

    public Size getCropSize() {
        return cropSize;
    }

    public CropAspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public Boolean getFlag() {
        return flag;
    }
}
