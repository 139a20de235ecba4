package util;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.norvonor.start.bar.ui.fragment.test.model.TestModel;

/**
 * The row type of a question page's adapters is the model's own viewType.
 */
public final class ItemTypeProvider {

    public static final BaseMultiItemAdapter.OnItemViewTypeListener<TestModel> VIEW_TYPE_LISTENER =
            (position, list) -> list.get(position).viewType;

    private ItemTypeProvider() {
    }
}
