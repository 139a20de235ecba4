/*
 * Wraps android.util.Log at debug, info and error level under one fixed tag. error uses the
 * throwable's toString as the message and also passes the throwable, so its stack trace is logged.
 */
package util

import android.util.Log

/**
 * The app's log, under one tag.
 */
object AppLog {
    private const val TAG = "AppLog"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun error(throwable: Throwable) {
        Log.e(TAG, throwable.toString(), throwable)
    }
}
