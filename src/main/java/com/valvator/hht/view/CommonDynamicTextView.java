/*
 * Provides a labelled pair of numeric inputs forming a range, with unit captions, and returns the
 * range as "left-right". Both fields pass every edit through dealPrice, which rewrites the text in
 * place; because setText inside afterTextChanged fires the watcher again, each correction is
 * itself rechecked. While isAuto is true, the left field's text is copied into the right field's
 * hint, and the getters use the left value when the right field is empty. The two focus listeners
 * share isoneFous and istwoFous, so the unit captions stay red while either field has focus.
 */
package com.valvator.hht.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvator.hht.R;
import com.valvator.hht.util.MessageUtil;
import com.valvator.hht.util.MmtUtil;

public class CommonDynamicTextView extends LinearLayout {

    private TextView tv_1;                                          // 左边的字
    private TextView tv_2;                                          // 标填字样
    private EditText et_value_1;                                    //输入框的值
    private EditText et_value_2;                                    //输入框的值

    private TextView tv_left_unit;                                  //单位字样
    private TextView tv_right_unit;                                 //单位字样

    private Context mContext;

    /**
     * Set by the focus listeners; a field losing focus resets the unit colour only when the other
     * flag is false.
     */
    private boolean isoneFous = false;
    private boolean istwoFous = false;
    /**
     * Defaults to true and controls copying the left field's text into the right field's hint.
     */
    private boolean isAuto = true;

    public CommonDynamicTextView(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mView = mInflater.inflate(R.layout.common_dynamic_text_view, this);
        initView(mView);
    }

    public void setAuto(boolean isAuto) {
        this.isAuto = isAuto;
    }

