/*
 * Forwards a tap on a photo row to an OnItemClickListener. Kind 0 reads the stored item as a
 * ReadingList and passes the item, its position and NewsType.PHOTO. Any other kind reads it as a
 * PhotoGalleryUiItem and passes only its id and position.
 */
package app.news.list;

import android.view.View;


import app.content.model.ReadingList;
import app.news.type.NewsType;
import app.news2.PhotoGalleryUiItem;
import app.util.Checks;

public final class PhotoClickListener implements View.OnClickListener {
    /**
     * 0 needs a ReadingList item, and any other value needs a PhotoGalleryUiItem. A mismatch fails
     * the cast in onClick with ClassCastException.
     */
    public final int kind;
    public final OnItemClickListener onItemClickListener;
    public final int position;
    public final Object item;

    /**
     * Argument order is listener, item, position, then kind.
     */
    public PhotoClickListener(OnItemClickListener onItemClickListener, Object obj, int i, int i2) {
        this.kind = i2;
        this.onItemClickListener = onItemClickListener;
        this.position = i;
        this.item = obj;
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
                // The whole entry is passed along with PHOTO, matching the INFOGRAPHIC and VIDEO
                // calls in ItemTypeClickListener.
                onItemClickListener.onItemClick(readingList, i, NewsType.PHOTO);
                return;
            default:
                OnItemClickListener onItemClickListener2 = this.onItemClickListener;
                PhotoGalleryUiItem photoGalleryUiItem = (PhotoGalleryUiItem) this.item;
                int i2 = this.position;
                Checks.checkNotNullParameter(onItemClickListener2, "$onItemClickListener");
                Checks.checkNotNullParameter(photoGalleryUiItem, "$item");
                // The gallery item's id is a boxed Integer and is checked for null before the
                // two-argument call.
                Integer id = photoGalleryUiItem.getId();
                Checks.checkNotNull(id);
                onItemClickListener2.onItemClick(id, i2);
                return;
        }
    }
}
