/*
 * Shows the details of one expo that the server returns for an autoId. Callers open the screen
 * through show, which puts the id into the extras. onCreate reads the id back, adds the title
 * header and posts the id to the expoDetails endpoint. The response is parsed into ExpoDetailData
 * and each field is written into its TextView; optional rows are hidden when their value is empty.
 * A non-empty official website becomes a link that opens CommonLinkDetailActivity, and request
 * failures or server errors are shown as toasts.
 */
package com.valvator.hht.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.valvator.hht.BaseActivity
import com.valvator.hht.R
import com.valvator.hht.model.ExpoDetailData
import com.valvator.hht.net.OkHttpManager
import com.valvator.hht.net.ResultBack
import com.valvator.hht.util.GsonUtil
import com.valvator.hht.util.MessageUtil
import com.valvator.hht.util.MmtUtil
import com.valvator.hht.util.SuffixUtil
import com.valvator.hht.view.CommonTopHeadView

import org.json.JSONObject

/**
 * @description 展会详情
 */
class CommunityExpoDetailActivity : BaseActivity() {
    /**
     * Id of the expo to load. It stays empty if the extra is missing, and it is still sent in that
     * case.
     */
    private var autoId   = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.community_activity_expo_detail)

        // initData must run before getExpoDetails, because the request reads autoId when it is
        // built.
        initData()
        initView()
        addListeners()
        getExpoDetails()
    }

    companion object {
        fun show(context: Context,autoId:String) {
            val bundle = Bundle()
            // The key must match the "autoId" lookup in initData, or the screen requests an empty
            // id.
            bundle.putString("autoId",autoId)

            MmtUtil.startActivity(context, CommunityExpoDetailActivity::class.java,bundle)
        }
    }

    private fun initData() {
        // A missing extra gives null, which the elvis operator turns into an empty string so
        // autoId stays non-null.
        autoId = intent.getStringExtra("autoId") ?: ""
    }


    private fun initView() {
        val topHeadView = CommonTopHeadView(this)
        topHeadView.setTitle("展会信息")
        topHeadView.setOnClickListener(object : CommonTopHeadView.TopHeadViewListeners {
            override fun back() {
                finish()
            }

            override fun call() {
            }

            override fun share() {
            }
        })
        // Index 0 puts the header above the children that ll_info already holds from the layout.
        findViewById<LinearLayout>(R.id.ll_info).addView(topHeadView, 0)
    }

    /**
     * 展会详情
     */
    private fun getExpoDetails() {
        val params: MutableMap<String, String> = mutableMapOf("autoId" to autoId)
        // postAsyn returns at once, and the ResultBack callbacks report the outcome later. The
        // cast always succeeds, because Kotlin's Map is covariant in its value type.
        OkHttpManager.getInstance().postAsyn(SuffixUtil.expoDetails, params as Map<String, Any>, object : ResultBack {
            override fun onFailure(e: Exception?) {
                MessageUtil.showToast("响应连接超时，请稍后再试")
            }

            override fun onErrorMessage(respbody: String?, message: String?) {
                MessageUtil.showToast(message)
            }

            override fun onResponse(response: String?, message: String?) {
                // A null or empty body is ignored, so every view keeps its layout default.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        // Parsing into JSONObject first throws on a body that is not a JSON
                        // object, and the catch below handles it.
                        val json = JSONObject(response).toString()
                        val data = GsonUtil.parseObject<ExpoDetailData>(json, ExpoDetailData::class.java)
                        if (data != null) {
                                // The title and publish time have no row to hide. When they are
                                // empty, their TextViews keep whatever the layout set.
                                if (!TextUtils.isEmpty(data.expoName)) {
                                    findViewById<TextView>(R.id.tv_tit).text = data.expoName
                                }

                                if (!TextUtils.isEmpty(data.publishTime)) {
                                    // Removes the midnight time part, so a value of a date
                                    // followed by "00:00:00" shows only the date and a trailing
                                    // space.
                                    findViewById<TextView>(R.id.tv_time).text = data.publishTime!!.replace("00:00:00","")
                                }

                                // This and the following fields hide their whole row when empty,
                                // so the screen shows no label with a blank value.
                                if (TextUtils.isEmpty(data.dateRange)) {
                                    findViewById<RelativeLayout>(R.id.rl_daterange).visibility=View.GONE
                                }else{
                                    findViewById<TextView>(R.id.tv_daterange).text=data.dateRange
                                }

                                if (TextUtils.isEmpty(data.city)) {
                                    findViewById<RelativeLayout>(R.id.rl_city).visibility=View.GONE
                                }else{
                                    findViewById<TextView>(R.id.tv_city).text=data.city
                                }

                                if (TextUtils.isEmpty(data.address)) {
                                    findViewById<RelativeLayout>(R.id.rl_address).visibility=View.GONE
                                }else{
                                    findViewById<TextView>(R.id.tv_address).text=data.address
                                }

                                if (TextUtils.isEmpty(data.expoHallName)) {
                                    findViewById<RelativeLayout>(R.id.rl_expohallname).visibility=View.GONE
                                }else{
                                    findViewById<TextView>(R.id.tv_expohallname).text=data.expoHallName
                                }

                                if (TextUtils.isEmpty(data.sponsor)) {
                                    findViewById<RelativeLayout>(R.id.rl_sponsor).visibility=View.GONE
                                }else{
                                    findViewById<TextView>(R.id.tv_sponsor).text=data.sponsor
                                }

                                if (TextUtils.isEmpty(data.organizer)) {
                                    findViewById<RelativeLayout>(R.id.rl_organizer).visibility=View.GONE
                                }else{
                                    findViewById<TextView>(R.id.tv_organizer).text=data.organizer
                                }

                                if (TextUtils.isEmpty(data.officialWebsite)) {
                                    findViewById<RelativeLayout>(R.id.rl_officialwebsite).visibility=View.GONE
                                }else{
                                    findViewById<TextView>(R.id.tv_officialwebsite).text=data.officialWebsite
                                    // The click handler reads data.officialWebsite from the parsed
                                    // object and passes it as URL_KEY to CommonLinkDetailActivity.
                                    findViewById<TextView>(R.id.tv_officialwebsite).setOnClickListener {
                                        val bundle = Bundle()
                                        bundle.putString("URL_KEY", data.officialWebsite)
                                        MmtUtil.startActivity(
                                            this@CommunityExpoDetailActivity,
                                            CommonLinkDetailActivity::class.java,
                                            bundle
                                        )
                                    }
                                }
                            }
                    } catch (e: Exception) {
                        // An exception is only printed. Fields that were set before the failing
                        // step stay on screen, and the rest keep their defaults.
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private fun addListeners() {
    }
}
