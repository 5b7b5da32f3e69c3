package com.valvator.hht.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvator.hht.R;
import com.valvator.hht.model.AppctrlAreaData;

import java.util.List;

/**
 * One column of the area popup (province, city or district). Each row shows the area name, and the
 * area whose choose flag is set is highlighted.
 */
public class CommonCityPopWindowAdapter extends BaseAdapter {
    private Context context;
    private List<AppctrlAreaData> list;

    /**
     * The caller's list is kept by reference, not copied: the popup fills and empties it and then
     * notifies the adapter.
     */
    public CommonCityPopWindowAdapter(Context context, List<AppctrlAreaData> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Empties the caller's list itself; the caller notifies afterwards.
     */
    public void clearList() {
        list.clear();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public AppctrlAreaData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the popup refills the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated once and reused; the holder kept in the tag saves a findViewById per
        // bind.
        if (convertView == null) {
            // attachToRoot is false because the list adds the row itself; parent only supplies
            // layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.common_city_pop_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on each call, both highlight states included, because a reused row
        // keeps the previous area's look.
        AppctrlAreaData data = list.get(position);
        holder.tvName.setText(data.getAreaName());
        // isChoose is a nullable Boolean; null counts as not chosen.
        if (Boolean.TRUE.equals(data.isChoose())) {
            holder.tvName.setTextColor(Color.parseColor("#45bf23"));
            convertView.setBackgroundColor(Color.WHITE);
        } else {
            holder.tvName.setTextColor(Color.parseColor("#333333"));
            convertView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
