/*
 * Shows a paged list of supply products fetched from the server, narrowed by a search product, an
 * area, a sort order and a specification filter. Those choices live in shared fields. Each filter
 * change resets paging (pageIndex 1, rows cleared, usually hallAdapter nulled) and calls getInfo,
 * which posts every field as one request. On a first-page success, getSearchRecommend runs before
 * refreshData merges the page into infogy and the adapter. Results from the search and
 * specification screens come back through onActivityResult, and getMainProPri puts a main-area
 * header above the list while a search term is set.
 */
package com.valvator.hht.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valvator.hht.R;
import com.valvator.hht.activity.CommonChooseSpecificationActivity;
import com.valvator.hht.activity.CommonLinkDetailActivity;
import com.valvator.hht.activity.HomeSearchActivity;
import com.valvator.hht.adapter.CommonSupplyHallAdapter;
import com.valvator.hht.databinding.HomeFragmentSupplyHallBinding;
import com.valvator.hht.dialog.CommonWaitingDialog;
import com.valvator.hht.model.CorebizProductParamsData;
import com.valvator.hht.model.MainProductData;
import com.valvator.hht.model.MainProductionAreaData;
import com.valvator.hht.model.MainProductionPriceData;
import com.valvator.hht.model.OnClickLabel;
import com.valvator.hht.model.SuppData;
import com.valvator.hht.model.SuppProductsData;
import com.valvator.hht.net.OkHttpManager;
import com.valvator.hht.net.ResultBack;
import com.valvator.hht.util.AnimationUtil;
import com.valvator.hht.util.GsonUtil;
import com.valvator.hht.util.InterfaceUrl;
import com.valvator.hht.util.MessageUtil;
import com.valvator.hht.util.OnMultiClickListener;
import com.valvator.hht.util.SuffixUtil;
import com.valvator.hht.view.CommonCitySelectPopWindow;
import com.valvator.hht.view.CommonEmptyView;
import com.valvator.hht.view.CommonSelectRankPopWindow;
import com.valvator.hht.view.CommonSupplyMianAreaView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeSupplyHallFragment extends Fragment {

    private HomeFragmentSupplyHallBinding binding;
    /**
     * The two request codes tell the search and specification results apart in onActivityResult,
     * so they must differ.
     */
    private int REQUEST_CODE_SEARCH = 0xf01;
    private int REQUEST_CODE_SPECIFICATION = 0xf02;
    private CommonWaitingDialog waitingDialog;
    private CommonSupplyHallAdapter hallAdapter;
    private RefreshLayout refreshLayout;
    /**
     * Page number sent to the server, counting from 1. Page 1 means a fresh list; load-more raises
     * it first and the failure handlers step it back.
     */
    private int pageIndex = 1;
    /**
     * Last parsed response. refreshData reads its product list, so it must be set before
     * refreshData runs.
     */
    private SuppData info;
    private String city = "";
    /**
     * Product or category id chosen by search. Every path that could leave it empty resets it to
     * "0" before it is sent.
     */
    private String produceId = "0";
    /**
     * Searched product name, sent as productName and shown in the search bar. It is empty when no
     * search is active.
     */
    private String cateId = "";
    /**
     * Rows shown so far across pages. refreshData either appends to it or replaces it with the
     * response's own list.
     */
    private List<SuppProductsData> infogy = new ArrayList<>();
    /**
     * Specification filter text returned by the specification screen. getInfo rewrites its
     * integrity-level labels into digits before sending.
     */
    private String params = "";
    /**
     * Id the filter state was last reset for. defaultIndex compares against it so that searching
     * the same product again keeps the specification filter.
     */
    private String selectId = "";
    private String status = "0";
    /**
     * The rod-diameter part of the filter text. It is used only in the market page link built in
     * the header callback.
     */
    private String marketParams = "";
    /**
     * Set when an area in the header is tapped, so the next header load is skipped. getInfo clears
     * it right after getMainProPri has read it.
     */
    private boolean isMainProPriChange = false;

    private CommonSupplyMianAreaView supplyMianAreaView;
    private CommonCitySelectPopWindow cityListViewPopWindow;
    private CommonSelectRankPopWindow selectRankPopWindow;
    /**
     * Sort index from the rank popup, sent as productSort. The label code handles values 0 and 1.
     */
    private int productSort;
    /**
     * Previous specification selection, handed back to the specification screen so it can reopen
     * with those choices.
     */
    private CorebizProductParamsData lastSpeciBean;
    private MainProductData mainProductData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment_supply_hall, container, false);

        // Order matters here. initView creates waitingDialog and refreshLayout, which addListeners
        // and getInfo use, so getInfo must come last.
        initData();
        initView();
        addListeners();
        getInfo();

        return binding.getRoot();
    }

    private void initData() {
        status = "0";
    }

    /**
     * 初始化view
     */
    private void initView() {
        waitingDialog = new CommonWaitingDialog(getContext());
        refreshLayout = binding.refreshLayout;
        // Together these settings let the list load the next page automatically when scrolled to
        // the bottom, even when one page does not fill the screen.
        refreshLayout.autoLoadMore(0, 0, 0, true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableFooterTranslationContent(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        binding.lvHome.setCacheColorHint(Color.TRANSPARENT);
        binding.lvHome.setDivider(null);

        // onCheckChangeListener is a field initializer, so it is already set when this runs.
        // productSort is still 0, so the popup starts on the first option.
        selectRankPopWindow = new CommonSelectRankPopWindow(getContext(), productSort, onCheckChangeListener);
    }

    /**
     * 事件监听
     */
    private void addListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Pull-to-refresh keeps the current adapter. refreshData therefore takes its
                // append path, but with infogy cleared, so nothing is filtered out as a duplicate.
                pageIndex = 1;
                infogy.clear();
                getInfo();
            }
        });

       refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
           @Override
           public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
               // Raised before the request. If the request fails, onFailure and onErrorMessage
               // undo it.
               pageIndex++;
               getInfo();
           }
       });

        //搜索框监听
        binding.llSearchValue.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the search returns the area, sort and specification filter to
                        // their defaults. It also removes the main-area header, which only makes
                        // sense while a search is active.
                        binding.tvSearch.setText("");
                        binding.llSearchValue.setVisibility(View.GONE);
                        binding.llSearchBg.setVisibility(View.VISIBLE);

                        if(supplyMianAreaView != null){
                            binding.lvHome.removeHeaderView(supplyMianAreaView);
                        }

                            pageIndex=1;
                            produceId="0";
                            cateId = "";
                            selectId = "";
                            params="";
                            marketParams = "";
                            lastSpeciBean = null;
                            binding.tvShaixuan.setText("筛选");
                            binding.tvShaixuan.setTextColor(Color.parseColor("#333333"));
                            binding.ivSaixuan.setImageDrawable(getResources().getDrawable(R.mipmap.icon_hall_saixuan));
                            infogy.clear();
                            city="";
                            binding.tvDiqu.setText("地区");
                            productSort = 0;
                            binding.tvPinlei.setText("综合");
                            getInfo();
                    }
                }
        );

        //产品搜索
        binding.rlSousuo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Passes the current search text so the search screen can show it. The choice
                // comes back under REQUEST_CODE_SEARCH.
                String contentValue=binding.tvSearch.getText().toString().trim();
                HomeSearchActivity.show(getContext(), "supply_list",status, contentValue, REQUEST_CODE_SEARCH);
            }
        });

        //选中地区
        binding.llDiqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityPopWindow();
            }
        });

        //选中品类
        binding.llPinlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategoryPopWindow();
            }
        });

        //选中筛选
        binding.llShuax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a search, produceId may come back empty, so the specification screen
                // always receives at least "0".
                if (TextUtils.isEmpty(produceId)) {
                    produceId = "0";
                }
                CommonChooseSpecificationActivity.show(getContext(), produceId, lastSpeciBean, REQUEST_CODE_SPECIFICATION);
            }
        });
    }

    /**
     * Receives the area popup's choice. city keeps the full text sent to the server, while the
     * label may show a shorter name.
     */
    private CommonCitySelectPopWindow.OnCheckChangeListener mOnCheckChangeListener = new CommonCitySelectPopWindow.OnCheckChangeListener() {
        @Override
        public void setProvinceText(String text) {
            city = text;
            String areaLabel = binding.tvDiqu.getText().toString();
            //当前选择province
            if (areaLabel.equals("地区")) {
                return;
            }
            setGetData("全国");
        }

        @Override
        public void setCityText(String text) {
            city = text;
            setGetData(text);
        }

        @Override
        public void setDistrictText(String text) {
            city = text;
            // The label takes the last dash-separated part while city keeps the full text. For
            // example, "A-B-C" splits into 3 parts and the label shows "C".
            if (text.contains("-")) {
                String[] textArr = text.split("\\-");
                if (textArr.length == 3) {
                    text = textArr[2];
                } else if (textArr.length == 2) {
                    text = textArr[1];
                } else if (textArr.length == 1) {
                    text = textArr[0];
                }
            }
            setGetData(text);
        }
    };

    private CommonSelectRankPopWindow.OnCheckChangeListener onCheckChangeListener = new CommonSelectRankPopWindow.OnCheckChangeListener() {

        @Override
        public void onSelect(int position) {
            // selectRnk stores the new productSort before the switch, so the label matches the
            // chosen position. Any position other than 0 or 1 leaves the label unchanged.
            selectRnk(position);
            switch (productSort) {
                case 0:
                    binding.tvPinlei.setText("综合");
                    break;
                case 1:
                    binding.tvPinlei.setText("诚信");
                    break;
            }
        }
    };

    private void selectRnk(int position) {
        productSort = position;
        infogy.clear();
        // Nulling the adapter sends refreshData down its branch that builds a new adapter, instead
        // of appending to the old rows.
        hallAdapter = null;
        pageIndex = 1;
        getInfo();
    }

    private void getSearchRecommend() {
        // Recommendations are requested only while the search value bar is visible. Every other
        // outcome calls refreshData(null), so the product page still renders.
        if (binding.llSearchValue.isShown()) {//判断是否显示推荐
            Map<String, Object> map = new HashMap<>();
            map.put("productName", binding.tvSearch.getText().toString());
            map.put("status", 0);
            OkHttpManager.getInstance().postAsyn(SuffixUtil.searchRecommend, map, new ResultBack() {
                @Override
                public void onFailure(Exception e) {
                    refreshData(null);
                }

                @Override
                public void onErrorMessage(String code, String msg) {
                    refreshData(null);
                }

                @Override
                public void onResponse(String result, String code) {
                    if (TextUtils.isEmpty(result)) {
                        refreshData(null);
                    } else {
                        try {
                            JSONArray data = new JSONArray(result);
                            if (data.length() > 0) {
                                // Only a non-empty JSON array is passed on, as its raw string. An
                                // empty array, bad JSON or an error all lead to refreshData(null),
                                // which adds no recommendation row.
                                refreshData(result);
                            } else {
                                refreshData(null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            refreshData(null);
                        }
                    }
                }
            });
        } else {
            refreshData(null);
        }
    }

    /**
     * 获取信息列表
     */
    private void getInfo() {
        // Must run before isMainProPriChange is cleared below, because it reads the flag to decide
        // whether to reload the header.
        getMainProPri();
        // The blocking dialog is shown only for a first page. Later pages show only the list
        // footer.
        if (pageIndex == 1 && !waitingDialog.isShowing()) {
            waitingDialog.show();
        }
        isMainProPriChange = false;
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("status", status);
        map.put("fullAreaName", city == null ? "" : city);
        map.put("productName", cateId == null ? "" : cateId);
        if (!TextUtils.isEmpty(params)) {
            // For example, a params text containing "诚信等级≥ 3 级" is sent with "3" in that place.
            // The field itself is overwritten, so later uses see the digits.
            params = params.replace("诚信等级≥ 0 级", "0");
            params = params.replace("诚信等级≥ 1 级", "1");
            params = params.replace("诚信等级≥ 2 级", "2");
            params = params.replace("诚信等级≥ 3 级", "3");
            params = params.replace("诚信等级≥ 4 级", "4");
            params = params.replace("诚信等级≥ 5 级", "5");
        }
        map.put("params", params == null ? "" : params);
        map.put("productId", produceId);
        map.put("productSort", productSort);

        OkHttpManager.getInstance().postAsyn(SuffixUtil.corebizSupply, map, new ResultBack() {
            @Override
            public void onFailure(Exception e) {
                // On page 1 a failure replaces the list with the failed-task tip view. On later
                // pages the page number is only rolled back.
                if (pageIndex == 1)
                    binding.ellNoData.doTipsView(CommonEmptyView.TASK_FAILED, true,binding.refreshLayout);
                else
                    pageIndex--;// the next load-more asks for the failed page again
                waitingDialog.dismiss();
                if (refreshLayout.isRefreshing())
                    refreshLayout.finishRefresh();
                if (refreshLayout.isLoading())
                    refreshLayout.finishLoadMore();
            }

            @Override
            public void onErrorMessage(String code, String msg) {
                // Unlike onFailure, a server error on page 1 shows a toast but not the tip view.
                if (refreshLayout.isRefreshing())
                    refreshLayout.finishRefresh();
                if (refreshLayout.isLoading())
                    refreshLayout.finishLoadMore();
                if (pageIndex > 1)
                    pageIndex--;
                waitingDialog.dismiss();
                MessageUtil.showToast(msg);
            }

            @Override
            public void onResponse(String result, String code) {
                // Without a product list refreshData is not reached, so the dialog is dismissed
                // here.
                info = GsonUtil.parseObject(result, SuppData.class);
                // Page 1 goes through getSearchRecommend, which always ends in refreshData. Later
                // pages go straight to refreshData with no recommendation row.
                if (info != null) {
                    if (info.getUserProducts() != null) {
                        if (pageIndex == 1) {
                          getSearchRecommend();//判断是否有推荐列表
                        } else {
                            refreshData(null);
                        }
                    } else {
                        waitingDialog.dismiss();
                    }
                } else {
                    waitingDialog.dismiss();
                }
                // The refresh and load-more indicators are closed on every response, whether or
                // not a product list came back.
                if (refreshLayout.isRefreshing())
                    refreshLayout.finishRefresh();
                if (refreshLayout.isLoading())
                    refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 按所选地区重新加载列表
     */
    private void setGetData(String name) {
        // Shows the given name on the area label; the caller has already set city. Then the list
        // is rebuilt from page 1 with a new adapter.
        binding.tvDiqu.setText(name);
        infogy.clear();
        pageIndex = 1;
        hallAdapter = null;
        getInfo();
    }

    /**
     * 显示地区筛选弹框
     */
    private void showCityPopWindow() {
        // A new popup is built on each open with the current city, so it can show the selection.
        // The callbacks land in mOnCheckChangeListener.
        cityListViewPopWindow = new CommonCitySelectPopWindow(getContext(), mOnCheckChangeListener,city);
        cityListViewPopWindow.showAsDropDown(binding.llDiqu);
        cityListViewPopWindow.setOutsideTouchable(true);
        // Alpha 1 keeps the background fully opaque, both when shown and on dismiss.
        setPopWindowbackgroundAlpha(1f);
        cityListViewPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setPopWindowbackgroundAlpha(1f);
            }
        });
    }

    /**
     * 显示品类筛选弹框
     */
    private void showCategoryPopWindow() {

        // The rank popup is created once in initView and reused. setInitValue syncs its checked
        // item with productSort on each open.
        selectRankPopWindow.showAsDropDown(binding.llPinlei);
        selectRankPopWindow.setOutsideTouchable(true);
        selectRankPopWindow.setInitValue(productSort);
        setPopWindowbackgroundAlpha(1f);
        selectRankPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setPopWindowbackgroundAlpha(1f);
            }
        });
    }

    private void setPopWindowbackgroundAlpha(float bg_alpha) {
        // Needs the fragment to be attached, because getActivity() is dereferenced directly.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bg_alpha;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    //从筛选结果中取出杆径参数
    private void marketParams(String getbaen) {
        // A null getbaen throws here; this is reached from onActivityResult without a null check.
        // A filter without the rod-diameter part clears the last value.
        marketParams = "";
        if (getbaen.contains("杆径")) {
            try {
                // The text is expected to hold "杆径:" followed by the value and then a "-". The +3
                // skips those three characters. If no "-" exists, or it comes earlier, substring
                // throws and marketParams stays empty.
                int start = getbaen.indexOf("杆径:") + 3;
                int end = getbaen.indexOf("-");
                // For "杆径:25-50", start is 0+3=3 and end is 5, so marketParams becomes "25".
                marketParams = getbaen.substring(start, end);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SPECIFICATION) {
            if (data == null) {
                return;
            } else {
                // The display text ("getbaen") feeds marketParams and decides the branch below.
                // The request value ("baen") becomes params.
                String filterText = data.getStringExtra("getbaen");
                marketParams(filterText);
                if(data.getExtras() != null && data.getExtras().containsKey("saveData")){
                    // Assigned before the branch test, so a returned saveData counts as the last
                    // selection in the else-if below.
                    lastSpeciBean = (CorebizProductParamsData) data.getExtras().getSerializable("saveData");
                }
                // A non-empty filter is applied and highlighted. An empty filter clears things
                // only when a previous selection exists. An empty result with no previous
                // selection triggers no reload.
                if (!TextUtils.isEmpty(filterText)) {
                    binding.tvShaixuan.setTextColor(Color.parseColor("#F65D00"));
                    binding.ivSaixuan.setImageDrawable(getResources().getDrawable(R.mipmap.icon_hall_shaixuans));
                    params = data.getStringExtra("baen");
                    infogy.clear();
                    hallAdapter = null;
                    pageIndex = 1;
                    getInfo();
                } else if (lastSpeciBean != null) {
                    binding.tvShaixuan.setTextColor(Color.parseColor("#333333"));
                    binding.ivSaixuan.setImageDrawable(getResources().getDrawable(R.mipmap.icon_hall_saixuan));
                    infogy.clear();
                    hallAdapter = null;
                    pageIndex = 1;
                    params = "";
                    lastSpeciBean = null;
                    binding.tvShaixuan.setText("筛选");
                    getInfo();
                }
            }
        } else if (requestCode == REQUEST_CODE_SEARCH) {
            if (data == null) {
                return;
            } else {
                cateId = data.getStringExtra("productname");
                String productId = data.getStringExtra("productId");
                String categoryId = data.getStringExtra("categoryId");
                this.status = data.getStringExtra("status");
                // A real productId wins, and otherwise the category id is used. For example,
                // productId "0" with categoryId "12" gives produceId "12". If categoryId is also
                // missing, the check below sets "0".
                if (productId != null && !productId.equals("") && !productId.equals("0")) {
                    produceId = productId;
                } else {
                    produceId = categoryId;
                }
                binding.llSearchBg.setVisibility(View.GONE);
                binding.tvSearch.setText(cateId);
                binding.llSearchValue.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(produceId)) {
                    produceId = "0";
                }
                defaultIndex(produceId);
            }
        }
    }

    //综合筛选第一次默认
    private void defaultIndex(String productId) {
        // An empty id or the literal text "null" always clears the specification filter. Otherwise
        // the filter is cleared only when the id differs from selectId. For example, searching id
        // "12" again while selectId is "12" keeps params and lastSpeciBean.
        if (TextUtils.isEmpty(productId) || "null".equalsIgnoreCase(productId)) {
            params = "";
            marketParams = "";
            lastSpeciBean = null;
            selectId = productId;
            binding.tvShaixuan.setText("筛选");
            binding.tvShaixuan.setTextColor(Color.parseColor("#333333"));
            binding.ivSaixuan.setImageDrawable(getResources().getDrawable(R.mipmap.icon_hall_saixuan));
        } else if (selectId == null || !selectId.equals(productId)) {
            params = "";
            marketParams = "";
            lastSpeciBean = null;
            selectId = productId;
            binding.tvShaixuan.setText("筛选");
            binding.tvShaixuan.setTextColor(Color.parseColor("#333333"));
            binding.ivSaixuan.setImageDrawable(getResources().getDrawable(R.mipmap.icon_hall_saixuan));
        }

        if (selectRankPopWindow != null) selectRankPopWindow.setInitValue(productSort);

        // Reveals the filter bar the first time a search result arrives.
        if (binding.llSelect.getVisibility() == View.GONE) {
            AnimationUtil.fadeIn(binding.llSelect);
        }
        // Every new search also resets the area and sort and rebuilds the adapter from page 1.
        pageIndex = 1;
        hallAdapter = null;
        //综合筛选
        binding.tvDiqu.setText("地区");
        city = "";
        productSort = 0;
        binding.tvPinlei.setText("综合");
        getInfo();
    }

    private void getMainProPri() {
        // The header is loaded only for a first page with a non-empty search term. It is skipped
        // once right after a header tap, which sets isMainProPriChange.
        if(TextUtils.isEmpty(binding.tvSearch.getText().toString().trim())){
            return;
        }
        if (pageIndex > 1) return;
        if(isMainProPriChange){
            isMainProPriChange = false;
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("productName", cateId);
        map.put("params", params);

        OkHttpManager.getInstance().postAsyn(SuffixUtil.mainProductionArea, map, new ResultBack() {
            @Override
            public void onErrorMessage(String code, String msg) {
                MessageUtil.showToast(msg);
            }

            @Override
            public void onFailure(Exception e) {
            }

            @Override
            public void onResponse(String result, String code) {
                mainProductData = GsonUtil.parseObject(result, MainProductData.class);
                if (mainProductData != null ) {

                    try {
                        // Any previous header is removed first, so only one main-area header sits
                        // above the list.
                        if (supplyMianAreaView != null) {
                            binding.lvHome.removeHeaderView(supplyMianAreaView);
                        }
                        supplyMianAreaView = new CommonSupplyMianAreaView(getContext());
                        supplyMianAreaView.initData(mainProductData);
                        binding.lvHome.addHeaderView(supplyMianAreaView);

                        supplyMianAreaView.setRushClickListener(new CommonSupplyMianAreaView.CheckClickListener() {
                            @Override
                            public void onMainAreaClick(MainProductionAreaData areaData) {
                                String name = areaData.getFullAreaName();
                                binding.tvDiqu.setText(name);
                                infogy.clear();
                                city = name;
                                pageIndex = 1;
                                hallAdapter = null;
                                // The flag makes the next getInfo keep this header instead of
                                // reloading it for the chosen area.
                                isMainProPriChange = true;
                                getInfo();
                            }

                            @Override
                            public void onMainPriceClick(MainProductionPriceData priceData) {
                                String name = priceData.getFullAreaName();
                                binding.tvDiqu.setText(name);
                                infogy.clear();
                                city = name;
                                pageIndex = 1;
                                hallAdapter = null;
                                isMainProPriChange = true;
                                getInfo();
                            }

                            @Override
                            public void onExaminePriceClick(TextView textView) {

                            }

                            @Override
                            public void onExaminePriceClick() {
                                // Opens the market page with productName and the rod-diameter
                                // value, both URL-encoded so that Chinese text and symbols survive
                                // in the query.
                                CommonLinkDetailActivity.showPage(getActivity(), InterfaceUrl.MARKET_INDEX + "?productName=" + Uri.encode(cateId) + "&params=" + Uri.encode(marketParams), "行情", "行情");
                            }
                        });
                        // The whole header setup sits inside try, so any exception here is printed
                        // and the list stays as it was.
                        hallAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                 }
            }
        });
    }

    /**
     * Shared end point of every successful load. showStr is the recommendation JSON, or null when
     * there is none to insert.
     */
    private void refreshData(String showStr) {
        waitingDialog.dismiss();
        if (pageIndex == 1) {
            infogy.clear();
            // On a first page with no selectId yet, the first product's id is taken, so a later
            // defaultIndex call for that product keeps the filter.
            if (TextUtils.isEmpty(selectId)) {
                if (info != null && info.getUserProducts().size()>0) {
                    selectId = info.getUserProducts().get(0).getProductId();
                }
            }
        }
        //追加下一页时去掉已在列表中的产品
        if (hallAdapter != null) {
            List<SuppProductsData> pageProducts = info.getUserProducts();
            int size = pageProducts.size();
            for (int i = 0; i < size; i++) {
                try {
                    if (infogy.size() > 0) {
                        // If every incoming row turned out to be a duplicate, the method returns
                        // here and skips the empty-view handling at the end.
                        if (pageProducts.size() == 0) {
                            return;
                        }
                        // After removing pageProducts[i], slot i is checked again, since the next element
                        // slides into it.
                        for (int j = 0; j < infogy.size(); j++) {
                            if (pageProducts.get(i).getUserProductId().equals(infogy.get(j).getUserProductId())) {
                                pageProducts.remove(i);
                                size--;
                                i--;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    break;
                }
            }
            if (pageProducts.size() > 0) {
                infogy.addAll(pageProducts);

                // The recommendation becomes a row with isTop "2" that carries the JSON in its
                // response. For example, with 10 rows it is inserted at index 7; with 8 or fewer
                // it goes last.
                if(!TextUtils.isEmpty(showStr)&&pageIndex==1){
                    SuppProductsData products = new SuppProductsData();
                    products.setIsTop("2");
                    products.setResponse(showStr);
                     if(infogy.size()>8) {
                         infogy.add(7,products);
                     }else{
                         infogy.add(products);
                     }
                }
                hallAdapter.setProductId(produceId);
                hallAdapter.setSearchProduct(cateId, params);
                hallAdapter.setData(infogy);
            }
        } else {
            if (info != null) {
                // Without an adapter, infogy becomes the response's own list, and the new adapter
                // is built on it.
                infogy = info.getUserProducts();
                if(!TextUtils.isEmpty(showStr)&&pageIndex==1){
                    SuppProductsData products = new SuppProductsData();
                    products.setIsTop("2");
                    products.setResponse(showStr);
                    if(infogy.size()>8) {
                        infogy.add(7,products);
                    }else{
                        infogy.add(products);
                    }
                }
                hallAdapter = new CommonSupplyHallAdapter(getContext(), infogy);
                // Tapping a label in a row starts a new search for that product with status "0".
                // It follows the same path as a search result.
                hallAdapter.setOnClickLabel(new OnClickLabel() {
                    @Override
                    public void getLabel(String str, String productId) {
                        cateId = str;
                        status = "0";
                        produceId = productId;
                        binding.llSearchBg.setVisibility(View.GONE);
                        binding.tvSearch.setText(cateId);
                        binding.llSearchValue.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(produceId)) {
                            produceId = "0";
                        }
                        defaultIndex(produceId);
                    }
                });
                hallAdapter.setProductId(produceId);
                hallAdapter.setSearchProduct(cateId, params);
                binding.lvHome.setAdapter(hallAdapter);
            }
        }
        // An empty first page shows the completed-but-empty tip when there is no recommendation.
        // Otherwise the recommendation row alone fills the list.
        if (infogy.size() == 0 && pageIndex == 1) {
            if(TextUtils.isEmpty(showStr)){
                binding.ellNoData.doTipsView(CommonEmptyView.TASK_COMPLETED, true, binding.refreshLayout);
            }else {
                SuppProductsData products = new SuppProductsData();
                products.setIsTop("2");
                products.setResponse(showStr);
                infogy.add(products);
                hallAdapter.setProductId(produceId);
                hallAdapter.setSearchProduct(cateId, params);
                hallAdapter.setData(infogy);
            }
        } else {
            binding.ellNoData.doTipsHide(binding.refreshLayout);
        }
    }
}
