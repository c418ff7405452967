/*
 * Builds the screen shown after capture, with a processing panel, a retry panel carrying hints and
 * buttons, and a success panel. BaseUiFragment maps its panels onto these: content is the
 * processing panel, error is the retry panel, and progress is the success panel, so showProgress
 * reveals success. setupViews localises the labels and caches the panels, onCreateView then caches
 * the hint views and progress bar, and applyTheme colours them once a theme arrives. The retry
 * button restarts liveness, the processing close button cancels, and the retry panel's close
 * button dispatches onAction.
 */
package liveness.ui;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ralnevio.facesdk.ResourceIds;

import core.FaceSdk;

import keys.ComponentKey;
import keys.ElementKey;
import keys.ThemeKey;

import styling.ColorTheme;

/**
 * Fragment which represents processing and results in Activity
 */
public final class ProcessingScreenFragment extends BaseUiFragment {

    public Button retryButton;
    public ImageButton retryCloseButton;
    public View closeButton;
    public TextView titleLabel, retryTitleLabel, retrySubtitleLabel;
    public ProgressBar progressBar;
    public TextView subjectHint, environmentHint;
    public View processingPanel, retryPanel, successPanel;
    public ImageView successImage;

    @Override
    public final void setupViews(View view) {
        super.setupViews(view);

        // Requires the layout to contain these panels and most labels, since the results are used
        // without null checks.
        processingPanel = view.findViewById(ResourceIds.ViewIds.PROCESSING_PANEL);
        titleLabel = processingPanel.findViewById(ResourceIds.ViewIds.PROCESSING_TITLE);
        if (titleLabel != null) {
            titleLabel.setText(FaceSdk.getInstance().getLocalizedString(view.getContext(), session, ResourceIds.StringIds.PROCESSING_TITLE));
        }

        retryPanel = view.findViewById(ResourceIds.ViewIds.RETRY_PANEL);
        ((TextView) retryPanel.findViewById(ResourceIds.ViewIds.RETRY_TITLE)).setText(FaceSdk.getInstance().getLocalizedString(view.getContext(), session, ResourceIds.StringIds.RETRY_TITLE));
        ((TextView) retryPanel.findViewById(ResourceIds.ViewIds.RETRY_SUBTITLE)).setText(FaceSdk.getInstance().getLocalizedString(view.getContext(), session, ResourceIds.StringIds.RETRY_SUBTITLE));
        subjectHint = retryPanel.findViewById(ResourceIds.ViewIds.SUBJECT_HINT);
        subjectHint.setText(FaceSdk.getInstance().getLocalizedString(view.getContext(), session, ResourceIds.StringIds.SUBJECT_HINT));
        ((TextView) retryPanel.findViewById(ResourceIds.ViewIds.ENVIRONMENT_HINT)).setText(FaceSdk.getInstance().getLocalizedString(view.getContext(), session, ResourceIds.StringIds.ENVIRONMENT_HINT));
        retryButton = retryPanel.findViewById(ResourceIds.ViewIds.RETRY_BUTTON);
        retryButton.setText(FaceSdk.getInstance().getLocalizedString(view.getContext(), session, ResourceIds.StringIds.RETRY_BUTTON));
        // Found by the same id that findActionView searches for across the whole layout.
        retryCloseButton = retryPanel.findViewById(ResourceIds.ViewIds.CLOSE_BUTTON);
        retryTitleLabel = retryPanel.findViewById(ResourceIds.ViewIds.RETRY_TITLE);
        retrySubtitleLabel = retryPanel.findViewById(ResourceIds.ViewIds.RETRY_SUBTITLE);

        successPanel = view.findViewById(ResourceIds.ViewIds.SUCCESS_PANEL);
        successImage = successPanel.findViewById(ResourceIds.ViewIds.SUCCESS_IMAGE);

        closeButton = view.findViewById(ResourceIds.ViewIds.PROCESSING_CLOSE_BUTTON);

        // Observing here is early enough: LiveData only calls applyTheme once the fragment is
        // started, after onCreateView has set progressBar and environmentHint.
        FaceSdk.getInstance().getCache().getThemeData().observe(this, themeObserver);
    }

    /**
     * Stored so unregisterTheme removes the same observer instance.
     */
    public final Observer<ColorTheme> themeObserver = this::applyTheme;

