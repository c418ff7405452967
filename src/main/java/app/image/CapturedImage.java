/*
 * Holds final references to a bitmap, its ImageType source and an optional label, and can encode
 * the bitmap as JPEG bytes.
 */
package app.image;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import app.capture.ImageType;

import androidx.annotation.Nullable;

public final class CapturedImage {

    public final ImageType source;
    public final String label;
    public final Bitmap bitmap;

    /**
     * Leaves the label null.
     */
    public CapturedImage(final ImageType source, final Bitmap bitmap) {
        this(source, null, bitmap);
    }

    public CapturedImage(final ImageType source, final String label, final Bitmap bitmap) {
        this.source = source;
        this.label = label;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Encodes at JPEG quality 100 into a new stream on every call, so repeated calls redo the
     * compression.
     */
    public byte[] toJpegBytes() {
        Bitmap bitmap = getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    public ImageType getSource() {
        return source;
    }

    @Nullable
    public String getLabel() {
        return label;
    }
}
