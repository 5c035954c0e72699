/*
 * Removes a hot-news or urgent-news row's item from the reading list when that row's reading-list
 * button is tapped. The adapter's shared remover receives the Context of the row's item view, the
 * item's id and its news type. The variant set at construction decides how the stored holder is
 * cast: 0 treats it as a HotNewsViewHolder, and any other value treats it as an
 * UrgentNewsViewHolder.
 */
package app.news.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.content.model.ReadingList;
import app.news.holders.BaseViewHolder;
import app.news.type.NewsType;
import app.util.Checks;

public final class HotOrUrgentNewsRowRemoveClickListener implements View.OnClickListener {
    public final int variant;
    public final NewsListAdapter adapter;
    public final ReadingList item;
    public final NewsType newsType;
    /**
     * Held as Object so one listener class serves both holder types. onClick casts it back
     * according to variant, so a holder that does not match its variant throws ClassCastException
     * on the first tap.
     */
    public final Object viewHolder;

    public HotOrUrgentNewsRowRemoveClickListener(NewsListAdapter adapter, BaseViewHolder viewHolder, ReadingList item, NewsType newsType, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.item = item;
        this.newsType = newsType;
    }

    @Override
    public final void onClick(View view) {
        NewsListAdapter newsListAdapter;
        RecyclerView.ViewHolder holder;
        Context context;
        switch (this.variant) {
            case 0:
                newsListAdapter = this.adapter;
                holder = (NewsListAdapter.HotNewsViewHolder) this.viewHolder;
                Checks.checkParameterIsNotNull(newsListAdapter, "this$0");
                Checks.checkParameterIsNotNull(holder, "this$1");
                Checks.checkParameterIsNotNull(item, "$item");
                Checks.checkParameterIsNotNull(newsType, "$newsTypeE");
                // The Context comes from the tapped row's view, not from the adapter's stored
                // context.
                context = holder.itemView.getContext();
                Checks.checkNotNullExpressionValue(context, "itemView.context");
                newsListAdapter.readingList.remove(context, item.getId(), newsType);
                break;
            default:
                newsListAdapter = this.adapter;
                holder = (NewsListAdapter.UrgentNewsViewHolder) this.viewHolder;
                Checks.checkParameterIsNotNull(newsListAdapter, "this$0");
                Checks.checkParameterIsNotNull(holder, "this$1");
                Checks.checkParameterIsNotNull(item, "$item");
                Checks.checkParameterIsNotNull(newsType, "$newsTypeE");
                context = holder.itemView.getContext();
                Checks.checkNotNullExpressionValue(context, "itemView.context");
                newsListAdapter.readingList.remove(context, item.getId(), newsType);
                break;
        }
    }
}
