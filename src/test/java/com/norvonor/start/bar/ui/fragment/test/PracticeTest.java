package com.norvonor.start.bar.ui.fragment.test;

import static com.norvonor.start.bar.TestSupport.idle;
import static com.norvonor.start.bar.TestSupport.await;
import static com.norvonor.start.bar.TestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.norvonor.start.bar.TestSupport;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.start.bar.request.model.Classify;
import com.norvonor.start.bar.request.model.ClassifySecond;
import com.norvonor.start.bar.request.model.QuestionInfo;
import com.norvonor.start.bar.request.model.User;
import com.norvonor.start.bar.store.db.model.QuestionTag;
import com.norvonor.start.bar.store.mc.ChooseCache;
import com.norvonor.start.bar.ui.activity.ChooseActivity;
import com.norvonor.start.bar.ui.activity.ChooseQuestionActivity;
import com.norvonor.start.bar.ui.activity.TestActivity;
import com.norvonor.start.bar.ui.fragment.choose.TagTextView;
import com.norvonor.start.bar.ui.fragment.test.holder.TestMainHolder;
import com.norvonor.test.subject.R;
import com.xuexiang.xui.widget.tabbar.TabControlView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.cache.ExamFlag;
import app.cache.QuestionCache;
import app.cache.UserCache;
import app.store.ClassifySecondStore;
import click.ExamModeClickListener;
import click.PracticeExamClickListener;
import config.ClassifyConfig;
import database.DatabaseHolder;
import http.HttpClientHolder;
import quizserver.QuizServer;

