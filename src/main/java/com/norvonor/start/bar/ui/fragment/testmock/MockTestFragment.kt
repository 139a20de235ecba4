/*
 * Runs a mock exam as a horizontal RecyclerView that snaps one page at a time: one page per
 * question, then a submit/result page, plus an answer card (mKanban) that can jump to any
 * position. buildTestQuestions either restores a stored paper and re-applies the answers saved in
 * the database, or assembles a new paper from the subject's question sets, shuffles and renumbers
 * it and stores it as JSON. initViews wires the adapter, starts the data load on a background
 * coroutine and installs a scroll listener that records the current page and refreshes progress.
 * The companion's submitFlag switches both page types between answering and showing results.
 */
package com.norvonor.start.bar.ui.fragment.testmock

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.subject.fragment.ChooseQuestionClickListener
import app.cache.QuestionCache
import app.cache.MockPrefsKt.loadMockQuestions
import app.cache.MockPrefsKt.mockPrefs
import app.AppContextHolder
import app.model.QuestionType
import config.ClassifyConfig
import app.store.ClassifySecondStore
import database.DatabaseHolder
import app.listener.SubmitClickListener
import app.mockdata.HandleDataLambda
import http.HttpClientHolder
import misc.MiscUtils2
import com.norvonor.start.bar.request.model.AnswerOption
import com.norvonor.start.bar.request.model.Classify
import com.norvonor.start.bar.request.model.QuestionInfo
import com.norvonor.start.bar.ui.fragment.base.BaseFragment
import com.norvonor.start.bar.ui.fragment.test.model.TestModel
import com.norvonor.start.bar.ui.fragment.testmock.holder.MockAdapterSubmitPageVH
import com.norvonor.start.bar.ui.fragment.testmock.holder.MockMainHolder
import com.norvonor.start.bar.ui.fragment.testmock.other.MockKanbanView
import com.norvonor.test.subject.R
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseMultiItemAdapter.OnItemViewTypeListener
import com.google.gson.Gson
import com.xuexiang.xpage.annotation.Page
import com.xuexiang.xpage.enums.CoreAnim
import com.xuexiang.xui.widget.progress.CircleProgressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * 考试主页面
 * 共两个主页面
 *  1.主页面，包含答题卡
 *  2.提交页面/结果页面
 */
@Page(name = "模拟考试", anim = CoreAnim.none)
class MockTestFragment : BaseFragment() {

    /**
     * Held weakly and read only through get(), so once the progress view is gone the scroll update
     * quietly does nothing.
     */
    var progressViewRef: WeakReference<CircleProgressView>? = null

