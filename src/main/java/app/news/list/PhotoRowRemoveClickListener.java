/*
 * Removes a saved photo entry from the reading list when a photo row's remove control is tapped.
 * It holds the owning NewsListAdapter, the row's PhotoGalleryViewHolder and the entry. On click it
 * passes the row view's context, the entry id and NewsType.PHOTO to the adapter's readingList
 * remover. It has no kind field.
 */
package app.news.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.content.model.ReadingList;
import app.navigation.ReadingListRemover;
import app.news.type.NewsType;
import app.util.Checks;

public final class PhotoRowRemoveClickListener implements View.OnClickListener {
    public final NewsListAdapter owner;
    /**
     * This is NewsListAdapter's nested holder class, not the PhotoGalleryViewHolder in
     * app.news.holders.
     */
    public final NewsListAdapter.PhotoGalleryViewHolder holder;
    public final ReadingList item;

    public PhotoRowRemoveClickListener(NewsListAdapter newsListFragment, NewsListAdapter.PhotoGalleryViewHolder photoItemViewHolder, ReadingList readingList) {
        this.owner = newsListFragment;
        this.holder = photoItemViewHolder;
        this.item = readingList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewsListAdapter newsListFragment = this.owner;
        // Widened to RecyclerView.ViewHolder only to reach itemView for a context.
        RecyclerView.ViewHolder viewHolder = this.holder;
        ReadingList readingList = this.item;
        Checks.checkNotNullParameter(newsListFragment, "this$0");
        Checks.checkNotNullParameter(viewHolder, "this$1");
        Checks.checkNotNullParameter(readingList, "$item");
        ReadingListRemover remover = newsListFragment.readingList;
        Context context = viewHolder.itemView.getContext();
        Checks.checkNotNullExpressionValue(context, "itemView.context");
        // PHOTO marks the id as a photo entry. The same id with NEWS goes through
        // NewsRowRemoveClickListener instead.
        remover.remove(context, readingList.getId(), NewsType.PHOTO);
    }
}
