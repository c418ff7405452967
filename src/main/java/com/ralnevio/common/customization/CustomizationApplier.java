package com.ralnevio.common.customization;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the app's own views over the camera screen from JSON: "hint" lists the views for the
 * layout over the camera, "result" those for the result layout. Each view is
 * {"type": "label" or "button", "text", "textColor", "backgroundColor" (colour strings such as
 * "#FFFFFFFF"), "textSize" (sp), "verticalBias" (0 top to 1 bottom, default 0.5), "action"}; a
 * button's click goes to the listener, tagged 1001, 1002 or 1003 for the action "close",
 * "switchCamera" or "light" (0 for none).
 */
public final class CustomizationApplier {
    private CustomizationApplier() {
    }

    /**
     * Replaces the views of both layouts with those the JSON describes.
     */
    public static void apply(ConstraintLayout hintLayout, ConstraintLayout resultLayout, JSONObject json, View.OnClickListener clickListener) {
        addViews(hintLayout, json.optJSONArray("hint"), clickListener);
        addViews(resultLayout, json.optJSONArray("result"), clickListener);
    }

    private static void addViews(ConstraintLayout layout, JSONArray items, View.OnClickListener clickListener) {
        layout.removeAllViews();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                continue;
            }
            TextView view;
            if ("button".equals(item.optString("type"))) {
                view = new Button(layout.getContext());
                view.setTag(actionTag(item.optString("action")));
                view.setOnClickListener(clickListener);
            } else {
                view = new TextView(layout.getContext());
            }
            view.setText(item.optString("text"));
            if (item.has("textColor")) {
                view.setTextColor(Color.parseColor(item.optString("textColor")));
            }
            if (item.has("backgroundColor")) {
                view.setBackgroundColor(Color.parseColor(item.optString("backgroundColor")));
            }
            if (item.has("textSize")) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) item.optDouble("textSize"));
            }
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.verticalBias = (float) item.optDouble("verticalBias", 0.5);
            layout.addView(view, params);
        }
    }

    private static int actionTag(String action) {
        switch (action) {
            case "close":
                return 1001;
            case "switchCamera":
                return 1002;
            case "light":
                return 1003;
            default:
                return 0;
        }
    }
}
