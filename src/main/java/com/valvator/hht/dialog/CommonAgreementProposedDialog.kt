/*
 * Shows a full-screen agreement prompt whose hint text holds two tappable titles, each opening a
 * web page in CommonLinkDetailActivity, plus cancel and confirm buttons reported through
 * OnClickItemListener. onCreate inflates the layout, sizes the window to the screen and attaches
 * the spans. It then resizes the text container once the hint has been laid out. The back key and
 * outside touches cannot close the dialog; only the buttons can. Tapping a title leaves the dialog
 * open beneath the opened page.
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
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.valvator.hht.R
import com.valvator.hht.activity.CommonLinkDetailActivity
import com.valvator.hht.databinding.CommonDialogAgreementProposedBinding
import com.valvator.hht.util.CommonUtil

import java.util.regex.Pattern

/**
 * 用户协议
 * */
class CommonAgreementProposedDialog : BaseDialog {

    private var onClickItemListener : OnClickItemListener? = null

    constructor(context: Context,onClickItemListener: OnClickItemListener) : super(context) {
        this.onClickItemListener = onClickItemListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<CommonDialogAgreementProposedBinding>(
            inflater,
            R.layout.common_dialog_agreement_proposed,
            null,
            false
        )
        setContentView(binding.root)

        var params: WindowManager.LayoutParams? = null
        params = window?.attributes
        // Casting context to Activity means the dialog must be created with an Activity context,
        // or this throws ClassCastException.
        val point = CommonUtil.getScreenWidthHeight(context as Activity)
        params?.width = point.x
        params?.height = point.y
        window?.attributes = params
        window?.setWindowAnimations(R.style.common_anim_fade_style)

        var str = context.resources.getString(R.string.dialog_agreement_proposed_hint)
        var spannableString = SpannableString(str)
        var headText = "《花卉通用户协议》"
        var headPattern = Pattern.compile(Pattern.quote(headText))
        var headMatcher = headPattern.matcher(str)
        // Only the first literal match of each title is made clickable; if the string resource
        // lacks a title, that part stays plain text.
        if (headMatcher.find()) {
            //获取需要匹配的字符的起始位置值
            val start = headMatcher.start()

            //获取需要匹配的字符的结束位置值
            val end = headMatcher.end()

            spannableString.setSpan(object : ClickableSpan() {// 点击监听
                override fun onClick(widget: View) {
                    CommonLinkDetailActivity.show(context,"http://app.flowerapp.example/nurserystock/html/register_item_f.html", "用户协议与隐私保护")
                }

                override fun updateDrawState(ds: TextPaint) {
                    var color = "#22A231"
                    ds.setColor(Color.parseColor(color))
                    //设置是否有下划线
                    ds.setUnderlineText(false)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        var headText1 = "《花卉通隐私政策》"
        var headPattern1 = Pattern.compile(Pattern.quote(headText1))
        var headMatcher1 = headPattern1.matcher(str)
        if (headMatcher1.find()) {
            //获取需要匹配的字符的起始位置值
            val start = headMatcher1.start()

            //获取需要匹配的字符的结束位置值
            val end = headMatcher1.end()

            spannableString.setSpan(object : ClickableSpan() {// 点击监听
                override fun onClick(widget: View) {
                    CommonLinkDetailActivity.show(context,"http://app.flowerapp.example/nurserystock/html/private_item_f.html", "用户协议与隐私保护弹窗")
                }

                override fun updateDrawState(ds: TextPaint) {
                    var color = "#22A231"
                    ds.setColor(Color.parseColor(color))
                    //设置是否有下划线
                    ds.setUnderlineText(false)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.tvHint.movementMethod = LinkMovementMethod.getInstance()
        binding.tvHint.setText(spannableString)
        // The hint's height is known only after layout, so the container is sized in this
        // callback. The callback removes itself first so that it runs once.
        binding.tvHint.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.tvHint.viewTreeObserver.removeGlobalOnLayoutListener(this)
                // For example, a 300 px tall hint plus a dpTopx(context, 19f) result of 57 gives a
                // 357 px tall container. It spans full width, with dpTopx-converted top, left and
                // right margins of 18, 25 and 23.
                var height =  binding.tvHint.height + CommonUtil.dpTopx(context,19f)
                var params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                params.topMargin = CommonUtil.dpTopx(context,18f)
                params.leftMargin = CommonUtil.dpTopx(context,25f)
                params.rightMargin = CommonUtil.dpTopx(context,23f)
                // This replaces rlInfo's layout params with LinearLayout ones, so the code expects
                // rlInfo's parent to be a LinearLayout.
                binding.rlInfo.layoutParams = params
            }
        })


        setCanceledOnTouchOutside(false)
        // Cancel notifies the listener before dismissing, whereas confirm dismisses first, so the
        // dialog is still showing while onCancel runs.
        binding.tvCancel.setOnClickListener {
            if (onClickItemListener !=null){
                onClickItemListener?.onCancel()
            }
            dismiss()
        }
        binding.tvComfit.setOnClickListener {
            dismiss()
            if (onClickItemListener !=null){
                onClickItemListener?.onComfit()
            }
        }
        // Consumes every back key event, so the dialog stays open until a button is tapped.
        setOnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    interface OnClickItemListener{
        fun onComfit()
        fun onCancel()
    }

}
