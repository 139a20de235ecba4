package app.db.tasks;

import androidx.room.QueryInterceptorDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable holding a database and a kind; every kind value, 0 or any other, runs the same null
 * check.
 */
public final class CloseTask implements Runnable {
    public final int kind;
    public final QueryInterceptorDatabase database;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // A null database throws here.
                Intrinsics.checkNotNullParameter(this.database, "this$0");
                return;
            default:
                Intrinsics.checkNotNullParameter(this.database, "this$0");
                return;
        }
    }

    public CloseTask(QueryInterceptorDatabase database, int kind) {
        this.kind = kind;
        this.database = database;
    }
}
