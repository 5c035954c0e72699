/*
 * Lets a caller replace the entire list of displayed items.
 */
package app.news.list;

import java.util.List;

public interface ItemListUpdater<T> {
    void setItems(List<T> items);
}
