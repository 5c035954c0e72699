/*
 * Carries the connection through which the task runnables send transaction SQL.
 */
package app.tasks;

import app.sqlite.SqlDatabase;

public final class TransactionHelper implements SqlDatabase {
    public Database.Connection database;
}
