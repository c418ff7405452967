/*
 * Supplies the shared view wiring for liveness screens that switch between a content panel, an
 * error panel and a progress panel. onCreateView inflates the subclass layout and hands it to
 * setupViews, which attaches click handlers to two subclass-found buttons and caches the three
 * panels. The show methods then toggle those cached panels, so they may only run after the view is
 * created. Button taps go to the hosting activity held in listener.
 */
package liveness.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnevio.facesdk.LivenessCaptureActivity;

import core.FaceSdk;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class BaseUiFragment extends ListenerFragment<LivenessUiListener> {
    public View contentView;
    public View errorView;
    public View progressView;

    /**
     * Restarts liveness capture on the hosting activity; with no attached listener it only logs.
     */
    private void onFirstButtonClick(View v) {
        if (listener == null) {
            FaceSdk.getInstance().logger.logError("BaseUiFragment#UiListener interface is not implemented in Activity");
            return;
        }
        ((LivenessCaptureActivity) listener).restartLiveness();
    }

    private void onSecondButtonClick(View v) {
        if (listener == null) {
            FaceSdk.getInstance().logger.logError("BaseUiFragment#UiListener interface is not implemented in Activity");
            return;
        }
        ((LivenessCaptureActivity) listener).onCancelClicked();
    }

    /**
     * The panel lookups must run here because showError, showProgress and showContent read these
     * fields without null checks.
     */
    @Override
    public void setupViews(View view) {
        super.setupViews(view);

        View v = findFirstButton(view);
        if (v != null) {
            v.setOnClickListener(this::onFirstButtonClick);
        }
        v = findSecondButton(view);
        if (v != null) {
            v.setOnClickListener(this::onSecondButtonClick);
        }
        contentView = findContentView(view);
        errorView = findErrorView(view);
        progressView = findProgressView(view);
    }

    public void unregisterTheme() {
    }

    public abstract View findSecondButton(View view);

    public abstract View findContentView(View view);

    public abstract int getLayoutResId();

    public abstract View findFirstButton(View view);

    public abstract View findErrorView(View view);

    public abstract View findProgressView(View view);

    public abstract void setHintStates(int[] hintIds);

    /**
     * Hint states are set before the error panel becomes visible; the progress view keeps its
     * current visibility.
     */
    public final void showError(int[] errorMessagesIds) {
        setHintStates(errorMessagesIds);
        contentView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
    }

    public final void showProgress() {
        contentView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to container, since the fragment manager adds the returned
        // view itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        setupViews(view);
        return view;
    }

    public final void showContent() {
        contentView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.INVISIBLE);
    }
}
