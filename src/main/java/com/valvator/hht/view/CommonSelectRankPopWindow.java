/*
 * A full-width popup offering two sort choices, indices 0 and 1, where the chosen row gets a
 * highlight text color and a visible check image. initView resets both rows to the plain state,
 * and the constructor, setInitValue and each row click reset first and then highlight one row, so
 * at most one row is marked. A row click reports its index to the listener and dismisses the
 * popup; a tap on vwMa dismisses without reporting.
 */
package com.valvator.hht.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvator.hht.R;

public class CommonSelectRankPopWindow extends PopupWindow {
    private Context context;
    private View view;
    private RelativeLayout rlComprehensive;
    private RelativeLayout rlIntegrity;
    private TextView tvComprehensive;
    private TextView tvIntegrity;
    private ImageView ivComprehensive;
    private ImageView ivIntegrity;
    private View vwMa;
    private OnCheckChangeListener mOnCheckChangeListener;

    /**
     * selectionIndex marks the initial row; values other than 0 or 1 leave both rows plain. The
     * listener may be null, in which case clicks only update the rows and dismiss.
     */
    public CommonSelectRankPopWindow(Context context, int  selectionIndex, OnCheckChangeListener onCheckChangeListener) {
        super(context);
        this.context = context;
        view = View.inflate(context, R.layout.common_pop_select_rank, null);
        rlComprehensive = view.findViewById(R.id.rl_comprehensive);
        rlIntegrity = view.findViewById(R.id.rl_integrity);
        tvComprehensive = view.findViewById(R.id.tv_comprehensive);
        tvIntegrity = view.findViewById(R.id.tv_integrity);
        ivComprehensive = view.findViewById(R.id.iv_comprehensive);
        ivIntegrity = view.findViewById(R.id.iv_integrity);
        vwMa = view.findViewById(R.id.vw_ma);
        this.mOnCheckChangeListener = onCheckChangeListener;

        setContentView(view);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);

        // 透明背景
        setBackgroundDrawable(new ColorDrawable());
        // The reset must come before the switch, because the switch only turns one row on and
        // never turns the other off.
        initView();
        switch (selectionIndex) {
            case 0:
                tvComprehensive.setTextColor(Color.parseColor("#43B851"));
                ivComprehensive.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvIntegrity.setTextColor(Color.parseColor("#43B851"));
                ivIntegrity.setVisibility(View.VISIBLE);
                break;
        }

        rlComprehensive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting before highlighting clears the other row, so picking row 0 after row 1
                // leaves only row 0 marked.
                initView();
                tvComprehensive.setTextColor(Color.parseColor("#43B851"));
                ivComprehensive.setVisibility(View.VISIBLE);
                if (mOnCheckChangeListener != null)
                    mOnCheckChangeListener.onSelect(0);
                dismiss();
            }
        });
        rlIntegrity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initView();
                tvIntegrity.setTextColor(Color.parseColor("#43B851"));
                ivIntegrity.setVisibility(View.VISIBLE);
                if (mOnCheckChangeListener != null)
                    mOnCheckChangeListener.onSelect(1);
                dismiss();
            }
        });
        // vwMa lies inside the inflated layout; tapping it closes the popup without calling the
        // listener.
        vwMa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Puts both rows in the unselected state: plain text color and hidden check image.
     */
    private void initView() {
        tvComprehensive.setTextColor(Color.parseColor("#000000"));
        tvIntegrity.setTextColor(Color.parseColor("#000000"));
        ivComprehensive.setVisibility(View.GONE);
        ivIntegrity.setVisibility(View.GONE);
    }

    /**
     * 当首次刷新状态  = 0 综合排序 1 = 按信用排序
     * @param selectionIndex
     */
    public void setInitValue(int selectionIndex) {
        // Lets a reused popup show a new selection before it is opened again, using the same 0 and
        // 1 mapping as the constructor.
        initView();
        switch (selectionIndex) {
            case 0:
                tvComprehensive.setTextColor(Color.parseColor("#43B851"));
                ivComprehensive.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvIntegrity.setTextColor(Color.parseColor("#43B851"));
                ivIntegrity.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 接口回调
     */
    public interface OnCheckChangeListener {
        void onSelect(int index);
    }
}
