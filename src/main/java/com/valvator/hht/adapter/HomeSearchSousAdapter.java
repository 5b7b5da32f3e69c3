/*
 * Lists search suggestions in a grid or list, one text cell per ParamsData, and shows the product
 * name, or the category name if the product name is empty. The first place where the search word
 * given to the constructor appears is coloured green. The adapter holds the caller's list object
 * itself, not a copy, so changes to that list show after the next redraw. Cell views are recycled
 * through a ViewHolder kept as the view's tag.
 */
package com.valvator.hht.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvator.hht.R;
import com.valvator.hht.model.ParamsData;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页底部显示全部供应想同的产品
 */
public class HomeSearchSousAdapter extends BaseAdapter
{
    private Context context;

    private List<ParamsData> searchList = new ArrayList<ParamsData>();
    /**
     * The search word to highlight; it must be non-null, since contains and indexOf are called
     * with it for every row.
     */
    private String name;

    public HomeSearchSousAdapter(Context context, List<ParamsData> sousuo2, String name)
    {
        this.context = context;
        // The caller's list is stored by reference, so its size and contents drive getCount and
        // getView directly.
        this.searchList = sousuo2;
        this.name = name;
    }

    @Override
    public int getCount()
    {
        return searchList.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position, not the ParamsData, so callers must read searchList themselves.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.home_gv_search_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text view is looked up on every bind, even for recycled views that already have it
        // in the holder.
        holder.text1 = convertView.findViewById(R.id.tv_text);
        String productname = searchList.get(position).getProductname();
        if (TextUtils.isEmpty(productname))
        {
            productname = searchList.get(position).getCategoryName();
        }
        if (productname.contains(name))
        {
            // Only the first match is coloured; e.g. for name "桃" in "鲜桃子", s_index is 1 and s_end
            // 2, so just the second character turns green.
            int s_index = productname.indexOf(name);
            int s_end = s_index + name.length();
            SpannableStringBuilder style = new SpannableStringBuilder(
                    productname);
            style.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#45bf23")),
                    s_index, s_end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.text1.setText(style);
        } else
        {
            holder.text1.setText(productname);
        }
        return convertView;
    }

    static class ViewHolder
    {
        TextView text1;

        ViewHolder(View inflaterView)
        {
        }
    }
}
