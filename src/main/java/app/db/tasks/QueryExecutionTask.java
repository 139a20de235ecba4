package app.db.tasks;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;

/**
 * Typed form of MockResultsUpdater kind 0: same checks, same order.
 */
public final class QueryExecutionTask implements Runnable {
    public final QueryInterceptorDatabase database;
    public final SupportSQLiteQuery query;
    public final QueryInterceptorProgram program;

    public QueryExecutionTask(QueryInterceptorDatabase queryInterceptorDatabase, SupportSQLiteQuery sqliteQuery, QueryInterceptorProgram queryInterceptorProgram) {
        this.database = queryInterceptorDatabase;
        this.query = sqliteQuery;
        this.program = queryInterceptorProgram;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // All three must be non-null; a null throws before getSql() or the query callback run.
        Intrinsics.checkNotNullParameter(this.database, "this$0");
        Intrinsics.checkNotNullParameter(this.query, "$query");
        Intrinsics.checkNotNullParameter(this.program, "$queryInterceptorProgram");
        onQuery(this.database, this.query.getSql(), this.program.getBindArgsCache$room_runtime_release());
    }

    /**
     * Hands a statement to the query callback that the interceptor database holds, as Room's own
     * lambdas do; Room keeps that callback private.
     */
    static void onQuery(QueryInterceptorDatabase database, String sql, java.util.List<Object> bindArgs) {
        try {
            java.lang.reflect.Field callback = QueryInterceptorDatabase.class.getDeclaredField("queryCallback");
            callback.setAccessible(true);
            ((androidx.room.RoomDatabase.QueryCallback) callback.get(database)).onQuery(sql, bindArgs);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
