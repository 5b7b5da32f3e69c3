/*
 * Turns a list of SuppProductsData into supply-hall list rows, and the isTop value picks one of
 * four row kinds: an empty-result placeholder, a featured first item, a label strip, or a full
 * product card. The list is the adapter's own copy, filled by the constructor and replaced by
 * setData. For each card, getView maps the item's string flags and numbers to badges, price,
 * distance and time texts, and sets click listeners. The click listeners read that shared list
 * again when tapped, so they follow later setData calls. The label and long-click listeners must
 * be registered with their setters, and the label one must be set before rows are built.
 */
package com.valvator.hht.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvator.hht.R;
import com.valvator.hht.activity.TradingSupplyActivity;
import com.valvator.hht.model.MapPicMoveData;
import com.valvator.hht.model.OnClickLabel;
import com.valvator.hht.model.SuppProductsData;
import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.util.DecimalUtil;
import com.valvator.hht.util.FileUtil;
import com.valvator.hht.util.ImageUtil;
import com.valvator.hht.util.MmtUtil;
import com.valvator.hht.util.OnMultiClickListener;
import com.valvator.hht.util.TimeUtil;
import com.valvator.hht.view.CommonSupplyHallLabelView;
import com.valvator.hht.view.CommonSupplyHotFirstItemView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 供货大厅,供货图文展示适配器
 */
public class CommonSupplyHallAdapter extends BaseAdapter
{
    /**
     * Private copy of the caller's rows; later changes to the caller's list only show after
     * setData.
     */
    private List<SuppProductsData> supplyProducts = new ArrayList<SuppProductsData>();
    private Context context;
    private String pId;
    private String productName;
    private String params;

    /**
     * Stored value is checked by the card click handler: an empty value or "0" takes one branch,
     * anything else the other.
     */
    public void setProductId(String pId)
    {
        this.pId = pId;
    }

    /**
     * A null list leaves the adapter empty rather than failing; a non-null list is copied, not
     * kept.
     */
    public CommonSupplyHallAdapter(Context context, List<SuppProductsData> infogongying)
    {
        this.context = context;
        if (infogongying != null)
        {
            supplyProducts.addAll(infogongying);
        }
    }

