/*
 * Runnable with two modes chosen by kind: kind 0 only null-checks a query interceptor database and
 * a query string, and any other kind writes text into a KanbanView's total-count label. The owner
 * slot is cast according to the mode, so the kind must match the owner's type.
 */
package app.db.tasks;

import androidx.room.QueryInterceptorDatabase;

import com.norvonor.start.bar.ui.fragment.test.other.KanbanView;

import kotlin.jvm.internal.Intrinsics;

public final class TextUpdateTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final String text;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0 throws on a null database or query string.
            case 0:
                QueryInterceptorDatabase queryInterceptorDatabase = (QueryInterceptorDatabase) this.owner;
                String query = this.text;
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                return;
            default:
                KanbanView kanbanView = (KanbanView) this.owner;
                String msg = this.text;
                Intrinsics.checkNotNullParameter(kanbanView, "this$0");
                Intrinsics.checkNotNullParameter(msg, "$msg");
                // setText changes a view, so this mode has to run on the UI thread.
                kanbanView.allCount.setText(msg);
                return;
        }
    }

    public TextUpdateTask(Object owner, String text, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }
}
