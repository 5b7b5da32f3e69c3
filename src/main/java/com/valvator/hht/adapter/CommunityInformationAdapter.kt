/*
 * Backs a RecyclerView list of information items: each row shows a cover image, a title and a
 * publish time, and tapping a row opens one of two detail screens keyed by the item's autoId.
 * Callers fill the list with addData to append or addRefreshData to replace it, and can call
 * setInformationType first so that the stored string is passed to the information detail screen.
 */
package com.valvator.hht.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvator.hht.R
import com.valvator.hht.activity.CommunityExpoDetailActivity
import com.valvator.hht.activity.CommunityInformationDetailActivity
import com.valvator.hht.model.InformationItemData
import com.valvator.hht.util.ImageUtil

import kotlinx.android.synthetic.main.community_information_item_view.view.*

class CommunityInformationAdapter(val context: Context?) : RecyclerView.Adapter<CommunityInformationAdapter.MyViewHolder>() {

    // This list is the only source for getItemCount and binding; only the two add methods change
    // it, and each follows the change with a full notifyDataSetChanged.
    private var datas = mutableListOf<InformationItemData>()
    private var information : String = ""

    class MyViewHolder(var view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.community_information_item_view, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount() = datas.size

    fun addData(listData: List<InformationItemData>) {
        if (listData.size > 0) {
            datas.addAll(listData)
            notifyDataSetChanged()
        }
    }

    // This always notifies, even for an empty list, so a refresh with no results clears the rows;
    // addData instead ignores empty input.
    fun addRefreshData(listData: List<InformationItemData>) {
        datas.clear()
        if (listData.size > 0)
            datas.addAll(listData)
        notifyDataSetChanged()
    }

    fun setInformationType(information : String){
        this.information = information
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        ImageUtil.intoImageView(context, datas[position].coverImg, holder.view.iv_img)
        holder.view.tv_title.text = datas[position].title
        var time = datas[position].publishTime
        // Removing the midnight time text leaves only the date and the space before it, while any
        // other time is shown unchanged.
        if (!time.isNullOrEmpty()) time = time.replace("00:00:00", "")
        holder.view.tv_time.text = time
        holder.view.rl_item.setOnClickListener {
            if (context != null) {
                var autoId = datas[position].autoId
                if (!autoId.isNullOrEmpty()){

                    // Items with type "3" open the expo detail screen and return early; all
                    // others, including a null type, open the information detail screen with the
                    // current information string. Nothing opens if context is null or autoId is
                    // null or empty.
                    if (datas[position].type == "3"){//type 为 3 时单独跳转
                        CommunityExpoDetailActivity.show(context,autoId)
                        return@setOnClickListener
                    }
                    CommunityInformationDetailActivity.show(context,autoId,information)
                }
            }
        }
    }

}
