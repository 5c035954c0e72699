/*
 * Forwards a row tap to an OnItemClickListener with the item, its position and its NewsType, all
 * fixed when this listener is created.
 */
package app.news.list;

import android.view.View;

import app.content.model.ReadingList;
import app.news.type.NewsType;
import app.util.Checks;

public final class ItemClickForwarder implements View.OnClickListener {
    public final OnItemClickListener onItemClickListener;
    public final ReadingList item;
    /**
     * Captured at construction and not recomputed on click, so it is the position the item had
     * when this listener was made.
     */
    public final int position;
    public final NewsType newsType;

    public ItemClickForwarder(OnItemClickListener onItemClickListener, ReadingList item, int position, NewsType newsType) {
        this.onItemClickListener = onItemClickListener;
        this.item = item;
        this.position = position;
        this.newsType = newsType;
    }

    @Override
    public final void onClick(View view) {
        OnItemClickListener listener = this.onItemClickListener;
        ReadingList item = this.item;
        int position = this.position;
        NewsType newsTypeE = this.newsType;
        // Null checks run only when the row is clicked, just before the forward call.
        Checks.checkNotNullParameter(listener, "$onItemClickListener");
        Checks.checkNotNullParameter(item, "$item");
        Checks.checkNotNullParameter(newsTypeE, "$newsTypeE");

        listener.onItemClick(item, position, newsTypeE);
    }
}
