/*
 * Routes taps on capture-screen buttons: any app-wide click listener registered through FaceSdk
 * hears every tap first, then the view's Integer tag picks the screen action.
 */
package core;

import android.view.View;

import com.ralnevio.facesdk.BaseCaptureActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final BaseCaptureActivity screen;

    public ButtonClickListener(BaseCaptureActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // The app's listener gets the tap even for views without an Integer tag, and it runs
        // before the screen acts.
        if (FaceSdk.getInstance().clickListener != null) {
            FaceSdk.getInstance().clickListener.onClick(view);
        }

        // buttons are told apart by their integer tag
        if (view.getTag() instanceof Integer) {
            switch ((Integer) view.getTag()) {
                // Tag 1001 closes the screen even while it is finishing; untagged views and
                // unknown tags fall through with no action.
                case 1001:
                    this.screen.onCloseClicked();
                    break;
                case 1002:
                    // Actions 1002 and 1003 (switch camera, light) are skipped once the screen is finishing.
                    if (!this.screen.finishing) {
                        this.screen.overlayFragment.triggerSwitch();
                    }
                    break;
                case 1003:
                    if (!this.screen.finishing) {
                        this.screen.overlayFragment.clickLightButton();
                    }
                    break;
            }

        }
    }
}
