/*
 * Lets the user view and replace their avatar: a tap on the current picture opens it full screen,
 * and the camera button or the album picker supplies a new image, which onActivityResult routes
 * through an optional crop step. Upload is a chain of callbacks: compress the file, post it as
 * multipart to the file endpoint, send the processed path from the reply to the save-avatar
 * endpoint, then show the new picture and post an EventBus event. A single waiting dialog, held in
 * mWaitingDialog, spans the whole chain, and whichever step ends the chain dismisses it.
 */
package com.valvator.hht.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valvator.hht.BaseActivity;
import com.valvator.hht.R;
import com.valvator.hht.databinding.MineActivityModifyAvatarBinding;
import com.valvator.hht.dialog.CommonWaitingDialog;
import com.valvator.hht.model.AliyunFileData;
import com.valvator.hht.model.MapPicMoveData;
import com.valvator.hht.model.Media;
import com.valvator.hht.net.OkHttpManager;
import com.valvator.hht.net.ResultBack;
import com.valvator.hht.util.BaseEvent;
import com.valvator.hht.util.CommonUtil;
import com.valvator.hht.util.FileUtil;
import com.valvator.hht.util.GsonUtil;
import com.valvator.hht.util.ImageUtil;
import com.valvator.hht.util.MessageUtil;
import com.valvator.hht.util.MmtUtil;
import com.valvator.hht.util.OnMultiClickListener;
import com.valvator.hht.util.SuffixUtil;
import com.valvator.hht.view.CommonTopHeadView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.OnCompressListener;

public class MineModifyAvatarActivity extends BaseActivity {
    private MineActivityModifyAvatarBinding binding;

    /**
     * Shared between the camera launch and onActivityResult: it first holds the capture target,
     * then the picked or cropped file that the 1003 result uploads.
     */
    private File cameraPathFile;
    private CommonWaitingDialog mWaitingDialog;
    // 头像地址
    private String iconpath = "";
    /**
     * Request code for the camera; the album picker uses 120, and the upload after cropping waits
     * on 1003.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 5;

    /**
     * Passes the current avatar URL as the avatar extra; initData reads it back into iconpath.
     */
    public static void show(Context context, String url ) {
        Bundle extras = new Bundle();
        extras.putString("avatar", url);
        MmtUtil.startActivity(context, MineModifyAvatarActivity.class, extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_modify_avatar);
        initData();
        initView();
        addListeners();
    }

    private void initData() {
        iconpath = getIntent().getStringExtra("avatar");
    }

    private void initView() {
        CommonTopHeadView commonTopHeadView = new CommonTopHeadView(this);
        commonTopHeadView.setTitle("修改头像");
        commonTopHeadView.setOnClickListener(new CommonTopHeadView.TopHeadViewListeners() {
            @Override
            public void back() {
                finish();
            }

            @Override
            public void call() {

            }

            @Override
            public void share() {

            }
        });
        binding.llInfo.addView(commonTopHeadView, 0);

        ImageUtil.intoImageView(this, iconpath, binding.ivHeadpicImg);
    }

