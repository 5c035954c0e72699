/*
 * SQL text paired with the step that binds its arguments to a statement.
 */
package app.sqlite;

public interface SqlQuery {

    String getSql();
    void bindTo(BindableStatement statement);

}
