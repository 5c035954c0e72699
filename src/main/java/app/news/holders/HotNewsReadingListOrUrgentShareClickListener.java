/*
 * Handles either a hot-news reading-list toggle or an urgent-news share, and each constructor
 * fixes the kind. Passing (item, HotNewsViewHolder) sets kind 0, and passing
 * (UrgentNewsViewHolder, item) sets kind 1, so the argument order alone picks the behaviour. Kind
 * 0 flips the flag, refreshes the icon, saves through HotNewsReadingListSync on the holder's scope
 * and updates the badge. Kind 1 shares the item's link and title.
 */
package app.news.holders;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.content.model.BreakingNews;
import app.helper.AppRepository;
import app.util.Checks;

public final class HotNewsReadingListOrUrgentShareClickListener implements View.OnClickListener {
    public final int kind;
    public final BreakingNews item;
    public final Object owner;


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BreakingNews breakingNews;
        switch (this.kind) {
            case 0:
                breakingNews = this.item;
                HotNewsViewHolder hotNewsViewHolder = (HotNewsViewHolder) this.owner;
                Checks.checkParameter(breakingNews, "$item");
                Checks.checkParameter(hotNewsViewHolder, "this$0");
                // Every later step reads the flipped value.
                breakingNews.setInReadingList(true ^ breakingNews.isInReadingList());
                hotNewsViewHolder.setReadingListState(hotNewsViewHolder.context, hotNewsViewHolder.readingListButton, breakingNews.isInReadingList());
                BuildersKt.launch(hotNewsViewHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HotNewsReadingListSync(breakingNews, null));
                (new AppRepository()).updateBadge(breakingNews.isInReadingList());
                return;
            default:
                UrgentNewsViewHolder newsListViewHolder = (UrgentNewsViewHolder) this.owner;
                breakingNews = this.item;
                Checks.checkParameter(newsListViewHolder, "this$0");
                Checks.checkParameter(breakingNews, "$item");
                // Only the link and the title are passed; the reading-list state is left untouched
                // on this path.
                newsListViewHolder.timeFormatter.shareNews(breakingNews.getShareLink(), breakingNews.getTitle());
                return;
        }
    }

    public HotNewsReadingListOrUrgentShareClickListener(BreakingNews item, HotNewsViewHolder owner) {
        this.kind = 0;
        this.item = item;
        this.owner = owner;
    }

    public HotNewsReadingListOrUrgentShareClickListener(UrgentNewsViewHolder owner, BreakingNews item) {
        this.kind = 1;
        this.owner = owner;
        this.item = item;
    }
}
