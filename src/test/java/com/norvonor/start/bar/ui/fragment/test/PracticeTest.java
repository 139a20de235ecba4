/*
 * Robolectric UI tests that drive the practice and wrong-answer modes through real clicks. Each
 * test starts logged in with classify 1 and taps a home-page exam button. That lists the
 * classify-seconds in ChooseQuestionActivity, and a row opens TestActivity, whose pages are read
 * through TestFragment's adapter. Every helper reads the shared activity field, which each open
 * call replaces, so lookups always hit the screen opened last. Answers are checked on the
 * QuestionInfo flags, on the kanban counters and in the QuestionTag rows of the database. Those
 * rows are read off the main thread and polled with await rather than read once.
 */
package com.norvonor.start.bar.ui.fragment.test;

import static com.norvonor.start.bar.TestSupport.await;
import static com.norvonor.start.bar.TestSupport.home;
import static com.norvonor.start.bar.TestSupport.idle;
import static com.norvonor.start.bar.TestSupport.nextStarted;
import static com.norvonor.start.bar.TestSupport.offMain;
import static com.norvonor.start.bar.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.start.bar.TestSupport;
import com.norvonor.start.bar.request.model.QuestionInfo;
import com.norvonor.start.bar.request.model.User;
import com.norvonor.start.bar.store.db.model.QuestionTag;
import com.norvonor.start.bar.store.mc.ChooseCache;
import com.norvonor.start.bar.ui.activity.ChooseActivity;
import com.norvonor.start.bar.ui.activity.ChooseQuestionActivity;
import com.norvonor.start.bar.ui.activity.LoginActivity;
import com.norvonor.start.bar.ui.activity.MainActivity;
import com.norvonor.start.bar.ui.activity.TestActivity;
import com.norvonor.start.bar.ui.fragment.choose.TagTextView;
import com.norvonor.start.bar.ui.fragment.test.holder.AnalysisVH;
import com.norvonor.start.bar.ui.fragment.test.holder.TestMainHolder;
import com.norvonor.start.bar.ui.fragment.test.model.TestModel;
import com.norvonor.test.subject.R;
import com.xuexiang.xui.widget.tabbar.TabControlView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.cache.ExamFlag;
import app.cache.QuestionCache;
import app.cache.UserCache;
import config.ClassifyConfig;
import database.DatabaseHolder;

