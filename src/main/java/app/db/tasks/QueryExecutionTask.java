package app.db.tasks;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;

import app.sqlite.SqliteQuery;

import util.NullChecks;

/**
 * Typed form of MockResultsUpdater kind 0: same checks, same order.
 */
public final class QueryExecutionTask implements Runnable {
    public final QueryInterceptorDatabase database;
    public final SqliteQuery query;
    public final QueryInterceptorProgram program;

    public QueryExecutionTask(QueryInterceptorDatabase queryInterceptorDatabase, SqliteQuery sqliteQuery, QueryInterceptorProgram queryInterceptorProgram) {
        this.database = queryInterceptorDatabase;
        this.query = sqliteQuery;
        this.program = queryInterceptorProgram;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // All three must be non-null; a null throws before getSql() or c.a() run.
        NullChecks.checkNotNullParameter(this.database, "this$0");
        NullChecks.checkNotNullParameter(this.query, "$query");
        NullChecks.checkNotNullParameter(this.program, "$queryInterceptorProgram");
        this.query.getSql();
        this.database.c.a();
    }
}
