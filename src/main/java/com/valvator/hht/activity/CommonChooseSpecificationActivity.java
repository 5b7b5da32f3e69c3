/*
 * Lets the user fill in or edit a product's specification parameters as a form built at runtime,
 * then returns the values to the calling screen. Start-up reads the launch extras, then either
 * rebuilds the form from parameters passed in (edit mode) or fetches the default parameter list
 * for the product from the server. dynamicCreateView creates one input view per parameter item and
 * records it in an index-keyed map, and onCommitData later walks the same lists by the same
 * indices to read, validate and store each value. A successful commit puts the filled items, a
 * readable summary and the updated parameter object in the result intent and finishes.
 */
package com.valvator.hht.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.valvator.hht.BaseActivity;
import com.valvator.hht.R;
import com.valvator.hht.databinding.CommonActivityChooseSpecificationBinding;
import com.valvator.hht.model.CorebizProductParamsData;
import com.valvator.hht.model.SpeciItemData;
import com.valvator.hht.net.OkHttpManager;
import com.valvator.hht.net.ResultBack;
import com.valvator.hht.util.CommonSoftKeyBoardListener;
import com.valvator.hht.util.CommonUtil;
import com.valvator.hht.util.GsonUtil;
import com.valvator.hht.util.MessageUtil;
import com.valvator.hht.util.MmtUtil;
import com.valvator.hht.util.SuffixUtil;
import com.valvator.hht.view.CommonDynamicRadioView;
import com.valvator.hht.view.CommonDynamicSpinnerView;
import com.valvator.hht.view.CommonDynamicTextView;
import com.valvator.hht.view.CommonEmptyView;
import com.valvator.hht.view.CommonSpecificationTextView;
import com.valvator.hht.view.CommonTopHeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 产品规格选择页面
 *
 */
public class CommonChooseSpecificationActivity extends BaseActivity{
    
    /**
     * Generated data binding for the layout; holds the core container, the collapsible secondary
     * container, the toggle rows, the empty view and the buttons used throughout.
     */
    private CommonActivityChooseSpecificationBinding binding;
    
    /**
     * Product whose parameters are edited; sent in the default-parameter request and echoed back
     * in the result intent.
     */
    private String productId;

    /**
     * Items shown in the always-visible core container; set by bindData and read again by
     * onCommitData, so both must refer to the same list the views were built from.
     */
    private List<SpeciItemData> coreParams;

    /**
     * Items shown in the collapsible secondary container, bound and read the same way as the core
     * items.
     */
    private List<SpeciItemData> secondaryParams;
    
    /**
     * Never null after initData (a missing extra becomes an empty string); when it equals "规格"
     * some items get a default label and the stem-diameter spinner is left out of the summary.
     */
    private String titleName;
    
    /**
     * Parameter object returned as "saveData"; either the one passed in by the caller or a fresh
     * one created when defaults are fetched, and its lists are replaced with the edited items on
     * commit.
     */
    private CorebizProductParamsData paramsData;
    
    /**
     * True until the first text-input view is created, so only that view takes focus and opens the
     * keyboard; reset sets it back so the rebuilt form focuses again.
     */
    private boolean isFirstFlag = true;
    /**
     * When true, created views are pre-filled from each item's stored value and valueMax; it is
     * set only when the caller passed non-empty core parameters.
     */
    private boolean isEditParams = false;

