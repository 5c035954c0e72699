/*
 * Removes one saved reading-list entry when the remove control on an infographic or video row of
 * NewsListAdapter is tapped. kind chooses the row sort. With 0, the holder is read as an
 * InfographicViewHolder and the call uses NewsType.INFOGRAPHIC. Any other value reads it as a
 * VideoViewHolder and uses NewsType.VIDEO. Both paths call the adapter's readingList remover with
 * the row view's context, the entry's id and that type.
 */
package app.news.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.content.model.ReadingList;
import app.navigation.ReadingListRemover;
import app.news.holders.BaseViewHolder;
import app.news.type.NewsType;
import app.util.Checks;

public final class InfographicOrVideoRowRemoveClickListener implements View.OnClickListener {
    /**
     * Must agree with the holder's class: 0 needs an InfographicViewHolder, and any other value
     * needs a VideoViewHolder. Otherwise the cast in onClick throws ClassCastException.
     */
    public final int kind;
    public final NewsListAdapter owner;
    public final ReadingList item;
    /**
     * Typed as Object so one listener class can carry either holder class. It is cast on each
     * click.
     */
    public final Object holder;

    /**
     * Argument order is adapter, holder, entry, then kind.
     */
    public InfographicOrVideoRowRemoveClickListener(NewsListAdapter newsListFragment, BaseViewHolder baseViewHolder, ReadingList readingList, int i) {
        this.kind = i;
        this.owner = newsListFragment;
        this.holder = baseViewHolder;
        this.item = readingList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NewsListAdapter newsListFragment = this.owner;
                // The cast is only needed to reach itemView, which gives the context at click
                // time.
                RecyclerView.ViewHolder viewHolder = (NewsListAdapter.InfographicViewHolder) this.holder;
                ReadingList readingList = this.item;
                Checks.checkNotNullParameter(newsListFragment, "this$0");
                Checks.checkNotNullParameter(viewHolder, "this$1");
                Checks.checkNotNullParameter(readingList, "$item");
                ReadingListRemover remover = newsListFragment.readingList;
                Context context = viewHolder.itemView.getContext();
                Checks.checkNotNullExpressionValue(context, "itemView.context");
                // The entry is identified by its id together with INFOGRAPHIC. The default branch
                // makes the same call with VIDEO.
                remover.remove(context, readingList.getId(), NewsType.INFOGRAPHIC);
                return;
            default:
                NewsListAdapter newsListFragment2 = this.owner;
                RecyclerView.ViewHolder viewHolder2 = (NewsListAdapter.VideoViewHolder) this.holder;
                ReadingList readingList2 = this.item;
                Checks.checkNotNullParameter(newsListFragment2, "this$0");
                Checks.checkNotNullParameter(viewHolder2, "this$1");
                Checks.checkNotNullParameter(readingList2, "$item");
                ReadingListRemover remover2 = newsListFragment2.readingList;
                Context context2 = viewHolder2.itemView.getContext();
                Checks.checkNotNullExpressionValue(context2, "itemView.context");
                remover2.remove(context2, readingList2.getId(), NewsType.VIDEO);
                return;
        }
    }
}
