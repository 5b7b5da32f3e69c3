/*
 * Shows a label, a required marker and a tappable value field that opens a chooser and displays
 * the picked option. One of the setTextViewValue overloads that take option data must run before
 * taps do anything. It splits the comma-separated options into itemData, builds a
 * CommonSpecificationDialogFragment carrying them under "data", and installs the click listener. A
 * tap opens CommonChooseIntegrityLevelDialog when the label is 诚信等级 and the fragment otherwise;
 * both write the choice back into the field. getResultValue treats any text containing 请选择 as no
 * selection.
 */
package com.valvator.hht.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvator.hht.R;
import com.valvator.hht.dialog.CommonChooseIntegrityLevelDialog;
import com.valvator.hht.fragment.CommonSpecificationDialogFragment;
import com.valvator.hht.util.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CommonDynamicSpinnerView extends LinearLayout {


    private TextView tv_1;                                  // 左边的字
    private TextView tv_2;                                  // 标填字样
    private TextView tv_value;                              //输入框的hint

    /**
     * Cleared and refilled by each setTextViewValue overload that takes option data.
     */
    private ArrayList<String> itemData = new ArrayList<>();  //下拉框数据

    private Context mContext;

    /**
     * Replaced by each option-taking setTextViewValue call and reused for every tap after that;
     * dialogShow returns early while it is still null.
     */
    private CommonSpecificationDialogFragment dialogFragment;//弹窗对象

    public CommonDynamicSpinnerView(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mView = mInflater.inflate(R.layout.common_dynamic_spinner_view, this);
        init(mView);
    }

    private void init(View view) {
        tv_1 = view.findViewById(R.id.tv_1);
        tv_2 = view.findViewById(R.id.tv_2);
        // tv_value is bound to the layout's tv_value2 id.
        tv_value = view.findViewById(R.id.tv_value2);

    }

    /**
     * 初始化
     *
     * @param value
     * @param value2
     */
    public void setTextViewValue(final String value, String value2, String itemData) {
        tv_1.setText(value);
        tv_value.setText(value2);
        // For example, "A,B,C" gives three options, and an empty string gives one empty option.
        String[] datas = itemData.split("\\,");
        this.itemData.clear();
        this.itemData.addAll(Arrays.asList(datas));
        dialogFragment = new CommonSpecificationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("data", this.itemData);
        dialogFragment.setArguments(bundle);

        dialogFragment.setOndismissListener(new CommonSpecificationDialogFragment.OnDismissListener() {

            @Override
            public void onDismiss(String result) {
                // Only a non-empty result replaces the text and darkens it, so dismissing without
                // a choice keeps the previous text.
                if (result != null && !result.equals("")) {
                    tv_value.setText(result);
                    tv_value.setTextColor(Color.parseColor("#333333"));
                }
            }
        });

        tv_value.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // value is the label passed to this call and captured by the listener, not tv_1's
                // current text.
                if (value.equals("诚信等级")) {
                    //弹出诚信等级对话框
                    CommonChooseIntegrityLevelDialog dialog = new CommonChooseIntegrityLevelDialog(mContext);
                    dialog.setOnClickListener(new CommonChooseIntegrityLevelDialog.ClickListenerInterface() {
                        public void select(String text) {
                            // Unlike the fragment result, the dialog's text is written without an
                            // emptiness check.
                            tv_value.setText(text);
                            tv_value.setTextColor(Color.parseColor("#333333"));
                        }
                    });
                    dialog.show();
                } else {
                    // The isAdded check stops a second tap from showing the same fragment while it
                    // is already shown.
                    if (!dialogFragment.isAdded()) {
                        dialogFragment.show(((Activity) mContext).getFragmentManager(), "");
                    }
                }
                // This cast and the one above require the view's context to be an Activity.
                CommonUtil.hideSoftKeyBoard((Activity) mContext);
            }
        });

    }

    /**
     * 初始化
     *
     * @param value
     * @param value2
     */
    public void setTextViewValue(final String value, String value2, String itemData, String effectValue) {
        tv_1.setText(value);
        tv_value.setText(value2);
        String[] datas = itemData.split("\\,");
        this.itemData.clear();
        this.itemData.addAll(Arrays.asList(datas));

        // For 杆径 the field is prefilled with effectValue if it is non-empty, and otherwise with
        // the first option; options "20,25" with an empty effectValue show 20. Other labels ignore
        // effectValue.
        if (value.equals("杆径")) {//杆径默认取传入值，为空时取第一个选项
            if (!TextUtils.isEmpty(effectValue)) {
                tv_value.setText(effectValue);
                tv_value.setTextColor(Color.parseColor("#333333"));
            } else {
                tv_value.setText(this.itemData.get(0));
                tv_value.setTextColor(Color.parseColor("#333333"));
            }

        }
        dialogFragment = new CommonSpecificationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("data", this.itemData);
        dialogFragment.setArguments(bundle);

        dialogFragment.setOndismissListener(new CommonSpecificationDialogFragment.OnDismissListener() {

            @Override
            public void onDismiss(String result) {
                if (result != null && !result.equals("")) {
                    tv_value.setText(result);
                    tv_value.setTextColor(Color.parseColor("#333333"));

                }
            }
        });

        tv_value.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (value.equals("诚信等级")) {
                    //弹出诚信等级对话框
                    CommonChooseIntegrityLevelDialog dialog = new CommonChooseIntegrityLevelDialog(mContext);
                    String creditLevelStr = tv_value.getText().toString().trim();
                    // The field's current text becomes the dialog's starting value, with 诚信等级≥ 0 级
                    // used when the field is empty.
                    dialog.setData(TextUtils.isEmpty(creditLevelStr) ? "诚信等级≥ 0 级" : creditLevelStr);
                    dialog.setOnClickListener(new CommonChooseIntegrityLevelDialog.ClickListenerInterface() {
                        public void select(String text) {
                            tv_value.setText(text);
                            tv_value.setTextColor(Color.parseColor("#333333"));
                        }
                    });
                    dialog.show();
                } else {
                    if (!dialogFragment.isAdded()) {
                        dialogFragment.show(((Activity) mContext).getFragmentManager(), "");
                    }
                }
                CommonUtil.hideSoftKeyBoard((Activity) mContext);
            }
        });
    }

    /**
     * 设置必填字样是否可见
     *
     * @param visibility
     */
    public void setTextViewVisibility(final int visibility) {
        tv_2.setVisibility(visibility);
    }

    /**
     * 获得输入框的值
     */
    public String getResultValue() {
        // Prompt text containing 请选择 counts as unselected and yields the empty string.
        if (tv_value.getText().toString().trim().contains("请选择")) {
            return "";
        } else {
            return tv_value.getText().toString().trim();
        }
    }

    /**
     * 设置输入框的值
     */
    public void setTextViewValue(String value) {
        // Empty values and prompt text are ignored, so the field keeps its current content. Here
        // the colour comes from a resource, not from the fixed #333333 used after a choice.
        if (!TextUtils.isEmpty(value) && !value.contains("请选择")) {
            tv_value.setText(value);
            tv_value.setTextColor(mContext.getResources().getColor(
                    R.color.common_text_color));
        }
    }


    /**
     * 显示选择弹窗
     */
    public void dialogShow() {
        // Null until an option-taking setTextViewValue has run, so there is nothing to show before
        // that.
        if (dialogFragment == null) {
            return;
        }
        if (!dialogFragment.isAdded()) {
            dialogFragment.show(((Activity) mContext).getFragmentManager(), "");
        }
    }


}
