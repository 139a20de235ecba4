/*
 * Runnable that null-checks a Room query interceptor database, a query and a program, then reads
 * the query's SQL text without using the result. It does the same work as kind 0 of
 * MockResultsUpdater, but with typed fields in place of cast slots.
 */
package app.db.tasks;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;

public final class QueryExecutionTask implements Runnable {
    public final QueryInterceptorDatabase database;
    public final SupportSQLiteQuery query;
    public final QueryInterceptorProgram program;

    /**
     * References are stored as given; null checks wait until run().
     */
    public QueryExecutionTask(QueryInterceptorDatabase queryInterceptorDatabase, SupportSQLiteQuery sqliteQuery, QueryInterceptorProgram queryInterceptorProgram) {
        this.database = queryInterceptorDatabase;
        this.query = sqliteQuery;
        this.program = queryInterceptorProgram;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // All three must be non-null; a null throws before getSql() runs.
        Intrinsics.checkNotNullParameter(this.database, "this$0");
        Intrinsics.checkNotNullParameter(this.query, "$query");
        Intrinsics.checkNotNullParameter(this.program, "$queryInterceptorProgram");
        this.query.getSql();
    }
}
