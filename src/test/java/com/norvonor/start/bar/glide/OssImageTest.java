/*
 * Drives the app from the home page to the practice page of one question and waits until Glide's
 * request on that question's image has settled, then checks the drawable. questionImage walks the
 * path each test needs: the practice button, the second classify row, the TestActivity page list,
 * its second page, and the first row of that page's inner list. The server handle kept in setUp
 * lets the second test edit the data the server answers from, and it puts the key back in finally.
 */
package com.norvonor.start.bar.glide;

import static com.norvonor.start.bar.TestSupport.await;
import static com.norvonor.start.bar.TestSupport.home;
import static com.norvonor.start.bar.TestSupport.idle;
import static com.norvonor.start.bar.TestSupport.open;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.norvonor.start.bar.TestSupport;
import com.norvonor.start.bar.ui.activity.ChooseQuestionActivity;
import com.norvonor.start.bar.ui.activity.TestActivity;
import com.norvonor.test.subject.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quizserver.QuizServer;

/**
 * The OSS key of a question (question 5, the second of classify-second 2) shows its image
 * from the stand-in OSS, through Glide's app module, on the practice page.
 */
@RunWith(RobolectricTestRunner.class)
public class OssImageTest {
  private QuizServer server;

  @Before
  public void setUp() throws Exception {
    // The handle is kept so a test can edit the server's data before the page asks for it.
    server = TestSupport.startLoggedInWithClassify1();
  }

  /** The question image of question 5 once Glide has finished with it. */
  private ImageView questionImage() throws Exception {
    home().get().findViewById(R.id.test_practice_btn).performClick();
    RecyclerView list = open(ChooseQuestionActivity.class).findViewById(R.id.choose_main_recycler);
    idle();
    // Adapter position 1 is the second row, which is classify-second 2 in the class comment.
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    RecyclerView pages = open(TestActivity.class).findViewById(R.id.test_list_view);
    // The pages load asynchronously, so the test polls until the adapter holds all three before it
    // touches them.
    await(() -> ((BaseQuickAdapter<?, ?>) pages.getAdapter()).getItems().size() == 3);
    // Scrolling and then idling lets the RecyclerView bind a view holder for position 1; without
    // it findViewHolderForAdapterPosition(1) can return null.
    pages.scrollToPosition(1);
    idle();
    RecyclerView rows = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycler_view);
    // Robolectric does no real layout pass, so the inner list is measured and laid out by hand at
    // 480x4000; that gives it room to create its first row and gives Glide a target size to load
    // into.
    rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 480, 4000);
    ImageView image = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_question);
    await(() -> {
      // Glide keeps the view's current request under this tag id.
      Request request = (Request) image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
      // Not running and not cleared means the load has ended, whether it succeeded or failed, so
      // both tests can use the same wait.
      return request != null && !request.isRunning() && !request.isCleared();
    });
    return image;
  }

  @Test
  public void questionImageKeyShowsItsImage() throws Exception {
    assertNotNull(questionImage().getDrawable());
  }

  @Test
  public void unknownKeyShowsNoImageWithoutCrash() throws Exception {
    // Index 4 of the questions array is question 5.
    JsonObject question = server.data().getAsJsonArray("questions").get(4).getAsJsonObject().getAsJsonObject("question");
    question.addProperty("img_url", "question/image-missing.png");
    try {
      ImageView image = questionImage();
      assertTrue(image.isShown());
      // A key with no image behind it leaves the view visible but without a drawable, and the load
      // does not crash the page.
      assertNull(image.getDrawable());
    } finally {
      // The original key is restored even if an assertion fails, so the data the other test reads
      // keeps its image.
      question.addProperty("img_url", "question/image1.png");
    }
  }
}