    private void addListeners() {
        binding.ivHeadpicImg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // An empty or null path means there is no avatar to show, so the tap does nothing;
                // otherwise a one-item list is opened at index 0.
                if (!TextUtils.isEmpty(iconpath)) {
                    ArrayList<MapPicMoveData> filesList = new ArrayList<>();
                    MapPicMoveData mapPicMoveData = new MapPicMoveData();
                    mapPicMoveData.setFiles(iconpath);
                    mapPicMoveData.setType(0);
                    filesList.add(mapPicMoveData);

                    CommonVideoAndImgActivity.show(MineModifyAvatarActivity.this, filesList, 0);
                }
            }
        });

        binding.btnHeadpicPaizhao.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                try {
                    // Any exception from creating the file or starting the camera falls back to a
                    // toast suggesting the album instead.
                    cameraPathFile = CommonUtil.getCameraFile();
                    CommonUtil.openCamera(cameraPathFile, MineModifyAvatarActivity.this, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                } catch (Exception e) {
                    MessageUtil.showToast("抱歉，您的手机出现了兼容性问题，暂时无法使用相机，请选择图片");
                }
            }
        });

        binding.btnHeadpicXiangce.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                boolean isPopPermission = CommonCheckPermissionActivity.checkPermissions(MineModifyAvatarActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new String[]{"读写手机存储"});
                // The picker opens only when the permission check returns true; its request code
                // 120 is the one onActivityResult matches.
                if (isPopPermission) {
                    CommonPickerActivity.show(MineModifyAvatarActivity.this, 120, 1, 0, 100);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker result is handled for any resultCode; only a null Intent, or a null or empty
        // select_result list, stops it.
        if (requestCode == 120) {
            if (data == null) {//用户未选择任何文件，直接返回
                return;
            }
            ArrayList<Media> result = data.getParcelableArrayListExtra("select_result");
            if (result != null && result.size() > 0) {
                // When there are several results, each one overwrites cameraPathFile, so the last
                // one is what the later 1003 upload uses.
                for (Media media : result) {
                    File file = new File(media.path);
                    if (file.exists()) {
                        File newFile = CommonUtil.cropFile(this, file, "head");
                        // A null from cropFile means there is no crop step, so the file uploads
                        // now; otherwise only the cropped file is stored, and the upload waits for
                        // the 1003 result.
                        if (newFile == null) {
                            cameraPathFile = file;
                            uploadHeadImg(cameraPathFile);
                        } else {
                            cameraPathFile = newFile;
                        }
                    } else {
                        MessageUtil.showToast("获取图片失败");
                    }
                }

            } else {
                MessageUtil.showToast("获取图片失败");
            }
        } else if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // Camera results need RESULT_OK and an existing capture file; a cancelled capture is
            // ignored.
            if (cameraPathFile == null || !cameraPathFile.exists()) {
                return;
            }
            File newFile = CommonUtil.cropFile(this, cameraPathFile, "head");
            if (newFile == null) {
                uploadHeadImg(cameraPathFile);
            } else {
                cameraPathFile = newFile;
            }
        } else if (requestCode == 1003) {
            // Uploads whatever cameraPathFile holds, normally the cropped file that one of the
            // branches above stored.
            if (resultCode == RESULT_OK) {
                if (cameraPathFile != null) {
                    uploadHeadImg(cameraPathFile);
                }
            }
        }
    }

    /**
     * Entry to the upload chain; the new waiting dialog replaces any earlier reference and stays
     * up until saveAvatar or a failure callback dismisses it.
     */
    private void uploadHeadImg(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        mWaitingDialog = new CommonWaitingDialog(MineModifyAvatarActivity.this);
        mWaitingDialog.setMessage("上传头像中...");
        mWaitingDialog.show();

        FileUtil.compress(file, MineModifyAvatarActivity.this, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                uploadFile(file);
            }

            @Override
            public void onError(Throwable e) {
                // Here file is the method parameter, not a compressed file, so the fallback
                // compresses the source again through the overload that returns the file directly,
                // and uploads that.
                File compressedFile = FileUtil.compress(file, MineModifyAvatarActivity.this);
                uploadFile(compressedFile);
            }
        });
    }

    /**
     * Sends the file under the part name files with moveStatus 0 and status 1; on success the
     * dialog stays up because saveAvatar still has to finish.
     */
    private void uploadFile(File file) {
        Map<String, File> filePaths = new HashMap<>();
        filePaths.put("files", file);
        Map<String, Object> params = new HashMap<>();
        params.put("moveStatus", 0);
        params.put("status", 1);
        OkHttpManager.getInstance().upLoadFile(SuffixUtil.aliyunFile, filePaths, params, new ResultBack() {
            @Override
            public void onFailure(Exception e) {
                if (mWaitingDialog.isShowing() && !isFinishing()) {
                    mWaitingDialog.dismiss();
                }
                MessageUtil.showToast("响应连接超时，请稍后再试");
            }

            @Override
            public void onErrorMessage(String errCode, String errMsg) {
                if (mWaitingDialog.isShowing() && !isFinishing()) {
                    mWaitingDialog.dismiss();
                }
                MessageUtil.showToast(errMsg);
            }

            @Override
            public void onResponse(String response, String msg) {
                AliyunFileData fileData = GsonUtil.parseObject(response, AliyunFileData.class);
                // The processed form from imagePathDeal goes to the save endpoint, while the raw
                // uri is kept for display and for iconpath.
                String uri = fileData.getCurrency();
                String imgOpss = MmtUtil.imagePathDeal(uri);
                saveAvatar(imgOpss, uri);
            }
        });
    }

    private void saveAvatar(String imgOpss, String uri) {
        Map<String, Object> params = new HashMap<>();
        params.put("file", imgOpss);
        OkHttpManager.getInstance().postAsyn(SuffixUtil.upPhotograph, params, new ResultBack() {
            @Override
            public void onFailure(Exception e) {
                if (mWaitingDialog.isShowing() && !isFinishing()) {
                    mWaitingDialog.dismiss();
                }
                MessageUtil.showToast("响应连接超时，请稍后再试");
            }

            @Override
            public void onErrorMessage(String eCode, String errMsg) {
                if (mWaitingDialog.isShowing() && !isFinishing()) {
                    mWaitingDialog.dismiss();
                }
                MessageUtil.showToast(errMsg);
            }

            @Override
            public void onResponse(String response, String msg) {
                // The dismiss is skipped once the activity is finishing; onDestroy dismisses any
                // dialog still showing.
                if (mWaitingDialog.isShowing() && !isFinishing()) {
                    mWaitingDialog.dismiss();
                }
                // The bitmap arrives asynchronously, so the view update and toast are skipped if
                // the activity has begun finishing by then.
                ImageUtil.intoImageViewBitmapListener(MineModifyAvatarActivity.this, uri, new ImageUtil.LoadImgBitmapListener() {
                    @Override
                    public void onComplete(Bitmap bitmap) {
                        if (!isFinishing()) {
                            binding.ivHeadpicImg.setImageBitmap(bitmap);
                            MessageUtil.showToast("修改成功");
                        }
                    }
                });
                // Storing the raw uri makes the next preview tap open the new avatar.
                iconpath = uri;

                // Posted on the default EventBus so any subscriber handling RUSH_MIAOSHOP can
                // react once the save has succeeded.
                BaseEvent baseEvent = new BaseEvent(BaseEvent.Type.RUSH_MIAOSHOP);
                EventBus.getDefault().post(baseEvent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing when the activity goes, for example after leaving
        // mid-upload, so its window does not outlive the activity.
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }
}
