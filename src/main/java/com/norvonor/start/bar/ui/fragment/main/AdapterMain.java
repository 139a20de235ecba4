package com.norvonor.start.bar.ui.fragment.main;

import com.norvonor.start.bar.ui.fragment.main.model.MainData;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.List;

public final class AdapterMain extends BaseMultiItemAdapter<MainData>{

    public AdapterMain(List<MainData> list) {
        super(list);
        // The delegates get 1 (banner), 2 (choose) and 3 (news), the same numbers each MainData
        // carries in viewType.
        BaseMultiItemAdapter.OnMultiItemAdapterListener<MainData, RecyclerView.ViewHolder> delegateN = new BannerDelegate();
        addItemType(1, delegateN);

        BaseMultiItemAdapter.OnMultiItemAdapterListener<MainData, RecyclerView.ViewHolder> delegateN_2 = new ChooseDelegate();
        addItemType(2, delegateN_2);

        BaseMultiItemAdapter.OnMultiItemAdapterListener<MainData, RecyclerView.ViewHolder> delegateN_3 = new NewsDelegate();
        addItemType(3, delegateN_3);

        // The item's own view type picks the delegate
        onItemViewType((position, list1) -> list1.get(position).viewType);
    }

}
