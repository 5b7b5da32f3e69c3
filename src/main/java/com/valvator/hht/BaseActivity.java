/*
 * Base screen class that applies status-bar styling when it is created and follows whether the
 * soft keyboard is showing. A keyboard listener sets keyShow and passes the reported height to two
 * empty hooks that subclasses can override. onPause, onResume and finish read that flag and hide
 * the keyboard only when it was last reported shown. onDestroy tears the bar styling down.
 */
package com.valvator.hht;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.valvator.hht.util.CommonSoftKeyBoardListener;
import com.valvator.hht.util.CommonUtil;
import com.valvator.hht.util.KeyBoardUtil;

public class BaseActivity extends AppCompatActivity {
    private ImmersionBar mImmersionBar;
    private boolean keyShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mImmersionBar = ImmersionBar.with(BaseActivity.this);
        // The subclass hook runs before keyboardEnable(true).init(), so any settings it adds are
        // applied in the same init call.
        initImmersionBar(mImmersionBar);
        mImmersionBar.keyboardEnable(true).init();

        // keyShow changes only in these two callbacks, so it holds the last state the listener
        // reported.
        CommonSoftKeyBoardListener.setListener(this, new CommonSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                keyShow = true;
                onKeyBoardShow(height);
            }

            @Override
            public void keyBoardHide(int height) {
                keyShow = false;
                onKeyBoardHide(height);
            }
        });
    }

    public void onKeyBoardShow(int height) {
    }

    public void onKeyBoardHide(int height) {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Requires @Override if you want to customize
     */
    protected void initImmersionBar(ImmersionBar mImmersionBar) {
        // By default the status bar uses dark text; an override gets the builder before init is
        // called on it.
        mImmersionBar.statusBarDarkFont(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            // Errors during styling teardown are caught and printed, so they cannot escape
            // onDestroy after super.onDestroy has already run.
            try {
                ImmersionBar.with(this);
                ImmersionBar.destroy(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard is hidden only when the listener last reported it shown, the same check
        // onPause makes.
        if (keyShow) {
            CommonUtil.hideSoftKeyBoard(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (keyShow) {
            CommonUtil.hideSoftKeyBoard(this);
        }
    }

    @Override
    public void finish() {
        // The keyboard is hidden before super.finish() runs, using a different helper than onPause
        // and onResume.
        if (keyShow) {
            KeyBoardUtil.hideSoftInputFromWindow(this); //隐藏键盘
        }
        super.finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * 获取键盘显示状态
     */
    public boolean getkeyShow() {
        return keyShow;
    }


}
