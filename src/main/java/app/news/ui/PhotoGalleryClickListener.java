/*
 * Handles taps on photo cards: a tap reports the item's photo gallery id, not its news id, to the
 * shared item listener, together with the position captured at bind time.
 */
package app.news.ui;

import android.view.View;

import app.news2.GeneralNewsItem;
import app.util.Checks;
import app.news.list.OnItemClickListener;

public final class PhotoGalleryClickListener implements View.OnClickListener {
    public final OnItemClickListener listener;
    public final GeneralNewsItem item;
    public final int position;

    public PhotoGalleryClickListener(OnItemClickListener onItemClickListener, GeneralNewsItem item, int position) {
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
        // The gallery id is nullable on the item and is checked before it is passed on as the id
        // of the clicked entry.
        Integer photoGalleryId = item.getPhotoGalleryId();
        Checks.checkNotNull(photoGalleryId);
        onItemClickListener.onItemClick(photoGalleryId, position);
    }
}
