/*
 * Builds a row holder containing a nested RecyclerView. Its adapter is created once per holder,
 * bound to the given kanban view, and attached to the layout's recycler_view, so later binds only
 * need to feed items to itemAdapter.
 */
package com.norvonor.start.bar.ui.fragment.testmock.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.start.bar.ui.fragment.testmock.MockItemAdapter;
import com.norvonor.start.bar.ui.fragment.testmock.other.MockKanbanView;
import com.norvonor.test.subject.R;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.Collections;

public final class MockMainHolder extends QuickViewHolder {

    public final MockItemAdapter itemAdapter;

    public MockMainHolder(MockKanbanView kanban, int layout, ViewGroup parent) {
        super(layout, parent);
        // The adapter starts from Collections.emptyList(), so the nested list shows no rows until
        // it gets other data.
        itemAdapter = new MockItemAdapter(kanban, Collections.emptyList());
        // The cast throws ClassCastException if recycler_view in this layout is not a
        // RecyclerView.
        RecyclerView recyclerView = (RecyclerView) getView(R.id.recycler_view);
        recyclerView.setAdapter(itemAdapter);
    }
}
