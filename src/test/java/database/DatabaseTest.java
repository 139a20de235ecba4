package database;

import static com.norvonor.start.bar.TestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvonor.start.bar.store.db.model.MockQuestionTag;
import com.norvonor.start.bar.store.db.model.QuestionTag;
import com.norvonor.start.bar.store.db.model.SearchTag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import dao.MockDao;
import dao.QuestionDao;

/** The app's start opens the Room database; each DAO makes a round trip through its given _Impl. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {


  @After
  public void close() {
    DatabaseHolder.database.close();
  }

  @Test
  public void searchTagsRoundTripFromTheAppStart() throws Exception {
    offMain(() -> { DatabaseHolder.database.getSearchDao().insert(new SearchTag(null, "法规")); return null; });
    List<SearchTag> tags = offMain(() -> DatabaseHolder.database.getSearchDao().getAll());
    assertEquals(1, tags.size());
    assertEquals("法规", tags.get(0).getTag());
    assertEquals(Integer.valueOf(1), tags.get(0).getUid());
  }

  @Test
  public void questionTagsKeepOneAnswerPerQuestionAndFilterErrors() throws Exception {
    QuestionDao dao = DatabaseHolder.database.getQuestionDao();
    offMain(() -> {
      dao.insert(new QuestionTag(1, "2,3", 0, 5, 7, 1));
      dao.insert(new QuestionTag(2, "4", 1, 5, 7, 1));
      dao.insert(new QuestionTag(2, "5", 1, 5, 7, 0));
      dao.insert(new QuestionTag(3, "6", 0, 5, 8, 1));
      return null;
    });
    assertEquals(2, offMain(() -> dao.getByClassifySecondId(7)).size());
    List<QuestionTag> errors = offMain(() -> dao.getErrorsByClassifySecondId(7));
    assertEquals(1, errors.size());
    assertEquals(new QuestionTag(1, "2,3", 0, 5, 7, 1), errors.get(0));
  }

  @Test
  public void mockTagsAreReadAndDeletedByClassify() throws Exception {
    MockDao dao = DatabaseHolder.database.getMockDao();
    offMain(() -> {
      dao.insert(new MockQuestionTag(1, "2", 5, 7, 0));
      dao.insert(new MockQuestionTag(2, "3", 5, 8, 1));
      dao.insert(new MockQuestionTag(3, "4", 6, 9, 0));
      return null;
    });
    assertEquals(new MockQuestionTag(2, "3", 5, 8, 1), offMain(() -> dao.getByClassifyId(5)).get(1));
    assertEquals(2, (int) offMain(() -> dao.deleteByClassifyId(5)));
    assertTrue(offMain(() -> dao.getByClassifyId(5)).isEmpty());
    assertEquals(1, offMain(() -> dao.getByClassifyId(6)).size());
  }
}
