/*
 * Shows a full-screen white maintenance screen that closes when touched outside it. The back key
 * exits the whole app instead of closing it.
 */
package com.valvator.hht.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.valvator.hht.R;
import com.valvator.hht.util.CommonUtil;

public class CommonMaintenanceDialog extends BaseDialog {


    public CommonMaintenanceDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init(){
        // Requesting the no-title feature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_maintenance);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);//宽高可设置具体大小
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back never just dismisses the dialog.
        CommonUtil.exitApp(context);
    }
}
