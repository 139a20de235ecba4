/*
 * Runnable whose kind picks one of three jobs over three untyped slots, each cast in run() to the
 * types that branch expects. Kind 0 null-checks a Room query interceptor database, a query and a
 * program, then reads the query's SQL. Kind 1 pushes a question list into a mock test fragment's
 * kanban and list adapter, then restores a saved scroll position from shared preferences. Any
 * other kind forwards a Retrofit failure to its callback. The constructor must pair each kind with
 * objects of the matching types, or the casts in run() throw ClassCastException.
 */
package app.db.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;

import retrofit2.Call;
import retrofit2.Callback;
import app.AppContextHolder;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.norvonor.start.bar.request.model.Classify;
import com.norvonor.start.bar.request.model.QuestionInfo;
import com.norvonor.start.bar.ui.fragment.testmock.MockTestFragment;
import com.norvonor.start.bar.ui.fragment.testmock.other.MockKanbanView;
import com.norvonor.test.subject.R;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MockResultsUpdater implements Runnable {
    /**
     * Chooses the branch in run(): 0, 1, or any other value for the failure path.
     */
    public final int kind;
    /**
     * Holds the database, the question list or the Call, depending on kind.
     */
    public final Object first;
    /**
     * Holds the query, the MockTestFragment or the Callback, by kind.
     */
    public final Object second;
    /**
     * Holds the program, a Classify that may be null, or the Throwable, by kind.
     */
    public final Object third;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0: all three null checks run first, so a missing database, query or program
            // throws before the query is read (Room keeps its query callback private).
            case 0:
                QueryInterceptorDatabase queryInterceptorDatabase = (QueryInterceptorDatabase) this.first;
                SupportSQLiteQuery sqliteQuery = (SupportSQLiteQuery) this.second;
                QueryInterceptorProgram queryInterceptorProgram = (QueryInterceptorProgram) this.third;
                Intrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                Intrinsics.checkNotNullParameter(sqliteQuery, "$query");
                Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
                sqliteQuery.getSql();
                return;
            case 1:
                List list = (List) this.first;
                MockTestFragment mockTestFragment = (MockTestFragment) this.second;
                Classify classify = (Classify) this.third;
                // With an empty list and a null result from getContext(), nothing on screen changes.
                if (list.isEmpty()) {
                    // getContext() returns null once the fragment is detached, so in that case the
                    // empty view is simply not set.
                    Context fragmentContext = mockTestFragment.getContext();
                    if (fragmentContext != null) {
                        // This is Kotlin's lateinit guard: an adapter that was never assigned
                        // throws UninitializedPropertyAccessException instead of skipping the
                        // empty view.
                        BaseQuickAdapter adapter = mockTestFragment.mRecyclerViewAdapter;
                        if (adapter != null) {
                            adapter.setStateViewLayout(fragmentContext, R.layout.empty_view);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerViewAdapter");
                            throw null;
                        }
                    }
                } else {
                    MockKanbanView mockKanbanView = mockTestFragment.mKanban;
                    Integer classifyId = null;
                    if (mockKanbanView != null) {
                        // The kanban takes the original list, not the copy made below, and then
                        // refreshes its progress text from it.
                        mockKanbanView.questions = list;
                        mockKanbanView.updateProgressText();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mKanban");
                        throw null;
                    }
                    // The adapter gets a copy with one default QuestionInfo appended, so 10
                    // questions submit 11 items while the kanban still sees 10.
                    ArrayList arrayList = new ArrayList();
                    arrayList.addAll(list);
                    arrayList.add(new QuestionInfo(null, null, null, null, false, false, 0.0d, null, 255, null));
                    BaseQuickAdapter adapter = mockTestFragment.mRecyclerViewAdapter;
                    if (adapter != null) {
                        adapter.submitList(arrayList);
                        if (classify != null) {
                            classifyId = classify.getId();
                        }
                        // The preferences come from the app-wide context rather than the
                        // fragment's, and an unset AppContextHolder.context throws.
                        Context context = AppContextHolder.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        // The key joins "classifyId" and the id, so id 7 reads "classifyId7" and
                        // a null classify or id reads "classifyIdnull".
                        SharedPreferences sharedPreferences = context.getSharedPreferences("mock_sp_file_name", Context.MODE_PRIVATE);
                        // Last saved position for this classify, if any
                        Integer position = sharedPreferences != null ? Integer.valueOf(sharedPreferences.getInt("classifyId" + classifyId, -1)) : null;
                        // A missing key gives -1, and a stored 0 is skipped as well, so only
                        // positions from 1 up scroll; a stored 12 calls scrollToPosition(12).
                        if (position != null && position.intValue() > 0) {
                            RecyclerView recyclerView = mockTestFragment.mRecyclerView;
                            if (recyclerView != null) {
                                recyclerView.scrollToPosition(position.intValue());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mRecyclerViewAdapter");
                        throw null;
                    }
                }
                return;
            // Any other kind reports the throwable to the callback, with the call as its first
            // argument.
            default:
                Call call = (Call) this.first;
                Callback responseCallback = (Callback) this.second;
                Throwable throwable = (Throwable) this.third;
                responseCallback.onFailure(call, throwable);
                return;
        }
    }

    /**
     * Argument order is first, second, third, then kind.
     */
    public MockResultsUpdater(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
