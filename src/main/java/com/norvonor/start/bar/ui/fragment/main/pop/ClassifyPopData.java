/*
 * Holds one secondary-list entry of the classify popup. The title and group go to the linkage
 * library's ItemInfo, and the Classify the entry stands for is kept alongside them.
 */
package com.norvonor.start.bar.ui.fragment.main.pop;

import com.norvonor.start.bar.request.model.Classify;
import com.kunminx.linkage.bean.BaseGroupedItem;

public final class ClassifyPopData extends BaseGroupedItem.ItemInfo {

    public final Classify classify;

    public ClassifyPopData(String title, String group, Classify classify) {
        super(title,group);
        this.classify = classify;
    }

}
