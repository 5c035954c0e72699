/*
 * Removes one reading-list item when its row is tapped. The owning NewsListAdapter, the row's
 * holder, the item and its NewsType are captured when the listener is built. On click it passes
 * the holder's context, the item's id and the type to the adapter's readingList remover.
 */
package app.news.list;

import android.content.Context;
import android.view.View;

import app.content.model.ReadingList;
import app.news.type.NewsType;
import app.navigation.ReadingListRemover;
import app.util.Checks;

public final class BreakingNewsRowRemoveClickListener implements View.OnClickListener {
    public final NewsListAdapter owner;
    public final NewsListAdapter.BreakingNewsViewHolder holder;
    public final ReadingList item;
    public final NewsType newsType;

    public BreakingNewsRowRemoveClickListener(NewsListAdapter owner, NewsListAdapter.BreakingNewsViewHolder holder, ReadingList item, NewsType newsType) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
        this.newsType = newsType;
    }

    @Override
    public final void onClick(View view) {
        NewsListAdapter adapter = this.owner;
        NewsListAdapter.BreakingNewsViewHolder viewHolder = this.holder;
        ReadingList item = this.item;
        NewsType newsTypeE = this.newsType;
        // Each captured value is checked for null at click time, not at construction, so a null
        // argument fails only when the row is tapped.
        Checks.checkNotNullParameter(adapter, "this$0");
        Checks.checkNotNullParameter(viewHolder, "this$1");
        Checks.checkNotNullParameter(item, "$item");
        Checks.checkNotNullParameter(newsTypeE, "$newsTypeE");

        ReadingListRemover remover = adapter.readingList;
        // The context is read from the holder's itemView at click time rather than stored, so this
        // listener keeps no Context of its own.
        Context context = viewHolder.itemView.getContext();
        Checks.checkNotNullExpressionValue(context, "itemView.context");
        remover.remove(context, item.getId(), newsTypeE);
    }
}
