/*
 * Copies an image's size and each plane's bytes and strides into plain arrays. Index i of planes,
 * rowStrides and pixelStrides describes the same source plane.
 */
package app.util;

import android.media.Image;

import java.nio.ByteBuffer;

/**
 * A copy of a camera2 image's planes, so that the image can be closed before the frame is
 * converted.
 */
public final class Camera2Image {
    public final int width;
    public final int height;
    public final byte[][] planes;
    public final int[] rowStrides;
    public final int[] pixelStrides;

    /**
     * The arrays are sized to the plane count; create fills every slot.
     */
    private Camera2Image(int width, int height, int planeCount) {
        this.width = width;
        this.height = height;
        this.planes = new byte[planeCount][];
        this.rowStrides = new int[planeCount];
        this.pixelStrides = new int[planeCount];
    }

    /**
     * Copies the size and every plane of the image. The image throws IllegalStateException when
     * it has already been closed.
     */
    public static Camera2Image create(Image image) throws IllegalStateException {
        Image.Plane[] source = image.getPlanes();
        Camera2Image copy = new Camera2Image(image.getWidth(), image.getHeight(), source.length);
        for (int i = 0; i < source.length; i++) {
            ByteBuffer buffer = source[i].getBuffer();
            // Rewound so the whole buffer is copied from its start even if it was read before; the
            // copy's length is the buffer's remaining bytes after the rewind.
            buffer.rewind();
            copy.planes[i] = new byte[buffer.remaining()];
            buffer.get(copy.planes[i]);
            copy.rowStrides[i] = source[i].getRowStride();
            copy.pixelStrides[i] = source[i].getPixelStride();
        }
        return copy;
    }
}
