package com.norvonor.start.bar.ui.fragment.main;

import com.norvonor.start.bar.ui.fragment.main.model.MainData;
import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.List;

public final class AdapterMain extends BaseMultiItemAdapter<MainData>{

    public AdapterMain(List<MainData> list) {
        super(list);
        // The delegates get 1 (banner), 2 (choose) and 3 (news), the same numbers each MainData
        // carries in viewType.
        BaseMultiItemAdapter.b_2 delegateN = new BannerDelegate();
        T(1, delegateN);

        BaseMultiItemAdapter.b_2 delegateN_2 = new ChooseDelegate();
        T(2, delegateN_2);

        BaseMultiItemAdapter.b_2 delegateN_3 = new NewsDelegate();
        T(3, delegateN_3);

        // The item's own view type picks the delegate
        l = (position, list1) -> list1.get(position).viewType;
    }

}
