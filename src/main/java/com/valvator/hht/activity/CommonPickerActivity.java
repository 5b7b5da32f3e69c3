/*
 * Runs a media picker screen that returns the chosen media to the caller. The static show and
 * showBigFile methods pack the select mode, size and count limits into a Bundle and start the
 * activity for a result. onCreate reads those extras back, shows a waiting dialog, builds an empty
 * grid adapter and a folder popup, and then starts a loader picked by mode. The loader reports
 * folders through onData, which fills the grid with the first folder and the popup with all
 * folders; picking a folder swaps the grid contents. The done button returns the grid's selection
 * with result code 203, and results for request codes 200 and 201 can update the selection or end
 * the picker directly.
 */
package com.valvator.hht.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valvator.hht.BaseActivity;
import com.valvator.hht.R;
import com.valvator.hht.adapter.CommonFolderAdapter;
import com.valvator.hht.adapter.CommonMediaGridAdapter;
import com.valvator.hht.dialog.CommonWaitingDialog;
import com.valvator.hht.model.DataCallback;
import com.valvator.hht.model.Folder;
import com.valvator.hht.model.Media;
import com.valvator.hht.util.Constants;
import com.valvator.hht.util.ImageLoader;
import com.valvator.hht.util.MediaLoader;
import com.valvator.hht.util.MessageUtil;
import com.valvator.hht.util.MmtUtil;
import com.valvator.hht.util.SystemUtil;
import com.valvator.hht.util.VideoLoader;
import com.valvator.hht.view.CommonSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class CommonPickerActivity extends BaseActivity implements DataCallback, View.OnClickListener {

    private RecyclerView recyclerView;
    private CommonMediaGridAdapter gridAdapter;
    private CommonFolderAdapter mFolderAdapter;
    private ListPopupWindow mFolderPopupWindow;
    private Button category_btn;
    private Button done;

    /**
     * The launching Intent. Its extras are read again in several methods, so their keys must match
     * the ones written by the show methods.
     */
    private Intent argsIntent;

    /**
     * Taken from start_select_count and passed to the grid adapter together with the selection
     * limits.
     */
    private int startCount;
    /**
     * Set from the isChat extra in setTitleBar. It decides whether video taps refresh the counter
     * and how results for request code 201 are returned.
     */
    private boolean isChat = false;

    /**
     * Every call uses the same fixed max_select_size and isChat false, and multi-select is on only
     * for mode 101. For example, show(ctx, rc, 9, 2, 100) opens a single-select picker with max
     * count 9 and start count 2.
     */
    public static void show(Context context, int requestCode,int maxCount,int startCount,int mode){
        Bundle settingIntent = new Bundle();
        settingIntent.putInt("select_mode",mode);
        settingIntent.putLong("max_select_size",31457280L);
        if(mode == 101){
            settingIntent.putBoolean("isMultitude", true);
        }else{
            settingIntent.putBoolean("isMultitude", false);
        }
        settingIntent.putInt("max_select_count",maxCount);
        settingIntent.putInt("start_select_count",startCount);
        settingIntent.putBoolean("isChat",false);

        MmtUtil.startActivity(context,CommonPickerActivity.class,settingIntent,requestCode);
    }

    /**
     * This is always multi-select with a start count of 0, and the caller's fileSize becomes
     * max_select_size.
     */
    public static void showBigFile(Context context, int requestCode,long fileSize,int maxCount,int mode){
        Bundle settingIntent = new Bundle();
        settingIntent.putInt("select_mode",mode);
        settingIntent.putLong("max_select_size",fileSize);
        settingIntent.putBoolean("isMultitude", true);
        settingIntent.putInt("max_select_count",maxCount);
        settingIntent.putInt("start_select_count",0);
        settingIntent.putBoolean("isChat",false);

        MmtUtil.startActivity(context,CommonPickerActivity.class,settingIntent,requestCode);
    }

    /**
     * Works like the five-argument show, except for the larger size limit and an isChat value
     * supplied by the caller.
     */
    public static void show(Context context, int requestCode,int maxCount,int startCount,int mode, boolean isChat){
        Bundle settingIntent = new Bundle();
        settingIntent.putInt("select_mode",mode);
        //设置单次选择最大值 2000M
        settingIntent.putLong("max_select_size",2097152000L);
        if(mode == 101){
            settingIntent.putBoolean("isMultitude", true);
        }else{
            settingIntent.putBoolean("isMultitude", false);
        }
        settingIntent.putInt("max_select_count",maxCount);
        settingIntent.putInt("start_select_count",startCount);
        settingIntent.putBoolean("isChat",isChat);

        MmtUtil.startActivity(context,CommonPickerActivity.class,settingIntent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        argsIntent = getIntent();
        setContentView(R.layout.common_picker_main);
        recyclerView = findViewById(R.id.recycler_view);
        findViewById(R.id.btn_back).setOnClickListener(this);
        startCount = argsIntent.getIntExtra("start_select_count",0);
        // setTitleBar must run before createAdapter, because it sets the isChat value that
        // createAdapter passes to the grid. It also creates the waiting dialog that onData
        // dismisses.
        setTitleBar();
        done = findViewById(R.id.done);
        category_btn = findViewById(R.id.category_btn);
        done.setOnClickListener(this);
        category_btn.setOnClickListener(this);

        // Both adapters start empty, and the loader is started last so that onData finds them
        // ready.
        createAdapter();
        createFolderAdapter();
        getMediaData();
    }

    /**
     * Shown in setTitleBar and dismissed only in onData.
     */
    private CommonWaitingDialog mWaitingDialog;

    private void setTitleBar(){
        isChat = argsIntent.getBooleanExtra("isChat",false);
        int mode = argsIntent.getIntExtra("select_mode", 101);

        mWaitingDialog = new CommonWaitingDialog(this);
        mWaitingDialog.show();

        // Only modes 100, 101 and 102 set a title and message, and getMediaData uses the same
        // three values to choose a loader.
        if(mode == 101){
            ((TextView)findViewById(R.id.bar_title)).setText("选择图片和视频");
            mWaitingDialog.setCurrentMessage("获取图片与视频中…");
        }else if (mode == 100){
            ((TextView)findViewById(R.id.bar_title)).setText("选择图片");
            mWaitingDialog.setCurrentMessage("获取图片中…");
        }else if(mode == 102){
            ((TextView)findViewById(R.id.bar_title)).setText("选择视频");
            mWaitingDialog.setCurrentMessage("获取视频中…");
        }
    }

    private void createAdapter() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, Constants.GridSpanCount);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new CommonSpacingDecoration(Constants.GridSpanCount, Constants.GridSpace));
        recyclerView.setHasFixedSize(true);

        ArrayList<Media> medias = new ArrayList<>();
        // Items the caller has already selected. A missing list becomes an empty one, so the
        // adapter never receives null.
        ArrayList<Media> selects = argsIntent.getParcelableArrayListExtra("default_list");
        if (selects == null) {
            selects = new ArrayList<>();
        }
        // These defaults apply when the extras are absent: one item, 200*1024*1024 bytes, and
        // single-select.
        int maxSelectCount = argsIntent.getIntExtra("max_select_count", 1);
        long maxSelectSize = argsIntent.getLongExtra("max_select_size", 200 * 1024 * 1024);
        boolean isMultitude = argsIntent.getBooleanExtra("isMultitude", false);

        gridAdapter = new CommonMediaGridAdapter(this, medias, selects, maxSelectCount, maxSelectSize, isMultitude, startCount);
        gridAdapter.setIsChat(isChat);
        recyclerView.setAdapter(gridAdapter);

    }

    private void createFolderAdapter() {
        ArrayList<Folder> folders = new ArrayList<>();
        mFolderAdapter = new CommonFolderAdapter(folders, this);

        mFolderPopupWindow = new ListPopupWindow(this);
        mFolderPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mFolderPopupWindow.setAdapter(mFolderAdapter);
        // The popup height is 60% of the screen height; for example, a 2000 px screen gives 1200
        // px.
        mFolderPopupWindow.setHeight((int) (SystemUtil.getScreenHeight(this) * 0.6));
        ///修改弹窗位置
        mFolderPopupWindow.setAnchorView(findViewById(R.id.footer));
        mFolderPopupWindow.setModal(true);

        mFolderPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is set first so that getSelectMedias returns the tapped folder's
                // media, which then replaces the grid contents.
                mFolderAdapter.setSelectIndex(position);
                category_btn.setText(mFolderAdapter.getItem(position).name);
                gridAdapter.updateAdapter(mFolderAdapter.getSelectMedias());
                mFolderPopupWindow.dismiss();
            }
        });
    }

    private void getMediaData() {
        int mode = argsIntent.getIntExtra("select_mode", 101);
        if(mode == 101){
            // The loader id is the mode itself. Each loader gets this activity both as its context
            // and as the DataCallback that receives onData.
            getLoaderManager().initLoader(mode, null, new MediaLoader(this, this));
        }else if (mode == 100){
            getLoaderManager().initLoader(mode, null, new ImageLoader(this, this));
        }else if(mode == 102){
            getLoaderManager().initLoader(mode, null, new VideoLoader(this, this));
        }

    }

    @Override
    public void onData(ArrayList<Folder> folders) {
        setView(folders);

        ///默认加载第一个目录的数据
        category_btn.setText(folders.get(0).name);
        mFolderAdapter.updateAdapter(folders);

        mWaitingDialog.dismiss();
    }

    private void setView(ArrayList<Folder> folders){
        gridAdapter.updateAdapter(folders.get(0).getMedias());
        setButtonText();
        // The listener is installed again on every onData call, replacing the previous one.
        gridAdapter.setOnItemClickListener(new CommonMediaGridAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Media media, List<Media> medias) {
                // videos picked in chat mode do not update the counter
                if(!isChat || media.mediaType != 3){
                    setButtonText();
                }
            }

            @Override
            public void onSelectVideo(View view, Media media) {
                // Selecting a video shows the label without a count.
                setVideoButtonText();
            }
        });
    }

    private void setButtonText() {
        // For example, 3 selected items with a max count of 9 give 完成(3/9).
        int maxSelectCount = argsIntent.getIntExtra("max_select_count", 1);
        done.setText("完成(" + gridAdapter.getSelectMedias().size() + "/" + maxSelectCount + ")");
    }

    private void setVideoButtonText() {
        done.setText("完成");
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.category_btn) {
            if (mFolderPopupWindow.isShowing()) {
                mFolderPopupWindow.dismiss();
            } else {
                mFolderPopupWindow.show();
            }
        } else if (id == R.id.done) {
            List<Media> medias = gridAdapter.getSelectMedias();
            // An empty selection shows a toast and keeps the picker open.
            if (!medias.isEmpty()) {
                done(medias, 203);
            }else{
                MessageUtil.showToast("请至少选择一个文件");
            }
        }
    }

    /**
     * Returns the list under select_result. The cast requires the adapter's list to be an
     * ArrayList.
     */
    private void done(List<Media> medias, int resultCode) {
        Intent result = new Intent();
        result.putParcelableArrayListExtra("select_result", (ArrayList<Media>) medias);
        setResult(resultCode, result);
        finish();
    }

    /**
     * The single-item form, used for request code 201, returns one Media under the same key.
     */
    private void done(Media media, int resultCode) {
        Intent result = new Intent();
        result.putExtra("select_result", media);
        setResult(resultCode, result);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears Glide's in-memory cache, releasing thumbnails loaded for the grid.
        Glide.get(this).clearMemory();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If data is null, the lookup throws and is caught, so medias stays null and nothing
        // changes. Result code 1990 merges the returned selection into the grid and keeps the
        // picker open, while 19901026 ends it with the list and code 203.
        if (requestCode == 200) {
            ArrayList<Media> medias = null;
            try {
                medias = data.getParcelableArrayListExtra("select_result");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (resultCode == 1990) {
                if (medias != null) {
                    gridAdapter.updateSelectAdapter(medias);
                    setButtonText();
                }
            } else if (resultCode == 19901026) {
                if (medias != null) {
                    done(medias, 203);
                }
            }
        }else if (requestCode == 201){
            // In chat mode the child's data is forwarded with code 201 whatever its result code.
            // Otherwise only result code 19901026 with a Media ends the picker, using code 202.
            if(isChat){
                setResult(201, data);
                finish();
            }else{
                if (resultCode == 19901026) {
                    Media media = null;
                    try {
                        media = data.getParcelableExtra("select_result");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (media != null) {
                        done(media, 202);
                    }
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
