/*
 * Lists the ClassifySecond entries of the currently selected classify. initViews reads the
 * selected id from ClassifyConfig and fetches that id's list from ClassifySecondStore into
 * QuestionAdapter. It titles the page with the classify's name when one is found. Taps go to the
 * shared ChooseQuestionClickListener. initTitleBar must have stored the title bar before initViews
 * runs.
 */
package com.norvonor.start.bar.ui.fragment.choose;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.start.bar.request.model.Classify;
import com.norvonor.start.bar.request.model.ClassifySecond;
import com.norvonor.start.bar.ui.fragment.base.BaseFragment;
import com.norvonor.test.subject.R;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.utils.TitleBar;

import app.subject.fragment.ChooseQuestionClickListener;
import com.xuexiang.xpage.enums.CoreAnim;
import config.ClassifyConfig;
import app.store.ClassifySecondStore;

import java.util.List;

@Page(anim = CoreAnim.none, name = "选择题库")
public final class ChooseQuestionFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    public RecyclerView recyclerView;

    public QuestionAdapter adapter;

    public TitleBar titleBar;

    @Override
    public final void initViews() {
        recyclerView = findViewById(R.id.choose_main_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new QuestionAdapter();
        recyclerView.setAdapter(adapter);
        // Taps are handled by one shared listener instance rather than a listener made for this
        // page.
        adapter.setOnItemClickListener(ChooseQuestionClickListener.INSTANCE);

        final ClassifyConfig classifyConfig = ClassifyConfig.INSTANCE;
        // The same selected id drives both the title lookup and the list fetch, so the title and
        // the rows match.
        final Integer classifyKey = ClassifyConfig.getSelectedId();
        final Classify classify = classifyConfig.getClassify(classifyKey);
        final List<ClassifySecond> questionList = ClassifySecondStore.getClassifySeconds(classifyKey);
        adapter.submitList(questionList);

        // When getClassify finds nothing, no title is set and the bar keeps its default.
        if (classify != null) {
            titleBar.setTitle(classify.getName());
        }
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final TitleBar initTitleBar() {
        // The title bar is kept in a field so initViews can set its title once the classify is known.
        titleBar = super.initTitleBar();
        return titleBar;
    }

    @Override
    public final View onCreateContentView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflater.inflate(R.layout.fragment_choose_one_level, container, attachToRoot);
    }
}
