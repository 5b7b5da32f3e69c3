/*
 * Shows centered Android toasts for non-empty messages, short or long, through one static Toast
 * shared by both methods. Each call cancels the current toast at once, then posts creation of the
 * new one to a Handler on the calling thread, so a newer message replaces an older one. The app
 * context comes from ContextUtils, so no Activity is needed.
 */
package com.valvator.hht.util;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * @功能描述： toast的工具类
 */

public class MessageUtil {
    private static Toast toast;

    /**
     * 显示时长为SHORT的Toast
     */
    public static void showToast(final String message) {
        // Null and empty messages are dropped without touching the toast already on screen.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (toast != null) {//不为空的话，取消之前的Toast展示
            try {
                toast.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // new Handler() binds to the calling thread's Looper; on a thread without one the
            // constructor throws and the catch below swallows it, so no toast appears.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // The static field is assigned only when the posted runnable runs, so a toast
                    // shown by a runnable posted before this one is cancelled here.
                    if (toast != null) {
                        toast.cancel();
                    }
                    toast = Toast.makeText(ContextUtils.getAppContext(), message, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示时长为LONG的Toast
     */
    public static void showToastLong(final String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (toast != null) {//不为空的话，取消之前的Toast展示
            try {
                toast.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Same steps as showToast with LENGTH_LONG; both write the shared field, so a long
            // toast is also cancelled by the next short one.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (toast != null) {
                        toast.cancel();
                    }
                    toast = Toast.makeText(ContextUtils.getAppContext(), message, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
