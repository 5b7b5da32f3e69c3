/*
 * Shows a loading dialog in its own style with a message, "正在加载中..." by default.
 */
package com.valvator.hht.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.valvator.hht.R;
import com.valvator.hht.databinding.CommonDialogLoadBinding;

public class CommonWaitingDialog extends BaseDialog {

    private CommonDialogLoadBinding binding ;

    /**
     * Only stores the text for onCreate to bind, so it has to be called before the dialog is first
     * shown.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    private String message = "正在加载中...";

    public CommonWaitingDialog(@NonNull Context context) {
        super(context,R.style.Common_Dialog_loadwaiting);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.common_dialog_load,null,false);
        setContentView(binding.getRoot());

        binding.setMessage(message);
    }


    /**
     * Updates the visible text directly, so it works only after onCreate; before that the binding
     * is null.
     */
    public void setCurrentMessage(String message){
        this.message = message;
        binding.tvMessage.setText(message);
    }
}
