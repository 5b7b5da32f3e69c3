/*
 * Shows a grid or list of tool entries, each with an image and a name, and opens a different
 * screen depending on the entry's name text. Entries are copied into the adapter's own list by the
 * constructor and replaced by setData, which redraws the list. Each bind sets the image and text
 * through the data-binding object in MyViewHolder, then sets a click listener that acts on the
 * entry's name. Only three names do anything; any other name, or an empty one, does nothing when
 * tapped.
 */
package com.valvator.hht.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valvator.hht.R;
import com.valvator.hht.activity.CommonUserFeedBackActivity;
import com.valvator.hht.activity.MineSettingActivity;
import com.valvator.hht.databinding.MineNeedToolItemBinding;
import com.valvator.hht.model.NecessaryData;
import com.valvator.hht.util.ImageUtil;
import com.valvator.hht.util.MmtUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 必备工具的适配器
 */
public class MineHelpCenterAdapter extends RecyclerView.Adapter<MineHelpCenterAdapter.MyViewHolder>
{
    private List<NecessaryData> helpCenter = new ArrayList<NecessaryData>();
    private Context context;

    public MineHelpCenterAdapter(Context context, List<NecessaryData> necessaryList)
    {
        this.context = context;
        // The entries are copied, so the caller's list is not shared; a null list is not accepted
        // here.
        helpCenter.addAll(necessaryList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated against the parent for correct layout params but not attached, since
        // RecyclerView attaches the view itself.
        MineNeedToolItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.mine_need_tool_item, parent, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position)
    {
        final NecessaryData item = helpCenter.get(position);
        ImageUtil.intoImageView(context, item.getImgUrl(), holder.binding.ivItem);
        holder.binding.tvItem.setText(item.getName());
        holder.binding.llItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String itemName = item.getName();
                if (TextUtils.isEmpty(itemName))
                    return;
                // The feedback screen opens only when MmtUtil.isLogin returns true for this
                // context.
                if (itemName.equals("我要反馈"))
                {
                    if (MmtUtil.isLogin(context))
                        CommonUserFeedBackActivity.show(context);
                }else if (itemName.equals("客服电话"))
                {
                    if(!MmtUtil.isLogin(context))
                        return;
                    // The number comes from a string resource; the context must be an Activity,
                    // because it is cast to one for MmtUtil.MakingCalls.
                    String phone = context.getResources().getString(R.string.mmt_service_phone);
                    MmtUtil.MakingCalls((Activity) context,phone);
                }else if (itemName.equals("更多设置"))
                {
                    // Settings open without any login check, unlike the other two entries.
                    MineSettingActivity.show(context);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return helpCenter.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        MineNeedToolItemBinding binding;

        public MyViewHolder(MineNeedToolItemBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Replaces all entries with a copy of the new list and redraws every row.
     */
    public void setData(List<NecessaryData> necessaryList)
    {
        helpCenter.clear();
        helpCenter.addAll(necessaryList);
        notifyDataSetChanged();
    }
}
