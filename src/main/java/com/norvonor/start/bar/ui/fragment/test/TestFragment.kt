/*
 * Shows a paged quiz: a horizontal RecyclerView with one page per question, a KanbanView of
 * question numbers, and a title-bar tab that switches between answer and memorize modes. initViews
 * builds the pager and adapter. When QuestionCache holds a category id other than -1, it starts a
 * background load, choosing loadQuestionsByMode or loadQuestions from the stored answer mode. Both
 * loaders fill the KanbanView on the background thread, then post the list update and a scroll
 * back to the saved page to the main thread. The scroll listener stores the current page under a
 * per-category key and refreshes the counter, while TestAdapter turns each QuestionInfo into rows
 * for the page's inner adapter.
 */
package com.norvonor.start.bar.ui.fragment.test

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.cache.QuestionCache
import app.listener.TabModeListener
import app.subject.fragment.ListUpdateTask
import dispatch.MainDispatcher
import com.norvonor.start.bar.request.model.AnswerOption
import com.norvonor.start.bar.request.model.QuestionInfo
import com.norvonor.start.bar.store.mc.AnswerMode
import com.norvonor.start.bar.store.mc.ChooseCache
import com.norvonor.start.bar.ui.fragment.base.BaseFragment
import com.norvonor.start.bar.ui.fragment.test.data.DataProvider
import com.norvonor.start.bar.ui.fragment.test.holder.TestMainHolder
import com.norvonor.start.bar.ui.fragment.test.model.TestModel
import com.norvonor.start.bar.ui.fragment.test.other.KanbanView
import misc.MiscUtils2
import com.norvonor.test.subject.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.xuexiang.xpage.annotation.Page
import com.xuexiang.xpage.enums.CoreAnim
import com.xuexiang.xpage.utils.TitleBar
import com.xuexiang.xui.widget.tabbar.TabControlView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 答题页面
 */
@Page(anim = CoreAnim.none, name = "TestPage")
class TestFragment : BaseFragment() {

    /**
     * Assigned in initViews and read by both companion loaders, so a load must not start before
     * initViews has run.
     */
    private lateinit var kanbanView: KanbanView
    
    override fun initTitleBar(): TitleBar {
        // 初始化标题栏
        val titleBar = super.initTitleBar()

        val customTitleView = layoutInflater.inflate(R.layout.title_bar_tab, null)

        titleBar.setCustomTitle(customTitleView)

        val optionSelectTabControlView =
            customTitleView.findViewById<TabControlView>(R.id.option_select)!!


        // 准备 TabControlView 的数据集：显示项数组与对应的值
        val displayItems = arrayOf("答题", "背题") // 显示给用户看的列表
        // Paired with displayItems by index, so both arrays must keep the same length and order;
        // each label maps to its mode value as a string.
        val modeValues = arrayOf(AnswerMode.tab_answer.value.toString(), AnswerMode.tab_remember.value.toString())

        optionSelectTabControlView.apply {
            // 填充选项
            mItemMap.clear()
            // The map is cleared first so repeated calls to initTitleBar do not keep stale
            // entries.
            for (index in displayItems.indices) {
                mItemMap[displayItems[index]] = modeValues[index]
            }
            update()

            // 设置初始选中项的脚标
            val defaultSelection = ChooseCache.INSTANCE.getAnswerMode().value
            // The stored answer mode's value doubles as the selected index, so it must fall within
            // 0..size-1; with two tabs, a value of 2 throws here, while negative values are not
            // checked.
            if (defaultSelection > mItemMap.size - 1) {
                throw Exception("Default selection cannot be greater than the number of items")
            }
            mDefaultSelection = defaultSelection
            update()

            // 监听选项切换
            mListener = TabModeListener(this@TestFragment)
        }



        return titleBar
    }

