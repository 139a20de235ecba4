/*
 * Shows a search page: a title-bar action opens a MaterialSearchView whose suggestions are the
 * keys of ClassifyMapStore, and the saved search history appears below as wrapping tags.
 * Submitting a query saves it as a SearchTag in the database, looks up its entry in
 * ClassifyMapStore.map and routes to /app/main with that entry's classify id. History loads on an
 * IO coroutine and reaches the adapter through MainDispatcher. initViews reads actionView, which
 * only initTitleBar sets, so the title bar must be built before the views are initialized.
 */
package com.norvonor.start.bar.ui.fragment.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.store.ClassifyMapStore
import com.alibaba.android.arouter.launcher.ARouter
import database.DatabaseHolder
import com.norvonor.start.bar.store.db.model.SearchTag
import com.norvonor.start.bar.ui.fragment.base.BaseFragment
import com.norvonor.test.subject.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.xuexiang.xpage.annotation.Page
import com.xuexiang.xpage.enums.CoreAnim
import com.xuexiang.xpage.utils.TitleBar
import com.xuexiang.xui.widget.guidview.GuideCaseView
import com.xuexiang.xui.widget.searchview.DefaultSearchFilter
import com.xuexiang.xui.widget.searchview.MaterialSearchView
import dispatch.MainDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import search.SearchListener
import java.util.Locale

@Page(name = "搜索页面", anim = CoreAnim.none)
class SearchFragment : BaseFragment() {
    /**
     * Assigned only in initTitleBar and read in initViews as the guide's target, so reading it
     * before initTitleBar runs throws UninitializedPropertyAccessException.
     */
    lateinit var actionView: View
    lateinit var searchView: MaterialSearchView
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: SearchAdapter

    override fun initViews() {
        searchView = findViewById(R.id.search_view)

        // Guide text, the view it points at and the key that lets it show only once
        val guide = GuideCaseView.Builder(activity)
        guide.mTitle = "点击按钮开始搜索"
        guide.mView = actionView
        guide.mId = "key_start_search"
        GuideCaseView(guide).show()
        searchView.setVoiceSearch(false)
        searchView.setEllipsize(true)
        // The keys are copied into an array here, so keys added to ClassifyMapStore afterwards are
        // not offered until initViews runs again.
        searchView.setSuggestions(ClassifyMapStore.keys.toTypedArray())
        searchView.setSearchFilter(SuggestionFilter())
        searchView.setOnQueryTextListener(QueryListener())
        searchView.setSubmitOnClick(true)

        recyclerView = findViewById(R.id.recycler_view)

        // Row direction with wrapping lays history tags out left to right and starts a new line
        // when a row is full.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        recyclerView.layoutManager = layoutManager
        adapter = SearchAdapter()
        recyclerView.adapter = adapter

        // Load the search history off the main thread, then show it on the main thread
        GlobalScope.launch(Dispatchers.IO) {
            // If the database or its searchDao is null, nothing is posted and the history list
            // stays empty.
            DatabaseHolder.database?.searchDao?.getAll()?.let { searchTags ->
                MainDispatcher.post {
                    adapter.submitList(searchTags)
                }
            }
        }
    }

    override fun initListeners() {
    }

    override fun initTitleBar(): TitleBar {
        val titleBar = super.initTitleBar()
        titleBar.setLeftClickListener { popToBack() }
        actionView = titleBar.addAction(object : TitleBar.ImageAction(R.drawable.icon_action_query) {
            override fun performAction(view: View) {
                searchView.showSearch(true)
            }
        })
        return titleBar
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View? {
        return inflater.inflate(R.layout.fragment_search, container, attachToRoot)
    }

    /** What starts a search from outside the page; unset, such a start does nothing. */
    var searchListener: SearchListener? = null

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    class QueryListener : MaterialSearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String) {
            // Runs on GlobalScope with the default dispatcher and is not tied to the fragment's
            // lifecycle, so the insert and the navigation still go ahead if the page has closed.
            GlobalScope.launch {
                val suggestionData = ClassifyMapStore.map[query]
                DatabaseHolder.database?.searchDao?.insert(SearchTag(tag = query))

                // A query that is not a key of ClassifyMapStore.map, or whose entry has a null
                // classify, sends classify_id -1; for example, a typed word with no mapping is
                // routed with -1.
                ARouter.getInstance().build("/app/main")
                    .withInt("classify_id", suggestionData?.classify?.id ?: -1)
                    .navigation()
            }
        }

        override fun onQueryTextChange(newText: String) {
        }
    }

    class SuggestionFilter : DefaultSearchFilter() {
        // Matches on the lowercased suggestion and input
        override fun filter(suggestion: String, input: String): Boolean {
            // Any suggestion contains the empty string, so empty input matches every suggestion;
            // input "Ab" lowercases to "ab" and matches the suggestion "xabc".
            return suggestion.lowercase(Locale.getDefault()).contains(
                input.lowercase(Locale.getDefault())
            )
        }
    }

}
