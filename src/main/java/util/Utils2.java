/*
 * Small static helpers for building strings, logging errors, throwing on zero and handing out the
 * Android main dispatcher factory as a service iterator.
 */
package util;

import com.tencent.mm.opensdk.utils.Log;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class Utils2 {


    /**
     * Appends to the given builder and returns all of its content, so a builder holding "Size: "
     * with 3 and " px" gives "Size: 3 px".
     */
    public static String concatIntString(StringBuilder builder, int value, String string) {

        builder.append(value);
        builder.append(string);
        return builder.toString();
    }

    public static void requireNonZero(int value, String message) {
        if (value == 0) {
            // Passing null makes Kotlin's parameter check throw, with message as the parameter
            // name; nonzero values return quietly.
            Intrinsics.checkNotNullParameter(null, message);
        }
    }

    public static String concatStrings(StringBuilder strBuilder, String value, String string) {
        strBuilder.append(value);
        strBuilder.append(string);
        return strBuilder.toString();
    }

    public static void logException(Exception exception, StringBuilder builder, String tag) {
        builder.append(exception.getMessage());
        Log.e(tag, builder.toString());
    }

    public static Iterator loadServices() {

        try {
            // Any throwable is rethrown as ServiceConfigurationError, keeping it as the cause.
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }
}
