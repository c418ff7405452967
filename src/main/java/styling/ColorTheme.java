/*
 * Stores theme overrides in EnumMaps filled by the chainable setters, and applies them to views
 * when asked. Each apply method changes a view only when the theme holds a value for that key.
 * getColor feeds both tintDrawable and the plain-colour path of setButtonBackground. A later
 * setter call for the same key replaces the earlier value.
 */
package styling;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.EnumMap;
import java.util.Map;

import keys.ComponentKey;
import keys.ElementKey;
import keys.ThemeKey;

/**
 * The look of the capture and liveness screens: colours, images and fonts by key. A key the theme
 * does not set keeps the screen's own look (for colours, the key's default colour).
 */
public class ColorTheme {
    /**
     * EnumMaps reject null keys, and their iteration follows the enum's declaration order.
     */
    private final Map<ThemeKey, Integer> colors = new EnumMap<>(ThemeKey.class);
    private final Map<ElementKey, Drawable> images = new EnumMap<>(ElementKey.class);
    private final Map<ComponentKey, Typeface> fonts = new EnumMap<>(ComponentKey.class);
    private final Map<ComponentKey, Float> fontSizes = new EnumMap<>(ComponentKey.class);

    /**
     * Sets the colour (ARGB) of one element.
     */
    @NonNull
    public ColorTheme setColor(@NonNull ThemeKey key, int color) {
        colors.put(key, color);
        return this;
    }

    /**
     * Sets the image shown for one element.
     */
    @NonNull
    public ColorTheme setDrawable(@NonNull ElementKey key, @NonNull Drawable image) {
        images.put(key, image);
        return this;
    }

    /**
     * Sets the font of one label or button; a null size keeps the label's size (in sp).
     */
    @NonNull
    public ColorTheme setFont(@NonNull ComponentKey key, @NonNull Typeface font, @Nullable Float size) {
        fonts.put(key, font);
        // A null size leaves any size stored earlier for the same key in place: setFont(k, f, 18f)
        // then setFont(k, g, null) styles with g at 18sp.
        if (size != null) {
            fontSizes.put(key, size);
        }
        return this;
    }

    /**
     * Returns the colour set for the key, or the key's default colour.
     */
    public int getColor(@NonNull ThemeKey key, Resources resources) {
        Integer color = colors.get(key);
        // Unboxing happens only after the null check, so an unset key falls back to the key's
        // defaultColor rather than throwing.
        return color != null ? color : key.defaultColor;
    }

    public void setButtonImage(ImageButton button, Resources resources, ElementKey key) {
        setImage(button, resources, key);
    }

    public void setImage(ImageView view, Resources resources, ElementKey key) {
        Drawable image = images.get(key);
        // With no image stored for the key, the view keeps what it already shows.
        if (view != null && image != null) {
            view.setImageDrawable(image);
        }
    }

    /**
     * Shows the image at the start of the label's text.
     */
    public void setTextImage(TextView view, Resources resources, ElementKey key) {
        Drawable image = images.get(key);
        if (view != null && image != null) {
            // Start is the left side in left-to-right layouts and the right in right-to-left ones;
            // the other three compound drawables are set to null.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(image, null, null, null);
        }
    }

    public void setButtonBackground(Button button, Resources resources, ThemeKey key) {
        Drawable background = button.getBackground();
        // A button that has a background drawable gets it tinted, keeping its shape; a button with
        // none gets a flat colour fill.
        if (background != null) {
            button.setBackground(tintDrawable(background, resources, key));
        } else {
            button.setBackgroundColor(getColor(key, resources));
        }
    }

    /**
     * Returns a copy of the drawable tinted with the key's colour.
     */
    public Drawable tintDrawable(Drawable drawable, Resources resources, ThemeKey key) {
        if (drawable == null) {
            return null;
        }
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, getColor(key, resources));
        return tinted;
    }

    public void applyTextStyle(ComponentKey key, Context context, TextView view) {
        if (view == null) {
            return;
        }
        Typeface font = fonts.get(key);
        if (font != null) {
            view.setTypeface(font);
        }
        Float size = fontSizes.get(key);
        if (size != null) {
            // COMPLEX_UNIT_SP scales with the user's font-size setting, so 16sp at a 1.3 font
            // scale is drawn as large as 20.8dp.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    public void applyButtonTextStyle(ComponentKey key, Context context, Button button) {
        // Button extends TextView, so buttons go through the same typeface and size path.
        applyTextStyle(key, context, button);
    }
}
