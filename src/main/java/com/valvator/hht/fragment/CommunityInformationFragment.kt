/*
 * Shows community information items in a paged list, filtered by a row of type tabs built from the
 * server. onCreateView sets up the list and the refresh handlers, then fetches the type list. That
 * response builds one TextView tab per type, selects the first type and loads page 1 of its items.
 * The shared fields type and pageIndex decide each item request: pull-to-refresh and tab clicks
 * reset to page 1, and load-more advances the page. Each item request keeps its own page number,
 * which decides whether results replace or extend the adapter and whether a failure rolls
 * pageIndex back.
 */
package com.valvator.hht.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvator.hht.R
import com.valvator.hht.adapter.CommunityInformationAdapter
import com.valvator.hht.model.InformationData
import com.valvator.hht.model.InformationItemData
import com.valvator.hht.net.OkHttpManager
import com.valvator.hht.net.ResultBack
import com.valvator.hht.util.CommonUtil
import com.valvator.hht.util.GsonUtil
import com.valvator.hht.util.MessageUtil
import com.valvator.hht.util.SuffixUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.json.JSONArray

class CommunityInformationFragment : Fragment() {

    private lateinit var mView: View

    private lateinit var communityInformationAdapter: CommunityInformationAdapter

    /**
     * 1-based number of the page most recently requested; refresh, load-more and tab clicks all
     * write it.
     */
    private var pageIndex = 1

    /**
     * Horizontal tab padding in pixels, from 9dp in initView; it stays 0 until initView has run.
     */
    private var pad = 0

    /**
     * Every tab TextView created so far; a click walks this list to grey out all tabs before
     * highlighting one.
     */
    private var selectList : MutableList<TextView> = arrayListOf()

    /**
     * Parsed types in server order; cleared at the start of each type-list response, then used to
     * map a clicked tab's text back to its autoId.
     */
    private var informationList : MutableList<InformationData> = arrayListOf()

