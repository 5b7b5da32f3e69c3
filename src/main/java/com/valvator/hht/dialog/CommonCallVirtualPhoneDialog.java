/*
 * Shows a full-screen dialog with a contact's name, avatar and number over an animated GIF. Four
 * seconds after it appears, it places a call to that number unless it was dismissed first. The
 * context given to the constructor must be an Activity, because both the window sizing and the
 * delayed call cast it to one.
 */
package com.valvator.hht.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvator.hht.R;
import com.valvator.hht.databinding.CommonDialogCallVirtualPhoneBinding;
import com.valvator.hht.model.PhoneInfoData;
import com.valvator.hht.util.CommonUtil;

public class CommonCallVirtualPhoneDialog extends BaseDialog {
    private CommonDialogCallVirtualPhoneBinding binding;
    private PhoneInfoData phoneInfoData;

    public CommonCallVirtualPhoneDialog(@NonNull Context context, PhoneInfoData phoneInfoData) {
        super(context);
        this.phoneInfoData = phoneInfoData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.common_dialog_call_virtual_phone, null, false);
        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sizes the window to the width and height returned for the screen, so the dialog covers
        // the display.
        Point point = CommonUtil.getScreenWidthHeight((Activity) context);
        lp.width = point.x;
        lp.height = point.y;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.common_anim_style);


        if (phoneInfoData != null) {
            if (!TextUtils.isEmpty(phoneInfoData.getName())) {
                binding.tvName.setText(phoneInfoData.getName());
            }
            if (!TextUtils.isEmpty(phoneInfoData.getAvatar())) {
                // Appends a fixed style query to the avatar URL, and caches both the source and
                // the result on disk.
                Glide.with(context).load(phoneInfoData.getAvatar() + "?x-oss-process=style/360-360c").diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivHead);
            }
            if (!TextUtils.isEmpty(phoneInfoData.getPhoneNum())) {
                binding.tvNumber.setText(phoneInfoData.getPhoneNum());
            }
        }
        Glide.with(context).asGif().load(R.mipmap.icon_phone_cell_bg).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivPhoneLine);

    }


    /**
     * 显示dialog，4秒后若仍在显示则拨打电话并关闭
     */
    @Override
    public void show() {
        // The no-argument Handler uses the calling thread's looper, so show must be called from a
        // looper thread such as the main thread. The timer starts before super.show(). After 4000
        // ms the call runs only if the Activity is not finishing and the dialog is still showing,
        // so closing the dialog early means no call is made. ACTION_CALL dials directly and needs
        // the call-phone permission; the dialog then closes itself.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!((Activity) context).isFinishing() && isShowing()) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneInfoData.getPhoneNum()));
                    context.startActivity(intent);
                    dismiss();
                }
            }
        }, 4000);
        super.show();
    }
}
