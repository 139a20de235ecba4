/*
 * Runnable with two modes chosen by kind, each handing a list to a fragment's adapter. Kind 0
 * submits the data of a ResModel response to the subject-choice fragment's adapter. Any other kind
 * takes a list of error questions for a TestFragment: an empty list switches the adapter to the
 * empty view, and a non-empty one is submitted as is. Slots are cast per mode, so the kind given
 * to the constructor must match the objects passed.
 */
package app.subject.fragment;

import android.content.Context;

import com.norvonor.start.bar.request.model.base.ResModel;
import com.norvonor.start.bar.ui.fragment.choose.ChooseSubjectFragment;
import com.norvonor.start.bar.ui.fragment.test.TestFragment;
import com.norvonor.test.subject.R;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListUpdateTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // This mode has no null checks: a null fragment or response throws
                // NullPointerException, and getData() is cast to List without a check.
                ChooseSubjectFragment chooseSubjectFragment = (ChooseSubjectFragment) this.first;
                ResModel resModel = (ResModel) this.second;
                BaseQuickAdapter adapter = chooseSubjectFragment.adapter;
                if (adapter != null) {
                    adapter.submitList((List) resModel.getData());
                    return;
                } else {
                    // An unassigned adapter throws UninitializedPropertyAccessException, so this
                    // must run after the fragment has set it.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            default:
                List list = (List) this.first;
                TestFragment testFragment = (TestFragment) this.second;
                Intrinsics.checkNotNullParameter(list, "$errors");
                Intrinsics.checkNotNullParameter(testFragment, "this$0");
                // Empty errors show the empty view, but only when getContext() returns a context;
                // otherwise nothing happens.
                if (list.isEmpty()) {
                    Context context = testFragment.getContext();
                    if (context != null) {
                        BaseQuickAdapter recyclerViewAdapter = testFragment.recyclerViewAdapter;
                        if (recyclerViewAdapter != null) {
                            recyclerViewAdapter.setStateViewLayout(context, R.layout.empty_view);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerViewAdapter");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    // Unlike MockResultsUpdater, this passes the list to the adapter without
                    // appending an extra item.
                    BaseQuickAdapter recyclerViewAdapter = testFragment.recyclerViewAdapter;
                    if (recyclerViewAdapter != null) {
                        recyclerViewAdapter.submitList(list);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mRecyclerViewAdapter");
                        throw null;
                    }
                }
        }
    }

    /**
     * Argument order is first, second, then kind.
     */
    public ListUpdateTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
