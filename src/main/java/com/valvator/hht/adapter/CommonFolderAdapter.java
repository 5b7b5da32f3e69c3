/*
 * Backs an AdapterView list of folders. getView fills each row from folders by position, reusing
 * rows through ViewHolder tags. selectIndex, moved by setSelectIndex and reset to 0 by
 * updateAdapter, decides both which row shows the check and whose files getSelectMedias returns.
 * Both setters call notifyDataSetChanged, so the list redraws at once.
 */
package com.valvator.hht.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvator.hht.R;
import com.valvator.hht.model.Folder;
import com.valvator.hht.model.Media;

import java.util.ArrayList;

/**
 * Folder list of the picker's popup: cover (the folder's first file), name and file count; the
 * selected folder carries a check mark.
 */
public class CommonFolderAdapter extends BaseAdapter {
    /**
     * Kept by reference; updateAdapter swaps in the caller's new list without copying it.
     */
    private ArrayList<Folder> folders;
    private Context context;
    /**
     * Starts at 0, so the first folder counts as selected before any tap.
     */
    private int selectIndex = 0;

    public CommonFolderAdapter(ArrayList<Folder> folders, Context context) {
        this.folders = folders;
        this.context = context;
    }

    /**
     * Replaces the folders and selects the first one again.
     */
    public void updateAdapter(ArrayList<Folder> list) {
        this.folders = list;
        selectIndex = 0;
        notifyDataSetChanged();
    }

    public void setSelectIndex(int position) {
        selectIndex = position;
        notifyDataSetChanged();
    }

    /**
     * The files of the selected folder.
     */
    public ArrayList<Media> getSelectMedias() {
        // selectIndex must lie inside the current list; with an empty folders list this get throws
        // IndexOutOfBoundsException.
        return folders.get(selectIndex).getMedias();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Folder getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating and tagging happen only for a new row; a recycled row brings its holder back
        // through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.common_folder_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Folder folder = folders.get(position);
        ArrayList<Media> medias = folder.getMedias();
        holder.tvName.setText(folder.name);
        // A folder holding 12 files shows "(12)" beside its name.
        holder.tvCount.setText("(" + medias.size() + ")");
        if (medias.size() > 0) {
            Glide.with(context).load(medias.get(0).path).centerCrop().into(holder.ivCover);
        } else {
            // A recycled row may still show another folder's cover, so an empty folder must clear
            // the image explicitly.
            holder.ivCover.setImageDrawable(null);
        }
        // INVISIBLE, not GONE, keeps the check's space, so selected and unselected rows lay out
        // alike.
        holder.ivSelect.setVisibility(position == selectIndex ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivCover;
        TextView tvName;
        TextView tvCount;
        ImageView ivSelect;

        ViewHolder(View view) {
            ivCover = view.findViewById(R.id.iv_cover);
            tvName = view.findViewById(R.id.tv_name);
            tvCount = view.findViewById(R.id.tv_count);
            ivSelect = view.findViewById(R.id.iv_select);
        }
    }
}
