package stubs;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the face detector and face comparison of the native face core and the face API
 * server, shared by both stand-ins. The test images and camera frames are synthetic: a bright
 * face-sized region on a darker background. This class finds such regions in a luma plane,
 * describes their pixels and compares two descriptions. Pure Java, no Android classes.
 */
public final class FaceFinder {

    /** The side of the grid of mean luma values a descriptor holds. */
    private static final int GRID = 16;

    /** Least difference between the bright and the dark mean luma for a region to count as a face. */
    private static final int MIN_CONTRAST = 40;

    private FaceFinder() {
    }

    /**
     * Finds the face region: the largest of the regions {@link #findAll} finds.
     *
     * @param luma luma values 0..255, row by row
     * @param width the image width
     * @param height the image height
     * @return {x, y, w, h} of the region, or null when there is no region or it is a speck
     */
    public static int[] find(int[] luma, int width, int height) {
        List<int[]> faces = findAll(luma, width, height);
        return faces.isEmpty() ? null : faces.get(0);
    }

    /**
     * Finds every face region: each connected region of pixels brighter than the threshold that
     * splits the frame's luma into a dark and a bright part, but specks.
     *
     * @param luma luma values 0..255, row by row
     * @param width the image width
     * @param height the image height
     * @return {x, y, w, h} of each region, larger first; empty when there is none
     */
    public static List<int[]> findAll(int[] luma, int width, int height) {
        List<int[]> faces = new ArrayList<>();
        int n = width * height;
        if (luma == null || n <= 0 || luma.length < n) {
            return faces;
        }
        // Iterative threshold selection: the midpoint of the dark and the bright mean, repeated.
        double threshold = 0;
        for (int i = 0; i < n; i++) {
            threshold += luma[i];
        }
        threshold /= n;
        double dark = threshold;
        double bright = threshold;
        for (int round = 0; round < 10; round++) {
            long darkSum = 0;
            long brightSum = 0;
            int darkCount = 0;
            for (int i = 0; i < n; i++) {
                if (luma[i] > threshold) {
                    brightSum += luma[i];
                } else {
                    darkSum += luma[i];
                    darkCount++;
                }
            }
            if (darkCount == 0 || darkCount == n) {
                return faces;
            }
            dark = (double) darkSum / darkCount;
            bright = (double) brightSum / (n - darkCount);
            threshold = (dark + bright) / 2;
        }
        if (bright - dark < MIN_CONTRAST) {
            return faces;
        }
        // Every 4-connected bright region; specks smaller than 1/400 of the frame (or 16 pixels) are no face.
        int[] label = new int[n];
        int[] stack = new int[n];
        List<Integer> areas = new ArrayList<>();
        int next = 0;
        for (int start = 0; start < n; start++) {
            if (label[start] != 0 || luma[start] <= threshold) {
                continue;
            }
            next++;
            int area = 0;
            int minX = width;
            int minY = height;
            int maxX = -1;
            int maxY = -1;
            int top = 0;
            stack[top++] = start;
            label[start] = next;
            while (top > 0) {
                int p = stack[--top];
                int x = p % width;
                int y = p / width;
                area++;
                minX = Math.min(minX, x);
                maxX = Math.max(maxX, x);
                minY = Math.min(minY, y);
                maxY = Math.max(maxY, y);
                int[] neighbours = {x > 0 ? p - 1 : -1, x < width - 1 ? p + 1 : -1,
                        y > 0 ? p - width : -1, y < height - 1 ? p + width : -1};
                for (int q : neighbours) {
                    if (q >= 0 && label[q] == 0 && luma[q] > threshold) {
                        label[q] = next;
                        stack[top++] = q;
                    }
                }
            }
            if (area >= Math.max(16, n / 400)) {
                int at = 0;
                while (at < areas.size() && areas.get(at) >= area) {
                    at++;
                }
                areas.add(at, area);
                faces.add(at, new int[] {minX, minY, maxX - minX + 1, maxY - minY + 1});
            }
        }
        return faces;
    }

    /**
     * Describes the pixels of a region as a grid of mean luma values, each scaled to 0..1.
     *
     * @param luma luma values 0..255, row by row
     * @param width the image width
     * @param height the image height
     * @param box the region {x, y, w, h}
     * @return the descriptor, always GRID * GRID values long
     */
    public static float[] describe(int[] luma, int width, int height, int[] box) {
        float[] descriptor = new float[GRID * GRID];
        for (int gy = 0; gy < GRID; gy++) {
            for (int gx = 0; gx < GRID; gx++) {
                int x0 = box[0] + box[2] * gx / GRID;
                int x1 = Math.max(x0 + 1, box[0] + box[2] * (gx + 1) / GRID);
                int y0 = box[1] + box[3] * gy / GRID;
                int y1 = Math.max(y0 + 1, box[1] + box[3] * (gy + 1) / GRID);
                long sum = 0;
                int count = 0;
                for (int y = Math.max(0, y0); y < Math.min(height, y1); y++) {
                    for (int x = Math.max(0, x0); x < Math.min(width, x1); x++) {
                        sum += luma[y * width + x];
                        count++;
                    }
                }
                descriptor[gy * GRID + gx] = count == 0 ? 0f : sum / (255f * count);
            }
        }
        return descriptor;
    }

    /**
     * Compares two descriptors: 1 minus four times their mean absolute difference, so a mean
     * difference of a quarter of the luma range or more gives 0.
     *
     * @param a one descriptor
     * @param b the other descriptor
     * @return the similarity 0..1, 1 for identical pixels
     */
    public static float similarity(float[] a, float[] b) {
        int n = Math.min(a.length, b.length);
        if (n == 0) {
            return 0f;
        }
        double diff = 0;
        for (int i = 0; i < n; i++) {
            diff += Math.abs(a[i] - b[i]);
        }
        return (float) Math.max(0, 1 - 4 * diff / n);
    }

    /**
     * Places five landmarks in a face box: left eye, right eye, nose tip, left and right mouth
     * corner.
     *
     * @param box the face region {x, y, w, h}
     * @return five {x, y} points
     */
    public static int[][] landmarks(int[] box) {
        double[][] at = {{0.3, 0.4}, {0.7, 0.4}, {0.5, 0.6}, {0.35, 0.8}, {0.65, 0.8}};
        int[][] points = new int[at.length][];
        for (int i = 0; i < at.length; i++) {
            points[i] = new int[] {box[0] + (int) Math.round(box[2] * at[i][0]),
                    box[1] + (int) Math.round(box[3] * at[i][1])};
        }
        return points;
    }

    /**
     * The mean luma of a region.
     *
     * @param luma luma values 0..255, row by row
     * @param width the image width
     * @param height the image height
     * @param box the region {x, y, w, h}, or null for the whole image
     * @return the mean luma 0..255
     */
    public static int brightness(int[] luma, int width, int height, int[] box) {
        int[] b = box != null ? box : new int[] {0, 0, width, height};
        long sum = 0;
        int count = 0;
        for (int y = Math.max(0, b[1]); y < Math.min(height, b[1] + b[3]); y++) {
            for (int x = Math.max(0, b[0]); x < Math.min(width, b[0] + b[2]); x++) {
                sum += luma[y * width + x];
                count++;
            }
        }
        return count == 0 ? 0 : (int) (sum / count);
    }
}