    private void initView(View view) {
        tv_1 = view.findViewById(R.id.tv_1);
        tv_2 = view.findViewById(R.id.tv_2);
        tv_left_unit = view.findViewById(R.id.tv_left_unit);
        tv_right_unit = view.findViewById(R.id.tv_right_unit);
        et_value_1 = view.findViewById(R.id.ed_value_1);
        et_value_2 = view.findViewById(R.id.ed_value_2);
        et_value_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke in the left field becomes the right field's hint, so an empty
                // right field shows the value getResultValue will use for it.
                if (isAuto)
                    et_value_2.setHint(et_value_1.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
                dealPrice(et_value_1, s);
            }
        });
        et_value_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                dealPrice(et_value_2, s);
            }
        });

        et_value_1.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_left_unit.setTextColor(mContext.getResources().getColor(R.color.common_red_color));
                    tv_right_unit.setTextColor(mContext.getResources().getColor(R.color.common_red_color));
                    isoneFous = true;
                } else {
                    isoneFous = false;
                    if (!istwoFous) {
                        tv_left_unit.setTextColor(mContext.getResources().getColor(R.color.common_default_bt_tx_color));
                        tv_right_unit.setTextColor(mContext.getResources().getColor(R.color.common_default_bt_tx_color));
                    }

                }

            }
        });

        et_value_2.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_left_unit.setTextColor(mContext.getResources().getColor(R.color.common_red_color));
                    tv_right_unit.setTextColor(mContext.getResources().getColor(R.color.common_red_color));
                    // Only the right field's text colour is set on focus.
                    et_value_2.setTextColor(Color.parseColor("#333333"));
                    istwoFous = true;
                } else {
                    istwoFous = false;
                    if (!isoneFous) {
                        tv_left_unit.setTextColor(mContext.getResources().getColor(R.color.common_default_bt_tx_color));
                        tv_right_unit.setTextColor(mContext.getResources().getColor(R.color.common_default_bt_tx_color));
                    }

                }

            }
        });

    }


    /**
     * 处理小数点
     */
    private void dealPrice(EditText et, Editable s) {
        try {
            String strPrice = s.toString();
            // A cleared field returns here at once and never reaches the numeric parse below.
            if (TextUtils.isEmpty(strPrice))
                return;
            // A leading dot replaces the whole text with 0. and places the cursor after it. Typing
            // . into an empty field gives 0., and pasting .5 also gives 0., dropping the 5.
            if (strPrice.startsWith(".")) {
                strPrice = "0.";
                et.setText("0.");
                et.setSelection(2);
            } else if (strPrice.length() > 0) {
                boolean isLimit = MmtUtil.isOnlyPointNumber(strPrice);
                // When MmtUtil.isOnlyPointNumber rejects the text, the last character is dropped;
                // the setText call re-enters this method with the shorter text.
                if (!isLimit) {
                    MessageUtil.showToast("最多输入两位小数");
                    strPrice = strPrice.substring(0, strPrice.length() - 1);
                    et.setText(strPrice);
                    et.setSelection(strPrice.length());
                }
                // A two-character value that starts with 0 and does not end in a dot loses the
                // zero, so 05 becomes 5, while 0. is kept so decimals can follow.
                if (strPrice.length() == 2) {
                    if (strPrice.startsWith("0") && !strPrice.endsWith(".")) {
                        strPrice = strPrice.substring(1, strPrice.length());
                        et.setText(strPrice);
                        et.setSelection(strPrice.length());
                    }
                }

            }
            //数值超过1E7时去掉最后一位
            if (Double.parseDouble(strPrice) > 10000000) {
                // Values above 10000000 lose their last character, so 100000005 becomes 10000000,
                // which passes. Text Double.parseDouble cannot read throws into the catch below,
                // leaving the field unchanged.
                MessageUtil.showToast("输入已达上限");
                String tempStr = strPrice.substring(0, strPrice.length() - 1);
                et.setText(tempStr);
                et.setSelection(tempStr.length());
            }
            // Copies the corrected left value into the hint again, but only while the right field
            // is still empty.
            if (et == et_value_1 && TextUtils.isEmpty(et_value_2.getText().toString().trim())) {
                if (isAuto)
                    et_value_2.setHint(et_value_1.getText().toString().trim());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置输入框的初始值
     *
     * @param value
     * @param value2
     */
    public void setEditTextValue(final String value, String value2) {
        // Both setText calls pass through dealPrice, so initial values are corrected like typed
        // ones, and the left value also becomes the right hint while isAuto is true.
        et_value_1.setText(value);
        et_value_2.setText(value2);
        et_value_1.setTextColor(mContext.getResources().getColor(
                R.color.common_text_color));
        et_value_2.setTextColor(mContext.getResources().getColor(
                R.color.common_text_color));


    }

    /**
     * 设置左右单位文字
     *
     * @param leftUnit
     * @param rightUnit
     */
    public void setEditTextHintValue(String leftUnit, String rightUnit) {
        tv_left_unit.setText(leftUnit);
        tv_right_unit.setText(rightUnit);
    }

    /**
     * 设置左边文字
     *
     * @param value
     */
    public void setTextViewValue(final String value) {
        tv_1.setText(value);
    }

    /**
     * 设置必填字样是否可见
     *
     */
    public void setTextViewVisibility(final int visibility) {
        tv_2.setVisibility(visibility);
    }

    /**
     * 获得输入框的值
     */
    public String getResultValue() {
        String leftStr = et_value_1.getText().toString().trim();
        String rightStr = et_value_2.getText().toString().trim();
        // An empty right field takes the left value: left 5 with right empty gives 5-5, and both
        // empty give "-".
        if (TextUtils.isEmpty(rightStr)) {
            rightStr = leftStr;
        }

        leftStr = leftStr + "-" + rightStr;
        return leftStr;
    }

    /**
     * 获取左边输入框的数值，为空时返回-1
     */
    public double getCheckleftValue() {
        String leftStr = et_value_1.getText().toString().trim();
        // -1 marks an empty field; text Double.parseDouble cannot read throws
        // NumberFormatException to the caller.
        double leftNum = -1;
        if (!TextUtils.isEmpty(leftStr)) {
            leftNum = Double.parseDouble(leftStr);
        }
        return leftNum;
    }

    /**
     * 左边输入框的值
     *
     * @return
     */
    public String getleftValue() {
        return et_value_1.getText().toString().trim();
    }


    /***
     * 获取右边输入框的值
     *
     * @return
     */
    public String getRightValue() {
        return et_value_2.getText().toString().trim();
    }

    /**
     * 获取右边输入框的数值，为空时取左边的数值，都为空返回-1
     */
    public double getCheckRightValue() {
        String rightStr = et_value_2.getText().toString().trim();
        String leftStr = et_value_1.getText().toString().trim();
        // Falls back the same way as getResultValue: right 8 gives 8, right empty with left 3
        // gives 3, and both empty give -1.
        double rightNum = -1;
        if (TextUtils.isEmpty(rightStr)) {
            if (!TextUtils.isEmpty(leftStr)) {
                rightNum = Double.parseDouble(leftStr);
            }
        } else {
            rightNum = Double.parseDouble(rightStr);
        }

        return rightNum;
    }

    /**
     * 只填充提示单位
     *
     * @param value
     */
    public void setEditTextHint(String value) {
        // Puts the same unit caption on both sides, unlike setEditTextHintValue.
        tv_left_unit.setText(value);
        tv_right_unit.setText(value);
    }

    /**
     * Returns the left field itself; text set on it through this reference still passes through
     * dealPrice.
     */
    public EditText getLeftEdit() {
        return et_value_1;
    }


}