    @Override
    public int getCount()
    {
        return supplyProducts.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the SuppProductsData itself, so callers can cast getItem results to that type.
        return supplyProducts.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * 记录搜索关键字和类型
     */
    public void setSearchProduct(String keyword, String type)
    {
        this.productName = keyword;
        this.params = type;
    }

    /**
     * Handed to each label row when it is built, so it must be set before those rows are created
     * to take effect there.
     */
    private OnClickLabel onClickLabel;

    /**
     * 点击标签监听接口
     */
    public void setOnClickLabel(OnClickLabel onClickLabel)
    {
        this.onClickLabel = onClickLabel;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup)
    {
        // A new view is built on every call and the recycled view argument is not used, so each
        // row kind can have its own layout or view class.
        View inflaterView = null;
        final SuppProductsData dataBean = supplyProducts.get(position);
        // TextUtils.isEmpty runs first so a null isTop falls to the plain card branch instead of
        // failing on equals.
        if (!TextUtils.isEmpty(dataBean.getIsTop()) && dataBean.getIsTop().equals("-1"))
        {
            inflaterView = LayoutInflater.from(context).inflate(R.layout.common_supply_classify_nodata_item, null);
            ImageView ivNoData = inflaterView.findViewById(R.id.iv_nodata);
            TextView tvNoData = inflaterView.findViewById(R.id.tv_nodata);
            TextView tvNoDataRefresh = inflaterView.findViewById(R.id.tv_nodata_refresh);
            // Only a null product name swaps in the no-match icon and text and hides the refresh
            // label; otherwise the layout's own placeholder content stays.
            if (dataBean.getProductName() == null)
            {
                ivNoData.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_no_miaolist));
                tvNoData.setText("没有符合要求的产品");
                tvNoDataRefresh.setVisibility(View.INVISIBLE);
            }
        } else if (!TextUtils.isEmpty(dataBean.getIsTop()) && dataBean.getIsTop().equals("1"))
        {
            // Featured rows draw themselves from the whole item via initData; only the click
            // behaviour is set here.
            inflaterView = new CommonSupplyHotFirstItemView(context);
            ((CommonSupplyHotFirstItemView) inflaterView).initData(dataBean);
            inflaterView.setOnClickListener(new OnMultiClickListener()
            {
                @Override
                public void onMultiClick(View v)
                {
                    // The list is read again at click time rather than using dataBean, so the
                    // click follows whatever sits at this position after setData, if any.
                    if (position < supplyProducts.size() && supplyProducts.get(position).getUserProductId() != null)
                    {
                        TradingSupplyActivity.show(context, supplyProducts.get(position).getUserProductId());
                    }
                }
            });
        } else if (!TextUtils.isEmpty(dataBean.getIsTop()) && dataBean.getIsTop().equals("2"))
        {
            // Label rows receive the item's response data plus whatever onClickLabel holds at this
            // moment.
            inflaterView = new CommonSupplyHallLabelView(context);
            ((CommonSupplyHallLabelView) inflaterView).setData(dataBean.getResponse(), onClickLabel);
        } else
        {
            inflaterView = LayoutInflater.from(context).inflate(R.layout.common_supply_hall_item, null);
            // The holder only groups the found views so the click listener below can reach the
            // read marker; it is not kept as a tag.
            final ViewHolder holder = new ViewHolder(inflaterView);
            holder.iv_img = inflaterView.findViewById(R.id.iv_img);
            holder.og_img = inflaterView.findViewById(R.id.iv_og_supply);
            holder.ivTui = inflaterView.findViewById(R.id.iv_tui);
            holder.name = inflaterView.findViewById(R.id.tv_tou1);
            holder.changdi = inflaterView.findViewById(R.id.tv_diz);
            holder.tv_time = inflaterView.findViewById(R.id.tv_time);
            holder.iv_zxjy = inflaterView.findViewById(R.id.iv_zxjy);
            holder.iv_kanhuo = inflaterView.findViewById(R.id.iv_kanhuo);
            holder.iv_sdrz = inflaterView.findViewById(R.id.iv_sdrz);
            holder.iv_read = inflaterView.findViewById(R.id.iv_read);
            holder.tv_money = inflaterView.findViewById(R.id.tv_money);
            holder.tv_price = inflaterView.findViewById(R.id.tv_price);
            holder.tv_unit = inflaterView.findViewById(R.id.tv_unit);
            holder.tv_purchase = inflaterView.findViewById(R.id.tv_purchase);
            holder.tv_turnover = inflaterView.findViewById(R.id.tv_turnover);
            holder.tv_address = inflaterView.findViewById(R.id.tv_address);

            holder.rl_hint = inflaterView.findViewById(R.id.rl_hint);
            holder.tv_hall_title = inflaterView.findViewById(R.id.tv_hall_title);
            holder.tv_hall_hint = inflaterView.findViewById(R.id.tv_hall_hint);

            List<MapPicMoveData> mapPicBeans = dataBean.getMapPicMove();
            // An empty picture list leaves the image view with its layout default.
            if (mapPicBeans.size() > 0)
            {
                // MmtUtil picks one entry from the list; if it returns null no image is loaded.
                final MapPicMoveData bean = MmtUtil.getMapTypeBean(mapPicBeans);
                if (bean != null)
                {
                    String url = null;
                    // Type 1 entries go through FileUtil.getPicStrNoSuffix first, other types use
                    // the stored file string as is.
                    if (bean.getType() == 1)
                    {
                        url = FileUtil.getPicStrNoSuffix(bean.getFiles());
                        // A path without "http" is treated as relative: for prefix P and path
                        // "a.jpg" the result is P + "a.jpg?x-oss-process=style/360-360c".
                        if (!url.contains("http"))
                        {
                            url = dataBean.getPrefix() + url + "?x-oss-process=style/360-360c";
                        }
                    } else
                    {
                        url = bean.getFiles();
                        if (!url.contains("http"))
                        {
                            url = dataBean.getPrefix() + url + "?x-oss-process=style/360-360c";
                        }
                    }
                    ImageUtil.intoImageView(context, url, holder.iv_img);
                }
            }

            // Only an empty value or "0" hides the badge; any other string shows it.
            if (TextUtils.isEmpty(dataBean.getIsOGImg()) || dataBean.getIsOGImg().equals("0"))
            {
                holder.og_img.setVisibility(View.GONE);
            } else
            {
                holder.og_img.setVisibility(View.VISIBLE);
            }

            String recommendStatus = dataBean.getRecommendStatus();
            // Same rule as the badge above: empty or "0" hides the recommend tag.
            if (TextUtils.isEmpty(recommendStatus) || recommendStatus.equals("0"))
            {
                holder.ivTui.setVisibility(View.GONE);
            } else
            {
                holder.ivTui.setVisibility(View.VISIBLE);
            }

            // The product title wins; the product name is the fallback, and if both are empty the
            // text view keeps its layout default.
            if (TextUtils.isEmpty(dataBean.getProductTitle()))
            {
                if (!TextUtils.isEmpty(dataBean.getProductName()))
                    holder.name.setText(dataBean.getProductName());
            } else
            {
                holder.name.setText(dataBean.getProductTitle());
            }

            String distance = dataBean.getDistance();
            String distanceStr = "";
            boolean noDistance = TextUtils.isEmpty(distance);
            // Zero is shown as within one kilometre rather than "0公里"; e.g. "12" becomes "12公里",
            // and an empty distance adds nothing.
            boolean zeroDistance = !TextUtils.isEmpty(distance) && distance.equals("0");
            if (noDistance)
            {
                distanceStr = "";
            } else if (zeroDistance)
            {
                distanceStr = "1公里内";
            } else
            {
                distanceStr = distance + "公里";
            }

            String areaName = dataBean.getFullAreaName();
            // An empty area name becomes the nationwide label; the line reads area, two spaces,
            // then distance, e.g. "全国  1公里内".
            if (areaName.equals(""))
            {
                areaName = "全国";
            }
            holder.changdi.setText(areaName + "  " + distanceStr);

            String responseRate = dataBean.getReponseRate();
            // A non-empty, non-zero rate shows e.g. "回复率4星"; otherwise the refresh time is shown
            // instead.
            if (!TextUtils.isEmpty(responseRate) && !responseRate.equals("0"))
            {
                holder.tv_time.setText("回复率" + responseRate + "星");
            } else
            {
                try
                {
                    // refreshTime must match "yyyy-MM-dd HH:mm:ss"; a parse failure or any other
                    // exception is swallowed and leaves the time text unchanged.
                    SimpleDateFormat dataFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = dataFormater.parse(dataBean.getRefreshTime());
                    TimeUtil.getTimeFormatText(date);
                    holder.tv_time.setText(TimeUtil.getSupplyTimeFormatText(date));
                } catch (Exception e)
                {
                }

            }

            // Missing service flags default to "0" so the equals checks below cannot hit null;
            // only the exact value "1" shows an icon.
            String isLine = dataBean.getIsLine();
            if (TextUtils.isEmpty(isLine))
                isLine = "0";
            String isSeeGoods = dataBean.getIsSeeGoods();
            if (TextUtils.isEmpty(isSeeGoods))
            {
                isSeeGoods = "0";
            }
            String isOnTheSpot = dataBean.getIsOnTheSpot();
            if (TextUtils.isEmpty(isOnTheSpot))
                isOnTheSpot = "0";
            if (isLine.equals("1"))
            {
                holder.iv_zxjy.setVisibility(View.VISIBLE);
            } else
            {
                holder.iv_zxjy.setVisibility(View.GONE);
            }

            if (isSeeGoods.equals("1"))
            {
                holder.iv_kanhuo.setVisibility(View.VISIBLE);
            } else
            {
                holder.iv_kanhuo.setVisibility(View.GONE);
            }

            if (isOnTheSpot.equals("1"))
            {
                holder.iv_sdrz.setVisibility(View.VISIBLE);
            } else
            {
                holder.iv_sdrz.setVisibility(View.GONE);
            }

            // Empty price and the zero spellings "0", "0.0", "0.00" show the negotiable text at
            // 15dip with currency and unit hidden.
            if (TextUtils.isEmpty(dataBean.getPrice())
                    || dataBean.getPrice().equals("0.00")
                    || dataBean.getPrice().equals("0") || dataBean.getPrice().equals("0.0"))
            {
                holder.tv_money.setVisibility(View.GONE);
                holder.tv_price.setText("电议");
                holder.tv_price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                holder.tv_unit.setVisibility(View.GONE);
            } else
            {
                holder.tv_money.setVisibility(View.VISIBLE);
                holder.tv_unit.setVisibility(View.VISIBLE);
                // Any other price must parse as a double; it is passed to DecimalUtil.formatNoDot
                // and shown at 18dip, followed by "/" and the unit name.
                holder.tv_price.setText(DecimalUtil.formatNoDot(Double.parseDouble(dataBean.getPrice())));
                holder.tv_price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                holder.tv_unit.setText("/" + dataBean.getUnitName());
            }

            String startBatch = dataBean.getStartBatch();
            // The literal string "null" is treated like an empty batch; otherwise e.g. "5" with
            // unit U reads "5U起售".
            if (TextUtils.isEmpty(startBatch) || startBatch.equals("0") || startBatch.equals("null"))
            {
                holder.tv_purchase.setVisibility(View.GONE);
            } else
            {
                holder.tv_purchase.setText(startBatch + dataBean.getUnitName() + "起售");
                holder.tv_purchase.setVisibility(View.VISIBLE);
            }

            String totalTurnoverStr = dataBean.getTotalTurnover();
            if (!TextUtils.isEmpty(totalTurnoverStr))
            {
                // The turnover string is parsed as an int; 100 or more shows e.g. "成交150元",
                // anything smaller hides the label.
                int totalTurnover = Integer.parseInt(totalTurnoverStr);
                if (totalTurnover >= 100)
                {
                    holder.tv_turnover.setText("成交" + totalTurnover + "元");
                    holder.tv_turnover.setVisibility(View.VISIBLE);
                } else
                {
                    holder.tv_turnover.setVisibility(View.GONE);
                }
            } else
            {
                holder.tv_turnover.setVisibility(View.GONE);
            }

            String companyName = dataBean.getCompanyName();
            // The company name is preferred, then the nickname; with neither the view becomes
            // INVISIBLE, so it still takes up its space.
            if (TextUtils.isEmpty(companyName))
            {
                String nickName = dataBean.getNickNames();
                if (TextUtils.isEmpty(nickName))
                {
                    holder.tv_address.setVisibility(View.INVISIBLE);
                } else
                {
                    holder.tv_address.setText(nickName);
                    holder.tv_address.setVisibility(View.VISIBLE);
                }
            } else
            {
                holder.tv_address.setText(companyName);
                holder.tv_address.setVisibility(View.VISIBLE);
            }

            String userProductId = dataBean.getUserProductId();
            if (!TextUtils.isEmpty(userProductId))
            {
                // The stored read ids form one comma-separated string; splitting gives exact
                // matches, so with "12,34" stored, id "34" is marked read but "3" is not.
                List<String> readSupplyIdList = java.util.Arrays.asList(PreferencesManager.getInstance().getReadSupplyIdList().split(","));
                if (readSupplyIdList.contains(userProductId))
                {
                    holder.iv_read.setVisibility(View.VISIBLE);
                } else
                {
                    holder.iv_read.setVisibility(View.GONE);
                }
            }

            String activityTitle = dataBean.getActivityTitle();
            // Without an activity title the hint block is INVISIBLE, keeping the row height; a
            // missing activity noun hides only the hint text.
            if (TextUtils.isEmpty(activityTitle))
            {
                holder.rl_hint.setVisibility(View.INVISIBLE);
            } else
            {
                holder.rl_hint.setVisibility(View.VISIBLE);
                holder.tv_hall_title.setText(activityTitle);
                String activityNoun = dataBean.getActivityNoun();
                if (TextUtils.isEmpty(activityNoun))
                {
                    holder.tv_hall_hint.setVisibility(View.GONE);
                } else
                {
                    holder.tv_hall_hint.setText(activityNoun);
                    holder.tv_hall_hint.setVisibility(View.VISIBLE);
                }
            }

            inflaterView.setOnClickListener(new OnMultiClickListener()
            {
                @Override
                public void onMultiClick(View v)
                {
                    // The list may have been shortened by setData since this row was built, so the
                    // position is checked against the current size first.
                    if (position >= supplyProducts.size())
                        return;
                    TextUtils.isEmpty(supplyProducts.get(position).getResultNum());
                    if (!TextUtils.isEmpty(pId) && !pId.equals("0"))
                    {
                        if (supplyProducts.get(position).getUserProductId() != null)
                        {
                            TradingSupplyActivity.show(context, supplyProducts.get(position).getUserProductId());
                            // The read marker is shown on this row right away, without rebuilding
                            // the row.
                            holder.iv_read.setVisibility(View.VISIBLE);
                        }
                    } else
                    {
                        if (supplyProducts.get(position).getUserProductId() != null)
                        {
                            TradingSupplyActivity.show(context, supplyProducts.get(position).getUserProductId());
                            holder.iv_read.setVisibility(View.VISIBLE);
                        }
                    }

                }
            });
            inflaterView.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    // The listener is read at long-press time, so it may be registered after rows
                    // exist; returning true consumes the press so no click follows it.
                    if (onItemLongClick != null)
                    {
                        onItemLongClick.OnLongClick(supplyProducts.get(position).getUserProductId());
                    }
                    return true;
                }
            });
        }
        return inflaterView;
    }

    /**
     * A null list keeps the current rows but still triggers a redraw.
     */
    public void setData(List<SuppProductsData> infogongying)
    {
        if (infogongying != null)
        {
            supplyProducts.clear();
            supplyProducts.addAll(infogongying);
        }
        notifyDataSetChanged();
    }

    private OnItemLongClick onItemLongClick;

    /**
     * Callback for a long press on a product card; it receives that row's userProductId.
     */
    public interface OnItemLongClick
    {
        void OnLongClick(String userProductId);
    }

    public void setOnItemLongClickListener(OnItemLongClick onItemLongClick)
    {
        this.onItemLongClick = onItemLongClick;
    }

    /**
     * Fields are filled by findViewById in getView; the constructor stores nothing.
     */
    static class ViewHolder
    {
        ImageView iv_img;
        TextView og_img;
        TextView ivTui;
        TextView name;
        TextView changdi;
        TextView tv_time;
        ImageView iv_zxjy, iv_kanhuo, iv_sdrz;
        ImageView iv_read;
        TextView tv_money;
        TextView tv_price;
        TextView tv_unit;
        TextView tv_purchase;
        TextView tv_address;
        TextView tv_turnover;

        RelativeLayout rl_hint;
        TextView tv_hall_title;
        TextView tv_hall_hint;

        ViewHolder(View inflaterView)
        {
        }
    }
}
