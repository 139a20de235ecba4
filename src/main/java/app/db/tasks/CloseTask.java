package app.db.tasks;

import androidx.room.QueryInterceptorDatabase;

import util.NullChecks;

/**
 * Runnable holding a database and a kind; every kind value, 0 or any other, runs the same null
 * check and then c.a().
 */
public final class CloseTask implements Runnable {
    public final int kind;
    public final QueryInterceptorDatabase database;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase queryInterceptorDatabase = this.database;
                // A null database throws here, before c.a() is reached.
                NullChecks.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                queryInterceptorDatabase.c.a();
                return;
            default:
                QueryInterceptorDatabase queryInterceptorDatabase2 = this.database;
                NullChecks.checkNotNullParameter(queryInterceptorDatabase2, "this$0");
                queryInterceptorDatabase2.c.a();
                return;
        }
    }

    public CloseTask(QueryInterceptorDatabase queryInterceptorDatabase, int i) {
        this.kind = i;
        this.database = queryInterceptorDatabase;
    }
}
