/*
 * Forwards a row tap to an OnItemClickListener. kind decides both how the stored item is read and
 * which onItemClick overload is called. Kinds 0 and 1 read the item as a ReadingList and send it
 * with its position and INFOGRAPHIC or VIDEO, respectively. Any other kind reads it as a
 * VideoGalleryUiItem and sends only its id and position.
 */
package app.news.list;

import android.view.View;


import app.content.model.ReadingList;
import app.news.type.NewsType;
import app.news2.VideoGalleryUiItem;
import app.util.Checks;

public final class ItemTypeClickListener implements View.OnClickListener {
    /**
     * Must match the item's class: 0 or 1 needs a ReadingList, and any other value needs a
     * VideoGalleryUiItem. A mismatch makes the cast in onClick throw ClassCastException.
     */
    public final int kind;
    public final OnItemClickListener onItemClickListener;
    /**
     * Typed as Object so the same listener class can carry either a ReadingList or a
     * VideoGalleryUiItem.
     */
    public final Object item;
    public final int position;

    /**
     * Argument order is listener, item, position, then kind.
     */
    public ItemTypeClickListener(OnItemClickListener onItemClickListener, Object obj, int i, int i2) {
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
                onItemClickListener.onItemClick(readingList, i, NewsType.INFOGRAPHIC);
                return;
            case 1:
                OnItemClickListener onItemClickListener2 = this.onItemClickListener;
                ReadingList readingList2 = (ReadingList) this.item;
                int i2 = this.position;
                Checks.checkNotNullParameter(onItemClickListener2, "$onItemClickListener");
                Checks.checkNotNullParameter(readingList2, "$item");
                onItemClickListener2.onItemClick(readingList2, i2, NewsType.VIDEO);
                return;
            default:
                OnItemClickListener onItemClickListener3 = this.onItemClickListener;
                VideoGalleryUiItem videoGalleryUiItem = (VideoGalleryUiItem) this.item;
                int i4 = this.position;
                Checks.checkNotNullParameter(onItemClickListener3, "$onItemClickListener");
                Checks.checkNotNullParameter(videoGalleryUiItem, "$item");
                // The gallery item's id is a boxed Integer. It is checked for null before being
                // handed to the two-argument onItemClick.
                Integer id = videoGalleryUiItem.getId();
                Checks.checkNotNull(id);
                onItemClickListener3.onItemClick(id, i4);
                return;
        }
    }
}
