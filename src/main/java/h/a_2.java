package h;

import android.os.Looper;

import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.Executor;

/**
 * Lazily created process-wide singleton. Its fields a and b start as the same instance.
 */
public final class a_2 extends TaskExecutor {

    public static volatile a_2 c;

    public DefaultTaskExecutor a = new DefaultTaskExecutor();
    public DefaultTaskExecutor b = a;

    public static a_2 a() {
        if (c != null) {
            return c;
        }
        // Checked again under the lock so only one instance is ever assigned. The volatile field
        // publishes it fully built.
        synchronized (a_2.class) {
            if (c == null) {
                c = new a_2();
            }
        }
        return c;
    }

    public static final Executor d = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            a_2.a().a.executeOnDiskIO(runnable);
        }
    };

    /**
     * True only when called on the main looper's thread.
     */
    @Override
    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public final void postToMainThread(Runnable runnable) {
        a.postToMainThread(runnable);
    }

    @Override
    public final void executeOnDiskIO(Runnable runnable) {
        a.executeOnDiskIO(runnable);
    }

}
