/*
 * Forwards a tap on a news row to an OnItemClickListener as an id plus position. Kind 0 reads the
 * item as a ReadingList and also passes NewsType.NEWS. Any other kind reads it as a
 * GeneralNewsItem and passes only its news id and position.
 */
package app.news.list;

import android.view.View;


import app.content.model.ReadingList;
import app.news.type.NewsType;
import app.news2.GeneralNewsItem;
import app.util.Checks;

public final class NewsClickListener implements View.OnClickListener {
    /**
     * 0 needs a ReadingList item, and any other value needs a GeneralNewsItem. A mismatch fails
     * the cast in onClick.
     */
    public final int kind;
    public final OnItemClickListener onItemClickListener;
    public final Object item;
    public final int position;

    /**
     * Argument order is listener, item, position, then kind.
     */
    public NewsClickListener(OnItemClickListener onItemClickListener, Object obj, int i, int i2) {
        this.kind = i2;
        this.onItemClickListener = onItemClickListener;
        this.item = obj;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OnItemClickListener onItemClickListener = this.onItemClickListener;
                ReadingList readingList = (ReadingList) this.item;
                int i = this.position;
                Checks.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
                Checks.checkNotNullParameter(readingList, "$item");
                // Unlike the other reading-list click listeners, this one passes only the entry's
                // id, not the ReadingList object.
                onItemClickListener.onItemClick(readingList.getId(), i, NewsType.NEWS);
                return;
            default:
                OnItemClickListener onItemClickListener2 = this.onItemClickListener;
                GeneralNewsItem generalNewsItem = (GeneralNewsItem) this.item;
                int i2 = this.position;
                Checks.checkNotNullParameter(onItemClickListener2, "$onItemClickListener");
                Checks.checkNotNullParameter(generalNewsItem, "$item");
                // The news id is a boxed Integer and is checked for null before being handed on.
                Integer newsId = generalNewsItem.getNewsId();
                Checks.checkNotNull(newsId);
                onItemClickListener2.onItemClick(newsId, i2);
                return;
        }
    }
}
