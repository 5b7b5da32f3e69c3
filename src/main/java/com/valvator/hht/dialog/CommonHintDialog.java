/*
 * Builds a confirm/cancel prompt. Its title, message, button texts, hidden part and close
 * behaviour are stored by setters and applied once in onCreate, so they must be set before the
 * dialog is first shown. Each button calls the optional listener, then closes the dialog unless
 * automatic closing was turned off.
 */
package com.valvator.hht.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.valvator.hht.R;
import com.valvator.hht.databinding.CommonDialogHintBinding;

public class CommonHintDialog extends BaseDialog {
    private CommonDialogHintBinding binding;
    private String title = "提示";
    private String confirmText = "确认";
    private String cancelText = "取消";
    private String message = "";
    private Type type = Type.NORMAL ;
    /**
     * When false, neither button dismisses the dialog, so the listener has to close it itself.
     */
    private boolean isAuto = true;

    public CommonHintDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.common_dialog_hint, null, false);
        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //宽度为屏幕宽度的90%
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, a 1080-pixel-wide display gives a 972-pixel dialog. The cast drops any
        // fraction, and the height is not changed.
        lp.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(lp);

        binding.setTitle(title);
        binding.tvMessage.setText(message);
        binding.setConfirm(confirmText);
        binding.setCancel(cancelText);
        binding.tvConfirm.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.doConfirm();
            }
            if (isAuto)
                dismiss();
        });
        binding.tvCancel.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.doCancel();
            }
            if (isAuto)
                dismiss();
        });
        // Only one part can be hidden. MESSAGE and CONTENT both hide the message, hiding either
        // button also hides the line view between them, and NORMAL hides nothing.
        switch (type) {
            case TITLE:
                binding.tvTitle.setVisibility(View.GONE);
                break;
            case MESSAGE:
                binding.tvMessage.setVisibility(View.GONE);
                break;
            case LEFT_BUTTON:
                binding.tvCancel.setVisibility(View.GONE);
                binding.tvLine.setVisibility(View.GONE);
                break;
            case RIGHT_BUTTON:
                binding.tvConfirm.setVisibility(View.GONE);
                binding.tvLine.setVisibility(View.GONE);
                break;
            case CONTENT:
                binding.tvMessage.setVisibility(View.GONE);
                break;
        }
    }

    public enum Type{
        TITLE,MESSAGE,LEFT_BUTTON,RIGHT_BUTTON,CONTENT,NORMAL
    }

    private ClickListenerInterface clickListenerInterface;

    /**
     * 设置标题
     * @param title
     */
    public void setTitles(String title){
        // Empty or null input is ignored and the previous text, "提示" by default, is kept. The
        // other text setters follow the same rule.
        if (!TextUtils.isEmpty(title)){
            this.title = title;
        }

    }

    public void setCloseType(boolean auto){
        this.isAuto = auto;
    }

    /**
     * 获得文本
     * @return text
     */
    public View getMessageView(){
        // Returns null until onCreate has inflated the binding.
        return binding.tvMessage;
    }


    /**
     * 设置确定按钮的name
     * @param name
     */
    public void setConfirmButtonText(String name){
        if (!TextUtils.isEmpty(name)){
            this.confirmText = name;

        }

    }


    /**
     * 设置取消按钮的name
     * @param name
     */
    public void setCacelButtonText(String name){
        if (!TextUtils.isEmpty(name)){
            this.cancelText = name;
        }

    }

    public void setMessages(String message){
        if (!TextUtils.isEmpty(message)){
            this.message = message;
        }

    }
    /**
     * Same view as getMessageView, typed as TextView; it is also null before onCreate.
     */
    public TextView getMessageText(){
        return binding.tvMessage;
    }

    /**
     * Records which part to hide. Only one Type is kept, so a later call replaces the earlier
     * choice.
     */
    public void hideView(Type type){
        this.type = type;
    }

    public interface ClickListenerInterface {
        /**
         * 点击确定按钮
         */
        public void doConfirm();

        /**
         * 点击取消按钮
         */
        public void doCancel();
    }


    public void setOnClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

}
