/*
 * Runs a product search screen: as the user types, it asks the server for suggestions, and while
 * the box is empty it shows hot searches and recent history. Callers open it through one of the
 * show overloads. Those pack extras that initData reads in onCreate, before initView and
 * addListeners run. Picking a suggestion, a hot term or a history term, or pressing the search
 * button, may save the keyword to the server history and then finishes. When the search and sous
 * combination matches a supported list, a result Intent carries productname, status and possibly
 * productId and categoryId back to the caller. The fields sousData and suggestions hold the latest
 * suggestion response, and the click handlers read them later.
 */
package com.valvator.hht.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import androidx.databinding.DataBindingUtil;

import com.valvator.hht.BaseActivity;
import com.valvator.hht.R;
import com.valvator.hht.adapter.HomeSearchSousAdapter;
import com.valvator.hht.databinding.HomeActivitySearchBinding;
import com.valvator.hht.model.CYongData;
import com.valvator.hht.model.NearHistoryData;
import com.valvator.hht.model.ParamsData;
import com.valvator.hht.model.SousData;
import com.valvator.hht.net.OkHttpManager;
import com.valvator.hht.net.ResultBack;
import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.util.CommonUtil;
import com.valvator.hht.util.GsonUtil;
import com.valvator.hht.util.MessageUtil;
import com.valvator.hht.util.MmtUtil;
import com.valvator.hht.util.SuffixUtil;
import com.valvator.hht.util.SystemUtil;
import com.valvator.hht.view.CommonEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeSearchActivity extends BaseActivity {

    /**
     * Holds the views inflated in onCreate; every later method goes through it, so nothing may run
     * before setContentView assigns it.
     */
    private HomeActivitySearchBinding binding;
    /**
     * Nothing in this code assigns sous, so it keeps 0. getData sends it as status "1", and in the
     * result conditions 0 pairs only with "supply_list".
     */
    private int sous = 0;
    /**
     * Latest parsed suggestion response, overwritten by whichever standardProduct callback answers
     * last. Its status decides whether ids are returned and whether dealSearchList saves history.
     */
    private SousData sousData;
    /**
     * Params of sousData; suggestion list positions and the search button's first entry index into
     * this list.
     */
    private List<ParamsData> suggestions = new ArrayList<>();
    private SimpleAdapter hotAdapter;//常用搜索
    /**
     * One map per hot name under key "text1", built in the same order as datas.
     */
    private List<Map<String, Object>> hotList;
    /**
     * Parsed hot items; cleared at the start of every hot response, and indexed by grid position
     * in the hot click handler.
     */
    private List<CYongData> datas = new ArrayList<>();
    /**
     * Optional prefill. When set, initView shows the suggestion list and queries it at once, and
     * the hot and history callbacks leave the panel visibility alone.
     */
    private String searchValue;
    /**
     * Only the first show overload sets this. Value 1 makes every handler finish without setting a
     * result Intent.
     */
    private int isHomeSearchStatus = 0;
    private List<Map<String, Object>> dataList;
    private SimpleAdapter lishiAdapter;
    /**
     * initData replaces this "0" default with the extra, which is null when the caller passed
     * none; it is copied into each returned Intent as "status".
     */
    private String supplyStatus = "0";
    /**
     * Names the caller's list and takes part in every result condition; initView turns an empty
     * value into "supply_list".
     */
    private String search = "";
    /**
     * Read only from the Intent; none of the show overloads here put it.
     */
    private boolean isNoDrow = false;


    /**
     * Mode variant: passes no supplyStatus, so a result sent from this launch carries a null
     * "status".
     */
    public static void show(Context context, String search, int isHomeSearchStatus){
        Bundle bundle = new Bundle();
        bundle.putString("search", search);
        bundle.putInt("isHomeSearchStatus", isHomeSearchStatus);
        MmtUtil.startActivity(context, HomeSearchActivity.class, bundle);
    }

    /**
     * Variant without a request code; isHomeSearchStatus keeps its default 0.
     */
    public static void show(Context context, String search, String supplyStatus){
        Bundle bundle = new Bundle();
        bundle.putString("search", search);
        bundle.putString("supplyStatus", supplyStatus);
        MmtUtil.startActivity(context, HomeSearchActivity.class, bundle);
    }

    /**
     * Same extras as the previous overload, plus a request code handed to MmtUtil.
     */
    public static void show(Context context, String search, String supplyStatus, int requestCode){
        Bundle bundle = new Bundle();
        bundle.putString("search", search);
        bundle.putString("supplyStatus", supplyStatus);
        MmtUtil.startActivity(context, HomeSearchActivity.class, bundle, requestCode);
    }


    /**
     * Also passes searchValue, which makes initView fill the box and fetch suggestions right away.
     */
    public static void show(Context context, String search, String supplyStatus, String searchValue, int requestCode){
        Bundle bundle = new Bundle();
        bundle.putString("search", search);
        bundle.putString("supplyStatus", supplyStatus);
        bundle.putString("searchValue", searchValue);
        MmtUtil.startActivity(context, HomeSearchActivity.class, bundle, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initView, which reads search, searchValue and isNoDrow.
        // addListeners runs last, so initView's setText on the prefill happens before the
        // TextWatcher exists and only getInitInfo queries it.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.home_activity_search);
        initData();
        initView();
        addListeners();
    }


    /**
     * getStringExtra returns null for a missing key, so supplyStatus, search and searchValue may
     * all be null here.
     */
    private void initData() {
        supplyStatus = getIntent().getStringExtra("supplyStatus");
        search = getIntent().getStringExtra("search");
        searchValue = getIntent().getStringExtra("searchValue");
        isHomeSearchStatus = getIntent().getIntExtra("isHomeSearchStatus", 0);
        isNoDrow = getIntent().getBooleanExtra("isNoDrow", false);
    }

    private void initView() {
        binding.ccetSearch.setHint("搜索供应");
        // A null or empty search falls back to "supply_list", so the equals calls in the handlers
        // never see null.
        if (TextUtils.isEmpty(search)) {
            search = "supply_list";
        }
        //调整输入框左右边距
        if (isNoDrow) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(binding.ccetSearch.getLayoutParams());
            // Left margin 20dp and right margin 70dp, converted to pixels; top and bottom stay 0.
            layoutParams.setMargins(CommonUtil.dpTopx(this, 20),
                    0,
                    CommonUtil.dpTopx(this, 70),
                    0);
            binding.ccetSearch.setLayoutParams(layoutParams);
        }
        // Online, the hot terms and history load and the tips view is hidden. Offline, a failure
        // tip is shown, and its retry listener from addListeners repeats both loads.
        if (SystemUtil.isConnected(this)) {
            getData();
            getSearch();
            binding.ellNoData.doTipsHide(binding.llShousou);
        } else {
            binding.ellNoData.doTipsView(CommonEmptyView.TASK_FAILED, true, binding.llShousou);
        }

        binding.ccetSearch.setFocusable(true);
        binding.ccetSearch.setFocusableInTouchMode(true);
        binding.ccetSearch.requestFocus();

        // A prefilled term hides the hot and history panel and shows the suggestion list before
        // any response arrives.
        if (!TextUtils.isEmpty(searchValue)) {
            binding.llShousou.setVisibility(View.GONE);
            binding.lvSous.setVisibility(View.VISIBLE);
            binding.ccetSearch.setText(searchValue);
            // Puts the cursor after the text, e.g. "oak" gives selection 3.
            binding.ccetSearch.setSelection(searchValue.length());
            getInitInfo(searchValue);
        }

        CommonUtil.showInput(this, binding.ccetSearch);
    }

    private void addListeners() {
        //联想词点击，返回结果
        binding.lvSous.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For status "0" or none, the name is productname, falling back to categoryName,
                // and no ids are returned. Any other status uses prdName and also returns
                // productId and categoryId.
                ParamsData paramsData = null;
                if (suggestions != null) {
                    paramsData = suggestions.get(position);
                }
                String status = sousData == null ? "" : sousData.getStatus();
                if (TextUtils.isEmpty(status)) {
                    status = "0";
                }
                // Runs before the name is read. For status "0" it copies productname into prdName
                // on this same element of suggestions.
                dealSearchList(sousData, paramsData);

                String productName = "";
                Bundle bundle = new Bundle();
                if (status.equals("0")) {
                    // paramsData is null if suggestions is null, and this line then throws.
                    productName = paramsData.getProductname();
                    if (TextUtils.isEmpty(productName)) {
                        productName = paramsData.getCategoryName();
                    }
                } else {
                    productName = paramsData.getPrdName();
                    bundle.putString("productId", paramsData.getProductId());
                    bundle.putString("categoryId", paramsData.getCategoryId());
                }

                // Mode 1 sets no result here; the activity still finishes below.
                if (isHomeSearchStatus == 1) {

                } else {
                    // The last three list names match whatever sous is. "buy_list" needs sous 1,
                    // so with sous at 0 such a caller gets no result Intent.
                    if ((sous == 0 && search.equals("supply_list")) || (sous == 1 && search.equals("buy_list")) ||
                            search.equals("miao_list") || search.equals("online_list") || search.equals("strength_list")) {
                        Intent intent = new Intent();
                        if (!status.equals("0")) {
                            intent.putExtra("productId", paramsData.getProductId());
                            intent.putExtra("categoryId", paramsData.getCategoryId());
                        }
                        intent.putExtra("productname", productName);
                        intent.putExtra("status", supplyStatus);
                        setResult(RESULT_OK, intent);
                    }
                }

                // Reached on every path, so a click always closes the screen, with or without a
                // result.
                finish();
            }
        });

        //完成
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids come from the first suggestion only, and only when the status is not "0"
                // and the list is non-empty.
                ParamsData paramsData = null;
                if (suggestions!=null && suggestions.size()>0) {
                    paramsData = suggestions.get(0);
                }
                String status = sousData == null ? "" : sousData.getStatus();
                if (TextUtils.isEmpty(status)) {
                    status = "0";
                }
                // All spaces are removed, e.g. " red  oak " becomes "redoak". An empty value shows
                // a toast and keeps the screen open.
                String productName = binding.ccetSearch.getText().toString().replace(" ", "");

                if (TextUtils.isEmpty(productName)) {
                    MessageUtil.showToast("请输入搜索内容");
                    return;
                }

                // Every non-empty submission is saved to history, whatever the mode or list name.
                saveSearch(productName);


                Bundle bundle = new Bundle();
                // In mode 1 the values go into a local Bundle only; no result Intent is set before
                // finish.
                if (isHomeSearchStatus == 1) {
                    if (!status.equals("0") && paramsData!=null) {
                        bundle.putString("productId", paramsData.getProductId());
                        bundle.putString("categoryId", paramsData.getCategoryId());
                    }
                    bundle.putString("productname", productName);
                    bundle.putString("status", "1");
                    if (sous == 0) {
                    } else if (sous == 1) {
                    }

                } else {
                    // Same list condition as the other handlers; when it fails, the screen closes
                    // with no result.
                    if ((sous == 0 && search.equals("supply_list")) || (sous == 1 && search.equals("buy_list")) ||
                            search.equals("miao_list") || search.equals("online_list") || search.equals("strength_list")) {
                        Intent intent = new Intent();
                        if (!status.equals("0") && paramsData!=null) {
                            intent.putExtra("productId", paramsData.getProductId());
                            intent.putExtra("categoryId", paramsData.getCategoryId());
                        }
                        intent.putExtra("productname", productName);
                        intent.putExtra("status", supplyStatus);
                        setResult(RESULT_OK, intent);
                    } else if (sous == 1) {
                    } else if (sous == 2) {

                    }
                }

                finish();
            }
        });

        binding.ccetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request. Only the response for the text still typed
                // overwrites sousData and suggestions, so an older reply arriving late is dropped.
                getInfo();
            }
        });

        //常用搜索
        binding.gvLishi1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The hot item position lines up with datas, because hotList is built from datas
                // in the same order.
                CYongData cYongData = datas.get(position);

                // Wraps the hot item as a ParamsData so dealSearchList can treat it like a
                // suggestion, with scientificName as prdName.
                ParamsData childInfo = new ParamsData();
                childInfo.setPrdName(cYongData.getScientificName());
                childInfo.setProductId(cYongData.getProductId());
                childInfo.setCategoryId(cYongData.getCategoryId());

                Map<String, Object> map = new HashMap<>();
                map.put("userId", PreferencesManager.getInstance().getUserId());
                map.put("name", cYongData.getScientificName());
                // Uses the latest suggestion response, not this item. With no response yet the
                // name is saved; with status "0" nothing is saved.
                dealSearchList(sousData, childInfo);

                if (isHomeSearchStatus == 1) {

                } else {
                    // Unlike suggestions, a hot pick always returns productId and categoryId,
                    // whatever the status.
                    String productName = cYongData.getScientificName();
                    if ((sous == 0 && search.equals("supply_list")) || (sous == 1 && search.equals("buy_list")) ||
                            search.equals("miao_list") || search.equals("online_list") || search.equals("strength_list")) {
                        Intent intent = new Intent();
                        intent.putExtra("productId", cYongData.getProductId());
                        intent.putExtra("categoryId", cYongData.getCategoryId());
                        intent.putExtra("productname", cYongData.getScientificName());
                        intent.putExtra("status", supplyStatus);
                        setResult(RESULT_OK, intent);
                    }
                }
                finish();
            }
        });

        //取消
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without setting a result here.
                finish();
            }
        });

        //重新加载
        binding.ellNoData.setTipsClickListener(new CommonEmptyView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                // The tips view stays up until one of these callbacks hides it.
                getData();
                getSearch();
            }
        });
    }

    /**
     * 输入内容变化时查询联想词
     */
    private void getInfo() {
        // An empty term sends no request; it brings back the hot and history panel and swaps the
        // search button for cancel.
        String productName = binding.ccetSearch.getText().toString().replaceAll(" ", "");
        if (productName.length() == 0) {
            binding.tvCancel.setVisibility(View.VISIBLE);
            binding.ivSearch.setVisibility(View.GONE);
            binding.lvSous.setVisibility(View.GONE);
            binding.llShousou.setVisibility(View.VISIBLE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("productName", productName);
        map.put("pageIndex", 1);
        map.put("status", 0);
        // Always asks for page 1 with status 0. Failures and server errors are ignored, leaving
        // the previous list on screen.
        OkHttpManager.getInstance().postAsyn(SuffixUtil.standardProduct, map, new ResultBack() {
            @Override
            public void onFailure(Exception e) {
            }

            @Override
            public void onErrorMessage(String code, String message) {
            }

            @Override
            public void onResponse(String result, String message) {
                // Strips spaces the same way as the request value, so "oak" compared with a box
                // showing "o ak" still counts as current.
                if (!productName.equals(binding.ccetSearch.getText().toString().replaceAll(" ", ""))) {
                    return;
                }
                // An empty body changes nothing, neither the data nor the views.
                if (!TextUtils.isEmpty(result)) {
                    sousData = GsonUtil.parseObject(result, SousData.class);

                    // A body that does not parse brings back the panel and cancel button, but the
                    // old sousData is already replaced with null.
                    if (sousData != null) {
                        binding.llShousou.setVisibility(View.GONE);
                        binding.lvSous.setVisibility(View.VISIBLE);

                        suggestions = sousData.getParams();

                        // The adapter is replaced only for status "1" or "0" (a missing status
                        // counts as "0"). For any other status the old adapter stays, while suggestions
                        // now holds the new params, so positions may point into a list that is not
                        // the one on screen.
                        if (TextUtils.isEmpty(sousData.getStatus()) || sousData.getStatus().equals("1") || sousData.getStatus().equals("0")) {
                            HomeSearchSousAdapter homeSearchSousAdapter = new HomeSearchSousAdapter(HomeSearchActivity.this, sousData.getParams(), productName);
                            binding.lvSous.setAdapter(homeSearchSousAdapter);
                        }

                        // Once suggestions show, the search button replaces cancel so the first
                        // suggestion can be submitted.
                        binding.ivSearch.setVisibility(View.VISIBLE);
                        binding.tvCancel.setVisibility(View.GONE);
                    } else {
                        binding.llShousou.setVisibility(View.VISIBLE);
                        binding.lvSous.setVisibility(View.GONE);
                        binding.ivSearch.setVisibility(View.GONE);
                        binding.tvCancel.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 用传入的搜索词查询联想词
     */
    private void getInitInfo(String name) {
        // Same request as getInfo, but for the prefill and with no check against the current text.
        Map<String, Object> map = new HashMap<>();
        map.put("productName", name);
        map.put("pageIndex", 1);
        map.put("status", 0);
        OkHttpManager.getInstance().postAsyn(SuffixUtil.standardProduct, map, new ResultBack() {
            @Override
            public void onFailure(Exception e) {
            }

            @Override
            public void onErrorMessage(String code, String message) {
            }

            @Override
            public void onResponse(String result, String message) {
                if (!TextUtils.isEmpty(result)) {
                    sousData = GsonUtil.parseObject(result, SousData.class);

                    if (sousData != null) {
                        binding.llShousou.setVisibility(View.GONE);
                        binding.lvSous.setVisibility(View.VISIBLE);

                        suggestions = sousData.getParams();

                        // Same adapter rule as getInfo: other statuses keep whatever adapter was
                        // set before.
                        if (TextUtils.isEmpty(sousData.getStatus()) || sousData.getStatus().equals("1") || sousData.getStatus().equals("0")) {
                            HomeSearchSousAdapter homeSearchSousAdapter = new HomeSearchSousAdapter(HomeSearchActivity.this, sousData.getParams(), name);
                            binding.lvSous.setAdapter(homeSearchSousAdapter);
                        }
                        binding.tvCancel.setVisibility(View.GONE);
                        binding.ivSearch.setVisibility(View.VISIBLE);
                    } else {
                        binding.llShousou.setVisibility(View.VISIBLE);
                        binding.lvSous.setVisibility(View.GONE);
                        binding.ivSearch.setVisibility(View.GONE);
                        binding.tvCancel.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 点击历史搜索后查询并返回结果
     */
    private void getInfo(String name) {
        // Used by history clicks. It reports failures and server errors as toasts and changes no
        // views; it finishes only after a response parses.
        Map<String, Object> map = new HashMap<>();
        map.put("productName", name);
        map.put("pageIndex", 1);
        map.put("status", 0);
        OkHttpManager.getInstance().postAsyn(SuffixUtil.standardProduct, map, new ResultBack() {
            @Override
            public void onFailure(Exception e) {
                MessageUtil.showToast("响应连接超时，请稍后再试");
            }

            @Override
            public void onErrorMessage(String code, String message) {
                MessageUtil.showToast(message);
            }

            @Override
            public void onResponse(String result, String message) {
                if (!TextUtils.isEmpty(result)) {
                    sousData = GsonUtil.parseObject(result, SousData.class);
                    if (sousData != null) {
                        suggestions = sousData.getParams();
                        // Status "0" or none leaves both ids as empty strings in the result.
                        String status = sousData.getStatus();
                        if (TextUtils.isEmpty(status)) {
                            status = "0";
                        }
                        String id = "";
                        String categoryId = "";
                        // For a status other than "0", the ids come from the first suggestion, if
                        // there is one.
                        if (!status.equals("0") && suggestions != null && !suggestions.isEmpty()) {
                            id = suggestions.get(0).getProductId();
                            categoryId = suggestions.get(0).getCategoryId();
                        }
                        if (isHomeSearchStatus == 1) {

                        } else {
                            if ((sous == 0 && search.equals("supply_list")) || (sous == 1 && search.equals("buy_list")) ||
                                    search.equals("miao_list") || search.equals("online_list") || search.equals("strength_list")) {
                                Intent intent = new Intent();
                                intent.putExtra("productId", id);
                                // A missing categoryId is returned as an empty value.
                                intent.putExtra("categoryId", categoryId == null ? "" : categoryId);
                                intent.putExtra("productname", name);
                                intent.putExtra("status", supplyStatus);
                                setResult(RESULT_OK, intent);
                            }
                        }
                        // An empty or unparsable body leaves the screen open with nothing shown.
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 获取常用搜索词
     */
    private void getData() {

        Map<String, Object> map = new HashMap<>();
        // With sous at 0 this sends "1".
        map.put("status", (sous + 1) + "");
        OkHttpManager.getInstance().postAsyn(SuffixUtil.corebizQueryHot, map, new ResultBack() {
            @Override
            public void onFailure(Exception e) {

            }

            @Override
            public void onErrorMessage(String code, String message) {
                MessageUtil.showToast(message);
                binding.ellNoData.doTipsHide(binding.llShousou);
            }

            @Override
            public void onResponse(String result, String message) {
                // Without a prefill, a visible suggestion list keeps the panel hidden; otherwise
                // doTipsHide is given the panel.
                if (TextUtils.isEmpty(searchValue)) {
                    if (binding.lvSous.isShown()) {
                        binding.llShousou.setVisibility(View.GONE);
                    } else {
                        binding.ellNoData.doTipsHide(binding.llShousou);
                    }
                }
                // Clears before the empty check, so an empty or "null" body leaves datas empty
                // while the grid keeps its earlier adapter.
                datas.clear();
                if (TextUtils.isEmpty(result) || result.equals("null")) {
                    return;
                }
                try {
                    // Each array element is reparsed with Gson. A JSONException keeps the items
                    // added so far and skips the grid update.
                    JSONArray array = new JSONArray(result);
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        CYongData data = GsonUtil.parseObject(array.getJSONObject(i).toString(), CYongData.class);
                        datas.add(data);
                    }

                    List<String> names = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        names.add(datas.get(i).getScientificName());
                    }

                    // Names become maps under "text1", which the SimpleAdapter binds to R.id.text1
                    // in each grid cell.
                    String[] strings = names.toArray(new String[names.size()]);
                    hotList = new ArrayList<>();
                    for (int i = 0; i < strings.length; i++) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("text1", strings[i]);
                        hotList.add(map);
                    }
                    String[] from = {"text1"};
                    int[] to = {R.id.text1};

                    // The hot section is only ever made visible here, never hidden.
                    if (hotList.size() > 0) {
                        binding.llHot.setVisibility(View.VISIBLE);
                    }
                    hotAdapter = new SimpleAdapter(HomeSearchActivity.this, hotList, R.layout.home_search_gv_changy_item, from, to);
                    binding.gvLishi1.setAdapter(hotAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the history grid the same way as the hot grid. The click listener captures
     * paramsBeans, so a position maps to the entry at that index.
     */
    private void bindHistoryData(List<NearHistoryData> paramsBeans) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < paramsBeans.size(); i++) {
            names.add(paramsBeans.get(i).getProductName());
        }
        int size = names.size();
        dataList = new ArrayList<>();
        String[] strings = names.toArray(new String[size]);

        for (int i = 0; i < strings.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("text1", strings[i]);
            dataList.add(map);
        }

        // The history section appears only when there is at least one entry.
        if (dataList.size() > 0) {
            binding.llHistory.setVisibility(View.VISIBLE);
        }

        String[] from = {"text1"};
        int[] to = {R.id.text1};
        lishiAdapter = new SimpleAdapter(this, dataList, R.layout.home_search_gv_changy_item, from, to);
        binding.gvLishi.setAdapter(lishiAdapter);
        binding.gvLishi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NearHistoryData paramsBean = paramsBeans.get(position);
                // The lookup and the history save are sent independently; the screen closes when
                // the lookup's response parses.
                getInfo(paramsBean.getProductName());
                saveSearch(paramsBean.getProductName());
            }
        });
    }


    /**
     * A null item is ignored. With no response or a status other than "0", prdName is saved to the
     * server history. For status "0" (or none) the display name moves into prdName and nothing is
     * saved.
     */
    private void dealSearchList(SousData sousData, ParamsData childInfo) {
        if (childInfo == null) {
            return;
        }

        // && binds tighter than ||, so this reads: no response, or a non-empty status other than
        // "0". E.g. status "2" saves; "" or "0" falls through.
        if (sousData == null || !TextUtils.isEmpty(sousData.getStatus()) && !sousData.getStatus().equals("0")) {
            saveSearch(childInfo.getPrdName());
            return;
        }

        // The item's display name replaces prdName, so later reads of prdName see productname.
        childInfo.setPrdName(childInfo.getProductname());
    }


    /**
     * Sends keyword with serachType 0. All callbacks are empty, so the outcome is never reported.
     */
    private void saveSearch(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("serachType", 0);
        map.put("keyword", name);
        OkHttpManager.getInstance().postAsyn(SuffixUtil.searchHistoryAdd, map, new ResultBack() {
            @Override
            public void onFailure(Exception e) {
            }

            @Override
            public void onErrorMessage(String code, String message) {
            }

            @Override
            public void onResponse(String result, String message) {

            }
        });
    }

    /**
     * 获取搜索历史
     */
    private void getSearch() {
        // Sends serachType 0 and sum 8; the callbacks hide the tips and fill the history grid.
        Map<String, Object> map = new HashMap<>();
        map.put("serachType", 0);
        map.put("sum", 8);
        OkHttpManager.getInstance().postAsyn(SuffixUtil.historySearch, map, new ResultBack() {
            @Override
            public void onFailure(Exception e) {

            }

            @Override
            public void onErrorMessage(String code, String message) {
                binding.ellNoData.doTipsHide(binding.llShousou);
                MessageUtil.showToast(message);
            }

            @Override
            public void onResponse(String result, String message) {
                // With a prefill, the panel stays hidden behind the suggestion list.
                if (TextUtils.isEmpty(searchValue)) {
                    binding.ellNoData.doTipsHide(binding.llShousou);
                }
                if (TextUtils.isEmpty(result) || result.equals("null")) {
                    return;
                }
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    int length = jsonArray.length();
                    // An empty array leaves the history section hidden and keeps the earlier grid.
                    if (length == 0) {
                        return;
                    }
                    List<NearHistoryData> paramsBeans = new ArrayList<>();
                    for (int i = 0; i < length; i++) {
                        NearHistoryData dataBean = GsonUtil.parseObject(jsonArray.getJSONObject(i).toString(), NearHistoryData.class);
                        paramsBeans.add(dataBean);
                    }
                    // A non-empty array always yields at least one entry here, since each element
                    // is added.
                    if (paramsBeans.size() > 0) {
                        bindHistoryData(paramsBeans);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
