package com.norvonor.start.bar.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norvonor.start.bar.glide.oss.MyOssClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import quizserver.QuizServer;

/** J17: an OSS key in a question loads its image from the stand-in OSS through Glide's app module. */
@RunWith(RobolectricTestRunner.class)
public class OssImageTest {
  private AppCompatImageView imageView;

  @Before
  public void pointOssAtTheStandIn() throws Exception {
    String server = QuizServer.start().baseUrl();
    System.setProperty(MyOssClient.ENDPOINT_PROPERTY, server);
    System.setProperty(MyOssClient.STS_URL_PROPERTY, server + "api/getSTSInfo");
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    imageView = new AppCompatImageView(activity);
    activity.setContentView(imageView, new ViewGroup.LayoutParams(160, 90));
  }

  /** Loads the key as the question holders do and waits for Glide's answer: true when it shows. */
  private Boolean load(String key) throws InterruptedException {
    Boolean[] shown = {null};
    Glide.with(imageView).load(key).listener(new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        shown[0] = false;
        return false;
      }

      @Override
      public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        shown[0] = true;
        return false;
      }
    }).into(imageView);
    for (int i = 0; i < 300 && shown[0] == null; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    return shown[0];
  }

  @Test
  public void questionImageKeyShowsItsImage() throws Exception {
    assertEquals(Boolean.TRUE, load("question/image1.png"));
    assertNotNull(imageView.getDrawable());
  }

  @Test
  public void unknownKeyFailsWithoutCrash() throws Exception {
    assertEquals(Boolean.FALSE, load("question/image-missing.png"));
    assertNull(imageView.getDrawable());
  }
}
