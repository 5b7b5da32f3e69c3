/*
 * Turns a JSON array string into a horizontally scrolling strip of rounded text labels, each with
 * its own click listener. setData clears the strip and rebuilds it from the array, using
 * createLabel for every named element. A tap passes the label's name and product id, the latter
 * possibly empty, to the given OnClickLabel.
 */
package com.valvator.hht.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvator.hht.model.OnClickLabel;
import com.valvator.hht.util.CommonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row of the supply hall list showing the search recommendations as a horizontally scrolling strip
 * of labels. Tapping a label hands its product name and id to the OnClickLabel.
 */
public class CommonSupplyHallLabelView extends HorizontalScrollView {

    private LinearLayout llLabels;

    public CommonSupplyHallLabelView(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        setBackgroundColor(Color.WHITE);
        llLabels = new LinearLayout(context);
        llLabels.setOrientation(LinearLayout.HORIZONTAL);
        llLabels.setGravity(Gravity.CENTER_VERTICAL);
        int padding = CommonUtil.dpTopx(context, 10);
        // The right padding is left at zero because every label already ends with a 10 dp right
        // margin.
        llLabels.setPadding(padding, padding, 0, padding);
        addView(llLabels);
    }

    /**
     * jsonArray is the corebiz/search/recommend answer: objects with productName and productId
     * (a plain string element is taken as a name without id). An element without a name, or text
     * that is not a JSON array, adds no label.
     */
    public void setData(String jsonArray, final OnClickLabel onClickLabel) {
        // Clearing first makes each setData call replace the labels instead of appending to them;
        // on bad input the strip stays empty.
        llLabels.removeAllViews();
        JSONArray array;
        try {
            array = new JSONArray(jsonArray);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            final String name;
            final String productId;
            if (item instanceof JSONObject) {
                // optString gives an empty string for a missing key, so an object without
                // productName is skipped below, and one without productId gets an empty id.
                name = ((JSONObject) item).optString("productName");
                productId = ((JSONObject) item).optString("productId");
            } else {
                // A non-object element uses its string form as the name, so a number 5 becomes the
                // label "5" with an empty id.
                name = item == null ? "" : String.valueOf(item);
                productId = "";
            }
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            TextView label = createLabel(name);
            // name and productId are final per element, so each listener reports its own label's
            // values.
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the labels are still shown, but taps do nothing.
                    if (onClickLabel != null) {
                        onClickLabel.getLabel(name, productId);
                    }
                }
            });
            llLabels.addView(label);
        }
    }

    private TextView createLabel(String name) {
        Context context = getContext();
        TextView label = new TextView(context);
        label.setText(name);
        // The text size is in sp, so it follows the user's font scale; the padding and margins are
        // in dp.
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setTextColor(Color.parseColor("#333333"));
        label.setSingleLine(true);
        int horizontal = CommonUtil.dpTopx(context, 12);
        int vertical = CommonUtil.dpTopx(context, 5);
        label.setPadding(horizontal, vertical, horizontal, vertical);
        // Each label gets its own GradientDrawable, so changing one label's background leaves the
        // others as they are.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F2F2F2"));
        background.setCornerRadius(CommonUtil.dpTopx(context, 14));
        label.setBackground(background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = CommonUtil.dpTopx(context, 10);
        label.setLayoutParams(params);
        return label;
    }
}
