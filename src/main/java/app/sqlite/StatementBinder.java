/*
 * A closeable binder that sets statement parameters by index, with one method for each value type:
 * blob, double, long, null and string.
 */
package app.sqlite;

import java.io.Closeable;

public interface StatementBinder extends Closeable {

    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);
}
