/*
 * Builds a title bar from a data-bound layout with a back icon, share icon, call icon and
 * right-hand text. initView inflates the binding and forwards each tap to the TopHeadViewListeners
 * when one is set; taps on the call icon and on the right text both reach call(). The setters
 * change the title and right text through binding variables and reveal or restyle the icons, text
 * colors and background.
 */
package com.valvator.hht.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.valvator.hht.R;
import com.valvator.hht.databinding.CommonTopHeadViewBinding;
import com.valvator.hht.util.ImageUtil;
import com.valvator.hht.util.OnMultiClickListener;

public class CommonTopHeadView extends RelativeLayout {

    private CommonTopHeadViewBinding binding;
    private Context context;
    /**
     * Set through setOnClickListener(TopHeadViewListeners); until then, taps on the header do
     * nothing.
     */
    private TopHeadViewListeners topHeadViewListeners;

    public CommonTopHeadView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CommonTopHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because attachToRoot is true, the layout's views become children of this RelativeLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.common_top_head_view, this, true);
        binding.ivBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (topHeadViewListeners != null) {
                    topHeadViewListeners.back();
                }
            }
        });
        binding.ivShare.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (topHeadViewListeners != null) {
                    topHeadViewListeners.share();
                }
            }
        });
        binding.ivCall.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (topHeadViewListeners != null) {
                    topHeadViewListeners.call();
                }
            }
        });
        // The right text shares the call() callback with the call icon.
        binding.tvRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (topHeadViewListeners != null) {
                    topHeadViewListeners.call();
                }
            }
        });
    }

    public void setShareShow() {
        binding.ivShare.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        binding.setTitle(title);
    }

    public void setRight(String right) {
        binding.setRight(right);
    }

    /**
     * Returns the value last passed to setRight, read back from the binding.
     */
    public String getRightText() {
        return binding.getRight();
    }

    /**
     * Takes a drawable resource id and also makes the call icon visible.
     */
    public void setRightImageShow(int rightImageShow) {
        binding.ivCall.setImageDrawable(context.getResources().getDrawable(rightImageShow));
        binding.ivCall.setVisibility(VISIBLE);
    }

    /**
     * This overloads View.setOnClickListener with a different parameter type, so it sets the
     * header callbacks and leaves this view's own click listener untouched.
     */
    public void setOnClickListener(TopHeadViewListeners topHeadViewListeners) {
        this.topHeadViewListeners = topHeadViewListeners;
    }

    public void setBackBg(int drawableBg) {
        ImageUtil.intoImageView(context, drawableBg, binding.ivBack);
    }

    /**
     * colorId is a color resource id, not a color value; the same holds for the other color
     * setters below.
     */
    public void setRightTextColor(int colorId) {
        binding.tvRight.setTextColor(context.getResources().getColor(colorId));
    }

    public void setTitleTextColor(int colorId) {
        binding.tvTitle.setTextColor(context.getResources().getColor(colorId));
    }

    public void setTopHeadViewBgColor(int colorId) {
        binding.rlHead.setBackgroundColor(context.getResources().getColor(colorId));
    }

    public interface TopHeadViewListeners {
        abstract void back();

        abstract void share();

        abstract void call();
    }
}
