/*
 * Shares a link and title for a tapped row. kind decides how owner and item are cast. Kinds 0 and
 * 1 both read a NewsListAdapter owner and a ReadingList item, and share through the adapter's
 * appSettings, so they give the same result. Any other kind reads a NewsViewHolder and a
 * NewsUiItem, and shares through the holder's formatters.
 */
package app.news.list;

import android.view.View;

import app.content.model.ReadingList;
import app.news.holders.NewsViewHolder;
import app.news2.NewsUiItem;
import app.util.Checks;

public final class ShareOnClickListener implements View.OnClickListener {
    /**
     * 0 or 1 needs a NewsListAdapter owner with a ReadingList item. Any other value needs a
     * NewsViewHolder with a NewsUiItem, or the casts in onClick fail.
     */
    public final int kind;
    public final Object owner;
    public final Object item;

    /**
     * Argument order is owner, item, then kind.
     */
    public ShareOnClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.item = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NewsListAdapter newsListFragment = (NewsListAdapter) this.owner;
                ReadingList readingList = (ReadingList) this.item;
                Checks.checkNotNullParameter(newsListFragment, "this$0");
                Checks.checkNotNullParameter(readingList, "$item");
                // Link comes first and title second, and every branch keeps that order.
                newsListFragment.appSettings.share(readingList.getShareLink(), readingList.getTitle());
                return;
            case 1:
                NewsListAdapter newsListFragment2 = (NewsListAdapter) this.owner;
                ReadingList readingList2 = (ReadingList) this.item;
                Checks.checkNotNullParameter(newsListFragment2, "this$0");
                Checks.checkNotNullParameter(readingList2, "$item");
                newsListFragment2.appSettings.share(readingList2.getShareLink(), readingList2.getTitle());
                return;
            default:
                NewsViewHolder newsViewHolder = (NewsViewHolder) this.owner;
                NewsUiItem newsUiItem = (NewsUiItem) this.item;
                Checks.checkNotNullParameter(newsViewHolder, "this$0");
                Checks.checkNotNullParameter(newsUiItem, "$item");
                // The news holder shares through its formatters object, not through the adapter's
                // appSettings.
                newsViewHolder.formatters.share(newsUiItem.getShareLink(), newsUiItem.getTitle());
                return;
        }
    }
}