    /**
     * Colours the panels, labels and buttons without null checks, so it relies on setupViews and
     * onCreateView having filled every field it reads.
     */
    private void applyTheme(ColorTheme theme) {
        progressBar.getIndeterminateDrawable().setColorFilter(theme.getColor(ThemeKey.PROCESSING_SCREEN_PROGRESS, getResources()), PorterDuff.Mode.SRC_ATOP);

        titleLabel.setTextColor(theme.getColor(ThemeKey.PROCESSING_SCREEN_TITLE, getResources()));
        theme.applyTextStyle(ComponentKey.PROCESSING_SCREEN, getContext(), titleLabel);
        processingPanel.setBackgroundColor(theme.getColor(ThemeKey.PROCESSING_SCREEN_BACKGROUND, getResources()));
        retryPanel.setBackgroundColor(theme.getColor(ThemeKey.RETRY_SCREEN_BACKGROUND, getResources()));
        theme.setTextImage(subjectHint, getResources(), ElementKey.RETRY_SCREEN_HINT_SUBJECT);
        theme.setTextImage(environmentHint, getResources(), ElementKey.RETRY_SCREEN_HINT_ENVIRONMENT);
        theme.setButtonBackground(retryButton, getResources(), ThemeKey.RETRY_SCREEN_RETRY_BUTTON_BACKGROUND);
        retryButton.setTextColor(theme.getColor(ThemeKey.RETRY_SCREEN_RETRY_BUTTON_TITLE, getResources()));
        theme.setButtonImage(retryCloseButton, getResources(), ElementKey.RETRY_SCREEN_CLOSE_BUTTON);

        retryTitleLabel.setTextColor(theme.getColor(ThemeKey.RETRY_SCREEN_TITLE_LABEL_TEXT, getResources()));
        int currentColor = theme.getColor(ThemeKey.RETRY_SCREEN_SUBTITLE_LABEL_TEXT, getResources());
        retrySubtitleLabel.setTextColor(currentColor);
        // Both hint labels share one text colour and one text style key.
        currentColor = theme.getColor(ThemeKey.RETRY_SCREEN_HINT_LABELS_TEXT, getResources());
        subjectHint.setTextColor(currentColor);
        environmentHint.setTextColor(currentColor);

        theme.applyTextStyle(ComponentKey.RETRY_SCREEN_TITLE_LABEL, getContext(), retryTitleLabel);
        theme.applyTextStyle(ComponentKey.RETRY_SCREEN_SUBTITLE_LABEL, getContext(), retrySubtitleLabel);
        theme.applyTextStyle(ComponentKey.RETRY_SCREEN_HINT_LABELS, getContext(), subjectHint);
        theme.applyTextStyle(ComponentKey.RETRY_SCREEN_HINT_LABELS, getContext(), environmentHint);

        theme.applyButtonTextStyle(ComponentKey.RETRY_SCREEN_RETRY_BUTTON, getContext(), retryButton);

        // The processing close button is themed only when it is an ImageButton.
        if (closeButton instanceof ImageButton) {
            theme.setButtonImage((ImageButton) closeButton, getResources(), ElementKey.PROCESSING_SCREEN_CLOSE_BUTTON);
        }

        successPanel.setBackgroundColor(theme.getColor(ThemeKey.SUCCESS_SCREEN_BACKGROUND, getResources()));
        theme.setImage(successImage, getResources(), ElementKey.SUCCESS_SCREEN_IMAGE);
    }

    /**
     * Returns the retry panel's close button; ListenerFragment routes its taps to
     * listener.onAction.
     */
    @Override
    public final View findActionView(View view) {
        return view.findViewById(ResourceIds.ViewIds.CLOSE_BUTTON);
    }

    @Override
    public final void setHintStates(int[] hintIds) {
        // A null array is treated as an unknown failure: it is logged and replaced by both hints,
        // so both become visible.
        if (hintIds == null) {
            hintIds = new int[]{ResourceIds.StringIds.ENVIRONMENT_HINT, ResourceIds.StringIds.SUBJECT_HINT};
            FaceSdk.getInstance().logger.logError("Not defined error caught");
        }

        // Exactly one id picks one hint: ENVIRONMENT_HINT shows only the environment hint, any
        // other id shows only the subject hint; an empty array or two or more ids shows both, e.g.
        // {SUBJECT_HINT, ENVIRONMENT_HINT}.
        if (hintIds.length == 1) {
            if (hintIds[0] == ResourceIds.StringIds.ENVIRONMENT_HINT) {
                environmentHint.setVisibility(View.VISIBLE);
                subjectHint.setVisibility(View.GONE);
            } else {
                subjectHint.setVisibility(View.VISIBLE);
                environmentHint.setVisibility(View.GONE);
            }
        } else {
            subjectHint.setVisibility(View.VISIBLE);
            environmentHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Processing close button, which BaseUiFragment wires to onCancelClicked.
     */
    @Override
    public final View findSecondButton(View view) {
        return view.findViewById(ResourceIds.ViewIds.PROCESSING_CLOSE_BUTTON);
    }

    @Override
    public final View findContentView(View view) {
        return view.findViewById(ResourceIds.ViewIds.PROCESSING_PANEL);
    }

    @Override
    public final int getLayoutResId() {
        return ResourceIds.LayoutIds.PROCESSING_SCREEN;
    }

    /**
     * Retry button, which BaseUiFragment wires to restartLiveness.
     */
    @Override
    public final View findFirstButton(View view) {
        return view.findViewById(ResourceIds.ViewIds.RETRY_BUTTON);
    }

    @Override
    public final View findErrorView(View view) {
        return view.findViewById(ResourceIds.ViewIds.RETRY_PANEL);
    }

    /**
     * The success panel plays the progress role, so showProgress hides processing and retry and
     * shows success.
     */
    @Override
    public final View findProgressView(View view) {
        return view.findViewById(ResourceIds.ViewIds.SUCCESS_PANEL);
    }

    /**
     * Overrides the no-op base version to stop theme updates.
     */
    @Override
    public final void unregisterTheme() {
        FaceSdk.getInstance().getCache().getThemeData().removeObserver(themeObserver);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call already ran setupViews; the hint and progress fields below are set after
        // it, so setupViews itself must not use progressBar or environmentHint.
        View item = super.onCreateView(inflater, container, savedInstanceState);
        if (item == null) {
            return null;
        }

        subjectHint = item.findViewById(ResourceIds.ViewIds.SUBJECT_HINT);
        environmentHint = item.findViewById(ResourceIds.ViewIds.ENVIRONMENT_HINT);
        progressBar = item.findViewById(ResourceIds.ViewIds.PROGRESS_BAR);

        return item;
    }
}
