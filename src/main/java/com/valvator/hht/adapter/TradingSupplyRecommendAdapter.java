/*
 * Fills a list of recommended supply products, sizing each row for one of two columns from a width
 * computed once in the constructor. getView recycles rows through a ViewHolder kept in the view
 * tag. It shows a hot badge, one image, the name, area and price text, and opens the product's
 * detail screen on click. The adapter keeps the caller's list itself rather than a copy, so
 * changes to that list show up on the next redraw.
 */
package com.valvator.hht.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvator.hht.R;
import com.valvator.hht.activity.TradingSupplyActivity;
import com.valvator.hht.model.MapPicMoveData;
import com.valvator.hht.model.RecommendProductData;
import com.valvator.hht.util.CommonUtil;
import com.valvator.hht.util.DecimalUtil;
import com.valvator.hht.util.FileUtil;
import com.valvator.hht.util.ImageUtil;
import com.valvator.hht.util.MmtUtil;
import com.valvator.hht.util.OnMultiClickListener;
import com.valvator.hht.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class TradingSupplyRecommendAdapter extends BaseAdapter {
    private Context context;
    private int width;
    private List<RecommendProductData> recommendProducts = new ArrayList<>();

    /**
     * For example, if the screen is 1080 px and the 30 dp margin comes to 90 px, width is (1080 -
     * 90) / 2 = 495.
     */
    public TradingSupplyRecommendAdapter(Context context, List<RecommendProductData> recommendProducts) {
        this.context = context;
        this.recommendProducts = recommendProducts;
        //每列宽度：屏幕宽度减去 30dp 后两等分
        width = (SystemUtil.getScreenWidth(context) - CommonUtil.dpTopx(context, 30.0F)) / 2;
    }

    @Override
    public int getCount() {
        return recommendProducts.size();
    }

    @Override
    public Object getItem(int i) {
        return recommendProducts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so ids move when the list order changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.trading_supply_recommend_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The holder fields are assigned here on every call, for new and recycled rows alike,
        // because the ViewHolder constructor sets none of them.
        holder.rl_item = convertView.findViewById(R.id.rl_item);
        holder.siv_img = convertView.findViewById(R.id.siv_img);
        holder.tv_name = convertView.findViewById(R.id.tv_name);
        holder.tv_diz = convertView.findViewById(R.id.tv_diz);
        holder.tv_shul = convertView.findViewById(R.id.tv_shul);
        holder.vw_bg = convertView.findViewById(R.id.vw_bg);
        holder.tv_hot = convertView.findViewById(R.id.tv_hot);

        //根据宽度动态设置布局宽高，保证图片等比
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, (width * 173) / 159);
        // With width 495 the height is 495 * 173 / 159 = 538 after integer division.
        holder.rl_item.setLayoutParams(params);

        String isHot = recommendProducts.get(position).getIsHot();
        // A null or empty flag counts as not hot. Only the exact string "1" shows the badge views;
        // any other value sets both to GONE, so a recycled row never keeps an old badge.
        if(TextUtils.isEmpty(isHot)){
            isHot="0";
        }
        if(isHot.equals("1")){
            holder.vw_bg.setVisibility(View.VISIBLE);
            holder.tv_hot.setVisibility(View.VISIBLE);
        }else {
            holder.vw_bg.setVisibility(View.GONE);
            holder.tv_hot.setVisibility(View.GONE);
        }
        List<MapPicMoveData> mapPicMove = recommendProducts.get(position).getMapPicMove();
//        type 为 1 时为图片
        if (mapPicMove.size() > 0) {
        // Without a picture the default image is loaded, so a recycled row shows nothing of the
        // product it showed before.
        MapPicMoveData mapTypeBean = MmtUtil.getMapTypeBean(mapPicMove);
        if(mapTypeBean!=null){
            String urlStr="";
            if (mapTypeBean.getType() == 1) {
                String picStrNoSuffix = FileUtil.getPicStrNoSuffix(mapTypeBean.getFiles());
                // A value containing "http" is used as a full URL. Otherwise it is joined after
                // the item's prefix and the fixed x-oss-process style query is added, so prefix P
                // and path a/b give P + a/b + the query.
                if (picStrNoSuffix.contains("http")) {
                    urlStr = picStrNoSuffix ;
                } else {
                    urlStr =  recommendProducts.get(position).getPrefix() + picStrNoSuffix + "?x-oss-process=style/360-360c";
                }
            } else {
                // Other types skip FileUtil and use the file string directly, with the same prefix
                // and query rule.
                urlStr = mapTypeBean.getFiles();
                if (!urlStr.contains("http")) {
                    urlStr = recommendProducts.get(position).getPrefix() + urlStr + "?x-oss-process=style/360-360c";
                }
            }
            ImageUtil.intoImageView(context, urlStr, holder.siv_img);
        }} else {
            ImageUtil.intoImageView(context, R.mipmap.glide_default_img, holder.siv_img);
        }

        holder.tv_name.setText(recommendProducts.get(position).getProductName());
        holder.tv_diz.setText(recommendProducts.get(position).getFullAreaName());

        String price = recommendProducts.get(position).getPrice();
        // A null or non-numeric price makes parseDouble throw, and the catch shows the same 电议
        // text as a zero price. For example, "0.00" shows 电议, while "12.5" shows the formatted
        // value followed by 元/ and the unit name.
        try {
            double priceValue = Double.parseDouble(price);
            if (priceValue == 0) {
                holder.tv_shul.setText("电议");
            } else {
                holder.tv_shul.setText(DecimalUtil.formatTowDot(priceValue) + "元/" + recommendProducts.get(position).getUnitName());
            }
        } catch (Exception e) {
            holder.tv_shul.setText("电议");
            e.printStackTrace();
        }
        // The listener reads the list at click time, so it opens whatever item is at this position
        // when the click happens.
        convertView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                TradingSupplyActivity.show(context, recommendProducts.get(position).getUserProductId());
            }
        });
        return convertView;
    }

    static class ViewHolder {
        RelativeLayout rl_item;
        ImageView siv_img;
        TextView tv_name;
        TextView tv_diz;
        TextView tv_shul;
        View vw_bg;
        TextView tv_hot;

        ViewHolder(View view) {
        }
    }
}
