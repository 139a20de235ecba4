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
                QueryInterceptorDatabase queryInterceptorDatabase = this.database;
                // A null database throws here.
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                return;
            default:
                QueryInterceptorDatabase queryInterceptorDatabase2 = this.database;
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase2, "this$0");
                return;
        }
    }

    public CloseTask(QueryInterceptorDatabase queryInterceptorDatabase, int i) {
        this.kind = i;
        this.database = queryInterceptorDatabase;
    }
}
