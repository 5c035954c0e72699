/*
 * Holds a mutable list of items as a BindableStatement.
 */
package app.tasks;

import java.util.List;

import app.sqlite.BindableStatement;

public final class ItemHolder implements BindableStatement {
    public List<Object> items;
}
