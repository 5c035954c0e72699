/*
 * Resolves one breaking-news item for a detail fragment. It tries the fragment's reading-list id
 * first and its own news id second, using repositories taken from the application's component.
 */
package app.news;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;

import app.data.dao.BreakingNewsRepository;

import di.AppComponent;

import java.util.Objects;

import app.content.model.BreakingNews;

import app.util.Checks;

/** Loads the breaking news of a BreakingNewsDetailFragment, from the reading list or the stored feed. */
public final class NewsItemLoader {

    public final Integer newsId;
    public final BreakingNewsDetailFragment fragment;

    public NewsItemLoader(BreakingNewsDetailFragment fragment, Integer newsId) {
        this.fragment = fragment;
        this.newsId = newsId;
    }

    /**
     * A positive readingListId wins: the feed-item repository converts it, and if that throws the
     * method returns null at once without trying newsId. A null, zero or negative readingListId
     * falls through to newsId; for example readingListId 0 and newsId 42 fetch getByItemId(42).
     * The result is null when neither id applies or the lookup throws.
     */
    public final BreakingNews load() {
        BreakingNews readingNews = null;
        Integer readingListId = fragment.readingListId;
        if (readingListId != null) {
            Checks.checkNotNull(readingListId);
            if (readingListId > 0) {
                BreakingNewsDetailFragment fragment = this.fragment;
                Integer readingListId2 = fragment.readingListId;
                Checks.checkNotNull(readingListId2);
                int readingListId3 = readingListId2.intValue();
                Objects.requireNonNull(fragment);
                try {
                    // Any exception from the component or the repository is caught below and
                    // yields null.
                    MobileNewsApplication application = MobileNewsApplication.instance;
                    Checks.checkNotNull(application);
                    return ((AppComponent) application.getComponent()).getFeedItemRepository().toBreakingNews(readingListId3);
                } catch (Exception e2) {
                    return readingNews;
                }
            }
        }
        if (newsId != null) {
            BreakingNewsDetailFragment fragment2 = this.fragment;
            Objects.requireNonNull(fragment2);
            try {
                MobileNewsApplication application = MobileNewsApplication.instance;
                Checks.checkNotNull(application);
                BreakingNewsRepository repository = ((AppComponent) application.getComponent()).getBreakingNewsRepository();
                Checks.checkNotNull(newsId);
                readingNews = repository.getByItemId(newsId);
            } catch (Exception e2) {
                // a failed lookup yields no item
            }
        }
        return readingNews;
    }
}
