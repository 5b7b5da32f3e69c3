/*
 * A selectable button made of an image, a label and a badge dot, whose look depends on a boolean
 * status. XML attributes supply the selected and unselected images and colors, the label and the
 * initial status; flushView applies a status by picking the image URL if one was set, else the
 * local resource, plus the matching text color, then notifies the status listener. The chainable
 * color and URL setters only store values, so their changes show up on the next flushView, which
 * setModleData calls after copying its fields. The badge is created hidden in initView and toggled
 * by the dot methods.
 */
package com.valvator.hht.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.valvator.hht.R;
import com.valvator.hht.model.ResourceVersionResultData;
import com.valvator.hht.util.ImageUtil;

/**
 * @description: 智能商城按钮
 */
public class CommonSmartMallBtn extends LinearLayout {

    private ImageView mImageView;
    private TextView mTextView;
    private CommonBadgeView mDot;

    /**
     * Built without attrs, both ids stay 0 and no image is set until flushView is called.
     */
    private int mSelectedImageResId;
    private int mUnSelectedImageResId;
    private boolean mStatus = false;
    private int mSelectColor;
    private int mUnSelectColor;
    private String mContent;
    private SmartBtnStatusChangeListener mSmartBtnStatusChangeListener;

    /**
     * Empty means use the local resource; flushView checks with TextUtils.isEmpty, so null also
     * falls back to the resource.
     */
    private String mSelectedImageUrl = "";
    private String mUnSelectedImageUrl = "";

   

    public CommonSmartMallBtn(Context context) {
        this(context, null);
    }

    public CommonSmartMallBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read only when attrs is given; a button built in code gets no status applied
     * until flushView is called.
     */
    public CommonSmartMallBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        if (attrs != null) {
            setCustomAttributes(attrs);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CommonSmartMallBtn(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Same setup as the three-argument form, through the super constructor that takes a
        // default style resource, available from API 21.
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        if (attrs != null) {
            setCustomAttributes(attrs);
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        //设置Item View
        View.inflate(getContext(), R.layout.common_btn_smart_item, this);
        mImageView = findViewById(R.id.img);
        mTextView = findViewById(R.id.tv);
        FrameLayout frame = findViewById(R.id.frame);
        // The badge is bound to the frame from the inflated layout and starts hidden; the dot
        // methods below only toggle it.
        mDot = new CommonBadgeView(getContext())
                .setWidthAndHeight(16, 16)
                .setTextSize(12)
                .setBadgeGravity(Gravity.TOP | Gravity.RIGHT)

                .setShape(1)
                .bind(frame)
                .hide();
    }

    /**
     * 获取属性
     *
     * @param attrs
     */
    private void setCustomAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonSmartBtn);
        mSelectedImageResId = typedArray.getResourceId(R.styleable.CommonSmartBtn_smartBtnSelectedImage, 0);
        //xml中必须设置选中按钮背景图
        if (mSelectedImageResId == 0) {
            throw new RuntimeException("check box selected background is null");
        }
        mUnSelectedImageResId = typedArray.getResourceId(R.styleable.CommonSmartBtn_smartBtnUnselectedImage, 0);
        //xml中必须设置未选中按钮背景图
        if (mUnSelectedImageResId == 0) {
            throw new RuntimeException("check box unselected background is null");
        }

        // Both colors fall back to the same resource color, so without either attribute the
        // selected and unselected text look alike.
        mSelectColor = typedArray.getColor(R.styleable.CommonSmartBtn_smartBtnSelectedColor, getResources().getColor(R.color.common_red_color));

        mUnSelectColor = typedArray.getColor(R.styleable.CommonSmartBtn_smartBtnUnselectedColor, getResources().getColor(R.color.common_red_color));

        //初始化文字颜色
        mTextView.setTextColor(mUnSelectColor);
        // flushView runs here before the label is read, and its listener call does nothing during
        // construction because no listener can be set yet.
        boolean status = typedArray.getBoolean(R.styleable.CommonSmartBtn_smartBtnStatus, false);
        //默认是未选中的
        mStatus = status;
        flushView(status);
        // A string resource reference wins; otherwise a literal string is read, and when none is
        // present the label shows "app" while mContent stays null.
        int resourceId = typedArray.getResourceId(R.styleable.CommonSmartBtn_smartBtnText, 0);
        if (resourceId != 0) {
            mContent = getResources().getString(resourceId);
            mTextView.setText(mContent);
        } else {
            mContent = typedArray.getString(R.styleable.CommonSmartBtn_smartBtnText);
            mTextView.setText(mContent == null ? "app" : mContent);
        }
        typedArray.recycle();
    }

