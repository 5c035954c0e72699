/*
 * Bindable statement that can run either as an insert or as an update/delete.
 */
package app.sqlite;

public interface SqliteStatement extends BindableStatement {

    int executeUpdateDelete();
    long executeInsert();

}
