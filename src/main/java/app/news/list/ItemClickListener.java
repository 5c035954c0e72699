/*
 * Forwards a tap on a reading-list row to an OnItemClickListener, passing the item, a position and
 * a news type that were all fixed when the listener was built. kind selects a switch branch. Both
 * branches read the same captured fields and make the same onItemClick(ReadingList, int, NewsType)
 * call, so every kind value gives the same result.
 */
package app.news.list;

import android.view.View;


import app.content.model.ReadingList;
import app.news.type.NewsType;
import app.util.Checks;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Any value is accepted. 0 takes the first case and all other values take the default case.
     */
    public final int kind;
    public final OnItemClickListener onItemClickListener;
    public final ReadingList item;
    /**
     * Captured at construction and never updated, so the click reports the position the creator
     * passed, even if the row has moved since.
     */
    public final int position;
    /**
     * Fixed per listener by the caller. Unlike in ItemTypeClickListener, it is not derived from
     * kind.
     */
    public final NewsType newsType;

    /**
     * Position comes third and kind comes last, after the news type.
     */
    public ItemClickListener(OnItemClickListener onItemClickListener, ReadingList readingList, int i, NewsType newsType, int i2) {
        this.kind = i2;
        this.onItemClickListener = onItemClickListener;
        this.item = readingList;
        this.position = i;
        this.newsType = newsType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OnItemClickListener onItemClickListener = this.onItemClickListener;
                ReadingList readingList = this.item;
                int i = this.position;
                NewsType newsType = this.newsType;
                Checks.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
                Checks.checkNotNullParameter(readingList, "$item");
                Checks.checkNotNullParameter(newsType, "$newsTypeE");
                // The receiver gets the whole ReadingList object, not only its id.
                onItemClickListener.onItemClick(readingList, i, newsType);
                return;
            default:
                OnItemClickListener onItemClickListener2 = this.onItemClickListener;
                ReadingList readingList2 = this.item;
                int i2 = this.position;
                NewsType newsType2 = this.newsType;
                Checks.checkNotNullParameter(onItemClickListener2, "$onItemClickListener");
                Checks.checkNotNullParameter(readingList2, "$item");
                Checks.checkNotNullParameter(newsType2, "$newsTypeE");
                onItemClickListener2.onItemClick(readingList2, i2, newsType2);
                return;
        }
    }
}
