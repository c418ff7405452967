/*
 * Static helpers over an Android Context: loadResource reads a whole asset into memory,
 * loadLicensedResource goes through that same read, and getDrawable looks up a drawable by id. A
 * read failure becomes a null result instead of an exception.
 */
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the SDK's files from the app's assets and its drawables from the app's resources.
 */
public abstract class ResourceLoader {

    /**
     * Returns the bytes of the asset at the given path, or null when the asset is absent or
     * cannot be read.
     */
    public static byte[] loadResource(Context context, String assetPath) {
        // try-with-resources closes the asset stream on both the normal return and the IOException
        // path. A missing asset also ends in the catch, because AssetManager.open throws an
        // IOException for it.
        try (InputStream in = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of stream; each chunk of up to 8192 bytes is copied with its
            // real length, so a short last read adds no stray bytes.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns the bytes of the asset used when a licence is given. The licence travels
     * separately to the core, so this is the same asset that {@link #loadResource} reads.
     */
    public static byte[] loadLicensedResource(Context context, String assetPath) {
        return loadResource(context, assetPath);
    }

    /**
     * Returns the drawable with the given resource id, themed for the context.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
