/*
 * Holds one row of the popup's grouped list, built either around a ClassifyPopData entry or as a
 * header that carries a group title.
 */
package com.norvonor.start.bar.ui.fragment.main.pop;

import com.kunminx.linkage.bean.BaseGroupedItem;

public final class QuestionPopData extends BaseGroupedItem<ClassifyPopData>{

    public QuestionPopData(ClassifyPopData item) {
        super(item);
    }

    public QuestionPopData(boolean isHeader, String header) {
        super(isHeader,header);
    }
}
