/*
 * Turns a tap on a card into an OnItemClickListener callback with the item's news id and the
 * adapter position that was captured when the card was bound.
 */
package app.news.ui;

import android.view.View;

import app.news2.GeneralNewsItem;
import app.util.Checks;
import app.news.list.OnItemClickListener;

public final class NewsItemClickListener implements View.OnClickListener {
    public final OnItemClickListener listener;
    public final GeneralNewsItem item;
    public final int position;

    public NewsItemClickListener(OnItemClickListener onItemClickListener, GeneralNewsItem item, int position) {
        this.listener = onItemClickListener;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        OnItemClickListener onItemClickListener = listener;
        GeneralNewsItem item = this.item;
        int position = this.position;
        Checks.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
        Checks.checkNotNullParameter(item, "$item");
        // The news id is nullable on the item and is checked before it is passed on as the id of
        // the clicked entry.
        Integer newsId = item.getNewsId();
        Checks.checkNotNull(newsId);
        onItemClickListener.onItemClick(newsId, position);
    }
}