/**
 * J11 practice, J12 wrong-answer practice, J13 answering: the exam buttons, the classify-second
 * list and TestFragment against the stand-in server (classify-second 1: two single choices, the
 * second answered with option B, and one multiple choice A, B, D).
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.followApplication();
        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, QuizServer.start().baseUrl());
        UserCache.setUser(new User(1, "测试", "token-1"));
        ClassifyConfig.classifies.clear();
        ClassifyConfig.classifies.add(new Classify(1, 1, "计算机组成原理", 1, 3, 2, 0));
        ClassifyConfig.setCurrentClassifyId(1);
        ClassifySecondStore.classifySeconds.clear();
        ClassifySecondStore.classifySeconds.add(new ClassifySecond(1, 1, "数据表示", 1));
        ClassifySecondStore.classifySeconds.add(new ClassifySecond(2, 1, "存储系统", 2));
        ChooseCache.examMode = ExamFlag.flag_practice_exam;
        ChooseCache.defaultMode = null;
        QuestionCache.questionId = 1;
    }




    /** The activity ARouter starts next (its interceptors run off the main thread first). */
    private static String nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    private RecyclerView pages() {
        return activity.findViewById(R.id.test_list_view);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens TestActivity and waits for the questions of classify-second 1. */
    private void openTest(int count) throws Exception {
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        await(() -> adapter().getItems().size() == count);
        idle();
    }

    /** The row views of the question on the given page. */
    private RecyclerView page(int position) {
        pages().scrollToPosition(position);
        idle();
        TestMainHolder holder = (TestMainHolder) pages().findViewHolderForAdapterPosition(position);
        RecyclerView rows = holder.itemView.findViewById(R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        return rows;
    }

    private static View row(RecyclerView rows, int index) {
        return rows.findViewHolderForAdapterPosition(index).itemView;
    }

    private static void tapOption(RecyclerView rows, int option) {
        row(rows, 1 + option).findViewById(R.id.option_item_layout).performClick();
        idle();
    }

    private TestFragment.TestAdapter adapter() {
        return (TestFragment.TestAdapter) pages().getAdapter();
    }

    private QuestionInfo question(int position) {
        return adapter().getItem(position);
    }

    private static List<QuestionTag> tags(int classifySecondId) throws Exception {
        return offMain(() -> DatabaseHolder.database.getQuestionDao().getByClassifySecondId(classifySecondId));
    }

    @Test
    public void practiceButtonListsTheClassifySecondsAndARowOpensItsQuestions() throws Exception {
        PracticeExamClickListener.INSTANCE.onClick(null);
        assertEquals(ChooseQuestionActivity.class.getName(), nextStarted());
        activity = Robolectric.buildActivity(ChooseQuestionActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.choose_main_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Integer.valueOf(2), QuestionCache.questionId);
        assertEquals(TestActivity.class.getName(), nextStarted());

        openTest(3);
        assertEquals("1/3", text(R.id.kanban_all_num));
        assertEquals(Integer.valueOf(4), question(0).getQuestion().getId());
    }

    @Test
    public void withoutAClassifyTheButtonOpensTheChoiceAndKeepsTheModePending() throws Exception {
        ClassifyConfig.setCurrentClassifyId(-1);
        ExamModeClickListener.errorExamListener.onClick(null);
        assertEquals(ChooseActivity.class.getName(), nextStarted());
        assertEquals(ExamFlag.flag_error_exam, ChooseCache.defaultMode);
    }

    @Test
    public void singleChoicesAreMarkedRightAndWrongAndKeptInQuestionTag() throws Exception {
        openTest(3);
        RecyclerView rows = page(0);
        tapOption(rows, 0);
        assertTrue(question(0).completed && !question(0).isError);
        assertEquals("1", text(R.id.kanban_right_num));

        rows = page(1);
        tapOption(rows, 0);
        assertTrue(question(1).isError);
        assertEquals("1", text(R.id.kanban_error_num));
        rows = page(1);
        View analysis = row(rows, rows.getAdapter().getItemCount() - 1);
        assertEquals(View.VISIBLE, analysis.findViewById(R.id.analysis_desc).getVisibility());
        assertEquals("A", ((TextView) analysis.findViewById(R.id.user_answer_desc)).getText().toString());
        assertEquals("B", ((TextView) analysis.findViewById(R.id.real_answer_desc)).getText().toString());
        tapOption(rows, 1);
        assertTrue("a completed question takes no other answer", question(1).isError);

        await(() -> {
            try {
                return tags(1).size() == 2;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(1, tags(1).stream().filter(tag -> tag.is_error() == 1).count());
    }

    @Test
    public void multipleChoiceConfirmedWithAMissingOptionIsWrong() throws Exception {
        openTest(3);
        RecyclerView rows = page(2);
        tapOption(rows, 0);
        tapOption(rows, 1);
        tapOption(rows, 2);
        tapOption(rows, 2);
        assertEquals(2, question(2).userAnswer.size());
        row(rows, 5).findViewById(R.id.checkbox_ok).performClick();
        idle();
        assertTrue(question(2).completed && question(2).isError);
        assertEquals("1", text(R.id.kanban_error_num));
    }

    @Test
    public void memoriseModeShowsTheAnswersAndTakesNoAnswer() throws Exception {
        openTest(3);
        TabControlView tabs = activity.findViewById(R.id.option_select);
        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(1, ChooseCache.INSTANCE.getInt("answer_mode", 0));
        RecyclerView rows = page(0);
        View analysis = row(rows, rows.getAdapter().getItemCount() - 1);
        assertEquals(View.VISIBLE, analysis.findViewById(R.id.analysis_desc).getVisibility());
        assertEquals("A", ((TextView) analysis.findViewById(R.id.real_answer_desc)).getText().toString());
        assertEquals("", ((TextView) row(rows, 1).findViewById(R.id.options_ic_flag)).getText().toString());
        assertEquals("B", ((TextView) row(rows, 2).findViewById(R.id.options_ic_flag)).getText().toString());
        tapOption(rows, 1);
        assertTrue(!question(0).completed);
    }

    @Test
    public void wrongAnswerPracticeHoldsOnlyTheWrongAnswersAndTagsTheirRows() throws Exception {
        openTest(3);
        tapOption(page(0), 0);
        tapOption(page(1), 0);
        await(() -> {
            try {
                return tags(1).size() == 2;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        ChooseCache.examMode = ExamFlag.flag_error_exam;
        activity = Robolectric.buildActivity(ChooseQuestionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.choose_main_recycler);
        idle();
        await(() -> "[单选题]".equals(((TagTextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tag_question)).getText().toString()));
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tag_question).getVisibility());

        openTest(1);
        assertEquals(Integer.valueOf(2), question(0).getQuestion().getId());
        assertTrue("answered again", !question(0).completed);
    }

    @Test
    public void answerCardTurnsToTheChosenQuestionAndThePageIsKept() throws Exception {
        openTest(3);
        activity.findViewById(R.id.kanban_all).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView card = sheet.findViewById(R.id.recyclerView);
        card.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, 480, 800);
        assertEquals(3, card.getAdapter().getItemCount());
        assertEquals("未答题3个", ((TextView) sheet.findViewById(R.id.dialog_bottom_right_txt)).getText().toString());
        card.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertTrue(!sheet.isShowing());
        assertEquals(2, ((LinearLayoutManager) pages().getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(2, QuestionCache.instance.getSecondId(1));

        openTest(3);
        assertEquals(2, ((LinearLayoutManager) pages().getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("3/3", text(R.id.kanban_all_num));
    }

    @Test
    public void aClassifySecondWithoutQuestionsShowsTheEmptyView() throws Exception {
        QuestionCache.questionId = 99;
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        await(() -> {
            View state = adapter().getStateView();
            return state instanceof ViewGroup && ((ViewGroup) state).getChildAt(0) instanceof TextView
                    && "暂无题目".contentEquals(((TextView) ((ViewGroup) state).getChildAt(0)).getText());
        });
        assertTrue(adapter().getItems().isEmpty());
    }
}
