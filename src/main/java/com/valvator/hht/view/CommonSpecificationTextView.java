/*
 * A labelled input row that inflates two labels and one edit field into itself, with a text
 * watcher that tidies the entry while the user types. The watcher drops a lone leading zero and
 * cuts entries to 20 characters. Callers fill the labels and field through the setters and read
 * the trimmed entry back with getResultValue.
 */
package com.valvator.hht.view;

import android.content.Context;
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

public class CommonSpecificationTextView extends LinearLayout {

    private TextView tv_1, tv_2;
    private EditText et_value_1;
    private Context mContext;

    public CommonSpecificationTextView(Context context) {
        super(context);
        mContext = context;
        // Inflating with this as the root attaches the layout straight to the row, so no addView
        // call follows.
        View view = LayoutInflater.from(context).inflate(
                R.layout.common_specification_text_view, this);
        initView(view);
    }

    private void initView(View view) {
        tv_1 = view.findViewById(R.id.tv_1);
        tv_2 = view.findViewById(R.id.tv_2);
        et_value_1 = view.findViewById(R.id.ed_value_1);

        et_value_1.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    String temp = s.toString();
                    if (TextUtils.isEmpty(temp)) {
                        return;
                    }
                    // Drops a lone leading zero, so "05" becomes "5", while "0." stays so a
                    // decimal can be typed. The setText call runs this watcher again, but the new
                    // one-character text matches neither rule, so it stops there. setSelection
                    // then puts the cursor back at the end.
                    if (temp.length() == 2 && temp.startsWith("0") && !temp.endsWith(".")) {
                        temp = temp.substring(1, temp.length());
                        et_value_1.setText(temp);
                        et_value_1.setSelection(temp.length());
                    }
                    // Entries over 20 characters are cut to their first 20, e.g. 21 characters
                    // become 20.
                    if (temp.length() > 20) {
                        MessageUtil.showToast("输入已达上限");
                        temp = temp.substring(0, 20);
                        // As above, setText re-enters the watcher, and the cut text is exactly 20
                        // long, so it passes untouched.
                        et_value_1.setText(temp);
                        et_value_1.setSelection(temp.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 设置EditText中显示的值
     */
    public void setEditTextValue(String value1, String value2) {
        et_value_1.setText(value1);
        // Each call also sets the field to the common text colour.
        et_value_1.setTextColor(mContext.getResources().getColor(R.color.common_text_color));
    }

    /**
     * 设置1中显示的值
     */
    public void setTextViewValue(String value) {

        tv_1.setText(value);
    }

    /**
     * 设置2中的显示隐藏
     */
    public void setTextViewVisibility(int visibility) {

        tv_2.setVisibility(visibility);
    }

    /**
     * 得到EditText里面的输入的值
     */
    public String getResultValue() {
        // Leading and trailing whitespace is trimmed, so an entry of only spaces returns an empty
        // string.
        return et_value_1.getText().toString().trim();
    }

    /**
     * 得到EditText
     */
    public EditText getLeftEdit() {
        return et_value_1;
    }
}
