/*
 * Shows a product's note, a grid of main production areas and a grid of per-area prices, with a
 * divider shown whenever at least one of those three is present. initData binds a MainProductData,
 * reads the user's vip and isTrump flags, and builds one adapter per grid. If a selection is
 * remembered in priceOnclickItem or proAreaOnclickItem, it is restored and then reset to -1. A
 * price stays masked unless the user's flags allow it, the cell was already revealed, or the
 * adapter was switched to show all prices; otherwise revealing goes through a server check in
 * lookPrice or lookPrice2. Taps and check results reach the host through the CheckClickListener
 * set with setRushClickListener.
 */
package com.valvator.hht.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvator.hht.R;
import com.valvator.hht.model.MainProductData;
import com.valvator.hht.model.MainProductionAreaData;
import com.valvator.hht.model.MainProductionPriceData;
import com.valvator.hht.model.UserData;
import com.valvator.hht.net.OkHttpManager;
import com.valvator.hht.net.ResultBack;
import com.valvator.hht.util.DecimalUtil;
import com.valvator.hht.util.GsonUtil;
import com.valvator.hht.util.MessageUtil;
import com.valvator.hht.util.MmtUtil;
import com.valvator.hht.util.OnMultiClickListener;
import com.valvator.hht.util.SuffixUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonSupplyMianAreaView extends LinearLayout {
    private View lineView;
    private Context context;
    private TextView tvHint;
    private TextView tvExamineprice;
    private CommonGridView gridview;
    private CommonGridView gridviewPrice;
    private MainProAreaAdapter mainProAreaAdapter;
    private MainProProAdapter mainProProAdapter;
    private CheckClickListener checkClickListener;

    /**
     * Index of the price cell last selected. initData reapplies it to the new price adapter once
     * and then resets it to -1, so a selection survives exactly one rebind. A host can also set it
     * before calling initData.
     */
    public int priceOnclickItem = -1;
    /**
     * Index of the area cell last selected; it is restored and reset by initData in the same way
     * as priceOnclickItem.
     */
    public int proAreaOnclickItem = -1;

    private List<MainProductionAreaData> mainProductionArea = new ArrayList<>();
    private List<MainProductionPriceData> mainProductionPrice = new ArrayList<>();
    /**
     * Membership flags copied from the logged-in user in initData. Both default to "0" and keep
     * their previous values when no user data is available. MainProProAdapter reads them to decide
     * whether prices are masked.
     */
    private String vip = "0";
    private String isTrump = "0";

    public CommonSupplyMianAreaView(Context context) {
        super(context);
        this.context = context;
        initView(LayoutInflater.from(context).inflate(R.layout.common_supply_main_area_view, this));
    }

    private void initView(View view) {
        tvHint = view.findViewById(R.id.tv_hint);
        gridview = view.findViewById(R.id.gridview);
        gridviewPrice = view.findViewById(R.id.gridview_price);
        tvExamineprice = view.findViewById(R.id.tv_examineprice);
        lineView = view.findViewById(R.id.view_line);
    }

    /**
     * Each call builds new adapters for both grids. Any selection held only by an old adapter is
     * lost unless it was saved in the two public index fields.
     */
    public void initData(MainProductData mainProductData) {
        UserData userData = MmtUtil.getUserData();
        if (userData != null) {
            // An empty flag is treated as "0", which grants no price privilege in
            // MainProProAdapter.
            vip = TextUtils.isEmpty(userData.getVip()) ? "0" : userData.getVip();
            isTrump = TextUtils.isEmpty(userData.getIsTrump()) ? "0" : userData.getIsTrump();
        }

        boolean isProductHint = false;
        boolean isProductArea = false;
        boolean isProductPrice = false;

        if (TextUtils.isEmpty(mainProductData.getNoteName())) {
            tvHint.setVisibility(View.GONE);
            isProductHint = false;
        } else {
            isProductHint = true;
            tvHint.setText(mainProductData.getNoteName());
            tvHint.setVisibility(View.VISIBLE);
        }

        // These fields now point at the lists owned by mainProductData, so setDefault clears those
        // lists too. Either may be null here; setDefault then skips it.
        mainProductionArea = mainProductData.getMainProductionArea();
        mainProductionPrice = mainProductData.getMainProductionPrice();

        if (mainProductionArea == null || mainProductionArea.size() == 0) {
            gridview.setVisibility(View.GONE);
            isProductArea = false;
        } else {
            gridview.setVisibility(View.VISIBLE);
            isProductArea = true;
            mainProAreaAdapter = new MainProAreaAdapter(context, mainProductionArea);

            // Example: after the user tapped area 2, a rebind with proAreaOnclickItem == 2
            // highlights cell 2 again and clears the index, so a later rebind starts with nothing
            // selected.
            if (proAreaOnclickItem >= 0) {
                mainProAreaAdapter.setOnClickItem(proAreaOnclickItem);
                proAreaOnclickItem = -1;
            }

            gridview.setAdapter(mainProAreaAdapter);
        }

        if (mainProductionPrice == null || mainProductionPrice.size() == 0) {
            tvExamineprice.setVisibility(View.GONE);
            gridviewPrice.setVisibility(View.GONE);
            isProductPrice = false;
        } else {
            gridviewPrice.setVisibility(View.VISIBLE);
            isProductPrice = true;
            mainProProAdapter = new MainProProAdapter(context, mainProductionPrice);

            // A remembered price selection also turns display-all on, so after the rebind every
            // price is unmasked, not just the selected cell.
            if (priceOnclickItem >= 0) {
                mainProProAdapter.setDisply(true);
                mainProProAdapter.setOnClickItem(priceOnclickItem);
                priceOnclickItem = -1;
            }
            gridviewPrice.setAdapter(mainProProAdapter);
            tvExamineprice.setVisibility(View.VISIBLE);
            // The listener is attached only when there are prices, and lookPrice runs only after
            // the login check passes.
            tvExamineprice.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (MmtUtil.isLogin(context)) {
                        lookPrice();
                    }
                }
            });

        }

        // The divider follows whether any of the three sections is visible; with no note, no areas
        // and no prices it is hidden.
        if (isProductHint || isProductArea || isProductPrice) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }

    }

    /**
     * Asks the server whether this user may see prices before revealing the tapped cell. On
     * success all prices are unmasked and the cell is selected and remembered in priceOnclickItem.
     * Status 1521 hands off to onExaminePriceClick() instead of showing a toast. A failure leaves
     * the view unchanged and shows the timeout toast.
     */
    private void lookPrice2(MainProductionPriceData productionPriceData, int position) {
        OkHttpManager.getInstance().postAsyn(SuffixUtil.mainAreaPrice, null, new ResultBack() {
            @Override
            public void onResponse(String json, String msg) {
                mainProProAdapter.setDisply(true);
                mainProProAdapter.setOnClickItem(position);
                productionPriceData.setClick(true);
                priceOnclickItem = position;
                mainProProAdapter.notifyDataSetChanged();
                if (checkClickListener != null) {
                    checkClickListener.onMainPriceClick(productionPriceData);
                }
            }

            @Override
            public void onErrorMessage(String json, String msg) {
                int status = GsonUtil.getStatus(json);
                if (status == 1521) {
                    if (checkClickListener != null) {
                        checkClickListener.onExaminePriceClick();
                    }
                } else {
                    MessageUtil.showToast(msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                MessageUtil.showToast("响应连接超时，请稍后再试");
            }
        });
    }

    /**
     * Server check behind the examine-price label. The first success switches the label to its
     * fixed text and unmasks all prices. Once the label already shows that text, a further success
     * calls onExaminePriceClick() instead. Status 1521 also goes to onExaminePriceClick(), and any
     * other error shows the server's message.
     */
    private void lookPrice() {
        OkHttpManager.getInstance().postAsyn(SuffixUtil.mainAreaPrice, null, new ResultBack() {
            @Override
            public void onResponse(String json, String msg) {
                if (!tvExamineprice.getText().toString().equals("查看行情指数")) {
                    tvExamineprice.setText("查看行情指数");
                    mainProProAdapter.setDisply(true);
                    mainProProAdapter.notifyDataSetChanged();
                } else {
                    if (checkClickListener != null) {
                        checkClickListener.onExaminePriceClick();
                    }
                }
                // Runs on every success, after either branch above, so the host can update the
                // label it receives.
                if (checkClickListener != null) {
                    checkClickListener.onExaminePriceClick(tvExamineprice);
                }

            }

            @Override
            public void onErrorMessage(String json, String msg) {
                int status = GsonUtil.getStatus(json);
                if (status == 1521) {
                    if (checkClickListener != null) {
                        checkClickListener.onExaminePriceClick();
                    }
                } else {
                    MessageUtil.showToast(msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                MessageUtil.showToast("响应连接超时，请稍后再试");
            }
        });
    }

    public void setRushClickListener(CheckClickListener listener) {
        checkClickListener = listener;
    }


    /**
     * Empties the lists the adapters display and refreshes both adapters, so both grids render no
     * cells. It does not change the visibility of the grids, the divider or the examine-price
     * label.
     */
    public void setDefault() {
        if (mainProductionArea != null) {
            mainProductionArea.clear();
        }
        if (mainProductionPrice != null) {
            mainProductionPrice.clear();
        }
        tvHint.setVisibility(View.GONE);
        if (mainProAreaAdapter != null) {
            mainProAreaAdapter.notifyDataSetChanged();
        }
        if (mainProProAdapter != null) {
            mainProProAdapter.notifyDataSetChanged();
        }
    }

    // 主养产地
    public class MainProAreaAdapter extends BaseAdapter {
        /**
         * Holds the list instance passed in, so emptying that list in setDefault empties this
         * grid.
         */
        private List<MainProductionAreaData> items;
        private Context context;
        /**
         * -1 means no area cell is drawn as selected.
         */
        private int onClickItem = -1;

        public MainProAreaAdapter(Context context, List<MainProductionAreaData> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setOnClickItem(int onClickItem) {
            this.onClickItem = onClickItem;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused, so the
            // background, text color and listener are always set for this position.
            convertView = LayoutInflater.from(context).inflate(R.layout.common_main_product_price_item, null);
            TextView tvName = convertView.findViewById(R.id.tv_name);
            MainProductionAreaData mainProductionAreaData = (MainProductionAreaData) getItem(position);

            tvName.setText(mainProductionAreaData.getFullAreaName());

            if (position == onClickItem) {
                tvName.setBackground(context.getResources().getDrawable(R.drawable.common_product_price_shape_corner_select));
                tvName.setTextColor(context.getResources().getColor(R.color.common_white_color));
            } else {
                tvName.setBackground(context.getResources().getDrawable(R.drawable.common_product_price_shape_corner));
                tvName.setTextColor(context.getResources().getColor(R.color.common_default_text_color));
            }

            tvName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a registered listener a tap does nothing, not even move the
                    // highlight.
                    if (checkClickListener != null) {
                        proAreaOnclickItem = position;
                        setOnClickItem(position);
                        notifyDataSetChanged();
                        checkClickListener.onMainAreaClick(items.get(position));
                    }
                }
            });

            return convertView;
        }
    }

    // 主养价格
    public class MainProProAdapter extends BaseAdapter {
        /**
         * Holds the same price list; entries are changed through setClick when they are revealed.
         */
        private List<MainProductionPriceData> items;
        private Context context;
        /**
         * When true, every price is shown whatever the user's flags or each item's click state.
         */
        private boolean isDisply = false;
        private int onClickItem = -1;

        public MainProProAdapter(Context context, List<MainProductionPriceData> items) {
            this.context = context;
            this.items = items;
        }

        public void setDisply(boolean disply) {
            isDisply = disply;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setOnClickItem(int onClickItem) {
            this.onClickItem = onClickItem;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            convertView = LayoutInflater.from(context).inflate(R.layout.common_main_product_price_item, null);
            TextView tvName = convertView.findViewById(R.id.tv_name);
            MainProductionPriceData productionPriceData = (MainProductionPriceData) getItem(position);

            if (position == onClickItem) {
                tvName.setBackground(context.getResources().getDrawable(R.drawable.common_product_price_shape_corner_select));
                tvName.setTextColor(context.getResources().getColor(R.color.common_white_color));
            } else {
                tvName.setBackground(context.getResources().getDrawable(R.drawable.common_product_price_shape_corner));
                tvName.setTextColor(context.getResources().getColor(R.color.common_default_text_color));
            }

            // The price is shown if display-all is on, the item was revealed before, vip is "1" or
            // "2", or isTrump is "1". Example: vip "0", isTrump "0", item not clicked and display
            // off gives the area name followed by ":****元".
            if (isDisply) {
                tvName.setText(productionPriceData.getFullAreaName() + ":" + DecimalUtil.formatNoDot(productionPriceData.getPrice()) + "元");
            } else {
                if (productionPriceData.isClick()) {
                    tvName.setText(productionPriceData.getFullAreaName() + ":" + DecimalUtil.formatNoDot(productionPriceData.getPrice()) + "元");
                } else if (vip.equals("1") || vip.equals("2") || isTrump.equals("1")) {
                    tvName.setText(productionPriceData.getFullAreaName() + ":" + DecimalUtil.formatNoDot(productionPriceData.getPrice()) + "元");
                } else {
                    tvName.setText(productionPriceData.getFullAreaName() + ":****元");
                }
            }

            tvName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored for logged-out users, and also when no user data is
                    // available.
                    if (!MmtUtil.isLogin(context)) {
                        return;
                    }
                    MainProductionPriceData priceData = items.get(position);
                    UserData userData = MmtUtil.getUserData();
                    if (userData != null) {
                        // Reads vip directly from the user, not from the cached field. A cell
                        // whose text is not masked, for example because isTrump is "1", is
                        // selected locally. Only a masked cell for a user whose vip is not "1" or
                        // "2" goes to the server through lookPrice2.
                        if (userData.getVip().equals("1") || userData.getVip().equals("2") || !tvName.getText().toString().contains(":****元")) {
                            mainProProAdapter.setDisply(true);
                            mainProProAdapter.setOnClickItem(position);
                            priceData.setClick(true);
                            priceOnclickItem = position;
                            notifyDataSetChanged();
                            if (checkClickListener != null) {
                                checkClickListener.onMainPriceClick(priceData);
                            }
                        } else {
                            lookPrice2(priceData, position);
                        }
                    }

                }
            });

            return convertView;
        }
    }

    /**
     * Callbacks to the host: a selected price, a selected area, and two examine-price events. One
     * event carries the label so the host can change it; the other is used for status 1521 and for
     * repeated checks.
     */
    public interface CheckClickListener {
        abstract void onMainPriceClick(MainProductionPriceData productionPriceData);

        abstract void onMainAreaClick(MainProductionAreaData productionAreaData);

        abstract void onExaminePriceClick(TextView tvExamineprice);

        abstract void onExaminePriceClick();
    }
}
