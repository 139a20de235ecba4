package dispatch

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread, where views and dialogs must be touched.
 */
object MainDispatcher {
    private val handler = Handler(Looper.getMainLooper())

    /** Queues the work on the main thread, even when called there. */
    @JvmStatic
    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    /** Runs the work now when on the main thread, else queues it there. */
    @JvmStatic
    fun runOnMain(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else handler.post(runnable)
    }
}
