package utils

import android.widget.Toast
import app.AppContextHolder
import dispatch.MainDispatcher

/**
 * Short toasts from any thread: they are shown on the main thread.
 */
object ToastUtils {
    @JvmStatic
    fun toast(message: String) {
        MainDispatcher.runOnMain { Toast.makeText(AppContextHolder.context, message, Toast.LENGTH_SHORT).show() }
    }

    /** Shows the error's message, or its class name when it has none. */
    @JvmStatic
    fun error(throwable: Throwable) {
        toast(throwable.message ?: throwable.javaClass.simpleName)
    }
}
