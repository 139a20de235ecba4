/*
 * Routes each MainData row of the home list to one of three delegates by the row's viewType: 1
 * builds a banner, 2 a choose list and 3 a news card. The delegates keep no state of their own;
 * each one creates its holder and fills it from the row's fields.
 */
package com.norvonor.start.bar.ui.fragment.main;

import com.norvonor.start.bar.ui.fragment.main.model.MainData;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.List;

public final class AdapterMain extends BaseMultiItemAdapter<MainData>{

    public AdapterMain(List<MainData> list) {
        super(list);
        BaseMultiItemAdapter.OnMultiItemAdapterListener<MainData, RecyclerView.ViewHolder> bannerDelegate = new BannerDelegate();
        addItemType(1, bannerDelegate);

        BaseMultiItemAdapter.OnMultiItemAdapterListener<MainData, RecyclerView.ViewHolder> chooseDelegate = new ChooseDelegate();
        addItemType(2, chooseDelegate);

        BaseMultiItemAdapter.OnMultiItemAdapterListener<MainData, RecyclerView.ViewHolder> newsDelegate = new NewsDelegate();
        addItemType(3, newsDelegate);

        // The item's own view type picks the delegate
        onItemViewType((position, items) -> items.get(position).viewType);
    }

}
