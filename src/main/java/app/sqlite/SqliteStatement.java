/*
 * Adds insert and update/delete execution, returning long and int results, to the index-based
 * value binding.
 */
package app.sqlite;

public interface SqliteStatement extends StatementBinder {

    long executeInsert();

    int executeUpdateDelete();
}