    /**
     * These lateinit fields are assigned in initViews; the view binders below read mKanban and
     * mRecyclerViewAdapter, so binding before initViews would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var mRecyclerView: RecyclerView
    lateinit var mPagerLayoutManager: LinearLayoutManager
    lateinit var mKanban: MockKanbanView  //答题卡
    lateinit var mRecyclerViewAdapter: MockTestAdapter
    lateinit var mPagerSnapHelper: PagerSnapHelper

    companion object {
        //是否提交 用来区分考试页面和得分页面
        @JvmField
        var submitFlag = false

        /**
         * True only when the stored string is exactly "1"; missing preferences or a missing key
         * give false.
         */
        private fun preferencesSubmitFlag(): Boolean {
            val preferences = mockPrefs()
            val flag = preferences?.getString("save_submit_flag", null)
            return flag == 1.toString()
        }
    }

    /**
     * Returns the stored paper with saved answers re-applied, or, when nothing is stored, a newly
     * built and saved paper.
     */
    suspend fun buildTestQuestions(
        classify: Classify?
    ): MutableList<QuestionInfo> {
        // Re-read on every build so both binders see the persisted submit state before the list is
        // shown.
        submitFlag = preferencesSubmitFlag()
        val questions = mutableListOf<QuestionInfo>()
        // A previously stored paper for this classify wins; only an empty result falls through to
        // building a new one.
        val questionInfos = loadMockQuestions(classify?.id)
        if (questionInfos != null) {
            questions.addAll(questionInfos)
        }
        //获取缓存
        if (questions.isEmpty()) {
            // The source sets come from ClassifyConfig.classifyId, while the paper is stored under
            // classify?.id.
            val classifyId = ClassifyConfig.classifyId
            // 该小科目全部题目
            val classifySeconds = ClassifySecondStore.getClassifySeconds(classifyId)
            for (classifySecond in classifySeconds) {
                val classifySecondId = classifySecond.id
                // Cache first, network only when the cache has nothing and the id is non-null;
                // whatever the network returns, even empty, is written back to the cache.
                var questionsData = QuestionCache.instance.getQuestions(classifySecondId)
                if (questionsData.isNullOrEmpty() && classifySecondId != null) {
                    questionsData = HttpClientHolder.SUBJECT_API.fetchQuestions(classifySecondId).data
                    QuestionCache.instance.setQuestions(classifySecondId, questionsData)
                }
                if (!questionsData.isNullOrEmpty()) {
                    questions.addAll(questionsData)
                }
            }
            // 随机过滤题目，一个大科目有多个小科目，将每个小科目包含题目拼在一起进行随机
            val radioQuestions = questions.filter {
                // Each pool is filtered from the combined list of all second-level sets and
                // shuffled in place, so the draw is random across the whole subject.
                MiscUtils2.isRadioQuestion(it) && !MiscUtils2.hasOptions(
                    it
                )
            }
                .toMutableList()
                .apply { shuffle() }
            val checkQuestions = questions.filter {
                MiscUtils2.isCheckQuestion(it) && !MiscUtils2.hasOptions(
                    it
                )
            }
                .toMutableList()
                .apply { shuffle() }
            val shortAnswerQuestions = questions.filter {
                MiscUtils2.getQuestionType(it) ==
                        QuestionType.ShortAnswer
            }
                .toMutableList()
                .apply { shuffle() }

            // 从大科目配置中取出各部分题目数量
            val radioCount = classify?.radioCount ?: 0
            // Counts default to 0, so a null classify yields an empty paper. take() never fails on
            // a short pool: radioCount 50 with 30 matching questions gives 30.
            val checkCount = classify?.checkCount ?: 0
            val writingCount = classify?.writingCount ?: 0

            // 组合最终所需数量的题目
            val mockQuestions = mutableListOf<QuestionInfo>()
            // Order on the paper is fixed: single choice, then multiple choice, then short answer.
            mockQuestions.addAll(radioQuestions.take(radioCount))
            mockQuestions.addAll(checkQuestions.take(checkCount))
            mockQuestions.addAll(shortAnswerQuestions.take(writingCount))
            // Renumbers by position: title "12.What" has its dot at index 2, keeps ".What", and at
            // index 2 becomes "3.What". A title without a dot becomes "3What", a null title just
            // "3".
            mockQuestions.forEachIndexed { index, questionInfo ->
                val number = index + 1
                var title = questionInfo.question?.title
                val dotIndex = title?.indexOf('.')
                if (dotIndex != null && dotIndex != -1) {
                    title = title?.substring(dotIndex)
                }

                questionInfo.question?.title = "$number${title ?: ""}"
                // The paper's scores come from the server's Question.score.
                questionInfo.score = questionInfo.question?.score ?: 0.0
            }
            // The paper is saved as JSON under key "questions" in a file named per classify id; an
            // empty paper writes null. Any failure is only logged and the paper is still returned.
            try {
                AppContextHolder.context.getSharedPreferences(
                    "mock_sp_file_name_${classify?.id}",
                    Context.MODE_PRIVATE
                )
                    ?.edit()
                    ?.apply {
                        putString(
                            "questions",
                            if (mockQuestions.isNotEmpty()) {
                                Gson().toJson(mockQuestions)
                            } else null
                        )
                    }
                    ?.apply()
            } catch (e: Throwable) {
                Log.d("MockCache", e.toString())
            }
            // A newly built paper has no saved answers, so the tag restore below is skipped.
            return mockQuestions
        }
        // Reached only when a stored paper was loaded; answers are matched to it by question id.
        val classifyId = classify?.id
        // With no database or no classify id, savedTags is null and every question stays
        // unanswered.
        val savedTags = classifyId?.let { DatabaseHolder.database?.mockDao?.getByClassifyId(it) }
        for (questionInfo in questions) {
            // 查找是否存在匹配的 MockQuestionTag
            val tag = savedTags?.find { it.question_id == questionInfo.question?.id }
            if (tag != null) {
                //用户答案列表
                val userAnswers = tag.option_id.split(",")
                questionInfo.answerOptions?.forEach { answer ->
                    if (userAnswers.contains(answer.id.toString())) {
                        answer.clicked = true
                        questionInfo.userAnswer.add(answer)
                    }
                }

                // 更新 questionInfo 的 isError 字段
                when (tag.is_error) {
                    // Values other than 0 and 1 leave isError as loaded.
                    0 -> questionInfo.isError = false
                    1 -> questionInfo.isError = true
                }
                // Any saved tag marks the question completed, whatever its is_error value.
                questionInfo.completed = true
            }
        }
        return questions
    }

    /**
     * Order matters: mKanban and the adapter must exist before the adapter binds, since both
     * binders read them.
     */
    override fun initViews() {
        mRecyclerView = findViewById(R.id.test_list_view)
        mKanban =
            MockKanbanView(findViewById<View>(R.id.kanban_layout)) { it ->
                try {
                    // Scroll failures from the answer card are swallowed so a bad position cannot
                    // crash the page.
                    mRecyclerView.scrollToPosition(it)
                } catch (_: Throwable) {
                }
            }
        // 创建一个水平方向的LinearLayoutManager
        this.mPagerLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mPagerLayoutManager.scrollToPosition(0)
        mRecyclerView.layoutManager = mPagerLayoutManager
        mRecyclerViewAdapter = MockTestAdapter(this).apply {
            this.isStateViewEnable = true
        }
        mRecyclerView.adapter = mRecyclerViewAdapter
        context?.let {
            // The loading layout is shown as the state view while the adapter list is still empty.
            mRecyclerViewAdapter.setStateViewLayout(it, R.layout.loading_view)
        }
        // 获取题库数据源
        GlobalScope.launch(Dispatchers.IO) {
            // Posts MockResultsUpdater kind 1: the paper plus the submit page, and the kanban.
            HandleDataLambda(this@MockTestFragment)()
        }
        // 添加一个PagerSnapHelper，以便在滑动时可以对齐item到中央
        mPagerSnapHelper = PagerSnapHelper()
        // Snapping keeps exactly one question page aligned, which the first-visible-position check
        // below relies on.
        mPagerSnapHelper.attachToRecyclerView(mRecyclerView)
        // 每页停留
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts at 0, so staying on the first page never triggers a save.
            private var lastSelectedQuestion: Int = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItem = mPagerLayoutManager.findFirstVisibleItemPosition()
                // onScrolled fires many times per swipe; work is done only when the first visible
                // page actually changes.
                if (lastSelectedQuestion != firstVisibleItem) {
                    lastSelectedQuestion = firstVisibleItem
                    //记住当前答题位置
                    val id = ClassifyConfig.classifyId
                    // The page index is stored under "classifyId<id>" in a shared file, so each
                    // subject keeps its own last position.
                    AppContextHolder.context.getSharedPreferences(
                        "mock_sp_file_name",
                        Context.MODE_PRIVATE
                    )
                        ?.edit()
                        ?.apply { putInt("classifyId$id", firstVisibleItem) }
                        ?.apply()

                    //答题进度改变
                    mKanban.updateProgressText()
                    // Float arithmetic: 20 questions with 5 unfinished gives 15 / 20 = 0.75, shown
                    // as 75; a count of 0 yields NaN instead of throwing.
                    val ratio =
                        (mKanban.questionCount - mKanban.unfinishedCount) * 1.0F
                    val progress = ratio / mKanban.questionCount
                    try {
                        // Animation errors are ignored, and a cleared reference skips both calls.
                        progressViewRef?.get()?.setEndProgress((progress * 100))
                        progressViewRef?.get()?.startProgressAnimation()
                    } catch (_: Throwable) {
                    }

                }
            }
        })

    }

    override fun initListeners() {
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View = inflater.inflate(R.layout.fragment_test, container, attachToRoot)

    /**
     * Adapter of QuestionInfo items with two page types; the type for each item comes from the
     * shared listener registered in init.
     */
    class MockTestAdapter(fragment: MockTestFragment) :
        BaseMultiItemAdapter<QuestionInfo>() {
        companion object {
            //主页
            const val itemType = 0
        }

        // Type 0 is a question page and type 1 is the submit/result page (an item without a
        // question). ChooseQuestionClickListener decides which type each item gets.
        init {
            addItemType(
                itemType,
                MockAdapterQuizMainPageVB(fragment)
            )
            addItemType(
                1,
                MockAdapterSubmitPageVB(fragment)
            )
            // The shared listener is cast without a type check, so it must accept QuestionInfo
            // items.
            @Suppress("UNCHECKED_CAST")
            onItemViewType(ChooseQuestionClickListener.SECOND_INSTANCE as OnItemViewTypeListener<QuestionInfo>)
        }

        // 主体界面 包含 试卷信息 ，分数，对错
        class MockAdapterQuizMainPageVB(private val fragment: MockTestFragment) :
            BaseMultiItemAdapter.OnMultiItemAdapterListener<QuestionInfo, MockMainHolder> {

            /**
             * Every question holder receives the fragment's answer card, so answer taps can update
             * the card.
             */
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MockMainHolder {
                return MockMainHolder(
                    fragment.mKanban,
                    R.layout.adapter_item_common_recycler_view,
                    parent
                )
            }

            /**
             * Builds the rows for one page: type 1 is the stem, type 2 one per option, type 3 one
             * extra row for multiple choice, and type 4 a result row only after submission.
             */
            override fun onBind(holder: MockMainHolder, position: Int, item: QuestionInfo?) {
                if (item == null) return

                val models = mutableListOf<TestModel>()
                // 包含了题干了答案，用于匹配用户的答案
                models += TestModel(
                    item,
                    1
                )

                val correctOptions = mutableListOf<AnswerOption>()
                // Labels follow position: indices 0–7 map to A–H, and every index from 8 on is
                // labelled "I".
                val answerOptions = item.answerOptions?.mapIndexed { idx, option ->
                    val label = when (idx) {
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
                    // Options with isAnswer == 1 are collected as the correct set shared by every
                    // option row.
                    AnswerOption.withOptionFlag(option, label).also { newOption ->
                        if (newOption.isAnswer == 1) {
                            correctOptions.add(newOption)
                        }
                    }
                } // 正确选项
                // Other question types, such as short answer, get only the stem row, plus the
                // result row once submitted.
                when (MiscUtils2.getQuestionType(item)) {
                    QuestionType.Radio -> {
                        answerOptions?.forEach { answer ->
                            models += TestModel(
                                item,
                                2,
                                answer,
                                correctOptions
                            )
                        }
                    }

                    QuestionType.Check -> {
                        answerOptions?.forEach { answer ->
                            models += TestModel(
                                item,
                                2,
                                answer,
                                correctOptions
                            )
                        }
                        models += TestModel(
                            item,
                            3,
                            null,
                            correctOptions
                        )
                    }

                    else -> {
                    }
                }
                if (submitFlag) {
                    // Copies the letter label onto each user answer by matching option id; an
                    // answer with no matching option gets a null label.
                    item.userAnswer.forEach {
                        val first = answerOptions?.firstOrNull { a -> a.id == it?.id }
                        it?.option_flag = first?.option_flag
                    }
                    models += TestModel(
                        item,
                        4,
                        null,
                        correctOptions
                    )
                }
                // The whole row list is replaced on every bind, so rebinding never stacks rows.
                holder.itemAdapter.submitList(models)
            }
        }

        //结果页面 包含 分数，对错
        class MockAdapterSubmitPageVB(private val fragment: MockTestFragment) :
            BaseMultiItemAdapter.OnMultiItemAdapterListener<QuestionInfo, MockAdapterSubmitPageVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MockAdapterSubmitPageVH {
                return MockAdapterSubmitPageVH(R.layout.adapter_item_mock_test_submit, parent)
            }

            /**
             * Progress uses the same formula as the scroll listener, so both circles agree.
             */
            override fun onBind(holder: MockAdapterSubmitPageVH, position: Int, item: QuestionInfo?) {

                val kanbanView = fragment.mKanban
                val adapter = fragment.mRecyclerViewAdapter
                ProgressAnimation(fragment).invoke(holder.circleProgressView)
                val ratio =
                    (kanbanView.questionCount - kanbanView.unfinishedCount) * 1.0F
                val progress = ratio / kanbanView.questionCount
                holder.circleProgressView.setEndProgress((progress * 100))
                holder.circleProgressView.startProgressAnimation()
                // After submission the submit button is hidden and the result layout shows the
                // answer card's wrongScore and correctScore.
                if (submitFlag) {
                    holder.setVisible(R.id.btn_mock_test_submit, false)
                    holder.setVisible(R.id.mock_test_check_layout, true)
                    holder.setText(
                        R.id.radio_desc,
                        kanbanView.wrongScore
                    )
                    holder.setText(
                        R.id.multi_desc,
                        kanbanView.correctScore
                    )
                }
                else {
                    // Before submission the button hands the answer card, this holder and the list
                    // adapter to SubmitClickListener.
                    holder.getView<View>(R.id.btn_mock_test_submit).setOnClickListener(SubmitClickListener(
                        kanbanView,
                        holder,
                        adapter
                    ))
                }
            }

        }

    }

}
