package face.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageDecoderTest {

    @Test
    public void decodesBase64ImageAndAnswersNullForOtherBytes() {
        Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, png);

        Bitmap decoded = ImageDecoder.decodeBitmap(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        assertEquals(40, decoded.getWidth());
        assertEquals(30, decoded.getHeight());

        assertNull(ImageDecoder.decodeBitmap(Base64.encodeToString(new byte[]{1, 2, 3}, Base64.NO_WRAP)));
    }
}
