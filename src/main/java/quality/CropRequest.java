/*
 * Wraps optional CropParams with an optional background colour. The int constructor widens the
 * colour to long, keeping its sign. The one-argument constructor leaves the colour null.
 */
package quality;

import androidx.annotation.Nullable;

public class CropRequest {
    @Nullable
    public final CropParams cropParams;
    /**
     * The background colour of the output images, an ARGB int sent as "backgroundColor".
     */
    @Nullable
    public Long limit;

    public CropRequest(@Nullable CropParams cropParams) {
        this.cropParams = cropParams;
    }

    public CropRequest(@Nullable CropParams cropParams, int limit) {
        this(cropParams, (long) limit);
    }

    public CropRequest(@Nullable CropParams cropParams, long limit) {
        this.cropParams = cropParams;
        this.limit = limit;
    }

    @Nullable
    public Long getLimit() {
        return limit;
    }

    @Nullable
    public CropParams getCropParams() {
        return cropParams;
    }
}
