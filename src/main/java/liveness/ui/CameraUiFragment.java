/*
 * Drives the camera overlay: it finds the message view and the switch, light and close buttons,
 * routes their taps to a CameraListener activity, and restyles them from a shared theme LiveData.
 * onCreateView locates the views, fills the hint text, then calls setupViews, which attaches click
 * handlers and starts observing the theme. Each theme update is stored in theme and, when a
 * listener exists, pushed through onLightStateChanged and updateButtonIcons using the listener's
 * current light state. Light state is read from the listener; this class sends toggle requests
 * rather than storing it.
 */
package liveness.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;


import com.ralnevio.facesdk.ResourceIds;
import com.ralnevio.facesdk.view.NotificationTextView;

import core.FaceSdk;

import keys.ElementKey;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.annotation.NonNull;

import styling.ColorTheme;

public abstract class CameraUiFragment extends ListenerFragment<CameraUiFragment.CameraListener> {
    public TextView messageView;
    public View closeButton;
    public View switchButton;
    public View lightButton;
    @Nullable
    public ColorTheme theme;
    /**
     * Kept in one field so unregisterTheme removes the very observer that setupViews registered; a
     * fresh method reference would not match.
     */
    public final Observer<ColorTheme> themeObserver = this::onThemeChanged;

    public abstract TextView findMessageView(@NonNull View view);

    public abstract View findLightButton(@NonNull View view);

    public abstract int getLayoutResId();

    public abstract View findSwitchButton(@NonNull View view);

    /**
     * Empty hook for subclasses that react to the preview rectangle.
     */
    public void onPreviewRectChanged(RectF rect) {

    }

