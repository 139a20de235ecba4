package app.db.tasks;

import androidx.room.QueryInterceptorDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable holding a database and a kind; every kind value, 0 or any other, runs the same null
 * check and then hands the query callback the transaction statement that the kind stands for.
 */
public final class CloseTask implements Runnable {
    public final int kind;
    public final QueryInterceptorDatabase database;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase queryInterceptorDatabase = this.database;
                // A null database throws here, before the query callback is reached.
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                QueryExecutionTask.onQuery(queryInterceptorDatabase, "BEGIN EXCLUSIVE TRANSACTION", java.util.Collections.emptyList());
                return;
            default:
                QueryInterceptorDatabase queryInterceptorDatabase2 = this.database;
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase2, "this$0");
                QueryExecutionTask.onQuery(queryInterceptorDatabase2, "BEGIN DEFERRED TRANSACTION", java.util.Collections.emptyList());
                return;
        }
    }

    public CloseTask(QueryInterceptorDatabase queryInterceptorDatabase, int i) {
        this.kind = i;
        this.database = queryInterceptorDatabase;
    }
}
