/*
 * Decodes a request's image bytes or base64 text with ImageIO, reduces every pixel to an integer
 * luma value and gives that plane to FaceFinder, whose first box becomes the main face; bad or
 * missing input yields null instead of an exception. faceJson reports a box, its landmarks and a
 * fixed rotation of 0. When a crop is asked for, it widens the box to the requested [height,
 * width] aspect, pads with the given color or white, and returns the scaled crop as base64 JPEG.
 */
package stubs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the face API server stand-in ({@link FaceApiServer}): a picture a request carries,
 * decoded with javax.imageio, with its luma plane, the faces {@link FaceFinder} finds in it, and
 * a face's JSON (roi, landmarks, crop) as the server answers it.
 */
final class Picture {

    final BufferedImage image;
    final int width;
    final int height;
    final int[] luma;
    /** The face regions {x, y, w, h}, larger first; empty when there is none. */
    final List<int[]> faces;
    /** The largest face region, or null when there is none. */
    final int[] face;

    private Picture(BufferedImage image) {
        this.image = image;
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.luma = new int[this.width * this.height];
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                int rgb = image.getRGB(x, y);
                this.luma[y * this.width + x] = (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
            }
        }
        this.faces = FaceFinder.findAll(this.luma, this.width, this.height);
        this.face = this.faces.isEmpty() ? null : this.faces.get(0);
    }

    /**
     * Decodes image file bytes (JPEG, PNG, ...).
     *
     * @param bytes the file bytes
     * @return the picture, or null when the bytes are no image
     */
    static Picture decode(byte[] bytes) {
        try {
            BufferedImage image = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
            return image == null ? null : new Picture(image);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Decodes base64 image file bytes.
     *
     * @param base64 the base64 text, may be null
     * @return the picture, or null when there is none or it is no image
     */
    static Picture fromBase64(String base64) {
        try {
            return base64 == null || base64.isEmpty() ? null : decode(Base64.getMimeDecoder().decode(base64));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The descriptor of a face.
     *
     * @param face the face region, may be null
     * @return the descriptor, or null when there is no face
     */
    float[] descriptor(int[] face) {
        return face == null ? null : FaceFinder.describe(this.luma, this.width, this.height, face);
    }

    /**
     * A face as JSON: "roi" [x, y, w, h], "landmarks" [[x, y] ...], "rotationAngle" (0, the
     * finder's boxes are upright), and "crop" (base64 JPEG) plus, when asked, "originalRect" when
     * the output image parameters hold a "crop" object or cropAlways is set.
     *
     * @param face the face region
     * @param outputImageParams the request's outputImageParams, may be null
     * @param cropAlways whether to crop without a "crop" object
     * @return the face JSON
     * @throws JSONException never for these values
     */
    JSONObject faceJson(int[] face, JSONObject outputImageParams, boolean cropAlways) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("roi", array(face));
        JSONArray points = new JSONArray();
        for (int[] point : FaceFinder.landmarks(face)) {
            points.put(array(point));
        }
        result.put("landmarks", points);
        result.put("rotationAngle", 0);
        JSONObject crop = outputImageParams == null ? null : outputImageParams.optJSONObject("crop");
        if (crop != null || cropAlways) {
            int[] region = face.clone();
            JSONArray size = crop == null ? null : crop.optJSONArray("size");
            int outHeight = size != null && size.length() == 2 ? size.optInt(0) : 0;
            int outWidth = size != null && size.length() == 2 ? size.optInt(1) : 0;
            if (outWidth > 0 && outHeight > 0) {
                // Widen the face box to the aspect of the requested size ([height, width]).
                if (region[2] * outHeight < region[3] * outWidth) {
                    int w = region[3] * outWidth / outHeight;
                    region[0] -= (w - region[2]) / 2;
                    region[2] = w;
                } else {
                    int h = region[2] * outHeight / outWidth;
                    region[1] -= (h - region[3]) / 2;
                    region[3] = h;
                }
            } else {
                outWidth = region[2];
                outHeight = region[3];
            }
            BufferedImage out = new BufferedImage(outWidth, outHeight, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.setColor(color(crop == null ? null : crop.optJSONArray("padColor")));
            g.fillRect(0, 0, outWidth, outHeight);
            g.scale((double) outWidth / region[2], (double) outHeight / region[3]);
            g.drawImage(this.image, -region[0], -region[1], null);
            g.dispose();
            result.put("crop", jpegBase64(out));
            if (crop != null && crop.optBoolean("returnOriginalRect")) {
                result.put("originalRect", array(region));
            }
        }
        return result;
    }

    /**
     * An int array as a JSON array.
     *
     * @param values the values
     * @return the JSON array
     */
    static JSONArray array(int[] values) {
        JSONArray result = new JSONArray();
        for (int value : values) {
            result.put(value);
        }
        return result;
    }

    private static Color color(JSONArray rgb) {
        return rgb == null || rgb.length() != 3 ? Color.WHITE : new Color(rgb.optInt(0), rgb.optInt(1), rgb.optInt(2));
    }

    private static String jpegBase64(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
