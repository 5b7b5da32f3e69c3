/*
 * Shows a label, a required marker and up to three check boxes whose captions come from a
 * comma-separated option string, and reports which boxes are checked. initView wires all three
 * boxes to this class as their listener and collects them in checkBoxList, which every later
 * method iterates. setTextViewValue may take the second box out of that list, and
 * setChooseItemData assigns captions by list position, so the order of these two calls decides
 * which box gets which caption. With setChooseType(true), checking one box clears the others.
 * getResultValue then returns either the first checked caption or a slash-joined string built from
 * three fixed captions.
 */
package com.valvator.hht.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvator.hht.R;

import java.util.ArrayList;
import java.util.Arrays;

public class CommonDynamicRadioView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    private LinearLayout linear_layout;//容中的根容器

    private TextView tv_1;                        // 左边的字
    private TextView tv_2;                        //必填的字
    private CheckBox cb_1;                      //每个选项控件
    private CheckBox cb_2;
    private CheckBox cb_3;


    /**
     * 每个选项的数据
     **/
    private ArrayList<String> itemData = new ArrayList<>();

    private Context mContext;

    /**
     * Read only by onCheckedChanged; while false, the boxes act independently.
     */
    private boolean isRadioBtn = false;//是单选框

    /**
     * Boxes that take part in captioning, result building and single-choice clearing; option i
     * goes to position i.
     */
    private ArrayList<CheckBox> checkBoxList = new ArrayList<>();


    public CommonDynamicRadioView(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's children here, so initView can
        // find them.
        View mView = mInflater.inflate(R.layout.common_dynamic_radio_view, this);
        initView(mView);
    }


    private void initView(View view) {

        linear_layout = view.findViewById(R.id.my_linear_layout);
        tv_1 = view.findViewById(R.id.tv_1);
        tv_2 = view.findViewById(R.id.tv_2);
        cb_1 = view.findViewById(R.id.cb_1);
        cb_2 = view.findViewById(R.id.cb_2);
        cb_3 = view.findViewById(R.id.cb_3);
        cb_1.setOnCheckedChangeListener(this);
        cb_2.setOnCheckedChangeListener(this);
        cb_3.setOnCheckedChangeListener(this);
        // The integer tags let onCheckedChanged tell the box just checked apart from the others.
        cb_1.setTag(1);
        cb_2.setTag(2);
        cb_3.setTag(3);
        checkBoxList.add(cb_1);
        checkBoxList.add(cb_2);
        checkBoxList.add(cb_3);
    }

    /**
     * 设置左边文字
     *
     * @param value
     */
    public void setTextViewValue(String value) {
        tv_1.setText(value);
        // Removing cb_2 from checkBoxList also leaves it out of captioning, results and clearing:
        // with options "A,B" set afterwards, A goes to cb_1 and B to cb_3. The else branch only
        // restores visibility and does not put cb_2 back in the list.
        if (value.equals("报价方式") || value.equals("价格形式")) {//报价方式和价格形式去除第二个选项
            checkBoxList.remove(cb_2);
            cb_2.setVisibility(GONE);
        } else {
            cb_2.setVisibility(VISIBLE);
        }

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
     * 设置选项的数据
     *
     * @param data
     */
    public void setChooseItemData(String title, String data, boolean isNeedChoose) {
        // Options are comma separated, e.g. "必填价格,必填地址,必填图片" gives three items. Items beyond
        // the boxes left in checkBoxList get no box.
        String[] datas = data.split("\\,");
        title.split("\\/");

        itemData.clear();
        itemData.addAll(Arrays.asList(datas));
        // Stops at the shorter of options and boxes; two options caption only the first two boxes,
        // and any remaining box keeps the caption it already had.
        for (int i = 0; i < itemData.size() && i < checkBoxList.size(); i++) {
            if (checkBoxList != null && checkBoxList.size() > 0 && checkBoxList.get(i) != null) {
                // Newlines inside an option are stripped before it becomes a caption.
                checkBoxList.get(i).setText(datas[i].replaceAll("\n", ""));
            }
        }
        if (isNeedChoose) {
            //隐藏无效的checkbox
            for (int i = 0; i < checkBoxList.size(); i++) {
                // A box whose trimmed caption is empty is hidden but stays in checkBoxList, so it
                // still counts in getResultValue and in single-choice clearing.
                if (checkBoxList.get(i) != null && (checkBoxList.get(i).getText().toString().trim() == null || checkBoxList.get(i).getText().toString().trim().equals(""))) {
                    checkBoxList.get(i).setVisibility(View.GONE);
                }
            }

            //自动选中报价必填事件
            if (tv_1.getText().toString().contains("报价必填")) {
                // This precheck depends on the label text from setTextViewValue, so that call must
                // come first. Each box whose caption contains 必填价格 or 必填地址 is checked, which fires
                // onCheckedChanged; in single-choice mode a second match clears the first.
                for (int i = 0; i < checkBoxList.size(); i++) {
                    if (checkBoxList.get(i).getText().toString().contains("必填价格")
                            || checkBoxList.get(i).getText().toString().contains("必填地址")) {
                        checkBoxList.get(i).setChecked(true);
                    }
                }
            }
        }

    }

    /**
     * Affects only onCheckedChanged; getResultValue takes its own mode flag.
     */
    public void setChooseType(boolean isRadioBtn) {
        this.isRadioBtn = isRadioBtn;
    }

    /**
     * 获得选择的选项
     */
    public String getResultValue(boolean isRadioType) {
        // In single-choice mode the first checked box in list order wins; with none checked, the
        // result is the empty string.
        if (isRadioType) {
            for (CheckBox checkBox : checkBoxList) {
                if (checkBox.isChecked()) {
                    return "" + checkBox.getText().toString().trim();
                }
            }
            return "";
        } else {
            // Always three slash-separated slots, in the order 必填价格, 必填地址, 必填图片. Each slot holds
            // its caption only if a box with exactly that trimmed caption is checked; for example,
            // only 必填地址 checked gives "/必填地址/". Boxes with other captions are ignored.
            String price = "";
            String address = "";
            String imgPath = "";
            for (CheckBox cb : checkBoxList) {
                if (cb.getText().toString().trim().equals("必填价格")) {
                    if (cb.isChecked()) {
                        price = "必填价格";
                    } else {
                        price = "";
                    }
                } else if (cb.getText().toString().trim().equals("必填地址")) {
                    if (cb.isChecked()) {
                        address = "必填地址";
                    } else {
                        address = "";
                    }
                } else if (cb.getText().toString().trim().equals("必填图片")) {
                    if (cb.isChecked()) {
                        imgPath = "必填图片";
                    } else {
                        imgPath = "";
                    }
                }
            }

            String spstr = new String("/");
            return price + spstr + address + spstr + imgPath;
        }

    }

    /**
     * 根据选中值赋值
     *
     * @param value
     */
    public void setCheckBoxCheck(String value, boolean isAllCheck) {
        for (int i = 0; i < checkBoxList.size(); i++) {
            // An exact, untrimmed caption match checks that box and unchecks every other box.
            if (isAllCheck) {
                if (checkBoxList.get(i).getText().toString()
                        .equals(value)) {
                    checkBoxList.get(i).setChecked(true);
                } else {
                    checkBoxList.get(i).setChecked(false);
                }
            } else {
                try {
                    String checkText = checkBoxList.get(i).getText().toString();
                    // Outside the all-check mode, only the box captioned 必填图片 changes: it is
                    // checked when value contains that text and unchecked otherwise. An empty
                    // value leaves every box as it is.
                    if (!TextUtils.isEmpty(value)) {
                        if (checkText.equals("必填图片")) {
                            if (value.contains("必填图片")) {
                                checkBoxList.get(i).setChecked(true);
                            } else {
                                checkBoxList.get(i).setChecked(false);
                            }
                        }
                    }

                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * 选择事件
     *
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs for programmatic setChecked calls too, so text colours always follow the checked
        // state.
        CheckBox cb = (CheckBox) buttonView;
        if (isChecked) {
            cb.setTextColor(Color.WHITE);
        } else {
            cb.setTextColor(getResources().getColor(R.color.common_default_text_color));
        }
        if (isRadioBtn) {
            // Only a check clears the others. Each cleared box re-enters this method with
            // isChecked false, which just resets its colour.
            if (checkBoxList != null && isChecked) {
                for (CheckBox checkBox : checkBoxList) {
                    if (checkBox.getTag() != cb.getTag()) {
                        checkBox.setChecked(false);
                    }
                }
            }
        }
    }

}
