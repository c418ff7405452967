/*
 * Carries one bitmap to be assessed. It holds either an Assessment with custom settings and an
 * optional tag, or a scenario string chosen from the constants. Each constructor sets one of the
 * two and leaves the other null. The static factories are shortcuts for the scenario form.
 * toBase64Jpeg turns the bitmap into the text form used to send it.
 */
package quality;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageRequest {
    /**
     * Scenario names passed through as the type string. The factories below map one to one onto
     * these constants.
     */
    public static final String CROP_CENTRAL_FACE = "CropCentralFace";
    public static final String CROP_ALL_FACES = "CropAllFaces";
    public static final String THUMBNAIL = "Thumbnail";
    public static final String ATTRIBUTES_ALL = "AttributesAll";
    public static final String QUALITY_FULL = "QualityFull";
    public static final String QUALITY_ICAO = "QualityICAO";
    public static final String QUALITY_VISA_SCHENGEN = "QualityVisaSchengen";
    public static final String QUALITY_VISA_USA = "QualityVisaUSA";

    @NonNull
    public final Bitmap image;
    @Nullable
    public final Assessment assessment;
    /**
     * type is the scenario, one of the constants above, sent as "scenario"; tag comes back in the
     * response.
     */
    @Nullable
    public final String type, tag;


    public ImageRequest(@NonNull Bitmap image) {
        // The cast is needed because a bare null would match both the Assessment and the String
        // constructors, which makes the call ambiguous.
        this(image, (Assessment) null);
    }

    /**
     * Compresses to JPEG at quality 100 on every call, with no caching. NO_WRAP keeps the Base64
     * text free of line breaks.
     */
    @Nullable
    public String toBase64Jpeg() {
        // Returns null instead of compressing when no bitmap is set.
        if (this.image == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    public ImageRequest(@NonNull Bitmap image, @Nullable Assessment assessment) {
        this(image, assessment, null);
    }

    public ImageRequest(@NonNull Bitmap image, @Nullable Assessment assessment, @Nullable String tag) {
        this.image = image;
        this.assessment = assessment;
        this.tag = tag;
        this.type = null;
    }

    /**
     * The scenario form leaves assessment and tag null, so these requests carry neither custom
     * settings nor a tag.
     */
    public ImageRequest(Bitmap image, String type) {
        this.image = image;
        this.type = type;
        this.tag = null;
        this.assessment = null;
    }

    public static ImageRequest attributesAll(@NonNull Bitmap image) {
        return new ImageRequest(image, ATTRIBUTES_ALL);
    }

    public static ImageRequest cropAllFaces(@NonNull Bitmap image) {
        return new ImageRequest(image, CROP_ALL_FACES);
    }

    public static ImageRequest cropCentralFace(@NonNull Bitmap image) {
        return new ImageRequest(image, CROP_CENTRAL_FACE);
    }

    public static ImageRequest qualityFull(@NonNull Bitmap image) {
        return new ImageRequest(image, QUALITY_FULL);
    }

    public static ImageRequest qualityICAO(@NonNull Bitmap image) {
        return new ImageRequest(image, QUALITY_ICAO);
    }

    public static ImageRequest qualityVisaSchengen(@NonNull Bitmap image) {
        return new ImageRequest(image, QUALITY_VISA_SCHENGEN);
    }

    public static ImageRequest qualityVisaUSA(@NonNull Bitmap image) {
        return new ImageRequest(image, QUALITY_VISA_USA);
    }

    public static ImageRequest thumbnail(@NonNull Bitmap image) {
        return new ImageRequest(image, THUMBNAIL);
    }

    @Nullable
    public Assessment getAssessment() {
        return this.assessment;
    }

    @NonNull
    public Bitmap getImage() {
        return image;
    }

    @Nullable
    public String getType() {
        return type;
    }

    @Nullable
    public String getTag() {
        return tag;
    }
}
