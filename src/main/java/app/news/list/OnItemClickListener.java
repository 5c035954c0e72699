/*
 * Because every method has an empty default, a call the screen did not override does nothing
 * rather than failing. The overloads differ by argument types: id and position, an item object
 * with its type, a breaking-news row, a view, or a result list.
 */
package app.news.list;

import android.view.View;

import java.util.List;

import app.content.model.BreakingNews;
import app.news.type.NewsType;
import types.SearchMenuType;

/** The item-click callback of the lists: each screen overrides only the calls its holders make. */
public interface OnItemClickListener {

    /**
     * Callers pass what they hold as position; the infographic card sends its banner index here.
     */
    default void onItemClick(int id, int position) {
    }

    default void onItemClick(int id, int position, NewsType newsType) {
    }

    default void onItemClick(Object item, int position, NewsType newsType) {
    }

    default void onBreakingNewsClick(BreakingNews item) {
    }

    default void onHotNewsClick(BreakingNews item) {
    }

    default void onUrgentNewsClick(BreakingNews item) {
    }

    default void onViewClick(View view) {
    }

    default void onSearchResults(List<Object> items, SearchMenuType searchMenuType) {
    }
}
