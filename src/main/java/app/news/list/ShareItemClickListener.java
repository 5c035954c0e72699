/*
 * Shares a link and title for one of three row sorts. kind decides how owner and item are cast and
 * which object performs the share. Kind 0 takes a NewsListAdapter owner and a ReadingList item,
 * and shares through the adapter's appSettings. Kind 1 takes a BreakingNewsViewHolder and a
 * BreakingNews item, and shares through its navigator's shareLink. Any other kind takes a
 * PhotoGalleryViewHolder and a PhotoGalleryUiItem, and shares through its formatters.
 */
package app.news.list;

import android.view.View;

import app.content.model.BreakingNews;
import app.content.model.ReadingList;
import app.news.holders.BreakingNewsViewHolder;
import app.news.holders.PhotoGalleryViewHolder;
import app.news2.PhotoGalleryUiItem;
import app.util.Checks;

public final class ShareItemClickListener implements View.OnClickListener {
    /**
     * The owner and item classes must both match this value. For example, kind 1 needs a
     * BreakingNewsViewHolder owner and a BreakingNews item, or the casts in onClick throw
     * ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object item;

    /**
     * Argument order is owner, item, then kind.
     */
    public ShareItemClickListener(Object obj, Object obj2, int i) {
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
                // Link comes first and title second, and all three branches keep that order.
                newsListFragment.appSettings.share(readingList.getShareLink(), readingList.getTitle());
                return;
            case 1:
                BreakingNewsViewHolder breakingNewsViewHolder = (BreakingNewsViewHolder) this.owner;
                BreakingNews breakingNews = (BreakingNews) this.item;
                Checks.checkNotNullParameter(breakingNewsViewHolder, "this$0");
                Checks.checkNotNullParameter(breakingNews, "$item");
                // Breaking news is the only branch that shares through a navigator rather than a
                // share method on settings or formatters.
                breakingNewsViewHolder.navigator.shareLink(breakingNews.getShareLink(), breakingNews.getTitle());
                return;
            default:
                PhotoGalleryViewHolder photoGalleryViewHolder = (PhotoGalleryViewHolder) this.owner;
                PhotoGalleryUiItem photoGalleryUiItem = (PhotoGalleryUiItem) this.item;
                Checks.checkNotNullParameter(photoGalleryViewHolder, "this$0");
                Checks.checkNotNullParameter(photoGalleryUiItem, "$item");
                photoGalleryViewHolder.formatters.share(photoGalleryUiItem.getShareLink(), photoGalleryUiItem.getTitle());
                return;
        }
    }
}