    companion object {
        /**
         * Initial page for the pager before any saved position is restored.
         */
        const val DEFAULT_INDEX = 0


         // 加载题目并更新看板与列表
         suspend fun loadQuestions(
            fragment: TestFragment,
            categoryId: Int
        ) {
            val dataProvider = DataProvider()

            // Runs on the IO dispatcher. The KanbanView is updated here off the main thread, and
            // only the list update and scroll are posted.
            dataProvider.getQuestions(categoryId).let { questions ->
                fragment.kanbanView.questions = questions
                fragment.kanbanView.dispatchFilteredLists()
                fragment.kanbanView.updateCounter()
                // 将更新UI的操作发布到主线程执行，再回到上次停留的题
                MainDispatcher.post {
                    ListUpdateTask(questions, fragment, 1).run()
                    // Returns to the page saved for this category id, read from QuestionCache.
                    fragment.recyclerView.scrollToPosition(QuestionCache.instance.getSecondId(categoryId))
                }
            }
        }

         /**
          * Same flow as loadQuestions, but the data comes from getQuestionsByMode; initViews picks
          * this one when the answer mode value is 0.
          */
         suspend fun loadQuestionsByMode(
            fragment: TestFragment,
            categoryId: Int
        ) {
            val dataProvider = DataProvider()

            dataProvider.getQuestionsByMode(categoryId).let { questions ->
                fragment.kanbanView.questions = questions
                fragment.kanbanView.dispatchFilteredLists()
                fragment.kanbanView.updateCounter()
                // 将更新UI的操作发布到主线程执行，再回到上次停留的题
                MainDispatcher.post {
                    ListUpdateTask(questions, fragment, 1).run()
                    fragment.recyclerView.scrollToPosition(QuestionCache.instance.getSecondId(categoryId))
                }
            }
        }


    }

