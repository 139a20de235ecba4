/*
 * Routes main-thread posts and disk-IO work through a DefaultTaskExecutor delegate held by one
 * shared instance. getInstance creates that instance on the first call, using double-checked
 * locking. sIOThreadExecutor looks the instance up on every execute, so it follows whatever
 * mDelegate holds at that moment. isMainThread compares the current thread with the main looper's
 * thread itself rather than asking the delegate.
 */
package executor;

import android.os.Looper;

import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.Executor;

/**
 * Lazily created process-wide singleton. Its delegate and default executor start as the same instance.
 */
public final class ArchTaskExecutor extends TaskExecutor {

    public static volatile ArchTaskExecutor sInstance;

    public DefaultTaskExecutor mDelegate = new DefaultTaskExecutor();
    public DefaultTaskExecutor mDefaultTaskExecutor = mDelegate;

    public static ArchTaskExecutor getInstance() {
        // The volatile read lets later calls skip the lock once the instance is published.
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }
        return sInstance;
    }

    public static final Executor sIOThreadExecutor = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            ArchTaskExecutor.getInstance().mDelegate.executeOnDiskIO(runnable);
        }
    };

    @Override
    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public final void postToMainThread(Runnable runnable) {
        mDelegate.postToMainThread(runnable);
    }

    @Override
    public final void executeOnDiskIO(Runnable runnable) {
        mDelegate.executeOnDiskIO(runnable);
    }

}
