/*
 * A status panel placed beside a content view: it inflates one layout holding a no-data block and
 * a no-network block, and each showTip_ method makes one block visible, hides the passed content
 * view and shows the panel itself, while doTipsHide reverses that. doTipsView maps a request
 * result code to one of those methods, or hides the panel when there was no error. Two click paths
 * reach the host: the tv_refresh button calls tipsOnClickListener, and the tv_nodata_refresh
 * button calls rushClickListener once setNoDataView or showTip_noLogin has wired it. Listeners are
 * read at click time, so they may be set before or after the views are configured.
 */
package com.valvator.hht.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.valvator.hht.R;
import com.valvator.hht.util.ImageUtil;
import com.valvator.hht.util.OnMultiClickListener;

public class CommonEmptyView extends LinearLayout {
    private Context context;
    private ImageView iv_nodata;
    private LinearLayout ll_no_data;
    private LinearLayout ll_no_wifi;
    private TextView tv_nodata;
    private TextView tv_nodata_refresh;
    private RushClickListener rushClickListener;
    public TipsOnClickListener tipsOnClickListener;

    /**
     * Result codes accepted by doTipsView; any other code with error true changes nothing.
     */
    public static final int TASK_NONETWORK = -2;//无网络
    public static final int TASK_FAILED = -1;//服务器异常
    public static final int TASK_COMPLETED = 1;//无数据

    public interface TipsOnClickListener {
        void OnClick();
    }

    public interface RushClickListener {
        void OnClick();
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonEmptyView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // The one-argument constructor passes null attrs; the layout is inflated all the same.
        LayoutInflater.from(context).inflate(R.layout.common_content_layout_empty, this, true);
        ll_no_data = findViewById(R.id.ll_no_data);
        ll_no_wifi = findViewById(R.id.ll_no_wifi);
        tv_nodata = findViewById(R.id.tv_nodata);
        tv_nodata_refresh = findViewById(R.id.tv_nodata_refresh);
        iv_nodata = findViewById(R.id.iv_nodata);
        // The listener field is read when the click happens, not captured here, so
        // setTipsClickListener works even when called after init.
        findViewById(R.id.tv_refresh).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipsOnClickListener != null) {
                    tipsOnClickListener.OnClick();
                }
            }
        });
    }


    /**
     * 设置点击监听
     *
     * @param tipsOnClickListener
     */
    public void setTipsClickListener(TipsOnClickListener tipsOnClickListener) {
        this.tipsOnClickListener = tipsOnClickListener;
    }

    /**
     * 设置点击刷新监听
     *
     * @param rushClickListener
     */
    public void setRushClickListener(RushClickListener rushClickListener) {
        this.rushClickListener = rushClickListener;
    }

    /**
     * 其他处理
     *
     * @param code
     * @param error
     * @param tipsView
     */
    public void doTipsView(int code, boolean error, View tipsView) {
        // With no error the whole panel is hidden, but the passed view's visibility is left as it
        // was; e.g. doTipsView(1, false, list) hides the panel without reshowing list.
        if (!error) {
            setVisibility(GONE);
            return;
        }
        switch (code) {
            case TASK_NONETWORK:
                showTip_noConnect(tipsView);
                break;
            case TASK_FAILED:
                showTip_noServer(tipsView);
                break;
            case TASK_COMPLETED:
                showTip_noData(tipsView);
                break;
        }
    }

    /**
     * Hides both blocks but not the panel itself, and reshows the content view when one is given.
     */
    public void doTipsHide(View dataView) {
        ll_no_wifi.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        if (dataView != null) {
            dataView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 显示无数据状态
     *
     * @param dataView
     */
    public void showTip_noData(View dataView) {
        ll_no_wifi.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.VISIBLE);
        if (dataView != null) {
            dataView.setVisibility(View.GONE);
        }
        setVisibility(VISIBLE);
    }

    /**
     * 显示未登录状态
     *
     * @param dataView
     */
    public void showTip_noLogin(@DrawableRes int id, View dataView, String tips) {
        // dataView is used here without a null check, so callers must pass a view. The image, text
        // and button label set here stay in place for later showTip_noData calls, since that
        // method does not reset them.
        ll_no_wifi.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.VISIBLE);
        tv_nodata_refresh.setText("去登录");
        ImageUtil.intoImageView(getContext(), id, iv_nodata);
        this.tv_nodata.setText(tips);
        dataView.setVisibility(View.GONE);
        setVisibility(VISIBLE);
        tv_nodata_refresh.setVisibility(View.VISIBLE);
        tv_nodata_refresh.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (rushClickListener != null) {
                    rushClickListener.OnClick();
                }
            }
        });
    }

    /**
     * 无网络
     *
     * @param dataView
     */
    public void showTip_noConnect(View dataView) {
        ll_no_wifi.setVisibility(View.VISIBLE);
        ll_no_data.setVisibility(View.GONE);
        if (dataView != null) {
            dataView.setVisibility(View.GONE);
        }
        setVisibility(VISIBLE);
    }

    /**
     * 请求服务器异常
     *
     * @param dataView
     */
    public void showTip_noServer(View dataView) {
        // Server failure uses the same no-network block, so on screen it matches
        // showTip_noConnect.
        ll_no_wifi.setVisibility(View.VISIBLE);
        ll_no_data.setVisibility(View.GONE);
        if (dataView != null) {
            dataView.setVisibility(View.GONE);
        }
        setVisibility(VISIBLE);
    }

    /**
     * 请求之前隐藏
     *
     * @param dataView
     */
    public void showTip_requestBefor(View dataView) {
        // Only hides the content and shows the panel; neither block is toggled, so whichever was
        // visible last stays visible. dataView must not be null.
        dataView.setVisibility(View.GONE);
        setVisibility(VISIBLE);
    }
    /**
     * 设置空布局
     *
     * @param resourceId
     */
    public void setNoDataView(@DrawableRes int resourceId, String title, String rTitle,boolean isView) {
        // The three-argument overload always hides the refresh button, so this visibility choice
        // has to come after it; INVISIBLE hides the button but keeps its space in the layout.
        setNoDataView(resourceId, title, rTitle);
        if (isView) {
            tv_nodata_refresh.setVisibility(View.VISIBLE);
        } else {
            tv_nodata_refresh.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * 设置空布局
     *
     * @param resourceId
     */
    public void setNoDataView(@DrawableRes int resourceId, String title, String rTitle) {
        // Empty or null title and rTitle keep the texts already on screen, while the image is
        // replaced on every call.
        if (!TextUtils.isEmpty(title)) {
            tv_nodata.setText(title);
        }
        if (!TextUtils.isEmpty(rTitle)) {
            tv_nodata_refresh.setText(rTitle);
        }
        ImageUtil.intoImageView(getContext(), resourceId, iv_nodata);
        tv_nodata_refresh.setVisibility(View.INVISIBLE);
        tv_nodata_refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rushClickListener != null) {
                    rushClickListener.OnClick();
                }
            }
        });
    }

}
