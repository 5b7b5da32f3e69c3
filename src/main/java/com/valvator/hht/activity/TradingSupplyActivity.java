/*
 * Shows the detail screen for one supply listing, whose id arrives in the launching intent under
 * "buyProductId". onCreate reads that id, shows a waiting dialog and posts the id to the detail
 * endpoint. A successful reply is parsed into the shared info field by dealResponse, which fills
 * the image pager, the vertical media list, prices, seller data and a parameter grid. Only after
 * that is the recommendation request sent. Scrolling fades the title bar in and out and moves a
 * three-tab indicator (supply, detail, recommended), and tapping a tab scrolls to its section.
 * Failed or unusable replies switch to a retry panel or a failure panel instead of the content.
 */
package com.valvator.hht.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.valvator.hht.BaseActivity;
import com.valvator.hht.R;
import com.valvator.hht.adapter.CommonViewPagerAdapter;
import com.valvator.hht.adapter.TradingSupplyRecommendAdapter;
import com.valvator.hht.databinding.TradingActivitySupplyBinding;
import com.valvator.hht.dialog.CommonWaitingDialog;
import com.valvator.hht.fragment.TradingImgFragment;
import com.valvator.hht.model.MapPicMoveData;
import com.valvator.hht.model.RecommendProductData;
import com.valvator.hht.model.SupplyData;
import com.valvator.hht.net.OkHttpManager;
import com.valvator.hht.net.ResultBack;
import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.util.AnimationUtil;
import com.valvator.hht.util.CommonUtil;
import com.valvator.hht.util.DecimalUtil;
import com.valvator.hht.util.FileUtil;
import com.valvator.hht.util.GsonUtil;
import com.valvator.hht.util.ImageUtil;
import com.valvator.hht.util.MessageUtil;
import com.valvator.hht.util.MmtUtil;
import com.valvator.hht.util.OnMultiClickListener;
import com.valvator.hht.util.SuffixUtil;
import com.valvator.hht.util.SystemUtil;
import com.valvator.hht.view.CommonEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 供应详情页
 */
public class TradingSupplyActivity extends BaseActivity {
    /**
     * Id of the listing shown; read from the intent in initData and sent as "buyId" for the detail
     * and as "userProductId" for recommendations.
     */
    private String buyProductId = "";
    /**
     * Parsed detail reply; stays null until dealResponse succeeds, and the phone button does
     * nothing while it is null.
     */
    private SupplyData info;
    /**
     * Pager items in display order (videos first, then images); the page listener and the fragment
     * taps both index into this list.
     */
    private List<MapPicMoveData> imageBeanList;
    private CommonViewPagerAdapter pageAdapter;
    private List<Map<String, Object>> detailList;
    private SimpleAdapter detailAdapter;
    /**
     * Per-media addresses split on ",", matched to media by position; "#" or empty entries mean no
     * address for that item.
     */
    private String[] addresssplit;
    /**
     * Per-media shooting times split on ",", matched to media by position like the address array;
     * "#" marks a missing time.
     */
    private String[] shootingsplit;
    private TradingSupplyRecommendAdapter recommendAdapter;
    private String userId;
    /**
     * Title bar height in pixels (75dp); subtracted from section tops so a section counts as
     * reached once it slides under the bar.
     */
    private int headerHight;
    /**
     * Screen width in pixels; each list image is sized to this width, keeping its aspect ratio.
     */
    private int swidth;
    private TradingActivitySupplyBinding binding;
    private CommonWaitingDialog mWaitingDialog;
    /**
     * Set from the detail reply; getshouc sends it as "userProductId".
     */
    private String userProductId = "";
    /**
     * Publisher of the listing, taken from the detail reply; compared with the signed-in user to
     * stop calls to oneself.
     */
    private String supplyUserId = "";
    /**
     * Sent unchanged as "status" by getshouc.
     */
    private String status = "2";

