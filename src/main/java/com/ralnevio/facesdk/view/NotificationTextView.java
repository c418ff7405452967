/*
 * Shows feedback hints by fading in each new non-empty hint and hiding at once on an empty or null
 * one, skipping a repeat of the current text. The constructors that take attributes read a
 * styleable boolean and pass it to setShowBlinkingAnimation.
 */
package com.ralnevio.facesdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralnevio.facesdk.ResourceIds;

import androidx.annotation.Nullable;

/** @noinspection ALL*/
public final class NotificationTextView extends AppCompatTextView {
    public String hintText;

    public NotificationTextView(Context context) {
        super(context);

        hintText = "";
    }

    public NotificationTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        hintText = "";
        loadAttributes(context, attrs);
    }

    public NotificationTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        hintText = "";
        loadAttributes(context, attrs);
    }

    private void showText(String value) {
        setText(value);
        setVisibility(VISIBLE);
    }

    /**
     * A null stored hint skips the equality check, so a repeated null runs the hide path again.
     * New text is set and the view shown only in the end action, after alpha reaches 1 over 250
     * ms.
     */
    public void setHintText(final String value) {
        if (hintText != null && hintText.equals(value)) {
            return;
        }
        hintText = value;

        // Empty or null hides the view at once, with no fade, and cancels a running fade so that
        // its end does not show the old text again.
        if (value == null || value.isEmpty()) {
            animate().cancel();
            setAlpha(0f);
            setVisibility(GONE);
            return;
        }

        animate().withEndAction(() -> showText(value)).alpha(1).setDuration(250).start();
    }

    public void setShowBlinkingAnimation(boolean show) {
    }

    /**
     * The array is recycled in finally even if reading the attribute fails.
     */
    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.StyleableIds.notificationTextView, 0, 0);
        try {
            setShowBlinkingAnimation(arr.getBoolean(ResourceIds.StyleableIds.notificationTextViewShowBlinkingAnimation, false));
        } finally {
            arr.recycle();
        }
    }
}