    /**
     * autoId of the selected type, sent as the "type" form field; falls back to "0" when the type
     * has no autoId.
     */
    private var type = "0"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.community_fragment_information, container, false)

        // initView must come before getInformationType, because the type response uses the adapter
        // and pad that initView creates.
        initView()

        addListeners()

        getInformationType()

        return mView
    }

    private fun addListeners() {

    }

    private fun initView() {

        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mView.findViewById<RecyclerView>(R.id.rv_info).layoutManager = linearLayoutManager

        // Resetting to page 1 makes the response replace the adapter contents instead of
        // appending.
        mView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                getInformationList()
            }
        })

        mView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request. A failed request rolls it back, so the
                // next load-more asks for the same page again.
                pageIndex += 1
                getInformationList()
            }

        })

        communityInformationAdapter = CommunityInformationAdapter(context)
        mView.findViewById<RecyclerView>(R.id.rv_info).adapter = communityInformationAdapter

        // Computed here so that pad is set before getInformationType builds any tab.
        pad = CommonUtil.dpTopx(activity,9f)
    }


    /**
     * Requests the type list with no form. On success it rebuilds the tab row and starts the first
     * item load. On an error message it clears the tabs. On failure it only shows a toast.
     */
    private fun getInformationType() {
        OkHttpManager.getInstance().postAsyn(SuffixUtil.informationTypelist,  null,
            object : ResultBack {
                override fun onFailure(e: Exception?) {
                    MessageUtil.showToast("响应连接超时，请稍后再试")
                }

                override fun onErrorMessage(respbody: String?, message: String?) {
                    MessageUtil.showToast(message)
                    mView.findViewById<LinearLayout>(R.id.ll_select).removeAllViews()
                }

                override fun onResponse(response: String?, message: String?) {
                    informationList.clear()
                    // An empty body leaves no types and no tabs, and no item request is made.
                    if (response.isNullOrEmpty()){
                        mView.findViewById<LinearLayout>(R.id.ll_select).removeAllViews()
                    }else {
                        try {
                            val jsonData = JSONArray(response)
                            for (index in 0..< jsonData.length()) {
                                // Each array element is parsed on its own; elements that parse to
                                // null are skipped and get no tab.
                                val typeData = GsonUtil.parseObject<InformationData>(jsonData.optJSONObject(index).toString(),
                                    InformationData::class.java)
                                if (typeData != null) {
                                    informationList.add(typeData)
                                    val typeTextView = TextView(activity)
                                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.MATCH_PARENT)
                                    typeTextView.layoutParams = layoutParams
                                    typeTextView.text = typeData.typeName
                                    typeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15f)
                                    // The highlight and the 15dp leading padding go to JSON index
                                    // 0, matching the default selection below. If element 0 fails
                                    // to parse, no tab starts highlighted.
                                    if (index == 0){
                                        typeTextView.setPadding(CommonUtil.dpTopx(activity,15f),0,pad,0)
                                        typeTextView.setTextColor(Color.parseColor("#45BF23"))
                                    }else{
                                        typeTextView.setPadding(pad,0,pad,0)
                                        typeTextView.setTextColor(Color.parseColor("#1B1B1B"))
                                    }
                                    typeTextView.gravity = Gravity.CENTER
                                    selectList.add(typeTextView)

                                    //选择分类
                                    typeTextView.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            // Greys every known tab, then greens only the clicked
                                            // one, so exactly the clicked tab looks selected.
                                            for (textView in selectList){
                                                textView.setTextColor(Color.parseColor("#1B1B1B"))
                                            }

                                            typeTextView.setTextColor(Color.parseColor("#45BF23"))

                                            val typeText = typeTextView.text.toString()
                                            // Finds the type by display name. With duplicate names
                                            // the last match wins; if nothing matches, type keeps
                                            // its previous value.
                                            for (data in informationList){
                                                if (typeText == data.typeName){
                                                    type = data.autoId?:"0"
                                                }
                                            }
                                            // The adapter gets the type name along with each
                                            // reload.
                                            communityInformationAdapter.setInformationType(typeText)
                                            pageIndex = 1
                                            getInformationList()
                                        }
                                    })


                                    mView.findViewById<LinearLayout>(R.id.ll_select).addView(typeTextView)
                                }
                            }

                            // Once the tabs are built, the first parsed type becomes the selection
                            // and its page 1 is requested, as if that tab had been clicked.
                            if (informationList.size > 0){
                                type = informationList[0].autoId?:"0"
                                communityInformationAdapter.setInformationType(informationList[0].typeName?:"")
                                pageIndex = 1
                                getInformationList()
                            }

                        } catch (e: Exception) {

                        }
                    }
                }
            })
    }


    /**
     * Posts pageNum, pageSize and type from the current fields. It then fills or extends the
     * adapter and ends any refresh or load-more indicator in every callback.
     */
    private fun getInformationList() {
        // Captured locally because pageIndex can change, through refresh, load-more or a tab
        // click, before this request's callback runs.
        val page = pageIndex
        val form : MutableMap<String,Any?> =   mutableMapOf()
        form["pageNum"] = page
        form["pageSize"] = 20
        form["type"] = type
        OkHttpManager.getInstance().postAsyn(SuffixUtil.informationList, form,
            object : ResultBack {
                override fun onFailure(e: Exception?) {
                    MessageUtil.showToast("响应连接超时，请稍后再试")
                    // Rolls back only when pageIndex still equals this request's page. For
                    // example, load-more moves pageIndex from 2 to 3 and the request fails, so
                    // pageIndex returns to 2. If a refresh had already reset it to 1, it stays 1.
                    // Page 1 is never rolled back.
                    if (page > 1 && pageIndex == page) pageIndex = page - 1
                    // The refresh indicator is ended with a 1000 ms delay; load-more ends at once.
                    if (mView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing){
                        mView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(1000)
                    }
                    if (mView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).isLoading){
                        mView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    }
                }

                override fun onErrorMessage(respbody: String?, message: String?) {
                    MessageUtil.showToast(message)
                    // Same rollback rule as onFailure, applied when the server returns an error
                    // message.
                    if (page > 1 && pageIndex == page) pageIndex = page - 1
                    if (mView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing){
                        mView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(1000)
                    }
                    if (mView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).isLoading){
                        mView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    }
                }

                override fun onResponse(response: String?, message: String?) {
                    // An empty body changes nothing in the adapter, but the indicators below are
                    // still stopped.
                    if (!response.isNullOrEmpty()) {
                        try {
                            val informList : MutableList<InformationItemData> = arrayListOf()
                            val jsonData = JSONArray(response)
                            for (index in 0..< jsonData.length()) {
                                // Items that parse to null are dropped, so a page can hold fewer
                                // than the 20 requested.
                                val itemData = GsonUtil.parseObject<InformationItemData>(jsonData.optJSONObject(index).toString(),
                                    InformationItemData::class.java)
                                if (itemData != null) {
                                    informList.add(itemData)
                                }
                            }
                            // Page 1 replaces the adapter contents (refresh, type change or first
                            // load); any later page is appended to what is already shown. The page
                            // is the one this request asked for.
                            if (page == 1){
                                communityInformationAdapter.addRefreshData(informList)
                            }else{
                                communityInformationAdapter.addData(informList)
                            }
                        } catch (e: Exception) {

                        }
                    }
                    // Runs whether parsing succeeded, threw, or was skipped, so a bad body never
                    // leaves the refresh or load-more spinner running.
                    if (mView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing){
                        mView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(1000)
                    }
                    if (mView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).isLoading){
                        mView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    }
                }
            })
    }



}