    /**
     * A remote image URL, when set, is loaded instead of the local resource. The status becomes
     * mStatus, which the listener gets and setModleData redraws.
     */
    public void flushView(boolean status) {
        mStatus = status;

        if (status) {
            //如果背景图url没值 那么使用资源
            if (TextUtils.isEmpty(mSelectedImageUrl)) {
                mImageView.setImageResource(mSelectedImageResId);
            } else {
                ImageUtil.intoImageView(getContext(), mSelectedImageUrl, mImageView);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    mTextView.setTextColor(mSelectColor);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                try {

                    mTextView.setTextColor(mSelectColor);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (TextUtils.isEmpty(mUnSelectedImageUrl)) {
                mImageView.setImageResource(mUnSelectedImageResId);
            } else {
                ImageUtil.intoImageView(getContext(), mUnSelectedImageUrl, mImageView);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    mTextView.setTextColor(mUnSelectColor);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    mTextView.setTextColor(mUnSelectColor);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // The listener fires on every flushView, including repeats of the same status and the
        // redraw from setModleData.
        if (mSmartBtnStatusChangeListener != null) {
            mSmartBtnStatusChangeListener.onChange(mStatus);
        }
    }

    public void setOnStatusChangeListener(SmartBtnStatusChangeListener listener) {
        this.mSmartBtnStatusChangeListener = listener;
    }

    public interface SmartBtnStatusChangeListener {
        void onChange(boolean status);
    }

    /**
     * 设置颜色
     *
     * @param mSelectColor
     */
    public CommonSmartMallBtn setSelectColor(int mSelectColor) {
        // Only stored; call flushView to show the new color.
        this.mSelectColor = mSelectColor;
        return this;
    }

    /**
     * 设置颜色
     *
     * @param mUnSelectColor
     */
    public CommonSmartMallBtn setUnSelectColor(int mUnSelectColor) {
        this.mUnSelectColor = mUnSelectColor;
        return this;
    }

    /**
     * @param content
     */
    public CommonSmartMallBtn setContent(String content) {
        this.mContent = content;
        // Unlike the color and URL setters, the label updates at once.
        mTextView.setText(mContent);
        return this;
    }

    /**
     * @param selectedImageUrl
     */
    public CommonSmartMallBtn setSelectedImageUrl(String selectedImageUrl) {
        // Only stored; the image changes on the next flushView with status true.
        this.mSelectedImageUrl = selectedImageUrl;
        return this;
    }

    /**
     * @param unSelectedImageUrl
     */
    public CommonSmartMallBtn setUnSelectedImageUrl(String unSelectedImageUrl) {
        this.mUnSelectedImageUrl = unSelectedImageUrl;
        return this;
    }

    /**
     * 设置配置数据
     *
     * @param data
     */
    public void setModleData(ResourceVersionResultData data) {
        // Both colors are parsed inside one try, so if the first parse fails the second is skipped
        // and both keep their old values; if only the second fails, the selected color has already
        // changed.
        setContent(data.getTitle());
        try {
            setSelectColor(Color.parseColor(data.getAfterTitleColour()));
            setUnSelectColor(Color.parseColor(data.getBeforeTitleColour()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The URLs are applied even when a color parse failed, and flushView(mStatus) then redraws
        // the current state with them.
        setSelectedImageUrl(data.getActiveUrl());
        setUnSelectedImageUrl(data.getIconUrl());
        flushView(mStatus);
    }

    public void hideDot() {
        if (mDot != null) {
            mDot.hide();
        }
    }

    public void showCommuDot() {
        if (mDot != null) {
            // Shrinks the badge before showing it; none of the other dot methods set its size
            // back.
            mDot.setWidthAndHeight(10, 10);
            mDot.show();
        }
    }

    public void showDot() {
        if (mDot != null) {
            mDot.show();
        }
    }

    public void showDot(int badgeCount) {
        if (mDot != null) {
            mDot.show();
            mDot.setBadgeCount(badgeCount);
        }
    }

    public void showDot(String text) {
        if (mDot != null) {
            mDot.show();
            mDot.setBadgeCount(text);
        }
    }
}
