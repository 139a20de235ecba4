package h6scratch;

import static h6scratch.ScratchTest.text;

import android.content.Intent;

import com.norvonor.start.bar.request.model.User;
import com.norvonor.start.bar.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.cache.UserCache;
import config.ClassifyConfig;
import http.HttpClientHolder;
import quizserver.QuizServer;

@RunWith(RobolectricTestRunner.class)
public class Scratch3Test {
    @Test
    public void receiver() throws Exception {
        QuizServer server = QuizServer.start();
        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl());
        UserCache.setUser(new User(1, "a", "t"));
        ClassifyConfig.setCurrentClassifyId(null);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 80 && ClassifyConfig.classifies.size() < 3; i++) { Thread.sleep(25); ShadowLooper.idleMainLooper(); }
        home.newIntent(new Intent().putExtra("classify_id", -1));
        ShadowLooper.idleMainLooper();
        System.out.println("after -1: " + ClassifyConfig.getCurrentClassifyId());
        home.newIntent(new Intent().putExtra("classify_id", 2));
        for (int i = 0; i < 20; i++) { Thread.sleep(25); ShadowLooper.idleMainLooper(); }
        System.out.println("after 2: " + ClassifyConfig.getCurrentClassifyId() + " title " + (text(home.get().getWindow().getDecorView(), "计算机网络") != null));
    }
}
