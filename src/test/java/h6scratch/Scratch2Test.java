package h6scratch;

import static h6scratch.ScratchTest.text;
import static h6scratch.ScratchTest.views;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.start.bar.ui.activity.ChooseActivity;
import com.norvonor.test.subject.R;
import com.xuexiang.xpage.base.XPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import http.HttpClientHolder;
import quizserver.QuizServer;

@RunWith(RobolectricTestRunner.class)
public class Scratch2Test {
    @Test
    public void choose() throws Exception {
        QuizServer server = QuizServer.start();
        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl());
        XPageActivity a = Robolectric.buildActivity(ChooseActivity.class).setup().get();
        for (int i = 0; i < 80 && text(a.getWindow().getDecorView(), "数学") == null; i++) { Thread.sleep(25); ShadowLooper.idleMainLooper(); }
        System.out.println("subjects " + (text(a.getWindow().getDecorView(), "数学") != null) + " classifies " + config.ClassifyConfig.classifies.size());
        ((View) text(a.getWindow().getDecorView(), "数学").getParent()).performClick();
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        RecyclerView r = a.getSupportFragmentManager().findFragmentById(XPageActivity.PAGE_CONTAINER_ID).getView().findViewById(R.id.choose_main_recycler);
        System.out.println("page " + a.getSupportFragmentManager().findFragmentById(XPageActivity.PAGE_CONTAINER_ID) + " rows " + r.getAdapter().getItemCount() + " has " + (text(r, "高等数学") != null));
        ((View) text(r, "高等数学").getParent()).performClick();
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        java.util.List<ImageView> acts = new ArrayList<>();
        for (ImageView v : views(a.getWindow().getDecorView(), ImageView.class, new ArrayList<>())) if (v.hasOnClickListeners()) acts.add(v);
        acts.get(acts.size() - 1).performClick();
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        System.out.println("after action " + a.getSupportFragmentManager().findFragmentById(XPageActivity.PAGE_CONTAINER_ID));
    }
}
