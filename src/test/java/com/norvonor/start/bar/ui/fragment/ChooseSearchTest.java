/*
 * Tests the three ways of choosing a classify: the popup on the home page, the subject page
 * followed by its classify page, and the search page. The server's data holds 2 subjects and 3
 * classifies, as the popup title checks. A choice ends either in ClassifyConfig's current id or in
 * an intent to MainActivity whose classify_id extra the tests feed back through newIntent. setUp
 * clears the current classify, so each test starts with none chosen.
 */
package com.norvonor.start.bar.ui.fragment;

import static com.norvonor.start.bar.TestSupport.await;
import static com.norvonor.start.bar.TestSupport.home;
import static com.norvonor.start.bar.TestSupport.nextStarted;
import static com.norvonor.start.bar.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.lxj.xpopup.core.BasePopupView;
import com.norvonor.start.bar.TestSupport;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.cache.SubjectCache;
import app.cache.UserCache;
import config.ClassifyConfig;
import database.DatabaseHolder;
import quizserver.QuizServer;

/** Pick the current classify, choose subject then classify, search a classify. */
@RunWith(RobolectricTestRunner.class)
public class ChooseSearchTest {

    private QuizServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.followApplication();
        server = QuizServer.start();
        UserCache.setUser(new User(1, "a", "t"));
        ClassifyConfig.setCurrentClassifyId(null);
        SubjectCache.instance.saveSubjects(null, false);
    }

    /**
     * Walks the view tree depth first, root before children, and adds every view of the given type
     * to found; openSearch and search rely on this order.
     */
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

    private static void click(View view) {
        view.performClick();
        // The looper also runs work posted up to 50 ms ahead, not just what is due now.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    @Test
    public void pickClassifyInPopup() throws Exception {
        Activity main = home().get();
        // The text's parent is the clickable row, so the click goes there.
        click((View) text(main.getWindow().getDecorView(), "请选择科目").getParent());
        BasePopupView popup = (BasePopupView) TestSupport.find(main.getWindow().getDecorView(), BasePopupView.class::isInstance);
        assertEquals("共 2 个科目，3 个分类", ((TextView) popup.findViewById(R.id.main_pop_bar_title)).getText().toString());

        click((View) text(popup, "高等数学").getParent());
        // The popup is removed from the window once a classify is picked.
        assertNull(popup.getParent());
        // The picked name belongs to classify 3.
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
        // The chosen subject has exactly one classify.
        assertEquals(1, classifies.getAdapter().getItemCount());
        click((View) text(classifies, "高等数学").getParent());
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The classify page opens MainActivity with the chosen classify id in the intent.
        assertEquals(3, home.getIntExtra("classify_id", -1));
    }

    @Test
    public void emptySubjectListKeepsTheLoadingViewAndShowsNoRows() throws Exception {
        JsonElement subjects = server.data().get("subjects");
        server.data().add("subjects", new JsonArray());
        try {
            Activity choose = Robolectric.buildActivity(ChooseActivity.class).setup().get();
            SubjectAdapter adapter = (SubjectAdapter) ((RecyclerView) choose.findViewById(R.id.choose_main_recycler)).getAdapter();
            // the server's list has replaced the empty one the page starts with
            await(() -> adapter.getItems() != Collections.EMPTY_LIST);
            assertTrue(adapter.getItems().isEmpty());
            // With no subjects the loading text stays on screen.
            assertNotNull(text(choose.getWindow().getDecorView(), "加载中…"));
        } finally {
            server.data().add("subjects", subjects);
        }
    }

    /** Opens the search page from the subject page's search action. */
    private SearchFragment openSearch() throws InterruptedException {
        XPageActivity choose = Robolectric.buildActivity(ChooseActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        List<View> actions = new ArrayList<>();
        // The search action is taken to be the last clickable ImageView in tree order; another
        // clickable image after it would be clicked instead.
        for (View v : views(choose.getWindow().getDecorView(), ImageView.class, new ArrayList<>())) {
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
        // Clicking the action view opens the search box before text can be typed.
        click(page.actionView);
        EditText box = views(page.searchView, EditText.class, new ArrayList<>()).get(0);
        box.setText(query);
        // The IME search action submits the query, which starts MainActivity.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    @Test
    public void searchMakesClassifyCurrent() throws Exception {
        ActivityController<MainActivity> home = home();
        Intent intent = search("计算机基础->计算机网络");
        // A "subject->classify" query that names a known classify returns that classify's id, here
        // 2.
        assertEquals(2, intent.getIntExtra("classify_id", -1));
        // newIntent hands the search result to the running MainActivity; idling lets it apply the
        // id and update the page.
        home.newIntent(intent);
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(2), ClassifyConfig.getCurrentClassifyId());
        await(() -> text(home.get().getWindow().getDecorView(), "计算机网络") != null);

        // The guide showed once; the query is in the history chips.
        SearchFragment again = openSearch();
        // On the second visit the guide text is gone.
        assertNull(text(again.getActivity().getWindow().getDecorView(), "点击按钮开始搜索"));
        await(() -> text(again.recyclerView, "计算机基础->计算机网络") != null);
        assertEquals("计算机基础->计算机网络",
                TestSupport.offMain(() -> DatabaseHolder.database.getSearchDao().getAll()).get(0).getTag());
    }

    @Test
    public void unknownSearchChangesNothing() throws Exception {
        ActivityController<MainActivity> home = home();
        ClassifyConfig.setCurrentClassifyId(1);
        Intent intent = search("没有这个分类");
        // An unknown query carries -1; the default 0 makes sure the extra is present and is -1,
        // not missing.
        assertEquals(-1, intent.getIntExtra("classify_id", 0));
        home.newIntent(intent);
        ShadowLooper.idleMainLooper();
        // The current id stays 1 after the intent is handled.
        assertEquals(Integer.valueOf(1), ClassifyConfig.getCurrentClassifyId());
    }
}
