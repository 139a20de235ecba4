package com.norvonor.start.bar.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.norvonor.start.bar.TestSupport;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.kunminx.linkage.LinkageRecyclerView;
import com.lxj.xpopup.core.BasePopupView;
import com.norvonor.start.bar.request.model.User;
import com.norvonor.start.bar.ui.activity.ChooseActivity;
import com.norvonor.start.bar.ui.activity.MainActivity;
import com.norvonor.start.bar.ui.fragment.choose.SubjectAdapter;
import com.norvonor.start.bar.ui.fragment.search.SearchFragment;
import com.norvonor.test.subject.R;
import com.xuexiang.xpage.base.XPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.cache.SubjectCache;
import app.cache.UserCache;
import config.ClassifyConfig;
import database.DatabaseHolder;
import http.HttpClientHolder;
import quizserver.QuizServer;

/** J7 pick the current classify, J15 choose subject then classify, J16 search a classify. */
@RunWith(RobolectricTestRunner.class)
public class ChooseSearchTest {

    private QuizServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.followApplication();
        server = QuizServer.start();
        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl());
        UserCache.setUser(new User(1, "a", "t"));
        ClassifyConfig.setCurrentClassifyId(null);
        SubjectCache.instance.saveSubjects(null, false);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static <T extends View> List<T> views(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static <T extends View> T view(Activity activity, Class<T> type) {
        List<T> found = views(activity.getWindow().getDecorView(), type, new ArrayList<>());
        return found.isEmpty() ? null : found.get(0);
    }

    private static TextView text(View root, String text) {
        for (TextView view : views(root, TextView.class, new ArrayList<>())) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /** The home page once the subject list from the server has filled the stores. */
    private ActivityController<MainActivity> home() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> ClassifyConfig.classifies.size() == 3);
        return controller;
    }

    private Intent nextStarted(Class<?> type) throws InterruptedException {
        List<Intent> started = new ArrayList<>();
        await(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent().getClassName().equals(type.getName())) {
                started.add(intent);
            }
            return !started.isEmpty();
        });
        return started.get(0);
    }

    @Test
    public void pickClassifyInPopup() throws Exception {
        Activity main = home().get();
        click((View) text(main.getWindow().getDecorView(), "请选择科目").getParent());
        BasePopupView popup = view(main, BasePopupView.class);
        assertEquals("共 2 个科目，3 个分类", ((TextView) popup.findViewById(R.id.main_pop_bar_title)).getText().toString());
        LinkageRecyclerView<?> linkage = popup.findViewById(R.id.linkage);

        // A subject on the left scrolls the classifies to its header.
        click((View) text(linkage.u, "数学").getParent());
        assertEquals(3, ((LinearLayoutManager) linkage.v.getLayoutManager()).findFirstVisibleItemPosition());

        click((View) text(linkage.v, "高等数学").getParent());
        assertNull(popup.getParent());
        assertEquals(Integer.valueOf(3), ClassifyConfig.getCurrentClassifyId());
        assertNotNull(text(main.getWindow().getDecorView(), "高等数学"));

        // The choice is saved and read back on the next start.
        ClassifyConfig.setCurrentClassifyId(null);
        assertEquals("高等数学", ClassifyConfig.getClassify().getName());
    }

    @Test
    public void chooseSubjectThenClassify() throws Exception {
        Activity choose = Robolectric.buildActivity(ChooseActivity.class).setup().get();
        await(() -> text(choose.getWindow().getDecorView(), "数学") != null);
        click((View) text(choose.getWindow().getDecorView(), "数学").getParent());
        RecyclerView classifies = ((XPageActivity) choose).getSupportFragmentManager()
                .findFragmentById(XPageActivity.PAGE_CONTAINER_ID).getView().findViewById(R.id.choose_main_recycler);
        assertEquals(1, classifies.getAdapter().getItemCount());
        click((View) text(classifies, "高等数学").getParent());
        assertEquals(3, nextStarted(MainActivity.class).getIntExtra("classify_id", -1));
    }

    @Test
    public void emptySubjectListShowsNoRows() throws Exception {
        JsonElement subjects = server.data().get("subjects");
        server.data().add("subjects", new JsonArray());
        try {
            Activity choose = Robolectric.buildActivity(ChooseActivity.class).setup().get();
            await(() -> SubjectCache.instance.getPreferences().getString("subjectAndClassify", null) != null);
            assertTrue(((SubjectAdapter) ((RecyclerView) choose.findViewById(R.id.choose_main_recycler)).getAdapter()).getItems().isEmpty());
        } finally {
            server.data().add("subjects", subjects);
        }
    }

    /** Opens the search page from the subject page's search action. */
    private SearchFragment openSearch() throws InterruptedException {
        XPageActivity choose = Robolectric.buildActivity(ChooseActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        List<View> actions = new ArrayList<>();
        for (View v : views(choose.getWindow().getDecorView(), android.widget.ImageView.class, new ArrayList<>())) {
            if (v.hasOnClickListeners()) {
                actions.add(v);
            }
        }
        click(actions.get(actions.size() - 1));
        return (SearchFragment) choose.getSupportFragmentManager().findFragmentById(XPageActivity.PAGE_CONTAINER_ID);
    }

    private Intent search(String query) throws InterruptedException {
        SearchFragment page = openSearch();
        assertNotNull(text(page.getActivity().getWindow().getDecorView(), "点击按钮开始搜索"));
        click(page.actionView);
        EditText box = views(page.searchView, EditText.class, new ArrayList<>()).get(0);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return nextStarted(MainActivity.class);
    }

    @Test
    public void searchMakesClassifyCurrent() throws Exception {
        ActivityController<MainActivity> home = home();
        Intent intent = search("计算机基础->计算机网络");
        assertEquals(2, intent.getIntExtra("classify_id", -1));
        home.newIntent(intent);
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(2), ClassifyConfig.getCurrentClassifyId());
        await(() -> text(home.get().getWindow().getDecorView(), "计算机网络") != null);

        // The guide showed once; the query is in the history chips.
        SearchFragment again = openSearch();
        assertNull(text(again.getActivity().getWindow().getDecorView(), "点击按钮开始搜索"));
        await(() -> text(again.recyclerView, "计算机基础->计算机网络") != null);
        assertEquals("计算机基础->计算机网络", Executors.newSingleThreadExecutor()
                .submit(() -> DatabaseHolder.database.getSearchDao().getAll()).get().get(0).getTag());
    }

    @Test
    public void unknownSearchChangesNothing() throws Exception {
        ActivityController<MainActivity> home = home();
        ClassifyConfig.setCurrentClassifyId(1);
        Intent intent = search("没有这个分类");
        assertEquals(-1, intent.getIntExtra("classify_id", 0));
        home.newIntent(intent);
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(1), ClassifyConfig.getCurrentClassifyId());
    }
}
