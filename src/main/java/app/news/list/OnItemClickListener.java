package app.news.list;

import android.view.View;

import java.util.List;

import app.content.model.BreakingNews;
import app.news.type.NewsType;
import types.SearchMenuType;

/** The item-click callback of the lists: each screen overrides only the calls its holders make. */
public interface OnItemClickListener {

    default void j(int id, int position) {
    }

    default void k(int id, int position, NewsType newsType) {
    }

    default void l(Object item, int position, NewsType newsType) {
    }

    default void f(BreakingNews item) {
    }

    default void i(BreakingNews item) {
    }

    default void n(BreakingNews item) {
    }

    default void p(View view) {
    }

    default void m(List<Object> items, SearchMenuType searchMenuType) {
    }
}
