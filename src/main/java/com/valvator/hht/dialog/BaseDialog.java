package com.valvator.hht.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Base of the app's dialogs. Keeps the context the dialog was created with (usually an Activity),
 * which getContext() would return wrapped in the theme.
 */
public class BaseDialog extends Dialog {
    /**
     * Both constructors set this to the exact context passed in.
     */
    protected Context context;

    public BaseDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * A theme of 0 makes Dialog use the context's default dialog theme.
     */
    public BaseDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
    }
}
