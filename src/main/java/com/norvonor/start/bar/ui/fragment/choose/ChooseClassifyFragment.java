/*
 * Lists the classifies of one subject and sends a tapped one to the main screen. The subject id
 * arrives in the arguments under choose_key. initViews looks up that subject in SubjectStore for
 * the title, and loads that key's classify list from ClassifyConfig into ClassifyAdapter.
 * initViews relies on initTitleBar having already stored titleBar, because it sets the title
 * through that field.
 */
package com.norvonor.start.bar.ui.fragment.choose;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvonor.start.bar.request.model.Classify;
import com.norvonor.start.bar.request.model.Subject;
import com.norvonor.start.bar.ui.fragment.base.BaseFragment;
import com.norvonor.start.bar.ui.fragment.search.SearchFragment;
import com.norvonor.test.subject.R;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.utils.TitleBar;

import com.xuexiang.xpage.enums.CoreAnim;
import config.ClassifyConfig;
import app.store.SubjectStore;
import util.DensityUtils;

import java.util.List;
import java.util.Objects;

@Page(anim = CoreAnim.none, name = "选择科目分类")
public final class ChooseClassifyFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    public RecyclerView recyclerView;

    public ClassifyAdapter adapter;

    public TitleBar titleBar;

    @Override
    public final void initViews() {
        recyclerView = findViewById(R.id.choose_main_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ClassifyAdapter();
        recyclerView.setAdapter(adapter);

        if (getArguments() != null) {
            // Bundle.getInt returns 0 when choose_key is absent, so a missing key looks up subject
            // id 0.
            final int key = getArguments().getInt("choose_key");
            final Integer id = Integer.valueOf(key);
            Subject subject = null;
            // The first subject whose id equals the key is used. If none matches, subject stays
            // null and the title is set to null.
            for (Subject item : SubjectStore.subjects) {
                if (Objects.equals(item.getId(), id)) {
                    subject = item;
                    break;
                }
            }
            final List<Classify> list = ClassifyConfig.INSTANCE.getClassifyList(key);
            adapter.submitList(list);
            titleBar.setTitle(subject != null ? subject.getName() : null);
        }
        // Item click listener: like a search, the row opens /app/main with its classify_id, whose
        // broadcast makes the classify current and resumes a pending exam mode.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            final Classify classify = baseQuickAdapter.getItem(position);
            // For example, a classify with id 12 navigates with classify_id 12. A null item or a
            // null id sends -1.
            ARouter.getInstance().build("/app/main")
                    .withInt("classify_id", classify != null && classify.getId() != null ? classify.getId() : -1)
                    .navigation();
        });
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final TitleBar initTitleBar() {
        titleBar = super.initTitleBar();
        // The search icon opens SearchFragment. rightPadding asks DensityUtils for the pixel size
        // of 10 dp.
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.icon_action_query) {
            @Override
            public void performAction(View view) {
                openPage(SearchFragment.class);
            }

            @Override
            public int rightPadding() {
                return DensityUtils.dpToPx(getContext(), 10f);
            }
        });
        return titleBar;
    }

    @Override
    public final View onCreateContentView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflater.inflate(R.layout.fragment_choose_one_level, container, attachToRoot);
    }
}
