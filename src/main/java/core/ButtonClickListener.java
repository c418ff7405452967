package core;

import android.view.View;

import com.ralnevio.facesdk.c_2;

public final class ButtonClickListener implements View.OnClickListener {
    public final c_2 screen;

    public ButtonClickListener(c_2 screen) {
        this.screen = screen;
    }

    /**
     * The app-wide clickListener sees every click first, whatever the tag.
     */
    @Override
    public final void onClick(View view) {
        if (FaceSdk.getInstance().clickListener != null) {
            FaceSdk.getInstance().clickListener.onClick(view);
        }

        // buttons are told apart by their integer tag
        if (view.getTag() instanceof Integer) {
            switch ((Integer) view.getTag()) {
                case 1001:
                    this.screen.N();
                    break;
                case 1002:
                    // Actions 1002 and 1003 are skipped while screen.J0() returns true.
                    if (!this.screen.J0()) {
                        this.screen.j.q3();
                    }
                    break;
                case 1003:
                    if (!this.screen.J0()) {
                        this.screen.j.i3();
                    }
                    break;
            }

        }
    }
}
