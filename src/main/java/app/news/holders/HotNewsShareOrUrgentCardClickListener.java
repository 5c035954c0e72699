/*
 * Handles either a hot-news share tap or an urgent-news card tap. Kind 0 treats owner as a
 * HotNewsViewHolder and passes the item's link and title to the holder's formatters. Any other
 * kind treats owner as an OnItemClickListener and reports the view first, then the item.
 */
package app.news.holders;

import android.view.View;

import app.content.model.BreakingNews;
import app.util.Checks;
import app.news.list.OnItemClickListener;

public final class HotNewsShareOrUrgentCardClickListener implements View.OnClickListener {
    public final int kind;
    public final BreakingNews item;
    public final Object owner;

    public HotNewsShareOrUrgentCardClickListener(Object owner, BreakingNews item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HotNewsViewHolder hotNewsViewHolder = (HotNewsViewHolder) this.owner;
                BreakingNews breakingNews = this.item;
                Checks.checkParameter(hotNewsViewHolder, "this$0");
                Checks.checkParameter(breakingNews, "$item");
                // Only the link and the title are used; the item itself is not changed.
                hotNewsViewHolder.formatters.shareLink(breakingNews.getShareLink(), breakingNews.getTitle());
                return;
            default:
                OnItemClickListener listener = (OnItemClickListener) this.owner;
                BreakingNews breakingNews2 = this.item;
                Checks.checkParameter(listener, "$onItemClickListener");
                Checks.checkParameter(breakingNews2, "$item");
                Checks.checkExpressionValueIsNotNull(view, "view");
                // The view is reported first and the item second, the same order as the other card
                // listeners.
                listener.onViewClick(view);
                listener.onUrgentNewsClick(breakingNews2);
                return;
        }
    }


}
