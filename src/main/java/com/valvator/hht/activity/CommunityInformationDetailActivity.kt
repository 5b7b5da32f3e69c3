/*
 * Shows one information article fetched by autoId, with the page title passed in by the caller.
 * show puts both the id and the title into the extras. onCreate reads them, builds the header and
 * posts the id to the informationDetails endpoint. The parsed InformationDetailData fills the
 * title, source and time views, and its HTML content is wrapped in a page that resizes images and
 * loaded into the CommonWebView.
 */
package com.valvator.hht.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import com.valvator.hht.BaseActivity
import com.valvator.hht.R
import com.valvator.hht.model.InformationDetailData
import com.valvator.hht.net.OkHttpManager
import com.valvator.hht.net.ResultBack
import com.valvator.hht.util.GsonUtil
import com.valvator.hht.util.MessageUtil
import com.valvator.hht.util.MmtUtil
import com.valvator.hht.util.SuffixUtil
import com.valvator.hht.view.CommonTopHeadView
import com.valvator.hht.view.CommonWebView
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import org.json.JSONObject

/**
 * @description 资讯详情
 */
class CommunityInformationDetailActivity : BaseActivity() {
    private var autoId   = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.community_activity_information_detail)

        initData()
        initView()
        addListeners()
        getInformationDetails()
    }

    companion object {
        /**
         * information is used only as the header title in initView and is not sent to the server.
         */
        fun show(context: Context,autoId:String,information:String) {
            val bundle = Bundle()
            bundle.putString("autoId",autoId)
            bundle.putString("information",information)

            MmtUtil.startActivity(context, CommunityInformationDetailActivity::class.java,bundle)
        }
    }

    private fun initData() {
        autoId = intent.getStringExtra("autoId") ?: ""
    }

    private fun initView() {
        val topHeadView = CommonTopHeadView(this)
        // If the "information" extra is missing, null is passed to setTitle.
        topHeadView.setTitle(intent.getStringExtra("information"))
        topHeadView.setOnClickListener(object : CommonTopHeadView.TopHeadViewListeners {
            override fun back() {
                finish()
            }

            override fun call() {
            }

            override fun share() {
            }
        })
        // Without an index, the header is appended after any children ll_top already has.
        findViewById<LinearLayout>(R.id.ll_top).addView(topHeadView)
    }

    /**
     * 资讯详情
     */
    private fun getInformationDetails() {
        val params: MutableMap<String, String> = mutableMapOf("autoId" to autoId)
        OkHttpManager.getInstance().postAsyn(SuffixUtil.informationDetails, params as Map<String, Any>, object : ResultBack {
            override fun onFailure(e: Exception?) {
                MessageUtil.showToast("响应连接超时，请稍后再试")
            }

            override fun onErrorMessage(respbody: String?, message: String?) {
                MessageUtil.showToast(message)
            }

            override fun onResponse(response: String?, message: String?) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        // Parsing into JSONObject first throws on a body that is not a JSON
                        // object, which the catch below logs.
                        val json = JSONObject(response).toString()
                        val data = GsonUtil.parseObject<InformationDetailData>(json, InformationDetailData::class.java)
                        if (data != null) {
                            // Unlike the expo screen, title and source are assigned even when
                            // empty or null, so no row is hidden here.
                            findViewById<TextView>(R.id.tv_tit).text=data.title
                            findViewById<TextView>(R.id.tv_hint).text=data.source
                            val publishTime=data.publishTime
                            // A null or empty time is passed through unchanged. Otherwise
                            // "00:00:00" is removed, leaving the date part.
                            findViewById<TextView>(R.id.tv_time).text= if (publishTime.isNullOrEmpty()) publishTime else publishTime.replace("00:00:00","")
                            // Null content becomes an empty string, so the page loads with only
                            // the style and script.
                            loadHtml(data.content?:"")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private fun addListeners() {
    }

    /**
     * Configures the web view and loads the article HTML inside a wrapper page that sets a 15px
     * body font.
     */
    private fun loadHtml(data: String) {
        val webSeting = findViewById<CommonWebView>(R.id.wv_article).settings
        webSeting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // JavaScript must stay enabled, because the onload script in the wrapper sets each image
        // to full width with automatic height.
        webSeting.javaScriptEnabled = true
        webSeting.loadsImagesAutomatically = true
        findViewById<CommonWebView>(R.id.wv_article).webViewClient = UriWebViewClient() //跳转在本界面
        //添加自适应宽度
        val html = ("<html> \n"
                + "<head> \n"
                + "<style type=\"text/css\"> \n"
                + "body {font-size:15px;}\n"
                + "</style> \n"
                + "</head> \n"
                + "<body><script type='text/javascript'>"
                + "window.onload = function(){\n"
                + "var img = document.getElementsByTagName('img');\n"
                + "for(var p in  img){\n"
                + " img[p].style.width = '100%';\n"
                + "img[p].style.height ='auto'\n" +
                "}\n" +
                "}" +
                "</script>"
                + data + "</body>"
                + "</html>")
        // With a null base URL, relative paths in the content have nothing to resolve against, so
        // images and links need absolute URLs.
        findViewById<CommonWebView>(R.id.wv_article).loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    /**
     * Both overrides only call the base class, so page-finished and error handling are the
     * WebViewClient defaults.
     */
    private inner class UriWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
        }
    }
}
