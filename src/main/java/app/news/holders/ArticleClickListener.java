/*
 * Handles taps tied to a BreakingNews item in two modes, picked by kind. Kind 0 toggles the item's
 * reading-list flag from a BreakingNewsViewHolder, and any other value opens the item from a
 * FragmentNavTabs. The toggle follows the same steps as the news reading-list toggle, but it
 * refreshes the badge through AppRepository.updateBadge instead of a broadcast.
 */
package app.news.holders;

import android.view.View;

import app.video.popup.NewsItemPresenter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.aa.arge.mobile.android.mobile_android.fragments.FragmentNavTabs;
import app.content.model.BreakingNews;
import app.helper.AppRepository;
import app.util.Checks;

public final class ArticleClickListener implements View.OnClickListener {
    public final int kind;
    public final BreakingNews item;
    public final Object owner;

    public ArticleClickListener(BreakingNews item, Object owner, int kind) {
        this.kind = kind;
        this.item = item;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BreakingNews breakingNews;
        switch (this.kind) {
            case 0:
                breakingNews = this.item;
                BreakingNewsViewHolder breakingNewsViewHolder = (BreakingNewsViewHolder) this.owner;
                Checks.checkParameter(breakingNews, "$item");
                Checks.checkParameter(breakingNewsViewHolder, "this$0");
                // The flag is flipped before the image update and the save so that both use the
                // new state.
                breakingNews.setInReadingList(true ^ breakingNews.isInReadingList());
                breakingNewsViewHolder.setReadingListState(breakingNewsViewHolder.context, breakingNewsViewHolder.readingListButton, breakingNews.isInReadingList());
                BuildersKt.launch(breakingNewsViewHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BreakingNewsReadingListSync(breakingNews, null));
                (new AppRepository()).updateBadge(breakingNews.isInReadingList());
                return;
            default:
                breakingNews = this.item;
                FragmentNavTabs mFragmentNavTabs = (FragmentNavTabs) this.owner;
                // A disabled view no longer delivers clicks, so repeated taps are ignored until
                // the view is enabled again.
                view.setEnabled(false);
                // An item with a non-empty body opens through the repository by id; a null or
                // empty body shows the item in a NewsItemPresenter popup over the hosting activity
                // instead.
                if (breakingNews.getBody() != null && !breakingNews.getBody().isEmpty()) {
                    mFragmentNavTabs.repository.openNews(breakingNews.getId());
                } else {
                    (new NewsItemPresenter(mFragmentNavTabs.requireActivity(), breakingNews)).show();
                }

                // Posts a ViewAction for this view to run 1000 ms later on the view's message
                // queue.
                view.postDelayed(new ViewAction(view, 1), 1000L);
                return;
        }
    }
}