/**
 * Practice, wrong-answer practice, answering: from the home page's exam buttons through
 * the classify-second list to TestFragment, against the stand-in server (classify 1; classify-second
 * 1: two single choices, the second answered with option B, and one multiple choice A, B, D).
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    /**
     * Screen the helpers read from; classifySeconds and openTest reassign it, so after
     * openPractice it is the TestActivity and views taken from the earlier screen are no longer
     * searched.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // Gives every test a logged-in user and classify 1 as the current classify; the login test
        // clears the user itself.
        TestSupport.startLoggedInWithClassify1();
    }

    /** Taps the exam button of the home page: the classify-seconds of the current classify. */
    private RecyclerView classifySeconds(int button) throws Exception {
        // The click on the home page starts the choose page, which open then hands back; idle lets
        // its list bind before the RecyclerView is returned.
        home().get().findViewById(button).performClick();
        activity = open(ChooseQuestionActivity.class);
        idle();
        return activity.findViewById(R.id.choose_main_recycler);
    }

    /** Opens the questions of the list's row and waits for count of them. */
    private void openTest(RecyclerView list, int row, int count) throws Exception {
        // findViewHolderForAdapterPosition only finds bound holders, so the row must already be
        // laid out on screen, or this line throws a NullPointerException.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        activity = open(TestActivity.class);
        // Waits on the item count because the questions arrive after the activity opens; with
        // count 0 the wait ends at once, so a caller expecting an empty list has to check the
        // empty state itself.
        await(() -> adapter().getItems().size() == count);
        idle();
    }

    /** Practice of classify-second 1, from the home page. */
    private void openPractice() throws Exception {
        // Row 0 is classify-second 1, whose 3 questions are two single choices and one multiple
        // choice.
        openTest(classifySeconds(R.id.test_practice_btn), 0, 3);
    }

    private RecyclerView pages() {
        return activity.findViewById(R.id.test_list_view);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row views of the question on the given page. */
    private RecyclerView page(int position) {
        // Scrolling first makes the page's holder bound, since findViewHolderForAdapterPosition
        // returns null for pages that are not laid out.
        pages().scrollToPosition(position);
        idle();
        TestMainHolder holder = (TestMainHolder) pages().findViewHolderForAdapterPosition(position);
        RecyclerView rows = holder.itemView.findViewById(R.id.recycler_view);
        // The inner list is measured and laid out by hand at 480 by 4000 px so every option row
        // and the analysis row get holders; without it row() can return null for the lower rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        return rows;
    }

    private static View row(RecyclerView rows, int index) {
        // Row 0 comes before the options, which tapOption reaches at 1 + option, and the analysis
        // is the last row of the list.
        return rows.findViewHolderForAdapterPosition(index).itemView;
    }

    private static void tapOption(RecyclerView rows, int option) {
        // Option 0 is row 1 (A) and option 1 is row 2 (B); idle lets the click's rebinding finish
        // before anything is asserted.
        row(rows, 1 + option).findViewById(R.id.option_item_layout).performClick();
        idle();
    }

    private TestFragment.TestAdapter adapter() {
        // The cast ties these helpers to TestFragment's adapter; the mock exam pages use
        // MockTestFragment's adapter instead.
        return (TestFragment.TestAdapter) pages().getAdapter();
    }

    private QuestionInfo question(int position) {
        return adapter().getItem(position);
    }

    private static void awaitTags(int count) throws InterruptedException {
        await(() -> tags().size() == count);
    }

    private static List<QuestionTag> tags() {
        try {
            // offMain runs the DAO query off the main thread and returns its result; its checked
            // exceptions are rethrown unchecked so tags() fits inside an await condition.
            return offMain(() -> DatabaseHolder.database.getQuestionDao().getByClassifySecondId(1));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void practiceButtonListsTheClassifySecondsAndARowOpensItsQuestions() throws Exception {
        RecyclerView list = classifySeconds(R.id.test_practice_btn);
        // Classify 1 has two classify-seconds, so row 1 below opens the second one.
        assertEquals(2, list.getAdapter().getItemCount());
        openTest(list, 1, 3);
        // Opening row 1 records classify-second id 2 in QuestionCache.questionId.
        assertEquals(Integer.valueOf(2), QuestionCache.questionId);
        // The counter shows the current page over the total: the first of 3 pages reads "1/3".
        assertEquals("1/3", text(R.id.kanban_all_num));
        assertEquals(Integer.valueOf(4), question(0).getQuestion().getId());
    }

    @Test
    public void theExamButtonsAskForALoginThenAClassifyAndThenResumeTheMode() throws Exception {
        // With no user the practice button starts LoginActivity and stores no mode to resume.
        UserCache.setUser(null);
        ActivityController<MainActivity> home = home();
        home.get().findViewById(R.id.test_practice_btn).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(ChooseCache.defaultMode);

        UserCache.setUser(new User(1, "测试", "token-1"));
        // With a user but current classify -1, the error button starts ChooseActivity and
        // remembers flag_error_exam as the mode to resume once a classify is picked.
        ClassifyConfig.setCurrentClassifyId(-1);
        home.get().findViewById(R.id.test_error_btn).performClick();
        assertEquals(ChooseActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(ExamFlag.flag_error_exam, ChooseCache.defaultMode);

        // The choose pages hand the picked classify to the open home page (ChooseSearchTest).
        home.newIntent(new Intent(home.get(), MainActivity.class).putExtra("classify_id", 1));
        // idle lets the home page handle the new intent before the next started activity is read.
        idle();
        assertEquals(ChooseQuestionActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Once ChooseQuestionActivity has been started for the remembered mode, defaultMode is
        // cleared and classify 1 becomes current.
        assertNull(ChooseCache.defaultMode);
        assertEquals(Integer.valueOf(1), ClassifyConfig.getCurrentClassifyId());
    }

    @Test
    public void singleChoicesAreMarkedRightAndWrongAndKeptInQuestionTag() throws Exception {
        openPractice();
        RecyclerView rows = page(0);
        // Option A is the right answer to the first single choice, so the right counter goes from
        // 0 to 1.
        tapOption(rows, 0);
        assertTrue(question(0).completed && !question(0).isError);
        assertEquals("1", text(R.id.kanban_right_num));

        rows = page(1);
        // A is wrong on page 1, whose right answer is B, so the error counter reaches 1.
        tapOption(rows, 0);
        assertTrue(question(1).isError);
        assertEquals("1", text(R.id.kanban_error_num));
        // The page is fetched and laid out again so the rows reflect the answer just given before
        // the analysis row is read.
        rows = page(1);
        View analysis = row(rows, rows.getAdapter().getItemCount() - 1);
        assertEquals(View.VISIBLE, analysis.findViewById(R.id.analysis_desc).getVisibility());
        assertEquals("A", ((TextView) analysis.findViewById(R.id.user_answer_desc)).getText().toString());
        assertEquals("B", ((TextView) analysis.findViewById(R.id.real_answer_desc)).getText().toString());
        // Tapping B afterwards must leave the question wrong: a completed question ignores further
        // taps.
        tapOption(rows, 1);
        assertTrue("a completed question takes no other answer", question(1).isError);

        // Two answered single choices give two QuestionTag rows for classify-second 1, exactly one
        // with is_error 1.
        awaitTags(2);
        assertEquals(1, tags().stream().filter(tag -> tag.is_error() == 1).count());
    }

    @Test
    public void multipleChoiceConfirmedWithAMissingOptionIsWrong() throws Exception {
        openPractice();
        RecyclerView rows = page(2);
        // Taps A, B and then C twice: the second tap on C deselects it, so two picks remain and
        // the answer lacks D.
        tapOption(rows, 0);
        tapOption(rows, 1);
        tapOption(rows, 2);
        tapOption(rows, 2);
        assertEquals(2, question(2).userAnswer.size());
        // Row 5 holds the confirm checkbox, after row 0 and the four option rows 1 to 4; the
        // answer is only judged on confirm.
        row(rows, 5).findViewById(R.id.checkbox_ok).performClick();
        idle();
        assertTrue(question(2).completed && question(2).isError);
        assertEquals("1", text(R.id.kanban_error_num));
    }

    @Test
    public void memoriseModeShowsTheAnswersAndTakesNoAnswer() throws Exception {
        openPractice();
        TabControlView tabs = activity.findViewById(R.id.option_select);
        // Tab 1 switches to memorise mode, which is saved as answer_mode 1 in ChooseCache.
        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(1, ChooseCache.INSTANCE.getInt("answer_mode", 0));
        RecyclerView rows = page(0);
        View analysis = row(rows, rows.getAdapter().getItemCount() - 1);
        assertEquals(View.VISIBLE, analysis.findViewById(R.id.analysis_desc).getVisibility());
        assertEquals("A", ((TextView) analysis.findViewById(R.id.real_answer_desc)).getText().toString());
        // In memorise mode the right option A shows no letter in its flag while B keeps its own.
        assertEquals("", ((TextView) row(rows, 1).findViewById(R.id.options_ic_flag)).getText().toString());
        assertEquals("B", ((TextView) row(rows, 2).findViewById(R.id.options_ic_flag)).getText().toString());
        tapOption(rows, 1);
        // Tapping an option in memorise mode records nothing, so the question stays uncompleted.
        assertTrue(!question(0).completed);

        // the same row bound again to a question with no analysis keeps nothing of the last one
        AnalysisVH holder = (AnalysisVH) rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1);
        // bindModel is called directly on the existing analysis holder with a QuestionInfo whose
        // answer fields are null, so the reuse of a holder can be checked without scrolling.
        holder.bindModel(new TestModel(new QuestionInfo(question(1).getQuestion(), null, null, null, false, false, 0, new ArrayList<>()), 4));
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.analysis_desc)).getText().toString());
    }

    @Test
    public void wrongAnswerPracticeHoldsOnlyTheWrongAnswersAndTagsTheirRows() throws Exception {
        // Before any answer is stored, the wrong-answer list of classify-second 1 opens with no
        // questions.
        openTest(classifySeconds(R.id.test_error_btn), 0, 0);
        // Because openTest's wait ends at once for 0 questions, the empty-state text on the
        // adapter's state view is awaited instead.
        await(() -> adapter().getStateView() != null && TestSupport.text(adapter().getStateView(), "暂无题目") != null);

        openPractice();
        // A is right on page 0 and wrong on page 1, leaving one wrong answer stored.
        tapOption(page(0), 0);
        tapOption(page(1), 0);
        awaitTags(2);

        RecyclerView list = classifySeconds(R.id.test_error_btn);
        // The row of classify-second 1, whose wrong answer is a single choice, is tagged with the
        // single-choice label once the stored tags are read.
        await(() -> "[单选题]".equals(((TagTextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tag_question)).getText().toString()));
        // Classify-second 2 has no wrong answers, so its tag is hidden but keeps its space.
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tag_question).getVisibility());
        // Only the wrongly answered question (id 2) is offered, and it starts unanswered so it can
        // be tried again.
        openTest(list, 0, 1);
        assertEquals(Integer.valueOf(2), question(0).getQuestion().getId());
        assertTrue("answered again", !question(0).completed);
    }

    @Test
    public void answerCardTurnsToTheChosenQuestionAndThePageIsKept() throws Exception {
        openPractice();
        // A click on the total counter opens the answer card as a dialog.
        activity.findViewById(R.id.kanban_all).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView card = sheet.findViewById(R.id.recyclerView);
        // The card is laid out by hand so its holders exist before they are read.
        card.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, 480, 800);
        assertEquals(3, card.getAdapter().getItemCount());
        // None of the 3 questions has been answered yet.
        assertEquals("未答题3个", ((TextView) sheet.findViewById(R.id.dialog_bottom_right_txt)).getText().toString());
        // Tapping the third card closes the sheet, turns the pages to position 2 and saves 2 as
        // the page of classify-second 1.
        card.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertTrue(!sheet.isShowing());
        assertEquals(2, ((LinearLayoutManager) pages().getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(2, QuestionCache.instance.getSecondId(1));

        // Reopening the same practice resumes at the saved page 2, so the counter reads 3 of 3.
        openPractice();
        assertEquals(2, ((LinearLayoutManager) pages().getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("3/3", text(R.id.kanban_all_num));
    }
}
