/*
 * Binds the picker grid. onBindViewHolder loads each file's thumbnail with Glide, shows the video
 * label for video files, and shows the mask and checked box when indexOfSelect finds the file's
 * path in selectMedias. A tap runs onMediaClick, which edits selectMedias in place, redraws the
 * whole grid and then calls the listener with that same live list. updateAdapter swaps the files
 * shown while updateSelectAdapter swaps the selection, and getSelectMedias hands out the very list
 * the adapter edits.
 */
package com.valvator.hht.adapter;

import android.content.Context;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valvator.hht.R;
import com.valvator.hht.model.Media;
import com.valvator.hht.util.Constants;
import com.valvator.hht.util.MessageUtil;
import com.valvator.hht.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's grid of pictures and videos. A tap selects or unselects the file: files larger than
 * maxSelectSize are refused; without isMultitude a new pick replaces the previous one; otherwise
 * the picks plus startCount (files the caller already holds) stay within maxSelectCount. In chat
 * mode a video is always picked alone. Selected files are matched by path.
 */
public class CommonMediaGridAdapter extends RecyclerView.Adapter<CommonMediaGridAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<Media> medias;
    /**
     * Edited in place and returned as is, so the caller's list and this one are the same object.
     */
    private ArrayList<Media> selectMedias;
    /**
     * Counts startCount as well: with maxSelectCount 9 and startCount 3, at most 6 new files can
     * be picked.
     */
    private int maxSelectCount;
    /**
     * Compared with media.size using a strict greater-than, so a file exactly this size is
     * accepted.
     */
    private long maxSelectSize;
    private boolean isMultitude;
    private int startCount;
    /**
     * Must be set through setIsChat before taps for the chat-video rule to apply.
     */
    private boolean isChat = false;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public CommonMediaGridAdapter(Context context, ArrayList<Media> medias, ArrayList<Media> selectMedias,
                                  int maxSelectCount, long maxSelectSize, boolean isMultitude, int startCount) {
        this.context = context;
        this.medias = medias;
        this.selectMedias = selectMedias;
        this.maxSelectCount = maxSelectCount;
        this.maxSelectSize = maxSelectSize;
        this.isMultitude = isMultitude;
        this.startCount = startCount;
    }

    public void setIsChat(boolean isChat) {
        this.isChat = isChat;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Media media, List<Media> medias);

        void onSelectVideo(View view, Media media);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Shows another folder's files; the selection is kept.
     */
    public void updateAdapter(ArrayList<Media> list) {
        this.medias = list;
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection, e.g. with the one a preview screen returned.
     */
    public void updateSelectAdapter(ArrayList<Media> select) {
        this.selectMedias = select;
        notifyDataSetChanged();
    }

    public ArrayList<Media> getSelectMedias() {
        return selectMedias;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_media_grid_item, parent, false);
        // square cells: one column's share of the screen width
        int size = SystemUtil.getScreenWidth(context) / Constants.GridSpanCount;
        view.getLayoutParams().height = size;
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Media media = medias.get(position);
        Glide.with(context).load(media.path).centerCrop().into(holder.ivMedia);
        holder.tvVideo.setVisibility(media.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO ? View.VISIBLE : View.GONE);
        // A linear scan by path, so each bind costs one pass over the selection.
        boolean selected = indexOfSelect(media) >= 0;
        holder.vMask.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.ivCheck.setImageResource(selected ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background);
        // The listener is set again on each bind so it captures the media now shown in this
        // recycled cell.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMediaClick(v, media);
            }
        });
    }

    private void onMediaClick(View view, Media media) {
        // Worked out before the selection changes, because it is read again after the edit.
        boolean chatVideo = isChat && media.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        int index = indexOfSelect(media);
        // Removal is checked first, so a file already selected can always be unselected, even one
        // over the size limit.
        if (index >= 0) {
            selectMedias.remove(index);
        } else if (media.size > maxSelectSize) {
            MessageUtil.showToast("文件过大，无法选择");
            return;
        } else if (chatVideo || !isMultitude) {
            selectMedias.clear();
            selectMedias.add(media);
        } else if (selectMedias.size() + startCount >= maxSelectCount) {
            // The toast shows how many new files may be picked, e.g. 9 - 3 = 6.
            MessageUtil.showToast("最多只能选择" + (maxSelectCount - startCount) + "个文件");
            return;
        } else {
            selectMedias.add(media);
        }
        // The whole grid redraws because a clear may have unchecked cells other than the tapped
        // one.
        notifyDataSetChanged();
        if (mOnItemClickListener != null) {
            // index < 0 means the video was just added, so onSelectVideo does not fire when a
            // selected chat video is removed; the early returns above skip both callbacks.
            if (chatVideo && index < 0) {
                mOnItemClickListener.onSelectVideo(view, media);
            }
            mOnItemClickListener.onItemClick(view, media, selectMedias);
        }
    }

    private int indexOfSelect(Media media) {
        for (int i = 0; i < selectMedias.size(); i++) {
            // An entry with a null path never matches, and neither does a media whose own path is
            // null.
            if (selectMedias.get(i).path != null && selectMedias.get(i).path.equals(media.path)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return medias.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMedia;
        View vMask;
        ImageView ivCheck;
        TextView tvVideo;

        MyViewHolder(View view) {
            super(view);
            ivMedia = view.findViewById(R.id.iv_media);
            vMask = view.findViewById(R.id.v_mask);
            ivCheck = view.findViewById(R.id.iv_check);
            tvVideo = view.findViewById(R.id.tv_video);
        }
    }
}
