/*
 * Runnable with two modes chosen by kind. Kind 0 runs a command for Room's TransactionExecutor and
 * then lets that executor schedule its next task. Any other kind labels a list item's view holder
 * with the size of a list and makes that label visible.
 */
package app.db.tasks;

import androidx.room.TransactionExecutor;

import com.norvonor.test.subject.R;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionTask implements Runnable {
    public final int kind;
    public final Object command;
    public final Object executor;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Runnable runnable = (Runnable) this.command;
                TransactionExecutor transactionExecutor = (TransactionExecutor) this.executor;
                Intrinsics.checkNotNullParameter(runnable, "$command");
                Intrinsics.checkNotNullParameter(transactionExecutor, "this$0");
                // scheduleNext() runs after the command whether it returns or throws; an
                // exception still reaches the caller once scheduleNext() is done.
                try {
                    runnable.run();
                    return;
                } finally {
                    transactionExecutor.scheduleNext();
                }
            // Here the command slot holds the view holder and the executor slot holds the list;
            // the label is the size followed by a fixed suffix, so a list of 3 gives "3个错题".
            default:
                ((QuickViewHolder) this.command).setText(R.id.choose_item_desc_ext, ((List) this.executor).size() + "个错题");
                ((QuickViewHolder) this.command).setVisible(R.id.choose_item_desc_ext, true);
                return;
        }
    }

    public TransactionTask(Object command, Object executor, int kind) {
        this.kind = kind;
        this.command = command;
        this.executor = executor;
    }
}
