/*
 * Shows the subject list, loading it off the main thread. initViews sets up SubjectAdapter with a
 * state view and shows a loading layout over an empty list. It then launches
 * ChooseSubjectDataCoroutine on the IO dispatcher and passes it this fragment. Taps go to a
 * ChooseSubjectClickListener built with this fragment. The title bar's search icon opens
 * SearchFragment.
 */
package com.norvonor.start.bar.ui.fragment.choose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.start.bar.ui.fragment.base.BaseFragment;
import com.norvonor.start.bar.ui.fragment.search.SearchFragment;
import com.norvonor.test.subject.R;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.utils.TitleBar;

import app.subject.fragment.ChooseSubjectClickListener;
import app.subject.fragment.ChooseSubjectDataCoroutineKt;
import com.xuexiang.xpage.enums.CoreAnim;
import java.util.Collections;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.styleables.MaterialStyleables;
import util.DensityUtils;

@Page(anim = CoreAnim.none, name = "选择科目")
public final class ChooseSubjectFragment extends BaseFragment {

    public RecyclerView recyclerView;

    public SubjectAdapter adapter;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void initViews() {
        recyclerView = findViewById(R.id.choose_main_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SubjectAdapter();
        // The state view must be enabled, or the loading layout set below is never shown.
        adapter.setStateViewEnable(true);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ChooseSubjectClickListener(this));

        // Show the loading view until the subjects are loaded
        final Context context = getContext();
        // Without a context the loading layout can't be set, but the load below still starts.
        if (context != null) {
            // The adapter shows its state view while its list is empty, so an empty list is
            // submitted before the layout.
            adapter.submitList(Collections.emptyList());
            adapter.setStateViewLayout(context, R.layout.loading_view);
        }

        // GlobalScope is not tied to the fragment's lifecycle, so closing the page does not cancel
        // this load.
        MaterialStyleables.launch(GlobalScope.INSTANCE,
                Dispatchers.getIO(), 0, (scope, continuation) -> ChooseSubjectDataCoroutineKt.ChooseSubjectDataCoroutine(this, (Continuation) continuation), 2);
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final TitleBar initTitleBar() {
        TitleBar titleBar = super.initTitleBar();
        // This is the same search action as on the classify page; rightPadding asks DensityUtils
        // for the pixel size of 10 dp.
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
        return inflater.inflate(R.layout.fragment_choose_main, container, attachToRoot);
    }
}
