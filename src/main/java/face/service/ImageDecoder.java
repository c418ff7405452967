/*
 * Turns base64 text, decoded with no-padding and no-wrap flags, into a Bitmap; BitmapFactory
 * yields null for undecodable bytes.
 */
package face.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public abstract class ImageDecoder {
    public static Bitmap decodeBitmap(String base64) {
        byte[] imageData = Base64.decode(base64, Base64.NO_PADDING | Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
    }
}
