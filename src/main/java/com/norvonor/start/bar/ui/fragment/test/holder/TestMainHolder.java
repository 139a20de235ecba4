/*
 * Row holder that hosts a nested list. The constructor builds a TestItemAdapter from the given
 * KanbanView and attaches it to the layout's recycler_view, and callers reach it through the
 * public adapter field.
 */
package com.norvonor.start.bar.ui.fragment.test.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.start.bar.ui.fragment.test.TestItemAdapter;
import com.norvonor.start.bar.ui.fragment.test.other.KanbanView;
import com.norvonor.test.subject.R;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.Collections;

public final class TestMainHolder extends QuickViewHolder {
    public final TestItemAdapter adapter;
    public TestMainHolder(KanbanView kanban, int layout, ViewGroup parent) {
        super(layout, parent);
        // The adapter starts with no items.
        adapter = new TestItemAdapter(kanban, Collections.emptyList());
        RecyclerView recyclerView = getView(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
    }

}
