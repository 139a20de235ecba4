/*
 * Robolectric tests of the mock exam: each starts logged in on classify 1, taps the home page's
 * mock button and opens the TestActivity paper. The paper's adapter holds five questions plus a
 * sixth page for submitting. Helpers answer by tapping option rows and confirm a multiple choice
 * through the checkbox of its last row. Right and wrong picks are derived from each option's
 * isAnswer flag, and MockQuestionTag rows are read off the main thread. A second tap on the mock
 * button while a paper is saved opens a dialog: yes resumes the saved questions and answers, no
 * clears them.
 */
package com.norvonor.start.bar.ui.fragment.testmock;

import static com.norvonor.start.bar.TestSupport.await;
import static com.norvonor.start.bar.TestSupport.home;
import static com.norvonor.start.bar.TestSupport.idle;
import static com.norvonor.start.bar.TestSupport.offMain;
import static com.norvonor.start.bar.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.start.bar.TestSupport;
import com.norvonor.start.bar.request.model.AnswerOption;
import com.norvonor.start.bar.request.model.QuestionInfo;
import com.norvonor.start.bar.store.db.model.MockQuestionTag;
import com.norvonor.start.bar.store.mc.ChooseCache;
import com.norvonor.start.bar.ui.activity.TestActivity;
import com.norvonor.test.subject.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.cache.ExamFlag;
import app.cache.MockPrefsKt;
import app.model.QuestionType;
import database.DatabaseHolder;
import misc.MiscUtils2;

/**
 * Mock exam on classify 1 of the stand-in server (3 single and 2 multiple choices drawn from
 * its classify-seconds 1 and 2), from the home page's mock button: the paper, answers kept in
 * mock_question_tag, the submit page and the scores.
 */
