package app.camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Custom resource name resolver, which can be specified by user
 */
public interface ResourceNameResolver {

    /**
     * Resolves given resource entry name to its new value
     */
    @Nullable String resolve(@NonNull String entryName);
}