    /**
     * No-op until a theme is present; the light icon also needs an attached context.
     */
    public void updateButtonIcons(boolean isOn) {
        if (theme == null) {
            return;
        }

        if (switchButton instanceof ImageButton) {
            theme.setButtonImage((ImageButton) switchButton, getResources(), ElementKey.CAMERA_SCREEN_SWITCH_BUTTON);
        }
        if (closeButton instanceof ImageButton) {
            theme.setButtonImage((ImageButton) closeButton, getResources(), ElementKey.CAMERA_SCREEN_CLOSE_BUTTON);
        }
        if (lightButton instanceof ImageButton) {
            Context context = getContext();
            if (context != null) {
                theme.setButtonImage((ImageButton) lightButton, getResources(), isOn ? ElementKey.CAMERA_SCREEN_LIGHT_ON_BUTTON : ElementKey.CAMERA_SCREEN_LIGHT_OFF_BUTTON);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void onSwitchClick(View v) {
        if (listener == null) {
            FaceSdk.getInstance().logger.logError("BaseUiFragment#UiListener interface is not implemented in Activity");
            return;
        }
        listener.onSwitchRequested();
    }

    private void onLightClick(View v) {
        // Asks for the opposite of the listener's current light state; with no listener it asks
        // for on, and the base requestLightState then only logs.
        requestLightState(listener == null || !listener.isLightOn());
    }

    @Override
    public void setupViews(View view) {
        super.setupViews(view);
        // These fields are filled in onCreateView before setupViews runs, which is why the
        // handlers can be attached here.
        View actionView = switchButton;
        if (actionView != null) {
            actionView.setOnClickListener(this::onSwitchClick);
        }
        actionView = lightButton;
        if (actionView != null) {
            actionView.setOnClickListener(this::onLightClick);
        }

        // LiveData calls the observer only while this fragment is started, delivering the latest
        // theme at that point.
        FaceSdk.getInstance().getCache().getThemeData().observe(this, themeObserver);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        if (view != null) {
            switchButton = findSwitchButton(view);
            lightButton = findLightButton(view);
            messageView = findMessageView(view);

            // Initial hint text is localised through the resolver in session, which may still be
            // null here.
            messageView.setText(FaceSdk.getInstance()
                    .getLocalizedString(view.getContext(), session, ResourceIds.StringIds.CAMERA_HINT));

            closeButton = findActionView(view);
        }

        setupViews(view);

        return view;
    }

    /**
     * callOnClick runs the attached handler as if tapped, and does nothing when none is attached.
     */
    public void triggerSwitch() {
        if (switchButton != null) {
            switchButton.callOnClick();
        }
    }

    public void clickLightButton() {
        if (lightButton != null) {
            lightButton.callOnClick();
        }
    }

    public void requestLightState(final boolean isOn) {
        if (listener == null) {
            FaceSdk.getInstance().logger.logError("BaseUiFragment#UiListener interface is not implemented in Activity");
            return;
        }
        listener.onLightToggleRequested(isOn);
    }

    public void clearMessage() {
        if (this.messageView == null) {
            return;
        }

        // A NotificationTextView clears its hint itself; a plain TextView is emptied and collapsed
        // with GONE.
        if (messageView instanceof NotificationTextView) {
            ((NotificationTextView) messageView).setHintText(null);
        } else {
            messageView.setText(null);
            messageView.setVisibility(View.GONE);
        }
    }

    public void unregisterTheme() {
        FaceSdk.getInstance().getCache().getThemeData().removeObserver(themeObserver);
    }

    public void setMessage(final String message) {
        if (this.messageView == null) {
            return;
        }

        // Mirror of clearMessage: a plain TextView also becomes VISIBLE again.
        if (messageView instanceof NotificationTextView) {
            ((NotificationTextView) messageView).setHintText(message);
        } else {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    public void onLightStateChanged(boolean isOn) {

    }

    private void onThemeChanged(ColorTheme newTheme) {
        // The theme is stored even without a listener, so later calls to updateButtonIcons or
        // updateHint can use it.
        theme = newTheme;

        if (listener == null) {
            FaceSdk.getInstance().logger.logError("BaseUiFragment#UiListener interface is not implemented in Activity");
            return;
        }
        onLightStateChanged(listener.isLightOn());
        updateButtonIcons(listener.isLightOn());
    }

    public void setScreenBrightness(final float currentLight) {
        if (listener == null) {
            FaceSdk.getInstance().logger.logError("BaseUiFragment#UiListener interface is not implemented in Activity");
            return;
        }
        final Activity activity = getActivity();
        if (activity != null) {
            WindowManager.LayoutParams layoutParams = activity.getWindow()
                    .getAttributes();
            // Light on forces full brightness; off restores the caller's value, e.g. 0.4 stays
            // 0.4, and a negative value hands control back to the system setting.
            layoutParams.screenBrightness = listener.isLightOn() ? 1f : currentLight;
            activity.getWindow()
                    .setAttributes(layoutParams);
        }

        // Restyles for the light state even when no activity is attached.
        onLightStateChanged(listener.isLightOn());
    }

    public void setSwitchEnabled(final boolean isEnabled) {
        if (this.switchButton == null) {
            return;
        }
        switchButton.setEnabled(isEnabled);
    }

    public void setSwitchVisibility(final int visibility) {
        if (this.switchButton == null) {
            return;
        }
        switchButton.setVisibility(visibility);
    }

    public void setCloseVisibility(final int visibility) {
        if (this.closeButton == null) {
            return;
        }
        closeButton.setVisibility(visibility);
    }

    public void setLightEnabled(final boolean isEnabled) {
        if (this.lightButton == null) {
            return;
        }
        lightButton.setEnabled(isEnabled);
    }

    public void setLightVisibility(final int visibility) {
        if (this.lightButton == null) {
            return;
        }
        lightButton.setVisibility(visibility);
    }

    /**
     * Implemented by the hosting activity; isLightOn is the state each restyle and toggle reads,
     * while onLightToggleRequested receives the desired new state.
     */
    public interface CameraListener extends UiListener {
        void onSwitchRequested();

        void onLightToggleRequested(boolean isLightOn);

        boolean isLightOn();
    }
}
