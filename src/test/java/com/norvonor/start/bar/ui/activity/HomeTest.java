/*
 * Starts MainActivity under Robolectric with a user already in UserCache and checks the bottom
 * tabs, the home list built from the server's data, the web page opened from news and banners, the
 * exam-info tab and the My tab. start must run before homeAdapter or selectTab, because both read
 * the activity through the controller it stores. Loading is asynchronous, so tests poll with await
 * or drain the main looper with idle. SubjectStore, ClassifySecondStore and ClassifyConfig are
 * static, so tests that depend on them reset them first. Tests that break the server's data put it
 * back in finally.
 */
package com.norvonor.start.bar.ui.activity;

import static com.norvonor.start.bar.TestSupport.await;
import static com.norvonor.start.bar.TestSupport.idle;
import static com.norvonor.start.bar.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.norvonor.start.bar.TestSupport;
import com.norvonor.start.bar.request.model.User;
import com.norvonor.start.bar.ui.fragment.main.AdapterMain;
import com.norvonor.start.bar.ui.fragment.main.MainFragment;
import com.norvonor.start.bar.ui.fragment.main.data.HomeBannerItem;
import com.norvonor.start.bar.ui.fragment.main.model.MainData;
import com.norvonor.test.subject.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.cache.SubjectCache;
import app.cache.UserCache;
import app.store.ClassifySecondStore;
import app.store.SubjectStore;
import config.ClassifyConfig;
import quizserver.QuizServer;

