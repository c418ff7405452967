/*
 * Holds two LiveData values that the screens observe. The theme starts as a default ColorTheme, so
 * an observer gets one before any setter runs; the customization JSON starts unset. The setters
 * use postValue, so they may be called from any thread, and observers see the value later on the
 * main thread.
 */
package config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.json.JSONObject;

import styling.ColorTheme;

/**
 * The screens' look: theme and customization data that the app sets through FaceSdk.getCache().
 * The screens observe both while they are shown.
 */
public class SettingsCache {
    private final MutableLiveData<ColorTheme> themeData = new MutableLiveData<>(new ColorTheme());
    private final MutableLiveData<JSONObject> customizationData = new MutableLiveData<>();

    /**
     * Sets the colours, images and fonts of the screens.
     */
    public void setTheme(@NonNull ColorTheme theme) {
        themeData.postValue(theme);
    }

    /**
     * Sets the views that the screens add over the camera, described as JSON; null removes them.
     */
    public void setCustomization(@Nullable JSONObject customization) {
        // Because postValue is used, several calls made before dispatch deliver only the last
        // value.
        customizationData.postValue(customization);
    }

    @NonNull
    public LiveData<ColorTheme> getThemeData() {
        return themeData;
    }

    @NonNull
    public LiveData<JSONObject> getCustomizationData() {
        return customizationData;
    }
}