    /**
     * 跳转供应详情页面
     *
     * @param mActivity
     * @param buyProductId
     */
    public static void show(Context mActivity, String buyProductId) {
        // The key must match the one initData reads back with getStringExtra.
        Bundle bundle = new Bundle();
        bundle.putString("buyProductId", buyProductId);
        MmtUtil.startActivity(mActivity, TradingSupplyActivity.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before any of the init methods below, because each of them
        // touches views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.trading_activity_supply);
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initData runs before getinfo because the request needs buyProductId and the scroll logic
        // needs headerHight.
        initData();
        initView();
        getinfo();
        addListeners();
        // Empty and "0" ids are skipped. Otherwise the id is appended after a comma to the stored
        // string each time the screen opens: "5,7" plus id 9 becomes "5,7,9". No check for an id
        // that is already present is made here.
        if (!TextUtils.isEmpty(buyProductId) && !buyProductId.equals("0")) {
            //将当前详情ID追加到已读缓存集合
            String readSupplyIdList = PreferencesManager.getInstance().getReadSupplyIdList() + "," + buyProductId;
            PreferencesManager.getInstance().setReadSupplyIdList(readSupplyIdList);
        }
    }

    /**
     * Fills the plain fields used later: pixel sizes for layout, the listing id, and the current
     * user for own-listing checks.
     */
    private void initData() {
        headerHight = CommonUtil.dpTopx(this, 75);
        buyProductId = getIntent().getStringExtra("buyProductId");
        userId = PreferencesManager.getInstance().getUserId();
        swidth = SystemUtil.getScreenWidth(this);
    }

    /**
     * The waiting dialog stays up until one of the getinfo callbacks dismisses it, or until
     * onDestroy.
     */
    private void initView() {
        //初始化等待框
        mWaitingDialog = new CommonWaitingDialog(this);
        mWaitingDialog.show();

        // Making rlMore focusable in touch mode and requesting focus gives it the initial focus on
        // this screen.
        binding.rlMore.setFocusable(true);
        binding.rlMore.setFocusableInTouchMode(true);
        binding.rlMore.requestFocus();
    }

    /**
     * Wires the scroll-driven title bar and tabs, the back buttons, the tab shortcuts, the call
     * button and the retry tip.
     */
    private void addListeners() {
        // 滚动的ScrollView的滚动监听事件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.svInfo.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Past 200px of scroll the title bar fades in; above that it fades out again.
                    // This check runs on every scroll event.
                    if (scrollY >= 200) {
                        //滚动超过200时标题栏逐渐显现
                        AnimationUtil.fadeIn(binding.headerParent);
                    } else {
                        AnimationUtil.fadeOut(binding.headerParent);
                    }

                    // Sections are checked from the bottom up, so the deepest section already
                    // reached wins. Example: with headerHight 225px and the detail title at
                    // 1200px, tab 1 is lit from scrollY 975 until the comment title's threshold is
                    // passed.
                    if (scrollY >= binding.tvComment.getTop() - headerHight) {
                        setIndicates(2);
                    } else if (scrollY >= binding.tvSupplyDetail.getTop() - headerHight) {
                        setIndicates(1);
                    } else {
                        setIndicates(0);
                    }

                }
            });
        }

        // An empty click listener still makes the title bar clickable, so taps on it are consumed
        // instead of reaching the content underneath.
        binding.headerParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        binding.ivFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.llSupply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to the very top, the start of the supply section.
                binding.svInfo.fullScroll(View.FOCUS_BACKWARD);
            }
        });

        binding.llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls so that the detail title sits just under the title bar, matching the
                // threshold used by the scroll listener.
                binding.svInfo.smoothScrollTo(0, binding.tvSupplyDetail.getTop() - headerHight);
            }
        });

        binding.llRecommended.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same offset rule as the detail tab, applied to the recommendation title.
                binding.svInfo.smoothScrollTo(0, binding.tvComment.getTop() - headerHight);
            }

        });

        binding.jiantouImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the detail reply arrives there is no publisher to call, so the tap is
                // ignored.
                if (info == null) return;
                try {
                    // MmtUtil.isLogin returns false when the user is not signed in, and then
                    // nothing else happens.
                    if (!MmtUtil.isLogin(TradingSupplyActivity.this)) return;
                    // The listing's publisher is compared with the current user; userId is
                    // refreshed in onResume, so a login made on another screen is respected.
                    if (!supplyUserId.equals(userId)) {
                        String user_product_id;
                        if (info != null) {
                            // The product id is turned into a string; an empty result falls back
                            // to "0" just below before the call is placed.
                            user_product_id = "" + info.getUserProductId();
                        } else {
                            user_product_id = "0";
                        }
                        if (user_product_id == null || user_product_id.equals("")) {
                            user_product_id = "0";
                        }
                        // Publisher id, a source label and the product id are passed to the shared
                        // call helper.
                        MmtUtil.callPhone(TradingSupplyActivity.this, binding.tvPhone, supplyUserId, "供应详情", "供应详情", false, user_product_id);
                    } else {
                        MessageUtil.showToast("您不能给自己打电话");
                    }
                } catch (Exception e) {
                }
            }
        });

        // The retry tip reruns the detail request; the same panel is shown by getinfo when the
        // request fails.
        binding.ellNoData.setTipsClickListener(new CommonEmptyView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                getinfo();
            }
        });

        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvBackhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts the listing id to the detail endpoint. On success the content is drawn and
     * recommendations are fetched. A network failure shows a retryable tip, a server error shows
     * its message plus a non-retry panel, and all three paths close the waiting dialog.
     */
    private void getinfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("buyId", buyProductId);
        OkHttpManager.getInstance().postAsyn(SuffixUtil.proDetails, map, new ResultBack() {
            @Override
            public void onFailure(Exception e) {
                // The no-network panel's refresh tip asks for the detail again.
                binding.ellNoData.doTipsView(CommonEmptyView.TASK_FAILED, true, binding.svInfo);
                //取消dialog正在显示
                if (mWaitingDialog.isShowing()) {
                    mWaitingDialog.dismiss();
                }
            }

            @Override
            public void onErrorMessage(String code, String result) {
                MessageUtil.showToast(result);
                // TASK_COMPLETED with false shows the empty panel in place of svInfo without
                // offering a retry.
                binding.ellNoData.doTipsView(CommonEmptyView.TASK_COMPLETED, false, binding.svInfo);
                //取消dialog正在显示
                if (mWaitingDialog.isShowing()) {
                    mWaitingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String data, String msg) {
                // dealResponse must run first: it fills info and the views that recommendations
                // are placed below.
                dealResponse(data);
                getRecommended();  //此处调用推荐
                //取消dialog正在显示
                if (mWaitingDialog.isShowing()) {
                    mWaitingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Lights one of three tabs: 0 supply, 1 detail, 2 recommended. The chosen label gets the
     * selected color and its underline is shown, the others are reset; any other value changes
     * nothing.
     */
    private void setIndicates(int select) {
        if (select == 0) {
            binding.tvSupply.setTextColor(getResources().getColor(R.color.common_select_text_color));
            binding.tvDetail.setTextColor(getResources().getColor(R.color.common_default_text_color));
            binding.tvRecommended.setTextColor(getResources().getColor(R.color.common_default_text_color));
            binding.ivSupply.setVisibility(View.VISIBLE);
            binding.ivDetail.setVisibility(View.INVISIBLE);
            binding.ivRecommended.setVisibility(View.INVISIBLE);
        } else if (select == 1) {
            binding.tvSupply.setTextColor(getResources().getColor(R.color.common_default_text_color));
            binding.tvDetail.setTextColor(getResources().getColor(R.color.common_select_text_color));
            binding.tvRecommended.setTextColor(getResources().getColor(R.color.common_default_text_color));
            binding.ivSupply.setVisibility(View.INVISIBLE);
            binding.ivDetail.setVisibility(View.VISIBLE);
            binding.ivRecommended.setVisibility(View.INVISIBLE);
        } else if (select == 2) {
            binding.tvSupply.setTextColor(getResources().getColor(R.color.common_default_text_color));
            binding.tvDetail.setTextColor(getResources().getColor(R.color.common_default_text_color));
            binding.tvRecommended.setTextColor(getResources().getColor(R.color.common_select_text_color));
            binding.ivSupply.setVisibility(View.INVISIBLE);
            binding.ivDetail.setVisibility(View.INVISIBLE);
            binding.ivRecommended.setVisibility(View.VISIBLE);
        }
    }


    //推荐供应（其他供应），在getinfo()请求成功后调用
    private void getRecommended() {
        // The listing id goes out under the key "userProductId" for this endpoint, unlike the
        // "buyId" key used for the detail.
        Map<String, Object> map = new HashMap<>();
        map.put("userProductId", buyProductId);
        OkHttpManager.getInstance().postAsyn(SuffixUtil.recommendProduct, map, new ResultBack() {
            @Override
            public void onFailure(Exception e) {
                // On failure the recommended tab is hidden so it cannot scroll to an empty
                // section.
                binding.llRecommended.setVisibility(View.GONE);
            }

            @Override
            public void onErrorMessage(String code, String result) {
                binding.llRecommended.setVisibility(View.GONE);
                MessageUtil.showToast(result);
            }

            @Override
            public void onResponse(String data, String msg) {
                // The tab is shown first and hidden again below if the reply holds no items.
                binding.llRecommended.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // The reply is a JSON array; each element is turned back into a string and
                        // mapped to RecommendProductData one at a time.
                        JSONArray jArray = new JSONArray(data);
                        List<RecommendProductData> recommendProductDataList = new ArrayList<>();
                        int size = jArray.length();
                        for (int i = 0; i < size; i++) {
                            //单列商品对象
                            JSONObject productObject = jArray.getJSONObject(i);
                            RecommendProductData recommendProductData = GsonUtil.parseObject(productObject.toString(), RecommendProductData.class);
                            recommendProductDataList.add(recommendProductData);
                        }
                        // An empty array hides both the section title and the tab, the same as an
                        // empty reply string.
                        if (size > 0) {
                            recommendAdapter = new TradingSupplyRecommendAdapter(TradingSupplyActivity.this, recommendProductDataList);
                            binding.gvRecommend.setAdapter(recommendAdapter);
                            binding.tvComment.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvComment.setVisibility(View.GONE);
                            binding.llRecommended.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    binding.tvComment.setVisibility(View.GONE);
                    binding.llRecommended.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Maps the detail JSON onto the screen. Status "3" shows only the failure panel. Otherwise it
     * builds the media pager and list, seller line, price, counters, note, batch and parameter
     * grid. Any exception, or a null parse result, replaces the content with the non-retry empty
     * panel.
     */
    private void dealResponse(String data) {
        try {
            info = GsonUtil.parseObject(data, SupplyData.class);
            if (info != null) {
                String orderPrice = info.getOrderPrice();
                // An empty deal total counts as 0, which keeps the total label hidden.
                if (TextUtils.isEmpty(orderPrice)) {
                    orderPrice = "0";
                }
                try {
                    double order_price = Double.parseDouble(orderPrice);
                    // Only a positive total is shown, e.g. 1200.0 becomes "已成交" plus the
                    // DecimalUtil.formatNoDot value plus "元".
                    if (order_price > 0) {
                        binding.tvTotalPrice.setText("已成交" + DecimalUtil.formatNoDot(order_price) + "元");
                        binding.tvTotalPrice.setVisibility(View.VISIBLE);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // For a failed supply the method returns early, so none of the later fields or the
                // seller data are filled.
                if (info.getStatus().equals("3")) {
                    //供应失败
                    binding.ellNoData.setVisibility(View.GONE);
                    binding.llFail.setVisibility(View.VISIBLE);
                    binding.rlTitle.setVisibility(View.GONE);
                    return;
                }
                String addressList = info.getAddressList();
                String shootingTime = info.getShootingTime();
                // Both arrays start empty so that index checks further down never meet null when
                // the reply omits them.
                addresssplit = new String[]{};
                if (!TextUtils.isEmpty(addressList)) {
                    addresssplit = addressList.split(",");
                }
                shootingsplit = new String[]{};
                if (!TextUtils.isEmpty(shootingTime)) {
                    shootingsplit = shootingTime.split(",");
                }

                final List<MapPicMoveData> mapPicMove = info.getMapPicMove();
                // Non-empty media builds the pager and the vertical list; an empty list hides the
                // pager and shows ivTransaction1 instead.
                if (mapPicMove.size() > 0) {
                    final List<MapPicMoveData> imageBeanList = new ArrayList<>();
                    final ArrayList<MapPicMoveData> mapPicMoveList = new ArrayList<>(); //点击列表图片时浏览用
                    ArrayList<MapPicMoveData> normalList = new ArrayList<>();
                    ArrayList<MapPicMoveData> videoList = new ArrayList<>();
                    binding.llPng.removeAllViews();
                    for (int i = 0; i < mapPicMove.size(); i++) {
                        MapPicMoveData mapPicMoveData = mapPicMove.get(i);
                        // A video entry is stored as "videoUrl#coverUrl": the cover uses
                        // info.getPrefix(), the stream uses info.getGyvoiPrefix(), both derived
                        // from the same files value.
                        if (mapPicMoveData.getType() == 1) {//为视频
                            String coverUrl = info.getPrefix() + FileUtil.getPicStrNoSuffix(mapPicMoveData.getFiles());
                            String videoUrl = info.getGyvoiPrefix() + FileUtil.getVideoStr(mapPicMoveData.getFiles());
                            MapPicMoveData videoData = new MapPicMoveData();
                            videoData.setType(mapPicMoveData.getType());
                            videoData.setFiles(videoUrl + "#" + coverUrl);
                            videoList.add(videoData);
                        } else if (mapPicMoveData.getType() == 0) { //为图片
                            String covertFiles = mapPicMoveData.getFiles();
                            // Relative image paths get the prefix and the 750-750c style
                            // parameter; values already containing "http" are used as they are.
                            if (!covertFiles.contains("http")) {
                                covertFiles = info.getPrefix() + mapPicMoveData.getFiles() + "?x-oss-process=style/750-750c";
                            }
                            MapPicMoveData imageData = new MapPicMoveData();
                            imageData.setType(mapPicMoveData.getType());
                            imageData.setFiles(covertFiles);
                            normalList.add(imageData);
                        }
                    }
                    // The pager lists every video before every image, whatever their order in the
                    // reply.
                    imageBeanList.addAll(videoList);
                    imageBeanList.addAll(normalList);

                    initMyPageAdapter(imageBeanList, addresssplit, shootingsplit);

                    // The vertical list is built in a task posted to this thread's looper, so it
                    // runs after dealResponse returns and the rest of the page has been filled.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // This loop follows the reply's original order, so index i here lines
                            // up with the address and time arrays and with mapPicMoveList.
                            for (int i = 0; i < mapPicMove.size(); i++) {
                                MapPicMoveData mapPicMoveData = mapPicMove.get(i);
                                final View view = LayoutInflater.from(TradingSupplyActivity.this).inflate(R.layout.trading_supply_detail_png_item, null);
                                final ImageView imageView = view.findViewById(R.id.iv_item_image);
                                TextView tvTimeAddress = view.findViewById(R.id.tv_time_address);
                                String urls = "";
                                if (mapPicMoveData.getType() == 1) { //为视频
                                    // The list thumbnail for a video is its cover with the 92z
                                    // style; the viewer entry again pairs video and cover with
                                    // "#".
                                    urls = info.getPrefix() + FileUtil.getPicStrNoSuffix(mapPicMoveData.getFiles()) + "?x-oss-process=style/92z";
                                    String videoUrl = info.getGyvoiPrefix() + FileUtil.getVideoStr(mapPicMoveData.getFiles());
                                    MapPicMoveData data = new MapPicMoveData();
                                    data.setFiles(videoUrl + "#" + urls);
                                    data.setType(mapPicMoveData.getType());
                                    mapPicMoveList.add(data);
                                } else if (mapPicMoveData.getType() == 0) {  //为图片
                                    String showTime = "";
                                    // Time and address are looked up by the same index; a missing,
                                    // empty or "#" entry adds nothing, and with neither present
                                    // the caption is hidden.
                                    if (shootingsplit.length > i) {  //获取“拍摄日期和地址”
                                        String time = shootingsplit[i];
                                        if (!TextUtils.isEmpty(time) && !time.equals("#")) {
                                            // Two spaces separate the time from the address in the
                                            // caption.
                                            showTime = time + "  ";
                                        }
                                    }

                                    String showAddress = "";
                                    if (addresssplit.length > i) {
                                        String address = addresssplit[i];
                                        if (!TextUtils.isEmpty(address) && !address.equals("#")) {
                                            showAddress = address;
                                        }
                                    }

                                    String showTimeAddress = showTime + showAddress;
                                    if (TextUtils.isEmpty(showTimeAddress)) {
                                        tvTimeAddress.setVisibility(View.GONE);
                                    } else {
                                        tvTimeAddress.setText(showTimeAddress);
                                        tvTimeAddress.setVisibility(View.VISIBLE);
                                    }

                                    urls = mapPicMoveData.getFiles();
                                    // Relative paths get the prefix and the 92z style, the same
                                    // rule as the pager images but a different style.
                                    if (!urls.contains("http")) {
                                        urls = info.getPrefix() + urls + "?x-oss-process=style/92z";
                                    }
                                    MapPicMoveData data = new MapPicMoveData();
                                    data.setFiles(urls);
                                    data.setType(mapPicMoveData.getType());
                                    mapPicMoveList.add(data);
                                }

                                // Once the bitmap is loaded, the row is sized to the screen width
                                // keeping the aspect ratio.
                                ImageUtil.intoImageViewBitmapListener(TradingSupplyActivity.this, urls, new ImageUtil.LoadImgBitmapListener() {
                                    @Override
                                    public void onComplete(Bitmap bitmap) {
                                        int imgWidth = bitmap.getWidth();
                                        int imgHight = bitmap.getHeight();
                                        // Integer arithmetic: a 2000x1500 image on a 1080px screen
                                        // gives 1500*1080/2000 = 810px of height.
                                        int height = imgHight * swidth / imgWidth;

                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(swidth, height);
                                        layoutParams.bottomMargin = CommonUtil.dpTopx(TradingSupplyActivity.this, 5);
                                        view.setLayoutParams(layoutParams);

                                        // Only wider-than-screen images are scaled down; with the
                                        // 2000px example the factor is 0.54, giving a 1080x810
                                        // bitmap. Narrower images keep their bitmap and rely on
                                        // the view size.
                                        float scaleWidth = (float) swidth / imgWidth;
                                        if (scaleWidth < 1) {
                                            // 取得想要缩放的matrix参数
                                            Matrix matrix = new Matrix();
                                            matrix.postScale(scaleWidth, scaleWidth);

                                            Bitmap zoomBitmap = Bitmap.createBitmap(bitmap, 0, 0, imgWidth, imgHight, matrix, true);
                                            imageView.setImageBitmap(zoomBitmap);
                                        } else {
                                            imageView.setImageBitmap(bitmap);
                                        }
                                    }
                                });

                                binding.llPng.addView(view);

                                // The index is copied into a final local so each row opens the
                                // viewer at its own position in mapPicMoveList.
                                final int finalI = i;
                                view.setOnClickListener(new OnMultiClickListener() {
                                    @Override
                                    public void onMultiClick(View v) {
                                        // mapPicMoveList is complete by the time any row can be
                                        // tapped, because the whole loop finishes before user
                                        // input is handled.
                                        CommonVideoAndImgActivity.showMC(TradingSupplyActivity.this, mapPicMoveList, finalI);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    binding.vpLoopAct.setVisibility(View.GONE);
                    binding.ivTransaction1.setVisibility(View.VISIBLE);
                }

                // Reaching here means the listing is valid, so the failure and empty panels are
                // hidden and the title row shown.
                binding.llFail.setVisibility(View.GONE);
                binding.rlTitle.setVisibility(View.VISIBLE);
                binding.ellNoData.doTipsHide(binding.svInfo);
                binding.ellNoData.setVisibility(View.GONE);

                supplyUserId = info.getUserId();
                // An empty or "0" publisher hides the credit grade, the days in business and their
                // row.
                if (!TextUtils.isEmpty(supplyUserId) && !supplyUserId.equals("0")) {
                    binding.tvGrade.setVisibility(View.VISIBLE);
                    binding.tvDay.setVisibility(View.VISIBLE);
                    binding.tvGrade.setText(" | 诚信等级:" + info.getGrade() + "级");
                    binding.tvDay.setText("经营" + info.getDay() + "天");
                    binding.llDay.setVisibility(View.VISIBLE);
                } else {
                    binding.tvGrade.setVisibility(View.GONE);
                    binding.tvDay.setVisibility(View.GONE);
                    binding.llDay.setVisibility(View.GONE);
                }
                binding.tvProductName.setText(info.getProductName());

                String areaName = info.getFullAreaName();
                // Distance is appended only for other users' listings and only when the reply
                // gives a value.
                if (!TextUtils.equals(info.getUserId(), userId) && !TextUtils.isEmpty(info.getDistance())) {
                    areaName += "距离" + info.getDistance() + "公里";
                }
                binding.tvDistance.setText(areaName);

                // Empty, "0", "0.0" and "0.00" all mean no price and show "电议" without currency or
                // unit. A value that fails to parse shows the same thing through the catch below.
                if (!TextUtils.isEmpty(info.getPrice()) && !info.getPrice().equals("0.00") && !info.getPrice().equals("0.0") &&
                        !info.getPrice().equals("0")
                ) {
                    try {
                        // Formatted with DecimalUtil.formatTowDot; the unit label becomes "/" plus
                        // the unit name.
                        String price = DecimalUtil.formatTowDot(Double.parseDouble(info.getPrice()));
                        binding.tvPrice.setText(price);
                        binding.tvMoney.setVisibility(View.VISIBLE);
                        binding.tvUnit.setText("/" + info.getUnitName());
                        binding.tvUnit.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        binding.tvPrice.setText("电议");
                        binding.tvMoney.setVisibility(View.GONE);
                        binding.tvUnit.setVisibility(View.GONE);
                    }

                } else {
                    binding.tvPrice.setText("电议");
                    binding.tvMoney.setVisibility(View.GONE);
                    binding.tvUnit.setVisibility(View.GONE);
                }

                // The view counter is hidden when empty or zero, otherwise shown as the count plus
                // "人看过".
                if (TextUtils.isEmpty(info.getExamine()) || info.getExamine().equals("0")) {
                    binding.tvPhonenum.setVisibility(View.GONE);
                } else {
                    binding.tvPhonenum.setText(info.getExamine() + "人看过");
                }
                binding.tvCreateTime.setText("" + info.getRefreshTime());
                binding.tvUserProductID.setText("" + info.getUserProductId());
                binding.tvNoteTitle.setText("【联系我时，请说是在花卉通上看到的】");

                String note = info.getNote();
                if (TextUtils.isEmpty(note)) {
                    binding.tvNote.setVisibility(View.GONE);
                } else {
                    binding.tvNote.setText(info.getNote());
                    binding.tvNote.setVisibility(View.VISIBLE);
                }

                String start_batch = info.getStartBatch();
                // A missing or "0" start batch shows no batch text.
                if (!TextUtils.isEmpty(start_batch) && !start_batch.equals("0")) {
                    binding.tvQipi.setVisibility(View.VISIBLE);
                    binding.tvQipi.setText(info.getStartBatch() + info.getUnitName() + "起");
                }

                String priceFrom = info.getPriceFrom();
                // The price-style label appears only when priceFrom is exactly "1".
                if (TextUtils.isEmpty(priceFrom)) {
                    binding.tvPriceStyle.setVisibility(View.GONE);
                } else if (priceFrom.equals("1")) {
                    binding.tvPriceStyle.setVisibility(View.VISIBLE);
                } else {
                    binding.tvPriceStyle.setVisibility(View.GONE);
                }

                userProductId = "" + info.getUserProductId();

                // Without a company name only the nickname is shown; otherwise the two are joined
                // with " | ".
                if (TextUtils.isEmpty(info.getCompanyName())) {
                    binding.tvNickNames.setText(info.getNickNames());
                } else {
                    binding.tvNickNames.setText(info.getNickNames() + " | " + info.getCompanyName());
                }

                String params = info.getParams();
                // A null params value throws here and is caught by the outer handler, which
                // replaces the page with the empty panel.
                if (!params.equals("")) {
                    List<String> keyList = new ArrayList<String>();
                    List<String> valueList = new ArrayList<String>();
                    // Params are split into "key:value" pairs on ",". Only when there is no comma
                    // and the string contains "、" is that used as the separator. A pair without
                    // ":" gets an empty value.
                    String[] paramsArray = params.split("\\,");  //需要分成3个部分  " , 、 : “
                    // Example: "颜色:红,高度:30cm" gives keys 颜色 and 高度; "颜色:红、高度:30" has no comma, so
                    // it is split on "、" instead.
                    if (paramsArray.length == 1 && params.contains("、")) {
                        paramsArray = params.split("\\、");
                    }
                    for (int i = 0; i < paramsArray.length; i++) {
                        String param = paramsArray[i];
                        // Only the part between the first and second ":" becomes the value, so
                        // "a:b:c" yields key "a" and value "b".
                        String[] keyValue = param.split("\\:");
                        keyList.add(keyValue[0]);
                        valueList.add(keyValue.length > 1 ? keyValue[1] : "");
                    }
                    String[] keys = keyList.toArray(new String[keyList.size()]);
                    String[] values = valueList.toArray(new String[valueList.size()]);
                    if (!params.equals("")) {
                        detailList = new ArrayList<>();
                        // The scientific name, when present, becomes the first grid row, labeled
                        // "名称".
                        String scientificName = info.getScientificName();
                        if (!TextUtils.isEmpty(scientificName)) {
                            Map<String, Object> map1 = new HashMap<>();
                            map1.put("img", "名称");
                            map1.put("dialog_refresh_app2", scientificName);
                            detailList.add(map1);
                        }
                        for (int i = 0; i < keys.length; i++) {
                            Map<String, Object> map1 = new HashMap<>();
                            map1.put("img", keys[i]);
                            map1.put("dialog_refresh_app2", values[i]);
                            detailList.add(map1);
                        }

                        // 声明适配器
                        String from[] = {"img", "dialog_refresh_app2"};
                        // Each row map's two keys feed the two text views of the item layout, in
                        // the same order as from.
                        int to[] = {R.id.text, R.id.text1};
                        detailAdapter = new SimpleAdapter(this, detailList,
                                R.layout.trading_supply_detail_item, from, to);
                        // 设置适配器
                        binding.gvParameter.setAdapter(detailAdapter);
                    }
                }

                // The avatar is loaded with the 360-360c style parameter appended to whatever URL
                // the reply holds.
                ImageUtil.intoImageView(TradingSupplyActivity.this, info.getAvatar() + "?x-oss-process=style/360-360c", binding.ivAvatar);

            } else {
                // A null parse result is handled like an exception: the content is replaced by the
                // non-retry empty panel.
                binding.ellNoData.doTipsView(CommonEmptyView.TASK_COMPLETED, false, binding.svInfo);
            }
        } catch (Exception e) {
            binding.ellNoData.doTipsView(CommonEmptyView.TASK_COMPLETED, false, binding.svInfo);
        }
    }

    /**
     * 负责处理viewPage所需要的数据和初始化工作
     *
     * @param mydata
     */
    private void initMyPageAdapter(List<MapPicMoveData> mydata, String[] address, String[] shootingTime) {
        // The list is kept in the field because the page listener and the fragment tap handler
        // read it later.
        this.imageBeanList = mydata;
        binding.tvIndicator.setVisibility(View.VISIBLE);
        // The counter starts at the first page; onPageSelected keeps it current.
        binding.tvIndicator.setText("1 / " + imageBeanList.size());
        List<Fragment> list = new ArrayList<>();
        final int size = imageBeanList.size();
        for (int i = 0; i < size; i++) {
            Bundle args = new Bundle();
            MapPicMoveData mapPicMoveData = imageBeanList.get(i);
            if (mapPicMoveData.getType() == 1) { //为视频
                // For videos the fragment receives the value FileUtil.getPicStrSingle derives from
                // the combined "video#cover" string; images pass their URL unchanged.
                String coverImgUrl = FileUtil.getPicStrSingle(mapPicMoveData.getFiles());
                args.putString("url", coverImgUrl);
            } else { //为图片
                String filesUrl = mapPicMoveData.getFiles();
                args.putString("url", filesUrl);
            }
            args.putInt("postion", i);  //图片位置
            // original is true when either the shooting time or the address at this index is
            // present and not "#"; the fragment receives it as a flag.
            boolean original = false;
            if (shootingTime.length > i) {  //获取“拍摄日期和地址”
                String time = shootingTime[i];
                if (!TextUtils.isEmpty(time) && !time.equals("#")) {
                    original = true;
                }
            }
            if (address.length > i) {
                String address1 = address[i];
                if (!TextUtils.isEmpty(address1) && !address1.equals("#")) {
                    original = true;
                }
            }
            args.putBoolean("original", original);  //判断供应是否拍摄日期和地址
            TradingImgFragment fragment = new TradingImgFragment();
            fragment.setArguments(args);
            fragment.setOnItemListener(new TradingImgFragment.OnItemListener() {
                @Override
                public void onItem(int index) {
                    // Tapping a page opens the shared viewer on imageBeanList at the tapped index,
                    // videos first as in the pager.
                    CommonVideoAndImgActivity.showMC(TradingSupplyActivity.this, (ArrayList<MapPicMoveData>) imageBeanList, index);
                }
            });
            list.add(fragment);
        }
        // The adapter and page listener are created on the first call only; later calls just
        // notify the existing adapter.
        if (pageAdapter == null) {
            pageAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), list);
            if (binding.vpLoopAct != null) {
                binding.vpLoopAct.setAdapter(pageAdapter);
            }
            binding.vpLoopAct.setOnPageChangeListener(getListener());
        } else {
            pageAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Returns a listener that updates the "n / total" counter when a page is selected; scrolling
     * events are ignored.
     */
    private ViewPager.OnPageChangeListener getListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                int size = imageBeanList.size();
                // The modulo keeps the counter within range: position 2 of 5 items shows "3 / 5",
                // and position 7 would also show "3 / 5".
                binding.tvIndicator.setText((position % size + 1) + " / " + size);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }


    //足迹记录
    private void getshouc() {
        // Posts userProductId and status to the footprint endpoint and toasts whatever the server
        // returns, including the failure text.
        Map<String, Object> map = new HashMap<>();
        map.put("userProductId", userProductId);
        map.put("status", status);
        OkHttpManager.getInstance().postAsyn(SuffixUtil.footInsert, map, new ResultBack() {
            @Override
            public void onFailure(Exception e) {
                MessageUtil.showToast("响应连接超时，请稍后再试");
            }

            @Override
            public void onErrorMessage(String code, String result) {
                MessageUtil.showToast(result);
            }

            @Override
            public void onResponse(String data, String msg) {
                MessageUtil.showToast(data);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing the user id lets a login done on another screen take effect for the call
        // button's own-listing check.
        userId = PreferencesManager.getInstance().getUserId();
    }

    @Override
    protected void onDestroy() {
        //取消dialog正在显示
        if (mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }

        //取消屏幕常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //清除glide缓存
        Glide.get(this).clearMemory();

        // Keep-screen-on is cleared and Glide's memory cache emptied before handing over to the
        // base class.
        super.onDestroy();
    }

}
