/*
 * Forwards a tap on a breaking-news card to an OnItemClickListener, reporting the tapped view
 * first and then the BreakingNews item.
 */
package app.news.holders;

import android.view.View;

import app.content.model.BreakingNews;

import app.util.Checks;
import app.news.list.OnItemClickListener;

public final class BreakingNewsCardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public BreakingNewsCardClickListener(Object target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only kind 0 does anything; any other kind makes the click a no-op.
        switch (this.kind) {
            case 0:
                OnItemClickListener listener = (OnItemClickListener) this.target;
                BreakingNews breakingNews = (BreakingNews) this.item;
                Checks.checkParameter(listener, "$onItemClickListener");
                Checks.checkParameter(breakingNews, "$item");
                Checks.checkExpressionValueIsNotNull(view, "view");
                // The view callback is made before the item callback.
                listener.onViewClick(view);
                listener.onBreakingNewsClick(breakingNews);
                return;
        }
    }
}