/** Tabs, home page, web page, exam-info tab, My tab: MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private QuizServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestSupport.followApplication();
        server = QuizServer.start();
        // A logged-in user is the default; the My tab test without a user overrides it with null.
        UserCache.setUser(new User(1, "测试", "token-1"));
    }

    private MainActivity start() throws InterruptedException {
        // setup() takes the activity through create, start and resume; idle then runs the work
        // those steps posted.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    private AdapterMain homeAdapter() {
        RecyclerView list = controller.get().findViewById(R.id.fragment_main_recycler);
        // The cast assumes the home list's adapter is an AdapterMain.
        return (AdapterMain) list.getAdapter();
    }

    private void selectTab(int index) {
        BottomNavigationView navigation = controller.get().findViewById(R.id.main_bottom_navigation);
        // Tabs are picked by menu position, not by item id; setting the selected id fires the
        // navigation listener, and idle lets the pager switch before the caller checks it.
        navigation.setSelectedItemId(navigation.getMenu().getItem(index).getItemId());
        idle();
    }

    @Test
    public void tabsFollowTheBottomNavigation() throws Exception {
        MainActivity activity = start();
        BottomNavigationView navigation = activity.findViewById(R.id.main_bottom_navigation);
        String[] titles = activity.getResources().getStringArray(R.array.menu_titles);
        // The menu must have exactly three items, and the loop checks each title against the
        // menu_titles array in order.
        assertEquals(3, navigation.getMenu().size());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], navigation.getMenu().getItem(i).getTitle().toString());
        }
        ViewPager2 pager = activity.findViewById(R.id.main_viewPager);
        selectTab(2);
        assertEquals(2, pager.getCurrentItem());
        selectTab(1);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void homePageShowsBannersModesAndNewsAndKeepsTheSubjects() throws Exception {
        // Clearing the subjects and the saved and current classify makes the page start with no
        // classify chosen.
        SubjectStore.subjects.clear();
        ClassifyConfig.INSTANCE.putInt(ClassifyConfig.KEY, -1);
        ClassifyConfig.setCurrentClassifyId(null);
        MainActivity activity = start();
        // The wait needs both the five home rows and the subject list, because both load
        // asynchronously and the later checks read each.
        await(() -> homeAdapter().getItems().size() == 5 && !SubjectStore.subjects.isEmpty());
        List<MainData> rows = homeAdapter().getItems();
        // Row 0 has view type 1, row 1 type 2, and rows 2 to 4 type 3; row 0 holds the banners and
        // rows 2 to 4 hold news.
        assertEquals(List.of(1, 2, 3, 3, 3), List.of(rows.get(0).viewType, rows.get(1).viewType,
                rows.get(2).viewType, rows.get(3).viewType, rows.get(4).viewType));
        HomeBannerItem banner = (HomeBannerItem) rows.get(0).mainBanner.get(0);
        assertEquals("每日一练", banner.title);
        assertEquals("common/banner1.png", banner.imgUrl);
        assertEquals("https://exam-portal.example/daily", banner.linkUrl);
        assertEquals("如何高效刷题", rows.get(3).newInfo.getTitle());
        // With no classify chosen, the page shows the prompt text instead of a classify name.
        assertNotNull(TestSupport.text(activity.getWindow().getDecorView(), "请选择科目"));
        assertTrue(activity.findViewById(R.id.test_banner) != null && activity.findViewById(R.id.test_mock_btn) != null);

        // The subject list is kept: in the stores now, and in the prefs for the next start.
        int classifySeconds = ClassifySecondStore.classifySeconds.size();
        assertTrue(classifySeconds > 0);
        assertTrue(SubjectCache.instance.getPreferences().getString("subjectAndClassify", "").contains("计算机组成原理"));
        // All three stores are emptied, so loadSubjects can only refill them from the prefs saved
        // earlier; the counts and classify 1's name must then match what the server gave.
        SubjectStore.subjects.clear();
        ClassifySecondStore.classifySeconds.clear();
        ClassifyConfig.classifies.clear();
        SubjectCache.instance.loadSubjects();
        assertEquals(classifySeconds, ClassifySecondStore.classifySeconds.size());
        assertEquals("计算机组成原理", ClassifyConfig.findClassify(1).getName());

        // A chosen classify names the page.
        ClassifyConfig.setCurrentClassifyId(1);
        // This builds a second MainActivity and replaces the stored controller, so the lookup
        // below reads the new window.
        start();
        assertNotNull(TestSupport.text(controller.get().getWindow().getDecorView(), "计算机组成原理"));
        // The current classify id is static, so it is reset to keep later tests from starting with
        // a classify chosen.
        ClassifyConfig.setCurrentClassifyId(null);
    }

    @Test
    public void aServerErrorEmptiesTheHomeList() throws Exception {
        MainActivity activity = start();
        await(() -> homeAdapter().getItems().size() == 5);
        JsonElement config = server.data().get("home_config");
        // A plain string in place of the config object leaves the server's answer without the home
        // data the page expects.
        server.data().add("home_config", new JsonPrimitive("broken"));
        try {
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                // updateData(false) makes each MainFragment ask the server again, and that failing
                // request must leave the list empty.
                if (page instanceof MainFragment) ((MainFragment) page).updateData(false);
            }
            await(() -> homeAdapter().getItems().isEmpty());
        } finally {
            // The saved config goes back even if the wait times out, so the server's data is whole
            // again afterwards.
            server.data().add("home_config", config);
        }
    }

    @Test
    public void newsAndBannerOpenTheWebPageWhichSharesIt() throws Exception {
        start();
        await(() -> homeAdapter().getItems().size() == 5);
        RecyclerView list = controller.get().findViewById(R.id.fragment_main_recycler);
        // Position 2 is the first news row; the click is on its title and description area.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.title_desc_layout).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The news link is passed as h5Url and its title as shareTitle.
        assertEquals("https://exam-portal.example/news/1", web.getStringExtra("h5Url"));
        assertEquals("2024 年下半年考试报名通知", web.getStringExtra("shareTitle"));

        // The banner's first child holds its pages, and that holder's first child is the first
        // banner page.
        View bannerPage = ((ViewGroup) ((ViewGroup) controller.get().findViewById(R.id.test_banner)).getChildAt(0)).getChildAt(0);
        bannerPage.performClick();
        assertEquals("https://exam-portal.example/daily", nextStarted().getStringExtra("h5Url"));

        // The intent from the news click is reused, so the web page opens with that news item's
        // extras.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        WebView webView = (WebView) TestSupport.find(page.getWindow().getDecorView(), view -> view instanceof WebView);
        assertEquals("https://exam-portal.example/news/1", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://exam-portal.example/news/1");
        assertEquals("https://ex...", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());

        page.findViewById(R.id.toolbar_share).performClick();
        // Sharing starts a chooser that wraps a SEND intent.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the title, the description and the link, each on its own line.
        assertEquals("2024 年下半年考试报名通知\n报名时间、报名方式及注意事项。\nhttps://exam-portal.example/news/1",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void examInfoTabLoadsItsPage() throws Exception {
        MainActivity activity = start();
        selectTab(1);
        ViewGroup container = activity.findViewById(R.id.center_web_container);
        WebView webView = (WebView) TestSupport.find(container, view -> view instanceof WebView);
        // The exam-info tab puts a WebView in its container and loads a fixed page URL.
        assertEquals("https://exam-portal.example/center-page", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void myTabLogsOutToTheLoginPage() throws Exception {
        MainActivity activity = start();
        selectTab(2);
        SuperTextView entry = activity.findViewById(R.id.logout_app);
        assertEquals("退出", entry.getLeftTextView().getText().toString());
        entry.performClick();
        // Logging out clears the in-memory user and the saved user_info pref, then opens
        // LoginActivity.
        assertNull(UserCache.user);
        assertNull(UserCache.instance.getPreferences().getString("user_info", null));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void myTabOffersLoginWithoutAUser() throws Exception {
        // This overrides the user set in setUp, so the My tab offers login instead of logout.
        UserCache.setUser(null);
        MainActivity activity = start();
        selectTab(2);
        SuperTextView entry = activity.findViewById(R.id.logout_app);
        assertEquals("去登录", entry.getLeftTextView().getText().toString());
    }
}
