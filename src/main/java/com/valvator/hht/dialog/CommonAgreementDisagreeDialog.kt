/*
 * Shows a full-screen agreement dialog that cannot be cancelled, with one tappable heading in its
 * hint text and two buttons, reporting through OnClickItemListener or the host Activity. onCreate
 * inflates the layout, sizes the window to the screen, attaches the span and wires the buttons.
 * The heading calls onBack, the confirm button calls onComfit, and the cancel button finishes the
 * host Activity. Each of these paths dismisses the dialog first.
 */
package com.valvator.hht.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.valvator.hht.R
import com.valvator.hht.databinding.CommonDialogAgreementDisagreeBinding
import com.valvator.hht.util.CommonUtil

import java.util.regex.Pattern

/**
 * 用户协议
 * */
class CommonAgreementDisagreeDialog : BaseDialog {

    private var onClickItemListener : OnClickItemListener? = null

    constructor(context: Context,onClickItemListener: OnClickItemListener) : super(context) {
        this.onClickItemListener = onClickItemListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<CommonDialogAgreementDisagreeBinding>(
            inflater,
            R.layout.common_dialog_agreement_disagree,
            null,
            false
        )
        setContentView(binding.root)

        var params: WindowManager.LayoutParams? = null
        params = window?.attributes
        // The context is cast to Activity here and again in the cancel handler, so the dialog must
        // be built with an Activity context or this throws ClassCastException.
        val point = CommonUtil.getScreenWidthHeight(context as Activity)
        params?.width = point.x
        params?.height = point.y
        window?.attributes = params
        window?.setWindowAnimations(R.style.common_anim_fade_style)

        var str = context.resources.getString(R.string.dialog_agreement_proposed_disagree)
        var spannableString = SpannableString(str)
        var headText = "《用户协议和隐私保护》"
        // Pattern.quote makes the bracketed heading match literally. Only its first occurrence
        // gets the span, and if the heading is absent the hint stays plain text.
        var headPattern = Pattern.compile(Pattern.quote(headText))
        var headMatcher = headPattern.matcher(str)
        if (headMatcher.find()) {
            //获取需要匹配的字符的起始位置值
            val start = headMatcher.start()

            //获取需要匹配的字符的结束位置值
            val end = headMatcher.end()

            spannableString.setSpan(object : ClickableSpan() {// 点击监听
                override fun onClick(widget: View) {
                    dismiss()
                    if (onClickItemListener !=null){
                        onClickItemListener?.onBack()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    var color = "#43B851"
                    ds.setColor(Color.parseColor(color))
                    //设置是否有下划线
                    ds.setUnderlineText(false)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        binding.tvHint.movementMethod = LinkMovementMethod.getInstance()
        binding.tvHint.setText(spannableString)

        setCanceledOnTouchOutside(false)
        binding.tvComfit.setOnClickListener {
            dismiss()
            if (onClickItemListener !=null){
                onClickItemListener?.onComfit()
            }
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            (context as Activity).finish()
        }
        // Returning true for KEYCODE_BACK consumes the back key. Together with
        // setCanceledOnTouchOutside(false), this means only the heading or a button can close the
        // dialog.
        setOnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    interface OnClickItemListener{
        fun onComfit()
        fun onBack()
    }

}
