/*
 * Robolectric test of the app database: a second QuestionTag or MockQuestionTag row for the same
 * question replaces the first, so each DAO lookup returns only the later one.
 */
package database;

import static com.norvonor.start.bar.TestSupport.offMain;
import static org.junit.Assert.assertEquals;

import com.norvonor.start.bar.store.db.model.MockQuestionTag;
import com.norvonor.start.bar.store.db.model.QuestionTag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import dao.MockDao;
import dao.QuestionDao;

/** The database the app's start opens: one answer row per question, the later answer replacing it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

  @After
  public void close() {
    // The database opened at app start is closed after each test.
    DatabaseHolder.database.close();
  }

  @Test
  public void aLaterAnswerReplacesTheRowOfItsQuestion() throws Exception {
    QuestionDao questions = DatabaseHolder.database.getQuestionDao();
    MockDao mock = DatabaseHolder.database.getMockDao();
    offMain(() -> {
      // The two rows differ only in the second and last arguments; the 7 is the classify-second
      // that getByClassifySecondId queries below.
      questions.insert(new QuestionTag(2, "4", 1, 5, 7, 1));
      questions.insert(new QuestionTag(2, "5", 1, 5, 7, 0));
      mock.insert(new MockQuestionTag(3, "6", 5, 8, 1));
      mock.insert(new MockQuestionTag(3, "7", 5, 8, 0));
      return null;
    });
    // List.of comparison relies on the tags' equals, so only the later row, with last value 0, may
    // be left.
    assertEquals(List.of(new QuestionTag(2, "5", 1, 5, 7, 0)), offMain(() -> questions.getByClassifySecondId(7)));
    assertEquals(List.of(new MockQuestionTag(3, "7", 5, 8, 0)), offMain(() -> mock.getByClassifyId(5)));
  }
}
