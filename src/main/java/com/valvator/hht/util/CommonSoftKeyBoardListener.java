/*
 * Detects the soft keyboard appearing or disappearing in an activity by watching the decor view's
 * visible display frame on every global layout pass. The first pass records a baseline height.
 * Later passes compare the new visible height with that baseline and call the listener only when
 * it shrinks or grows by more than 200 pixels, then adopt the new height as the baseline.
 * setListener builds the detector and attaches the callback in one step.
 */
package com.valvator.hht.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class CommonSoftKeyBoardListener {

    private View rootView;//activity的根视图
    /**
     * Package-private and 0 until the first layout pass; 0 signals that no baseline exists yet.
     */
    int rootViewVisibleHeight;//纪录根视图的显示高度
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public CommonSoftKeyBoardListener(Activity activity) {
        //获取activity的根视图
        rootView = activity.getWindow().getDecorView();

        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分，r为当前界面可视区域
                rootView.getWindowVisibleDisplayFrame(r);

                //获取当前界面可视部分的高度
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    //初始化的时候赋值：视图树第一次调用onGlobalLayout时rootViewVisibleHeight为0，进行初始化。
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                //根视图显示高度没有变化，可以不看此次变化
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }

                //根视图显示高度改变，可以看此次变化
                //根视图显示高度变小超过200，可以看作软件盘显示了，此时会用到软件盘的高度 = rootViewVisibleHeight - visibleHeight
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    // Layout passes can arrive before the callback is attached, because the
                    // observer is registered in the constructor.
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    //保存当前根视图的显示高度的值
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                //根视图显示高度变大超过200，可以看作软件盘隐藏了
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    //保存当前根视图的显示高度的值
                    rootViewVisibleHeight = visibleHeight;
                }


            }
        });
    }

    /**
     * 设置软件盘的状态回调
     */
    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);

    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {

        // The instance is not returned; the layout listener registered on the decor view holds a
        // reference to it.
        CommonSoftKeyBoardListener commSoftKeyBoardListener = new CommonSoftKeyBoardListener(activity);
        commSoftKeyBoardListener.setOnSoftKeyBoardChangeListener(listener);
    }

}
