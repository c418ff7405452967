/*
 * Wraps a bitmap with its ImageType source, a flag and a random identifier, and encodes the bitmap
 * as Base64 JPEG text. Every constructor ends in the bitmap-first three-argument one, the only
 * place the identifier is made; the other overloads reorder arguments, default the flag to false
 * or unpack a CapturedImage.
 */
package app.image;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

import app.capture.ImageType;

public final class ImageSnapshot {

    public final Bitmap bitmap;

    public final ImageType source;

    public final String uuid;

    /**
     * Whether all faces in the image are detected, sent as "detectAll".
     */
    public final boolean flagged;

    public ImageSnapshot(final Bitmap bitmap, final ImageType source) {
        this(bitmap, source, false);
    }

    public ImageSnapshot(final Bitmap bitmap, final ImageType source, final boolean flagged) {
        this.bitmap = bitmap;
        this.source = source;
        this.flagged = flagged;
        // A fresh random UUID per object, so two snapshots of the same bitmap still get different
        // identifiers.
        this.uuid = UUID.randomUUID().toString();
    }

    public ImageSnapshot(final ImageType source, final Bitmap bitmap) {
        this(bitmap, source);
    }

    public ImageSnapshot(final ImageType source, final Bitmap bitmap, final boolean flagged) {
        this(bitmap, source, flagged);
    }

    /**
     * Copies only the bitmap and source; the CapturedImage label is not kept.
     */
    public ImageSnapshot(final CapturedImage capturedImage) {
        this(capturedImage.getBitmap(), capturedImage.getSource(), false);
    }

    public ImageSnapshot(final CapturedImage capturedImage, final boolean flagged) {
        this(capturedImage.getBitmap(), capturedImage.getSource(), flagged);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * JPEG at quality 100, then Base64 with NO_WRAP so the text has no line breaks; the encoding
     * is redone on each call.
     */
    public String toBase64() {
        Bitmap bitmap = getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    public ImageType getSource() {
        return source;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
