/*
 * Styles the camera screen's hint label and its close, switch and light buttons from the current
 * colour theme. Each find method caches its view in this class's own field and returns it to
 * CameraUiFragment, which stores the same view in its field, so both refer to one view. When the
 * theme arrives or the light state changes, onLightStateChanged picks a toolbar tint, tints all
 * three buttons, and restyles the hint's text colour and background for that state. Without a
 * theme the buttons still get a fallback tint but the hint keeps its layout styling.
 */
package liveness.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralnevio.facesdk.ResourceIds;

import androidx.core.content.ContextCompat;

import keys.ComponentKey;
import keys.ElementKey;
import keys.ThemeKey;

import androidx.annotation.NonNull;

import styling.ColorTheme;

/**
 * Fragment which represents content of the camera screen (hint label, buttons)
 */
public class CameraScreenFragment extends CameraUiFragment {
    public TextView hintLabel;

    public View closeButton2;
    public View switchButton2;
    public View lightButton2;

    @Override
    public TextView findMessageView(@NonNull View view) {
        hintLabel = view.findViewById(ResourceIds.ViewIds.HINT_LABEL);
        return hintLabel;
    }

    @Override
    public View findLightButton(@NonNull View view) {
        lightButton2 = view.findViewById(ResourceIds.ViewIds.LIGHT_BUTTON);
        return lightButton2;
    }

    @Override
    public int getLayoutResId() {
        return ResourceIds.LayoutIds.CAMERA_SCREEN;
    }

    @Override
    public View findSwitchButton(@NonNull View view) {
        switchButton2 = view.findViewById(ResourceIds.ViewIds.SWITCH_BUTTON);
        return switchButton2;
    }

    @Override
    public View findActionView(View view) {
        closeButton2 = view.findViewById(ResourceIds.ViewIds.CLOSE_BUTTON);
        return closeButton2;
    }

    /**
     * Called with the current light state; the tint is resolved once so all three buttons match.
     */
    @Override
    public void onLightStateChanged(boolean isOn) {
        int tint = resolveToolbarTint(isOn);
        setCloseTint(tint);
        setSwitchTint(tint);
        setLightTint(tint);
        updateHint(isOn);
    }

    private void setHintBackground(Drawable background) {
        hintLabel.setBackground(background);
    }

    /**
     * The icon follows the requested state even when the base call finds no listener and only
     * logs.
     */
    @Override
    public void requestLightState(boolean isOn) {
        super.requestLightState(isOn);
        setLightIcon(isOn);
    }

    /**
     * Light on without a theme uses the light toolbar tint colour resource and light off uses
     * white; with a theme both come from its toolbar tint keys.
     */
    public int resolveToolbarTint(boolean isOn) {
        if (theme == null) {
            if (isOn) {
                return getResources().getColor(ResourceIds.ColorIds.LIGHT_TOOLBAR_TINT);
            }
            return Color.WHITE;
        }

        if (isOn) {
            return theme.getColor(ThemeKey.CAMERA_SCREEN_LIGHT_TOOLBAR_TINT, getResources());
        } else {
            return theme.getColor(ThemeKey.CAMERA_SCREEN_DARK_TOOLBAR_TINT, getResources());
        }
    }

    /**
     * Light state picks the front drawable and front theme key, otherwise the back ones; theme
     * must be non-null, which updateHint checks before calling.
     */
    public final Drawable buildHintBackground(ColorTheme theme, Context context, boolean isLightState) {
        Drawable drawable;
        Resources resources;
        ThemeKey key;
        if (isLightState) {
            drawable = ContextCompat.getDrawable(context, ResourceIds.DrawableIds.FRONT_HINT_BACKGROUND);
            resources = getResources();
            key = ThemeKey.CAMERA_SCREEN_FRONT_HINT_LABEL_BACKGROUND;
        } else {
            drawable = ContextCompat.getDrawable(context, ResourceIds.DrawableIds.BACK_HINT_BACKGROUND);
            resources = getResources();
            key = ThemeKey.CAMERA_SCREEN_BACK_HINT_LABEL_BACKGROUND;
        }
        return theme.tintDrawable(drawable, resources, key);
    }

    public Drawable createHintBackground(Context context, boolean isLightState) {
        return buildHintBackground(theme, context, isLightState);
    }

    /**
     * Light state selects the front hint text key, otherwise the back one; theme must be non-null.
     */
    public final int resolveHintTextColor(ColorTheme theme, boolean isLightState) {
        return theme.getColor(isLightState ? ThemeKey.CAMERA_SCREEN_FRONT_HINT_LABEL_TEXT : ThemeKey.CAMERA_SCREEN_BACK_HINT_LABEL_TEXT, getResources());
    }

    public int getHintTextColor(boolean isLightState) {
        return resolveHintTextColor(theme, isLightState);
    }

    /**
     * Only ImageButtons are tinted; SRC_ATOP recolours the icon's opaque pixels and keeps its
     * transparency.
     */
    public void setSwitchTint(int color) {
        View currentBtn = switchButton2;

        if (currentBtn != null) {
            if (currentBtn instanceof ImageButton) {
                ((ImageButton) currentBtn).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    public void setCloseTint(int color) {
        View currentBtn = closeButton2;

        if (currentBtn != null) {
            if (currentBtn instanceof ImageButton) {
                ((ImageButton) currentBtn).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Image changes need an ImageButton, a theme and an attached context; the selected state is
     * set whenever the button exists.
     */
    public void setLightIcon(boolean isOn) {
        View currentBtn = lightButton2;
        if (currentBtn != null) {
            // The default light button's background tells on from off.
            currentBtn.setSelected(isOn);
        }
        if (currentBtn != null && theme != null) {
            if (currentBtn instanceof ImageButton) {
                Context context = getContext();
                if (context != null) {
                    theme.setButtonImage((ImageButton) lightButton2, getResources(), isOn ? ElementKey.CAMERA_SCREEN_LIGHT_ON_BUTTON : ElementKey.CAMERA_SCREEN_LIGHT_OFF_BUTTON);
                }
            }
        }
    }

    public void setLightTint(int color) {
        View currentBtn = lightButton2;
        if (currentBtn != null) {
            if (currentBtn instanceof ImageButton) {
                ((ImageButton) currentBtn).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    public void applyHintBackground(Drawable background) {
        if (hintLabel == null) {
            return;
        }
        // Posting defers the change to the label's message queue, so it runs on the UI thread
        // after the current pass.
        hintLabel.post(() -> setHintBackground(background));
    }

    public void updateHint(boolean isLightOn) {
        // Colour and background both come from the theme; onThemeChanged restyles the hint once
        // it arrives.
        if (theme == null) {
            return;
        }
        Context context = getContext();
        // Text colour is applied even when the fragment has no context; only the background needs
        // one to load drawables.
        applyHintTextColor(getHintTextColor(isLightOn));
        if (context != null) {
            applyHintBackground(createHintBackground(context, isLightOn));
        }
    }

    public void applyHintTextColor(int color) {
        if (hintLabel != null) {
            if (theme != null) {
                // Text style is applied before the colour so the explicit colour is the last one
                // written to the label.
                theme.applyTextStyle(ComponentKey.CAMERA_SCREEN_HINT_LABEL, getContext(), hintLabel);
                hintLabel.setTextColor(color);
            }
        }
    }
}
