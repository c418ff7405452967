/*
 * Shows a processing screen with an indeterminate progress bar, and recolours the background and
 * bar whenever the cached theme data changes. Actions are disabled because findActionView returns
 * null.
 */
package face.service;

import androidx.lifecycle.Observer;
import com.ralnevio.facesdk.ResourceIds;
import styling.ColorTheme;
import core.FaceSdk;
import keys.ThemeKey;
import liveness.ui.ListenerFragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public final class ProcessingScreenFragment extends ListenerFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        View screenView = inflater.inflate(ResourceIds.LayoutIds.processingScreen, container, false);
        ProgressBar progressBar = screenView.findViewById(ResourceIds.ViewIds.progressBar);

        Observer<ColorTheme> callback = (result) -> {
            applyColors(screenView, progressBar, result);
        };

        // Observing with this fragment as lifecycle owner delivers the current theme once it is
        // active and every later change, and stops on destroy. The callback captures the views
        // from this inflation.
        FaceSdk.getInstance().getCache().getThemeData().observe(this, callback);
        return screenView;
    }

    private void applyColors(View screenView, ProgressBar progressBar, ColorTheme theme) {
        screenView.setBackgroundColor(theme.getColor(ThemeKey.PROCESSING_SCREEN_BACKGROUND, getResources()));
        // SRC_ATOP tints only the drawn pixels of the indeterminate drawable, so its shape is
        // kept.
        progressBar.getIndeterminateDrawable()
                .setColorFilter(theme.getColor(ThemeKey.PROCESSING_SCREEN_PROGRESS, getResources()), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public final View findActionView(View view) {
        return null;
    }
}