    /**
     * Map from an item's index in coreParams to the view built for it; items whose showType has no
     * view get no entry. A reload overwrites entries at the same indices.
     */
    private Map<Integer, View> coreViewMap = new HashMap<>();
    /**
     * Same index-to-view mapping for secondaryParams, kept apart so core and secondary indices
     * starting at 0 do not overwrite each other.
     */
    private Map<Integer, View> secondaryViewMap = new HashMap<>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and addListeners, which reach every view through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.common_activity_choose_specification);
        // initData must run first because the check below reads paramsData, which it fills from
        // the intent extras.
        initData();
        initView();
        addListeners();
        // Edit mode is chosen only when the passed object has at least one core parameter; an
        // object with only secondary parameters still leads to a default fetch.
        if(paramsData != null && paramsData.getCoreParams() != null && paramsData.getCoreParams().size() != 0){
            isEditParams = true;
            bindData(paramsData);
        }else{
            // 初始没有参数时，获取默认参数
            paramsData = new CorebizProductParamsData();
            // paramsData is created first so onCommitData always has an object to fill in and
            // return, even when the fetch fails.
            getInitData();
        }
    }

    private void initData() {
        productId = getIntent().getStringExtra("productId");
        titleName = getIntent().getStringExtra("titleName");
        if(titleName == null){
            titleName = "";
        }
        // getExtras is checked for null first because a launch without a bundle would otherwise
        // fail on containsKey.
        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("data")){
            paramsData = (CorebizProductParamsData) getIntent().getSerializableExtra("data");
        }
    }

    private void initView() {
        CommonTopHeadView topBar = new CommonTopHeadView(this);
        topBar.setTitle("选择规格");
        topBar.setOnClickListener(new CommonTopHeadView.TopHeadViewListeners() {
            @Override
            public void back() {
                finish();
            }
            @Override
            public void call() {
            }
            @Override
            public void share() {
            }
        });
        // Index 0 puts the header above whatever the layout already holds in llTop.
        binding.llTop.addView(topBar,0);
    }

    private void addListeners() {
        // Expanding shows the secondary container and swaps the "more" row for the collapse row;
        // the listener below reverses the three visibilities.
        binding.rlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llMore.setVisibility(View.VISIBLE);
                binding.rlMore.setVisibility(View.GONE);
                binding.rlShou.setVisibility(View.VISIBLE);
            }
        });
        binding.rlShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llMore.setVisibility(View.GONE);
                binding.rlMore.setVisibility(View.VISIBLE);
                binding.rlShou.setVisibility(View.GONE);
            }
        });
        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommitData();
            }
        });
        binding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset discards any passed-in values: with isEditParams false the new views are
                // not pre-filled, and isFirstFlag true lets the first input take focus again.
                paramsData = new CorebizProductParamsData();
                isEditParams = false;
                isFirstFlag = true;
                getInitData();
            }
        });
        // Tapping the empty-state tip retries the default fetch, which is the recovery path after
        // a network failure.
        binding.ellNoData.setTipsClickListener(new CommonEmptyView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                getInitData();
            }
        });
        // The bottom button bar is hidden while the soft keyboard is up and shown again when it
        // closes.
        CommonSoftKeyBoardListener.setListener(this, new CommonSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                binding.llBtn.setVisibility(View.GONE);
            }
            @Override
            public void keyBoardHide(int height) {
                binding.llBtn.setVisibility(View.VISIBLE);
            }
        });
    }

    // 获取默认参数列表
    private void getInitData() {
        // The request sends the product id with type 0; the server's reply becomes the parameter
        // lists that build the form.
        Map<String,Object> objectMap = new HashMap<>();
        objectMap.put("productId",productId);
        objectMap.put("type", 0);
        OkHttpManager.getInstance().postAsyn(SuffixUtil.productParams, objectMap, new ResultBack() {
            @Override
            public void onFailure(Exception e) {
                MessageUtil.showToast("响应连接超时，请稍后再试");
                binding.ellNoData.doTipsView(CommonEmptyView.TASK_FAILED,true,binding.svInfo);
            }
            @Override
            public void onErrorMessage(String code, String message) {
                MessageUtil.showToast(message);
                binding.ellNoData.doTipsView(CommonEmptyView.TASK_COMPLETED,true,binding.svInfo);
            }
            @Override
            public void onResponse(String returnString, String message) {
                CorebizProductParamsData data = GsonUtil.parseObject(returnString, CorebizProductParamsData.class);
                // A reply that does not parse leaves no data to show, so the empty view is used
                // and the expand row is hidden.
                if(data == null){
                    binding.ellNoData.doTipsView(CommonEmptyView.TASK_COMPLETED,true,binding.svInfo);
                    binding.rlMore.setVisibility(View.GONE);
                }else{
                    // Both containers are emptied before binding so a reset or retry does not
                    // stack a second set of views under the old ones.
                    binding.llCore.removeAllViews();
                    binding.llMore.removeAllViews();
                    bindData(data);
                }
            }
        });
    }

    /**
     * Shows the form area, keeps the item lists in fields for onCommitData, then builds views for
     * core items and, if there are any, secondary items. Called both with the passed-in object in
     * edit mode and with the server reply.
     */
    private void bindData(CorebizProductParamsData paramsData) {
        binding.ellNoData.setVisibility(View.GONE);
        binding.svInfo.setVisibility(View.VISIBLE);
        this.coreParams = paramsData.getCoreParams();
        this.secondaryParams = paramsData.getSecondaryParams();

        // 核心参数控件添加
        if (coreParams != null) {
            dynamicCreateView(coreParams, true);
        }

        // 次要参数控件添加
        if (secondaryParams != null && secondaryParams.size() != 0) {
            // If the collapse row is already showing, the user had expanded the section, so the
            // "more" row stays hidden and the expanded state survives a reload.
            if (!binding.rlShou.isShown()) {
                binding.rlMore.setVisibility(View.VISIBLE);
            }
            dynamicCreateView(secondaryParams, false);
        } else {
            binding.rlMore.setVisibility(View.GONE);
        }
    }
    /**
     * Builds one input view per item according to its showType: 0 and 2 a range text view, 1 a
     * single text view, 7 and 8 a choice view, 9 a spinner; any other type creates no view and no
     * map entry. Each view's label is hidden, it is added to the core or secondary container,
     * recorded under the item's index and, in edit mode, pre-filled.
     */
    private void dynamicCreateView(List<SpeciItemData> coreParams, boolean isCore) {
        for(int i=0; i<coreParams.size(); i++){
            SpeciItemData data = coreParams.get(i);
            switch (data.getShowType()){
                case 0:
                case 2:
                    CommonDynamicTextView dynamicTextView = new CommonDynamicTextView(this);
                    // 规格类型特殊处理
                    if(titleName.equals("规格")){
                        // Under the "规格" title an item with an empty name is labelled "杆径";
                        // onCommitData and setTitle use the same fallback.
                        dynamicTextView.setTextViewValue(data.getParamsName().equals("")? "杆径" :data.getParamsName());
                    }else{
                        dynamicTextView.setTextViewValue(data.getParamsName());
                    }

                    dynamicTextView.setTextViewVisibility(View.GONE);
                    // Only the first text-type view in build order, core before secondary, gets
                    // focus and the keyboard, because the flag is cleared right after.
                    if(isFirstFlag) {
                        EditText editText = dynamicTextView.getLeftEdit();
                        showInput(editText);
                        isFirstFlag = false;
                    }
                    // The price-range item gets separate hints for its minimum and maximum fields
                    // and setAuto(false); other range items use the parameter's unit as the hint.
                    if((data.getParamsName().equals("价格范围"))){
                        dynamicTextView.setAuto(false);
                        dynamicTextView.setEditTextHintValue("最低价", "最高价");
                    } else {
                        dynamicTextView.setEditTextHint(data.getParamsUnit());
                    }
                    if(isCore){
                        binding.llCore.addView(dynamicTextView);
                        coreViewMap.put(i, dynamicTextView);
                    }else {
                        binding.llMore.addView(dynamicTextView);
                        secondaryViewMap.put(i, dynamicTextView);
                    }
                    if(isEditParams){
                        // In edit mode the range fields are refilled from the item's stored value
                        // and valueMax, which onCommitData wrote earlier from the split "min-max"
                        // text.
                        dynamicTextView.setEditTextValue(data.getValue(), data.getValueMax());
                    }
                    break;
                case 1:
                    CommonSpecificationTextView textView = new CommonSpecificationTextView(this);
                    textView.setTextViewValue(data.getParamsName());
                    textView.setTextViewVisibility(View.GONE);
                    if (isFirstFlag) {
                        EditText editText = textView.getLeftEdit();
                        showInput(editText);
                        isFirstFlag = false;
                    }
                    if(isCore){
                        binding.llCore.addView(textView);
                        coreViewMap.put(i, textView);
                    }else {
                        binding.llMore.addView(textView);
                        secondaryViewMap.put(i, textView);
                    }
                    if(isEditParams){
                        textView.setEditTextValue(data.getValue(), data.getValueMax());
                    }
                    break;
                case 7:
                case 8:
                    CommonDynamicRadioView dynamicRadioView = new CommonDynamicRadioView(this);
                    dynamicRadioView.setTextViewValue(data.getParamsName());
                    dynamicRadioView.setTextViewVisibility(View.GONE);
                    // 规格类型特殊处理
                    if(titleName.equals("规格")){
                        // The third argument is false under the "规格" title and true otherwise; the
                        // same option list and default value are passed in both cases.
                        dynamicRadioView.setChooseItemData(data.getDefaultValue(), data.getOptionList(), false);
                    }else{
                        dynamicRadioView.setChooseItemData(data.getDefaultValue(), data.getOptionList(), true);
                    }
                    // showType 7 and 8 differ only in this choose-type flag; the same 7 test is
                    // passed to setCheckBoxCheck below and to getResultValue at commit, so the
                    // three must agree.
                    if(data.getShowType() == 7){
                        dynamicRadioView.setChooseType(true);
                    }else if(data.getShowType() == 8){
                        dynamicRadioView.setChooseType(false);
                    }
                    if(isCore){
                        binding.llCore.addView(dynamicRadioView);
                        coreViewMap.put(i, dynamicRadioView);
                    }else {
                        binding.llMore.addView(dynamicRadioView);
                        secondaryViewMap.put(i, dynamicRadioView);
                    }
                    if(isEditParams){
                        dynamicRadioView.setCheckBoxCheck(data.getValue(), data.getShowType() == 7);
                    }
                    break;
                case 9:
                    CommonDynamicSpinnerView dynamicSpinnerView = new CommonDynamicSpinnerView(this);
                    String hintMsg = "请选择"+data.getParamsName();
                    // A spinner gets the item's default value when paramsType is 1 or the item is
                    // named "杆径"; other spinners get only the hint and options.
                    if(data.getParamsType() == 1){
                        dynamicSpinnerView.setTextViewValue(data.getParamsName(), hintMsg, data.getOptionList(), data.getDefaultValue());
                    } else{
                        if(data.getParamsName().equals("杆径")){
                            dynamicSpinnerView.setTextViewValue(data.getParamsName(), hintMsg, data.getOptionList(), data.getDefaultValue());
                        }else{
                            dynamicSpinnerView.setTextViewValue(data.getParamsName(), hintMsg, data.getOptionList());
                        }
                    }
                    dynamicSpinnerView.setTextViewVisibility(View.GONE);
                    if(isCore){
                        binding.llCore.addView(dynamicSpinnerView);
                        coreViewMap.put(i, dynamicSpinnerView);
                    }else {
                        binding.llMore.addView(dynamicSpinnerView);
                        secondaryViewMap.put(i, dynamicSpinnerView);
                    }
                    if(isEditParams){
                        // In edit mode the stored value is applied after setup so it replaces any
                        // default value set above.
                        dynamicSpinnerView.setTextViewValue(data.getValue());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 展示输入框
     * @param editText
     */
    public void showInput(EditText editText) {
        // Focus is requested before CommonUtil.showInput is called, with the same field, so the
        // keyboard opens for that field.
        editText.requestFocus();
        CommonUtil.showInput(this, editText);
    }

    // 保存并提交数据，刷新上一页产品参数展示
    private void onCommitData() {
        // 结果描述
        String getBaen = "";
        // 高度范围最大值，用于校验分枝点
        double standard = 0.0;
        String editString = "";
        String primaryText = "";
        // 存储结果列表
        List<SpeciItemData> coreList = new ArrayList<>();
        List<SpeciItemData> secondaryList = new ArrayList<>();
        // 核心参数
        if(coreParams != null && coreParams.size() > 0){
            for(int i=0; i<coreParams.size(); i++){
                SpeciItemData data = coreParams.get(i);
                // The view is found by the item's index, relying on coreParams being the same list
                // that dynamicCreateView used to fill coreViewMap.
                View view = coreViewMap.get(i);
                Params params = new Params();
                params.setParamsId(data.getParamsId()+"");
                if(data != null){
                    switch (data.getShowType()){
                        case 0:
                        case 2:
                            double firstDouble = ((CommonDynamicTextView) view).getCheckleftValue();
                            double secondDouble = ((CommonDynamicTextView) view).getCheckRightValue();
                            // For the price range a value of 0 is allowed; only one filled side
                            // without the other, or a minimum above the maximum, is rejected, and
                            // both sides empty passes.
                            if ((data.getParamsName().equals("价格范围"))) {
                                String leftString = ((CommonDynamicTextView) view).getleftValue();
                                String rightString = ((CommonDynamicTextView) view).getRightValue();
                                // 售价起始值不能大于结束值
                                if(TextUtils.isEmpty(leftString) && !TextUtils.isEmpty(rightString)){
                                    MessageUtil.showToast("请输入最低价");
                                    return;
                                } else if (TextUtils.isEmpty(rightString) && !TextUtils.isEmpty(leftString)) {
                                    MessageUtil.showToast("请输入最高价");
                                    return;
                                } else if (firstDouble > secondDouble) {
                                    MessageUtil.showToast("价格范围最低价不能大于最高价");
                                    return;
                                }
                            }else {
                                // For other range items a 0 on either side is rejected before the
                                // order check.
                                if (firstDouble == 0 || secondDouble == 0) {
                                    String hint = data.getParamsName();
                                    if(TextUtils.isEmpty(hint)){
                                        MessageUtil.showToast((data.getParamsName().equals("")? "杆径" : data.getParamsName()) + "不能为0");
                                    }else {
                                        MessageUtil.showToast(hint + "不能为0");
                                    }
                                    return;
                                }
                                // 开始值不能大于结束值
                                if (firstDouble > secondDouble) {
                                    MessageUtil.showToast("范围开始值不能大于结束值");
                                    return;
                                }
                            }

                            // 校验高度范围与分枝点的校验
                            if(data.getParamsName().equals("高度")){
                                // A left value of exactly -1 skips this check; any other value
                                // below 1 is rejected. Example: 0.5-20 fails, while -1 passes and
                                // still sets standard from the larger side.
                                if(firstDouble != -1 && firstDouble < 1){
                                    MessageUtil.showToast("高度不能小于1厘米");
                                    return;
                                }
                                // Example: height 100-150 sets standard to 150; a branch point of
                                // 20-160 later has branchMax 160 > 150 and is rejected, while
                                // 20-120 passes.
                                standard = firstDouble >= secondDouble ? firstDouble : secondDouble;
                            }

                            if(data.getParamsName().equals("分枝点")){
                                double branchMax = firstDouble >= secondDouble ? firstDouble : secondDouble;
                                // The branch check applies only when a height range came earlier
                                // in the walk; a branch point placed before the height item is
                                // compared against 0 and passes.
                                if(standard > 0 && branchMax > standard){
                                    MessageUtil.showToast("分枝点范围不能大于高度范围");
                                    return;
                                }
                            }

                            editString = ((CommonDynamicTextView) view).getResultValue();
                            primaryText = editString;
                            // The result text is split on "-" into min and max. Example: "10-20"
                            // gives value "10" and valueMax "20"; text with fewer than two pieces,
                            // such as "10-", stores an empty string for both.
                            String[] rangeValues = primaryText.split("\\-");
                            params.setValue(rangeValues.length > 1 ? rangeValues[0] : "");
                            params.setValueMax(rangeValues.length > 1 ? rangeValues[1] : "");

                            data.setValue(rangeValues.length > 1 ? rangeValues[0] : "");
                            data.setValueMax(rangeValues.length > 1 ? rangeValues[1] : "");
                            break;
                        case 1:
                            editString = ((CommonSpecificationTextView) view).getResultValue();
                            primaryText = editString;
                            // Only the exact text "0" is rejected; other text, including an empty
                            // string, is stored as is.
                            if(primaryText.equals("0")){
                                MessageUtil.showToast("参数不能为0");
                                return;
                            }
                            params.setValue(primaryText);

                            data.setValue(primaryText);
                            break;
                        case 7:
                        case 8:
                            // The showType 7 test must match the one used at build time so the
                            // view reports its selection in the matching mode.
                            editString = ((CommonDynamicRadioView) view).getResultValue(data.getShowType() == 7);
                            primaryText = editString;
                            params.setValue(primaryText);
                            params.setValueMax("");

                            data.setValue(primaryText);
                            data.setValueMax("");
                            break;
                        case 9:
                            editString = ((CommonDynamicSpinnerView)view).getResultValue();
                            primaryText = editString;

                            // Under the "规格" title the stem-diameter spinner's value is still
                            // written into the item, but params is nulled so it is left out of the
                            // summary text.
                            if (titleName.equals("规格") && data.getParamsName().equals("杆径")) {
                                params = null;
                            }else {
                                params.setValue(primaryText);
                                params.setValueMax("");
                            }

                            data.setValue(primaryText);
                            data.setValueMax("");
                            break;
                        default:
                            // Items of unknown showType have no view; editString still holds the
                            // previous item's text, and nulling params keeps that text out of the
                            // summary.
                            params = null;
                            break;
                    }
                    // The first summary entry has no leading separator and an empty name is shown
                    // as "杆径"; later entries are prefixed with ", ". Entries whose text is empty
                    // or just "-" are skipped. Example: height "100-150" then crown "50-80" gives
                    // "高度:100-150, 冠幅:50-80".
                    if (getBaen != null && getBaen.equals("")) {
                        if (!editString.equals("-") && !editString.equals("")) {
                            if(params != null){
                                getBaen += (data.getParamsName().equals("")? "杆径" : data.getParamsName()) +":"+ editString;
                            }
                        }
                    } else {
                        if (!editString.equals("-") && !editString.equals("")) {
                            if(params != null) {
                                // A later item with an empty name is appended as ":value" with no
                                // comma and no label.
                                if(data.getParamsName().equals("")){
                                    getBaen += data.getParamsName() +":"+ editString;
                                }else{
                                    getBaen += ", " + data.getParamsName() +":"+ editString;
                                }
                            }
                        }
                    }
                    // Every processed item enters the result list with a title, even when it was
                    // left out of the summary.
                    data.setTitle(data.getParamsName().equals("")? "杆径" : data.getParamsName());
                    coreList.add(data);
                }
            }
        }

        // 次要参数
        if (secondaryParams != null && secondaryParams.size() > 0) {
            // Secondary items go through the same steps as core items, except that the price-range
            // handling is absent, so any secondary range item with a 0 side is rejected.
            for (int i = 0; i < secondaryParams.size(); i++) {
                SpeciItemData data = secondaryParams.get(i);
                View view = secondaryViewMap.get(i);
                Params params = new Params();
                params.setParamsId(data.getParamsId() + "");
                if (data != null) {
                    switch (data.getShowType()) {
                        case 0:
                        case 2:
                            double firstDouble = ((CommonDynamicTextView) view).getCheckleftValue();
                            double secondDouble = ((CommonDynamicTextView) view).getCheckRightValue();
                            if (firstDouble == 0 || secondDouble == 0) {
                                String hint = data.getParamsName();
                                if(TextUtils.isEmpty(hint)){
                                    MessageUtil.showToast((data.getParamsName().equals("")? "杆径" : data.getParamsName()) + "不能为0");
                                }else {
                                    MessageUtil.showToast(hint + "不能为0");
                                }
                                return;
                            }
                            // 开始值不能大于结束值
                            if (firstDouble > secondDouble) {
                                MessageUtil.showToast("范围开始值不能大于结束值");
                                return;
                            }
                            // 校验高度范围与分枝点的校验
                            if(data.getParamsName().equals("高度")){
                                if(firstDouble != -1 && firstDouble < 1){
                                    MessageUtil.showToast("高度不能小于1厘米");
                                    return;
                                }
                                // This can overwrite a standard set by a core height item, and
                                // later branch checks use the newer value.
                                standard = firstDouble >= secondDouble ? firstDouble : secondDouble;
                            }

                            if(data.getParamsName().equals("分枝点")){
                                double branchMax = firstDouble >= secondDouble ? firstDouble : secondDouble;
                                if(standard > 0 && branchMax > standard){
                                    MessageUtil.showToast("分枝点范围不能大于高度范围");
                                    return;
                                }
                            }

                            editString = ((CommonDynamicTextView) view).getResultValue();
                            primaryText = editString;
                            String[] rangeValues = primaryText.split("\\-");
                            params.setValue(rangeValues.length > 1 ? rangeValues[0] : "");
                            params.setValueMax(rangeValues.length > 1 ? rangeValues[1] : "");

                            data.setValue(rangeValues.length > 1 ? rangeValues[0] : "");
                            data.setValueMax(rangeValues.length > 1 ? rangeValues[1] : "");
                            break;
                        case 1:
                            editString = ((CommonSpecificationTextView) view).getResultValue();
                            primaryText = editString;
                            if(primaryText.equals("0")){
                                MessageUtil.showToast("参数不能为0");
                                return;
                            }
                            params.setValue(primaryText);

                            data.setValue(primaryText);
                            break;
                        case 7:
                        case 8:
                            editString = ((CommonDynamicRadioView) view).getResultValue(data.getShowType() == 7);
                            primaryText = editString;
                            params.setValue(primaryText);
                            params.setValueMax("");

                            data.setValue(primaryText);
                            data.setValueMax("");
                            break;
                        case 9:
                            editString = ((CommonDynamicSpinnerView)view).getResultValue();
                            primaryText = editString;

                            if (titleName.equals("规格") && data.getParamsName().equals("杆径")) {
                                params = null;
                            }else {
                                params.setValue(primaryText);
                                params.setValueMax("");
                            }

                            data.setValue(primaryText);
                            data.setValueMax("");
                            break;
                        default:
                            params = null;
                            break;
                    }
                    if (getBaen != null && getBaen.equals("")) {
                        if (!editString.equals("-") && !editString.equals("")) {
                            if(params != null){
                                getBaen += (data.getParamsName().equals("")? "杆径" : data.getParamsName()) +":"+ editString;
                            }
                        }
                    } else {
                        if (!editString.equals("-") && !editString.equals("")) {
                            if(params != null) {
                                if(data.getParamsName().equals("")){
                                    getBaen += data.getParamsName() +":"+ editString;
                                }else{
                                    getBaen += ", " + data.getParamsName() +":"+ editString;
                                }
                            }
                        }
                    }
                    data.setTitle(data.getParamsName().equals("")? "杆径" : data.getParamsName());
                    secondaryList.add(data);
                }

            }
        }
        // Core items come before secondary items in the JSON list, matching the on-screen order.
        List<SpeciItemData> allList = new ArrayList<>();
        allList.addAll(coreList);
        allList.addAll(secondaryList);
        Intent intent = new Intent();
        String json = GsonUtil.toJSON(allList);
        // The result carries the items as JSON under "baen", the summary under "getbaen", the
        // product id, and the updated parameter object under "saveData" for reopening the screen
        // in edit mode.
        intent.putExtra("baen", json);
        // The lists hold the same item objects whose values were set above, so the returned object
        // reflects the edited values.
        paramsData.setCoreParams(coreList);
        paramsData.setSecondaryParams(secondaryList);
        // 页面间传值对象
        intent.putExtra("getbaen",getBaen);
        intent.putExtra("productId",productId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("saveData", paramsData);
        intent.putExtras(bundle);
        // The result is set only on success; the back button in the header finishes without a
        // result.
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Per-item holder for the id and min/max value during a commit; setting it to null marks an
     * item to be kept out of the summary text.
     */
    class Params {
        private String paramsId;
        private String value ;
        private String valueMax ;
        private String title;

        public String getParamsId() {
            return paramsId;
        }

        public void setParamsId(String paramsId) {
            this.paramsId = paramsId;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValueMax() {
            return valueMax;
        }

        public void setValueMax(String valueMax) {
            this.valueMax = valueMax;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground, including right after
        // a commit finishes it.
        CommonUtil.hideSoftKeyBoard(this);
    }

    /**
     * Opens the screen for a result with the product id and, when given, the current parameters
     * under "data", which turn on edit mode if they have core items. No "titleName" extra is put
     * here, so a launch from this method gets an empty titleName and none of the "规格" special
     * cases.
     */
    public static void show(Context context, String productId, CorebizProductParamsData paramsData, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        if(paramsData != null){
            bundle.putSerializable("data", paramsData);
        }
        MmtUtil.startActivity(context, CommonChooseSpecificationActivity.class, bundle, requestCode);
    }
}
