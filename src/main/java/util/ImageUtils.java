/*
 * Stateless helpers for the camera path. toNv21 packs a camera2 frame into NV21, and toBitmap and
 * decodeBitmap turn NV21 or JPEG bytes into bitmaps. The other methods map focus areas, points and
 * camera ids between the view, the sensor and the two camera APIs, and turn exposure readings into
 * a shutter label or an APEX brightness. No method keeps state.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.MeteringRectangle;

import app.camera.CameraFragment;
import app.device.SdkVersion;
import app.util.Camera2Image;
import camera.CameraFacing;

import java.util.Locale;

/**
 * Frame conversions and camera lookups shared by the camera fragments and the capture screens.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Tells whether camera2 is fully supported, taken as API 26 and up. The screens' own choice
     * matches it: setMaxImages(3) from API 26, the camera2 fragment's three-image reader, and 4
     * below, the android.hardware.Camera fragment's four callback buffers.
     */
    public static boolean isFullySupported() {
        return SdkVersion.isAtLeastApi26();
    }

    /**
     * Converts a YUV_420_888 copy to NV21: the Y rows, then V and U interleaved, at the image's
     * size. Row and pixel strides are followed, so padded and planar layouts both convert.
     */
    public static byte[] toNv21(Camera2Image image) {
        int width = image.width;
        int height = image.height;
        // Y takes width*height bytes, and each 2x2 block adds one V,U pair; for example, 640x480
        // gives 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        int out = 0;
        for (int row = 0; row < height; row++) {
            // Only width bytes of each row are copied; the rest of the row stride is padding.
            System.arraycopy(image.planes[0], row * image.rowStrides[0], nv21, out, width);
            out += width;
        }
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                // V comes from plane 2 and is written before U from plane 1, which is the NV21
                // order; a pixel stride of 2 reads a semi-planar plane and a stride of 1 reads a
                // planar one.
                nv21[out++] = image.planes[2][row * image.rowStrides[2] + col * image.pixelStrides[2]];
                nv21[out++] = image.planes[1][row * image.rowStrides[1] + col * image.pixelStrides[1]];
            }
        }
        return nv21;
    }

    /**
     * Converts an NV21 frame of the given size to an ARGB bitmap (full-range BT.601), or returns
     * null when the bytes are too few.
     */
    public static Bitmap toBitmap(byte[] nv21, int width, int height) {
        if (nv21 == null || width <= 0 || height <= 0 || nv21.length < width * height * 3 / 2) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            // Each chroma row serves two image rows, so rows 0 and 1 both start at width*height.
            int chroma = width * height + (row / 2) * width;
            for (int col = 0; col < width; col++) {
                int y = nv21[row * width + col] & 0xff;
                // col & ~1 rounds down to an even column, so columns 4 and 5 share the V,U pair at
                // chroma+4 and chroma+5.
                int v = (nv21[chroma + (col & ~1)] & 0xff) - 128;
                int u = (nv21[chroma + (col & ~1) + 1] & 0xff) - 128;
                // For y=128 and u=v=0, every channel is 128, a mid grey; for y=250 and v=50, red
                // is 250 + 70.1, which toByte clamps to 255.
                pixels[row * width + col] = Color.rgb(toByte(y + 1.402f * v), toByte(y - 0.344136f * u - 0.714136f * v), toByte(y + 1.772f * u));
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int toByte(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    /**
     * Decodes an encoded picture (a camera JPEG), or else an NV21 frame of the given size.
     */
    public static Bitmap decodeBitmap(byte[] data, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        // BitmapFactory returns null for bytes it cannot decode, and that is how a raw NV21 frame
        // falls through to toBitmap.
        return bitmap != null ? bitmap : toBitmap(data, width, height);
    }

    /**
     * Formats an exposure time in nanoseconds as a shutter speed, e.g. "1/30" or "2.0s".
     */
    public static String formatExposureTime(Long nanoseconds) {
        double seconds = nanoseconds / 1e9;
        // 33,333,333 ns is 0.0333 s and prints 1/30, while 2,000,000,000 ns prints 2.0s; zero also
        // takes the seconds form, so 1/seconds never divides by zero.
        if (seconds >= 1.0 || seconds <= 0.0) {
            return String.format(Locale.US, "%.1fs", seconds);
        }
        return "1/" + Math.round(1.0 / seconds);
    }

    /**
     * Maps a focus area from the camera's -1000..1000 space into the crop region's coordinates.
     */
    public static MeteringRectangle toMeteringRectangle(Rect cropRegion, CameraFragment.FocusArea area) {
        Rect rect = new Rect(scale(area.area.left, cropRegion.left, cropRegion.width()), scale(area.area.top, cropRegion.top, cropRegion.height()),
                scale(area.area.right, cropRegion.left, cropRegion.width()), scale(area.area.bottom, cropRegion.top, cropRegion.height()));
        return new MeteringRectangle(rect, area.weight);
    }

    private static int scale(int value, int start, int length) {
        // -1000 maps to start and 1000 maps to start+length; with a crop left of 0 and a width of
        // 4000, a value of 0 lands at 2000. The integer division truncates.
        return start + (value + 1000) * length / 2000;
    }

    /**
     * The facing of camera2 camera cameraId, or null when it is unknown (no manager, no such
     * camera, or an external camera).
     */
    public static CameraFacing toCameraFacing(CameraManager manager, int cameraId) {
        if (manager == null) {
            return null;
        }
        Integer facing;
        try {
            // The camera2 id is the decimal string of cameraId; an unknown id or an access failure
            // throws, and either one is logged and gives null.
            facing = manager.getCameraCharacteristics(String.valueOf(cameraId)).get(CameraCharacteristics.LENS_FACING);
        } catch (Exception e) {
            SdkLog.logException(e);
            return null;
        }
        if (facing == null) {
            return null;
        }
        if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
            return CameraFacing.FRONT;
        }
        return facing == CameraCharacteristics.LENS_FACING_BACK ? CameraFacing.BACK : null;
    }

    /**
     * The facing of android.hardware.Camera camera cameraId, or null when there is no such
     * camera.
     */
    @SuppressWarnings("deprecation")
    public static CameraFacing getCameraFacing(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraId, info);
        } catch (RuntimeException e) {
            SdkLog.error(e);
            return null;
        }
        // Any facing other than front is reported as back.
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? CameraFacing.FRONT : CameraFacing.BACK;
    }

    /**
     * The scene brightness as an APEX brightness value, Bv = Av + Tv - Sv, from the exposure time
     * in seconds, the ISO speed and the lens aperture (f-number). Null when one of them is
     * missing or not positive.
     */
    public static Double calculateBrightness(Float exposureTime, Integer iso, Float aperture) {
        if (exposureTime == null || iso == null || aperture == null || exposureTime <= 0 || iso <= 0 || aperture <= 0) {
            return null;
        }
        // For f/2, 1/100 s and ISO 100: Av = log2 4 = 2, Tv = log2 100 ≈ 6.64 and Sv = log2 32 =
        // 5, so Bv ≈ 3.64.
        double av = log2((double) aperture * aperture);
        double tv = log2(1.0 / exposureTime);
        double sv = log2(iso / 3.125);
        return av + tv - sv;
    }

    /**
     * Turns a point of a width x height view by degrees (0, 90, 180 or 270) into the frame the
     * sensor sees; for 90 and 270 that frame is height x width.
     */
    public static Point rotatePoint(Point point, int degrees, int width, int height) {
        // The double modulo folds negative angles in, so -90 is treated as 270; angles that are
        // not a multiple of 90 fall to the default and are left unchanged.
        switch ((degrees % 360 + 360) % 360) {
            case 90:
                // For a 100x200 view, the point (10, 20) at 90 degrees becomes (20, 90).
                return new Point(point.y, width - point.x);
            case 180:
                return new Point(width - point.x, height - point.y);
            case 270:
                return new Point(height - point.y, point.x);
            default:
                return new Point(point.x, point.y);
        }
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }
}