    override fun initViews() {
        recyclerView = findViewById(R.id.test_list_view)

        val pagerContainer = findViewById<View>(R.id.kanban_layout)
        // 初始化KanbanView，点击题号时滚动到对应位置
        kanbanView = KanbanView(pagerContainer) { position ->
            try {
                // Any error from scrolling to the tapped number is swallowed, so a bad position
                // does nothing.
                recyclerView.scrollToPosition(position)
            } catch (error: Throwable) {

            }

        }

        // 横向分页的布局管理器
        pagerLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Set before the adapter exists, so it is kept as a pending position for the first layout.
        pagerLayoutManager.scrollToPosition(DEFAULT_INDEX)

        recyclerView.layoutManager = pagerLayoutManager

        recyclerViewAdapter = TestAdapter()
        recyclerViewAdapter.apply {
            // Enables the state view so the empty or loading layout set below shows while the list
            // has no items.
            this.isStateViewEnable = true
        }
        recyclerView.adapter = recyclerViewAdapter

        // 加载数据（-1 视为没有题目）
        val categoryId = QuestionCache.questionId?.takeUnless { it == -1 }
        // Null when no question id is cached or when it equals -1, and in both cases only the
        // empty view is shown.
        if (categoryId == null) {
            // 显示 EmptyView
            context?.let { context ->
                recyclerViewAdapter.setStateViewLayout(context, R.layout.empty_view)
            }
        } else {
            context?.let { context ->
                recyclerViewAdapter.setStateViewLayout(context, R.layout.loading_view)
            }
            // 在后台加载数据
            GlobalScope.launch(Dispatchers.IO) {
                 // A mode value of 0 loads by mode, and any other value uses the plain loader.
                 if (ChooseCache.INSTANCE.getAnswerMode().value == 0) {
                    loadQuestionsByMode(this@TestFragment, categoryId)
                 } else {
                    loadQuestions(this@TestFragment, categoryId)
                 }
            }
        }

        // 初始化Snap Helper
        snapHelper = PagerSnapHelper()
        // Snapping makes each swipe settle on exactly one question page.
        snapHelper?.attachToRecyclerView(recyclerView)

        // 设置滚动监听器
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Starts at 0, so scrolling within the first page writes nothing until the page
            // actually changes.
            private var lastPage = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val currentPage = pagerLayoutManager.findFirstVisibleItemPosition()

                // onScrolled fires many times per swipe, and this check limits the cache write and
                // counter refresh to real page changes.
                if (lastPage == currentPage) return

                lastPage = currentPage
                val questionInfo =
                    recyclerViewAdapter.getItem(currentPage)
                val classifySecondId = questionInfo?.question?.classifySecondId

                // The key is built from the question's classifySecondId. For example,
                // classifySecondId 12 on page 5 stores "secondId12" → 5, and a null id gives
                // "secondIdnull".
                QuestionCache.instance.putInt(
                    "secondId${classifySecondId}",
                    currentPage
                )
                kanbanView.updateCounter()
            }
        })
    }

    override fun initListeners() {
    }

    /**
     * Inflates the layout that holds test_list_view and kanban_layout, which initViews looks up.
     */
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        return inflater.inflate(R.layout.fragment_test, container, attachToRoot)
    }

    /**
     * Public so the companion loaders can scroll it after posting the update.
     */
    lateinit var recyclerView: RecyclerView
    private lateinit var pagerLayoutManager: LinearLayoutManager
    lateinit var recyclerViewAdapter: TestAdapter
    var snapHelper: PagerSnapHelper? = null

    /**
     * Inner class so holders can be given the fragment's kanbanView.
     */
    inner class TestAdapter : BaseQuickAdapter<QuestionInfo, TestMainHolder>() {

        /**
         * BRVAH的子类需要实现这个方法来完成Item的数据绑定逻辑
         *
         * @param holder ViewHolder
         * @param position position to bind
         * @param item 表示当前item的数据对象
         */
        override fun onBindViewHolder(holder: TestMainHolder, position: Int, item: QuestionInfo?) {
            val data = item
            // A null item binds nothing and leaves the holder's previous rows in place.
            data?.let {
                // 题面
                val testData =
                    mutableListOf<TestModel>(TestModel(data, 1))
                // Collects only the options marked as correct (isAnswer == 1) and is shared with
                // every row built below.
                val mustChooses = mutableListOf<AnswerOption>()
                // Despite its name, this holds every option with its letter flag, not only the
                // correct ones; it is null when answerOptions is null.
                val mustChooseIds = data.answerOptions?.run {
                    mutableListOf<AnswerOption>().also { list ->
                        mustChooses.clear()
                        withIndex().forEach { (index, option) ->
                            val flag = when (index) {
                                // Letters follow option order, so index 2 gets "C", and every
                                // index from 8 upward gets "I".
                                0 -> "A"
                                1 -> "B"
                                2 -> "C"
                                3 -> "D"
                                4 -> "E"
                                5 -> "F"
                                6 -> "G"
                                7 -> "H"
                                else -> "I"
                            }
                            // The flagged object returned here is what is added to the list and
                            // checked for correctness.
                            AnswerOption.withOptionFlag(option, flag).also { op ->
                                // 正确答案加入 mustChooses
                                if (op.isAnswer == 1) {
                                    mustChooses.add(op)
                                }
                            }.run {
                                list.add(this)
                            }
                        }
                    }
                }

                // Ordinal 0 adds only option rows (type 2), ordinal 1 adds option rows plus a
                // submit row (type 3), and any other ordinal keeps just the stem row (type 1) and
                // the final type 4 row.
                when (MiscUtils2.getQuestionType(data).ordinal) {
                    0 -> testData.apply {
                        // 选项列表
                        mustChooseIds?.forEach { option ->
                            add(TestModel(data, 2, option, mustChooses))
                        }
                    }

                    1 -> testData.apply {
                        // 选项列表
                        mustChooseIds?.forEach { option ->
                            add(TestModel(data, 2, option, mustChooses))
                        }

                        // 选项列表的下辖提交按钮
                        add(TestModel(data, 3, null, mustChooses))
                    }
                }

                // 用户答案
                val answerList = data.userAnswer

                // Each user answer takes the flag of the option with the same id, so a user answer
                // with no matching option ends up with a null flag.
                answerList.forEach { answerOption ->
                    // 在选项列表中找出与用户答案 id 相同的选项
                    val relAnswerIsEqual = mustChooseIds?.firstOrNull {
                        it.id == answerOption?.id
                    }
                    // 用匹配选项的标记更新用户答案的标记
                    answerOption?.option_flag = relAnswerIsEqual?.option_flag
                }
                // The type 4 row is always appended last, whatever the question type.
                testData.add(TestModel(data, 4, null, mustChooses))

                // 处理列表选项数据
                holder.adapter.apply {
                    // Replaces the inner list of the page's own adapter with the rows built for
                    // this question.
                    this.submitList(testData)
                }
            }

        }


        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): TestMainHolder {
            // Every view type gets the same layout and the shared kanbanView.
            return TestMainHolder(kanbanView, R.layout.adapter_item_common_recycler_view, parent)
        }
    }


}
