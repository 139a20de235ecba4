/*
 * Shows the home page: the title bar shows the current classify's name with a triangle icon, and
 * tapping it opens SelectQuestionPop under the bar. A pick there goes through
 * ClassifySelectCallback, and a matching local broadcast goes through ClassifyUpdateReceiver; both
 * end in updateData(true). updateData shows a loading state and then loads the home config on the
 * IO dispatcher. The result is posted back to the main thread as rows for the adapter. Creating
 * the content view also refreshes SubjectCache in the background.
 */
package com.norvonor.start.bar.ui.fragment.main

import android.content.IntentFilter
import android.graphics.Typeface
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.SubjectCache
import com.norvonor.start.bar.ui.fragment.base.BaseFragment
import com.norvonor.start.bar.ui.fragment.main.model.MainData
import com.norvonor.start.bar.ui.fragment.main.pop.SelectQuestionPop
import com.norvonor.test.subject.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.xuexiang.xpage.annotation.Page
import com.xuexiang.xpage.enums.CoreAnim
import com.xuexiang.xpage.utils.TitleBar
import com.xuexiang.xpage.utils.Utils
import config.ClassifyConfig
import app.ui.util2.CommonUtils
import dispatch.MainDispatcher
import http.HttpClientHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Page(name = "MainPage",anim = CoreAnim.none)
class MainFragment : BaseFragment() {
    /**
     * Created with the fragment, not the view, so the same adapter is reused each time the view is
     * rebuilt.
     */
    private val adapter = AdapterMain(emptyList())
    private lateinit var leftTitle : TextView
    private lateinit var leftLayout : LinearLayout
    private val classifyReceiver = ClassifyUpdateReceiver(this)

    /**
     * 加载Main数据
     */
    private suspend fun loadMainData(): ArrayList<MainData> {
        val datas = arrayListOf<MainData>()
        try {
            val model = HttpClientHolder.SUBJECT_API.getHomeConfig()
            datas.add(MainData(1, model.data?.let { CommonUtils.toBannerList(it) }, null, null))
            datas.add(MainData(2, null, arrayListOf(), null))

            model.data?.news?.forEach { homeNewItem ->
                datas.add(MainData(3, null, null, homeNewItem))
            }
        } catch (e: Throwable) {
            Log.d("MainFragment", e.toString())
            MainDispatcher.post {
                // Clears the rows on the main thread when loading fails.
                adapter.submitList(emptyList())
            }
        }
        return datas
    }

    /**
     * 添加标题单击事件
     */
    override fun initTitleBar(): TitleBar {
        val titleBar = super.initTitleBar()
        // The title is emptied because the custom left view shows the classify name instead.
        titleBar.setTitle("")

        leftLayout = LinearLayout(titleBar.context)
        leftLayout.gravity = Gravity.CENTER_VERTICAL
        leftLayout.orientation = LinearLayout.HORIZONTAL
        leftLayout.setPadding(Utils.dp2px(titleBar.context,16F),0,0,0)
        leftTitle = TextView(titleBar.context)
        leftTitle.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        leftTitle.setTextColor(ContextCompat.getColor(titleBar.context, R.color.white))
        leftTitle.setTypeface(null, Typeface.BOLD)
        leftTitle.setPadding(0,0, Utils.dp2px(titleBar.context, 3F),0)
        val imageView = ImageView(titleBar.context)
        imageView.layoutParams = LinearLayout.LayoutParams(
            Utils.dp2px(titleBar.context, 10F),Utils.dp2px(titleBar.context, 10F))

        imageView.setImageResource(R.drawable.ic_navigation_triangle_white)
        leftLayout.addView(leftTitle)
        leftLayout.addView(imageView)
        titleBar.setCustomLeft(leftLayout)
        // Each tap builds a new popup; popupRef is filled after show() returns, which lets
        // ClassifySelectCallback dismiss the popup it belongs to.
        leftLayout.setOnClickListener {
            val popupRef = Ref.ObjectRef<BasePopupView>()
            popupRef.element = XPopup.Builder(titleBar.context)
                .atView(titleBar)
                .asCustom(SelectQuestionPop(titleBar.context, ClassifySelectCallback(popupRef, this)))
                .show()
        }
        return titleBar
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View? {

        // Launched in GlobalScope, so the fetch is not cancelled with the view; failures are only
        // logged and the cache is left as it was.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val model = HttpClientHolder.SUBJECT_API.getSubjectList()
                SubjectCache.instance.saveSubjects(model.data,true)
            } catch (e: Throwable) {
                Log.d("mainfragment", e.toString())
            }
        }
        return inflater.inflate(R.layout.fragment_main, container, attachToRoot)
    }

    override fun initViews() {
        val recyclerView = findViewById<RecyclerView>(R.id.fragment_main_recycler)
        recyclerView.adapter = adapter
        adapter.isStateViewEnable = true
        // Reads leftTitle, so initTitleBar must already have assigned it before initViews runs.
        updateData()
        // A searched or chosen classify comes back as MainActivity's broadcast.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(classifyReceiver, IntentFilter(ClassifyUpdateReceiver.ACTION))

    }

    /**
     * reLoad empties the list first so the old rows disappear while the new ones load; the first
     * call from initViews skips that.
     */
    fun updateData(reLoad : Boolean = false) {
        if (reLoad) {
            adapter.submitList(emptyList())
        }
        // A current id that matches no classify gives null, and the title then shows a fixed
        // prompt.
        val currentClassifyId = ClassifyConfig.findClassify(ClassifyConfig.currentClassifyId)
        if (currentClassifyId == null) {
            leftTitle.text = "请选择科目"
        }else{
            leftTitle.text = currentClassifyId.name
        }
        context?.let {
            adapter.setStateViewLayout(it,R.layout.loading_view)
        }

        GlobalScope.launch(Dispatchers.IO) {
            val datas = loadMainData()
            // After a failed load the list is empty and nothing is posted here; the catch in
            // loadMainData has already cleared the adapter.
            if (datas.isNotEmpty()) {
                MainDispatcher.post{
                    adapter.submitList(datas)
                    // Redraws every row after the new list is submitted.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Pairs with the registration in initViews, so each view registers the receiver once and
        // drops it when the view is destroyed.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(classifyReceiver)
        super.onDestroyView()
    }

    override fun initListeners() {


    }
    
    companion object {
        const val DEFAULT_INDEX : Int = 0
    }
}
