package h6scratch;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.kunminx.linkage.LinkageRecyclerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.norvonor.start.bar.request.model.SubjectAndClassify;
import com.norvonor.start.bar.ui.fragment.main.pop.ClassifyPopData;
import com.norvonor.start.bar.ui.fragment.main.pop.SelectQuestionPop;
import com.norvonor.start.bar.ui.fragment.search.SearchFragment;
import com.norvonor.test.subject.R;
import com.xuexiang.xpage.base.XPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.cache.SubjectAndClassifyListType;
import app.cache.SubjectCache;
import quizserver.QuizServer;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    static <T extends View> List<T> views(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) views(((ViewGroup) root).getChildAt(i), type, found);
        return found;
    }
    static TextView text(View root, String text) {
        for (TextView v : views(root, TextView.class, new ArrayList<>())) if (text.contentEquals(v.getText())) return v;
        return null;
    }
    void fill() throws Exception {
        QuizServer server = QuizServer.start();
        List<SubjectAndClassify> data = new Gson().fromJson(server.data().get("subjects"), new SubjectAndClassifyListType().getType());
        SubjectCache.instance.saveSubjects(data, true);
    }

    @Test
    public void popup() throws Exception {
        fill();
        Activity a = Robolectric.buildActivity(XPageActivity.class).setup().get();
        List<ClassifyPopData> picked = new ArrayList<>();
        BasePopupView p = new XPopup.Builder(a).asCustom(new SelectQuestionPop(a, d -> { picked.add(d); return kotlin.Unit.INSTANCE; })).show();
        ShadowLooper.idleMainLooper();
        System.out.println("title " + ((TextView) p.findViewById(R.id.main_pop_bar_title)).getText());
        LinkageRecyclerView<?> l = p.findViewById(R.id.linkage);
        System.out.println("u children " + l.u.getChildCount() + " v children " + l.v.getChildCount() + " h=" + l.v.getHeight());
        ((View) text(l.u, "数学").getParent()).performClick();
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); System.out.println("D " + l.D + " first " + ((LinearLayoutManager) l.v.getLayoutManager()).findFirstVisibleItemPosition() + " header " + l.y.getText());
        ((View) text(l.v, "高等数学").getParent()).performClick();
        System.out.println("picked " + picked.get(0).classify.getName());
    }

    @Test
    public void search() throws Exception {
        fill();
        XPageActivity a = Robolectric.buildActivity(XPageActivity.class).setup().get();
        SearchFragment f = (SearchFragment) a.openPage(SearchFragment.class, null, null, true);
        ShadowLooper.idleMainLooper();
        System.out.println("guide " + (text(a.getWindow().getDecorView(), "点击按钮开始搜索") != null));
        f.actionView.performClick();
        EditText box = views(f.searchView, EditText.class, new ArrayList<>()).get(0);
        box.setText("数学");
        ShadowLooper.idleMainLooper();
        System.out.println("suggest " + (text(f.searchView, "数学->高等数学") != null));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (int i = 0; i < 40; i++) { Thread.sleep(25); ShadowLooper.idleMainLooper(); }
        System.out.println("tags " + java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> database.DatabaseHolder.database.getSearchDao().getAll()).get());
        XPageActivity b = Robolectric.buildActivity(XPageActivity.class).setup().get();
        SearchFragment g = (SearchFragment) b.openPage(SearchFragment.class, null, null, true);
        for (int i = 0; i < 40; i++) { Thread.sleep(25); ShadowLooper.idleMainLooper(); }
        System.out.println("guide2 " + (text(b.getWindow().getDecorView(), "点击按钮开始搜索") != null) + " chips " + (text(g.recyclerView, "数学") != null));
    }
}
