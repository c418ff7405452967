package app.camera;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import util.ResultHolder;

/**
 * Base class for components supporting on-demand localization.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class LocalizedStringHolder {

    // The resolver is held weakly, so callers must keep their own strong reference or the override
    // may be collected.
    public ResultHolder helper = new ResultHolder();
    public WeakReference<ResourceNameResolver> listener;

    /**
     * Helper method for retrieving potentially localized strings.
     */
    public String getLocalizedString(@NonNull Context context, @Nullable ResourceNameResolver localizationSource, int resources) {
        // The standard string is read first, so an invalid resource id throws even when a resolver
        // could supply an override.
        String standardValue = context.getString(resources);
        if (localizationSource == null) {
            return standardValue;
        } else {
            String entryName = context.getResources().getResourceEntryName(resources);
            String localizedValue = localizationSource.resolve(entryName);
            // A null from the resolver means no override, and the standard string is used.
            return (localizedValue != null ? localizedValue : standardValue);
        }
    }

    /**
     * Returns currently used string resolver. Use {@link #setListener(ResourceNameResolver)} to set custom overrides
     */
    @Nullable
    public WeakReference<ResourceNameResolver> getListener() {
        return listener;
    }

    /**
     * Sets an actual resource name resolver for use with this component.
     */
    public void setListener(@NonNull ResourceNameResolver configuredListener) {
        if (configuredListener == null) return;
        listener = new WeakReference<>(configuredListener);
    }
}