@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

    /**
     * Replaced by openPaper each time a TestActivity is opened; all page and adapter helpers read
     * from it.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startLoggedInWithClassify1();
    }

    private static List<MockQuestionTag> tags() throws Exception {
        // Rows of the mock answers stored for classify 1, queried through offMain.
        return offMain(() -> DatabaseHolder.database.getMockDao().getByClassifyId(1));
    }

    private static void awaitTags(int count) throws InterruptedException {
        await(() -> {
            try {
                // The checked exception from tags() is rethrown unchecked so the condition lambda
                // needs no throws clause.
                return tags().size() == count;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Taps the mock button of the home page. */
    private static void tapMock() throws InterruptedException {
        // Depending on whether a paper is saved, this either starts a new paper or shows the
        // resume dialog.
        home().get().findViewById(R.id.test_mock_btn).performClick();
        idle();
    }

    /** Answers the dialog that offers the saved paper. */
    private static void answerResumeDialog(int label) {
        // The dialog is the latest one shown; the button is found by the text of the label's
        // string resource and clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TestSupport.text(dialog.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(label)).performClick();
    }

    private RecyclerView pages() {
        return activity.findViewById(R.id.test_list_view);
    }

    private MockTestFragment.MockTestAdapter adapter() {
        return (MockTestFragment.MockTestAdapter) pages().getAdapter();
    }

    private QuestionInfo question(int position) {
        return adapter().getItem(position);
    }

    /** Opens the paper the app starts and waits for its 5 questions and the submit page. */
    private void openPaper() throws Exception {
        activity = open(TestActivity.class);
        // 6 is the 5 questions plus the submit page; the adapter can still be null before the
        // fragment sets it.
        await(() -> pages().getAdapter() != null && pages().getAdapter().getItemCount() == 6);
        idle();
    }

    /**
     * Nested lists only create holders for laid-out rows, so pages, rows and the card are measured
     * by hand at 480 by 4000 px.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    /** The page at position, turned to. */
    private View page(int position) {
        pages().scrollToPosition(position);
        idle();
        // The holder exists only because the page was scrolled to and the looper idled.
        View page = pages().findViewHolderForAdapterPosition(position).itemView;
        layout(page);
        return page;
    }

    /** Picks the options (by index) of the question on the page; a multiple choice is confirmed. */
    private void answer(int position, int... options) {
        RecyclerView rows = page(position).findViewById(R.id.recycler_view);
        layout(rows);
        for (int option : options) {
            // Option index i sits at row 1 + i, after the question row.
            rows.findViewHolderForAdapterPosition(1 + option).itemView
                    .findViewById(R.id.option_item_layout).performClick();
            idle();
        }
        // Multiple choices are only judged on confirm; the rows are laid out again so the confirm
        // row, the last one, has a holder after the taps.
        if (MiscUtils2.isCheckQuestion(question(position))) {
            layout(rows);
            rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView
                    .findViewById(R.id.checkbox_ok).performClick();
            idle();
        }
    }

    private static int[] correctOptions(QuestionInfo info) {
        // Indices of the options whose isAnswer is 1; a null isAnswer counts as not right. For
        // isAnswer values 1, 0, 1 this gives {0, 2}.
        return info.getAnswerOptions().stream().filter(o -> o.getIsAnswer() != null && o.getIsAnswer() == 1)
                .mapToInt(o -> info.getAnswerOptions().indexOf(o)).toArray();
    }

    private static int wrongOption(QuestionInfo info) {
        List<AnswerOption> options = info.getAnswerOptions();
        for (int i = 0; i < options.size(); i++) {
            // The first option not marked 1 is returned: for isAnswer values 1, 0, 1 that is index
            // 1. Picking it alone makes a single or a multiple choice wrong.
            if (options.get(i).getIsAnswer() == null || options.get(i).getIsAnswer() != 1) {
                return i;
            }
        }
        // A question with every option marked right cannot be answered wrongly, so the test fails
        // here.
        throw new AssertionError("no wrong option");
    }

    /** The submit page, after its progress circle has run. */
    private View submitPage() {
        View page = page(5);
        // Two seconds of looper time let the progress circle run before its texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return page;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void mockButtonOpensAPaperThatIsAnsweredSubmittedAndScored() throws Exception {
        tapMock();
        // The mock button records flag_mock_exam as the exam mode.
        assertEquals(ExamFlag.flag_mock_exam, ChooseCache.examMode);
        openPaper();
        assertEquals("0/5", text(activity.getWindow().getDecorView(), R.id.kanban_all_num));

        // right: the first single and the first multiple choice; wrong: the other three
        answer(0, correctOptions(question(0)));
        answer(1, wrongOption(question(1)));
        answer(2, wrongOption(question(2)));
        answer(3, correctOptions(question(3)));
        answer(4, wrongOption(question(4)));
        // Expected scores: the sum for the right answers (pages 0 and 3) and the sum for the wrong
        // ones (pages 1, 2 and 4).
        double right = question(0).getQuestion().getScore() + question(3).getQuestion().getScore();
        double wrong = question(1).getQuestion().getScore() + question(2).getQuestion().getScore()
                + question(4).getQuestion().getScore();
        for (int i = 0; i < 5; i++) {
            assertTrue("answered " + i, question(i).completed);
        }
        // Each of the five answers is stored as its own row.
        awaitTags(5);

        View submit = submitPage();
        // With all five answered the progress reads 100 and the submit button shows.
        assertEquals("100", text(submit, R.id.progress_text_main));
        View button = submit.findViewById(R.id.btn_mock_test_submit);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        idle();
        // Submitting sets the fragment's static submitFlag and saves "1" under save_submit_flag in
        // the mock prefs.
        assertTrue(MockTestFragment.submitFlag);
        assertEquals("1", MockPrefsKt.mockPrefs().getString("save_submit_flag", null));
        // The submit page is fetched again so its submitted layout is shown.
        submit = submitPage();
        assertEquals(View.VISIBLE, submit.findViewById(R.id.mock_test_check_layout).getVisibility());
        // Both scores are compared as Java double text, so a sum of 3 reads "3.0".
        assertEquals(String.valueOf(wrong), text(submit, R.id.radio_desc));
        assertEquals(String.valueOf(right), text(submit, R.id.multi_desc));

        // after submit a wrongly answered page shows its analysis
        RecyclerView rows = page(1).findViewById(R.id.recycler_view);
        // The rows are laid out so the analysis row, the last one, has a holder.
        layout(rows);
        View analysis = rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView;
        assertEquals(View.VISIBLE, analysis.findViewById(R.id.analysis_desc).getVisibility());

        // the answer card lists the questions and turns to the chosen one
        activity.findViewById(R.id.kanban_all).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView card = sheet.findViewById(R.id.recyclerView);
        layout(card);
        assertEquals(5, card.getAdapter().getItemCount());
        // All questions are answered, so none are counted as unanswered.
        assertEquals("未答题0个", text(sheet.getWindow().getDecorView(), R.id.dialog_bottom_right_txt));
        // Tapping card 3 closes the sheet; a bound holder at position 3 shows the pages were
        // turned there.
        card.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        assertFalse(sheet.isShowing());
        assertNotNull(pages().findViewHolderForAdapterPosition(3));
    }

    @Test
    public void thePaperHoldsTheClassifysCountPerTypeAndIsSaved() throws Exception {
        tapMock();
        openPaper();
        for (int i = 0; i < 3; i++) {
            // The paper lists its three single choices first and then its two multiple choices.
            assertEquals(QuestionType.Radio, MiscUtils2.getQuestionType(question(i)));
        }
        for (int i = 3; i < 5; i++) {
            assertEquals(QuestionType.Check, MiscUtils2.getQuestionType(question(i)));
        }
        // Position 5 carries no question: it is the submit page.
        assertNull("the submit page", question(5).getQuestion());
        assertTrue(question(0).getQuestion().getTitle().startsWith("1"));
        // The paper is saved under classify 1 with its five questions.
        assertEquals(5, MockPrefsKt.loadMockQuestions(1).size());
    }

    @Test
    public void submitStaysHiddenUntilEveryQuestionIsAnswered() throws Exception {
        tapMock();
        openPaper();
        // Only the first four questions are answered, each with option 0 (the multiple choice at 3
        // is confirmed by answer()).
        for (int i = 0; i < 4; i++) {
            answer(i, 0);
        }
        View submit = submitPage();
        // One unanswered question leaves the progress on "未答完" and the submit button not visible.
        assertEquals("未答完", text(submit, R.id.progress_text_result));
        assertFalse(submit.findViewById(R.id.btn_mock_test_submit).getVisibility() == View.VISIBLE);
    }

    @Test
    public void withASavedPaperNoClearsItAndStartsANewOne() throws Exception {
        tapMock();
        openPaper();
        // One answer is stored as one tag row, so a saved paper exists for the next tap.
        answer(0, 0);
        awaitTags(1);

        tapMock();
        // Choosing no deletes the stored answers and the saved questions of classify 1.
        answerResumeDialog(R.string.lab_no);
        awaitTags(0);
        assertNull(MockPrefsKt.loadMockQuestions(1));
        openPaper();
        // The new paper starts with nothing answered.
        assertFalse(question(0).completed);
    }

    @Test
    public void withASavedPaperYesResumesTheSameQuestionsWithTheirAnswers() throws Exception {
        tapMock();
        openPaper();
        // The first and last question ids are kept to check that resuming brings back the same
        // paper.
        Integer first = question(0).getQuestion().getId();
        Integer last = question(4).getQuestion().getId();
        answer(0, 0);
        // The multiple choice is answered with A and B and confirmed, so it counts as completed.
        answer(4, 0, 1);
        awaitTags(2);

        tapMock();
        // Choosing yes reopens the saved paper with its stored answers.
        answerResumeDialog(R.string.lab_yes);
        openPaper();
        assertEquals(first, question(0).getQuestion().getId());
        assertEquals(last, question(4).getQuestion().getId());
        assertTrue(question(0).completed && question(4).completed && !question(1).completed);
        // The answers are restored in full: both picks of the multiple choice and option A's id on
        // the first question.
        assertEquals(2, question(4).userAnswer.size());
        assertEquals(question(0).getAnswerOptions().get(0).getId(), question(0).userAnswer.get(0).getId());
    }
}
