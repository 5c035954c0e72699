/*
 * Finds the News article a DetailFragment should show, trying sources in a fixed order and
 * returning null when none gives one. A positive reading-list id means only the saved reading-list
 * entry is used. Otherwise stored news is looked up first by tab and news id, then by news id
 * alone, and finally fetched from the server with a POST that carries the stored FCM token. Each
 * step swallows its exceptions, so a failure there just falls through to the next step. On that
 * second path, a found item has its category cleared when its content type id matches a
 * ContentTypes constant other than the first.
 */
package app.news;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import com.aa.arge.mobile.android.mobile_android.fragments.DetailFragment;
import com.google.gson.Gson;

import content.ContentTypes;

import app.data.dao.ReadingListDao;

import di.AppComponent;

import java.util.Objects;

import app.network.NewsTypeToken;

import app.content.model.News;
import app.content.model.ReadingList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.news2.NewsItem;

import app.util.Checks;

/** Loads the article of a DetailFragment: reading list, stored news, or the server. */
public final class DetailNewsLoader {

    /**
     * Holds the ids that load reads: readingListId, tabId and newsId.
     */
    public final DetailFragment fragment;

    /**
     * The server step blocks on execute() until the response arrives, so load belongs on a
     * background thread; on the main thread Android rejects the network call, and the catch turns
     * that into a null result.
     */
    public final News load() {
        News newsItem = null;
        // A saved reading-list entry takes precedence; an id of zero or below sends the lookup to
        // the news sources instead.
        if (this.fragment.readingListId > 0) {
            try {
                MobileNewsApplication application = MobileNewsApplication.instance;
                Checks.checkNotNull(application);
                ReadingListDao repository = ((AppComponent) application.getComponent()).getFeedItemRepository();
                Objects.requireNonNull(repository);
                ReadingList itemById = repository.getItemById(this.fragment.readingListId);
                if (itemById != null) {
                    // A missing entry or any exception in this lookup leaves the result null.
                    newsItem = (new Checks()).readingListToNews(itemById);
                }
            } catch (Exception ignored) {
            }
        } else {
            Integer tabId = new Integer(this.fragment.tabId);
            Integer newsId = new Integer(this.fragment.newsId);
            // The tab-scoped lookup needs both ids to be at least 1; for example, tabId 0 with
            // newsId 42 skips straight to the id-only lookup.
            if (tabId.intValue() < 1 || newsId.intValue() < 1) {
                newsItem = null;
            } else {
                try {
                    MobileNewsApplication application = MobileNewsApplication.instance;
                    Checks.checkNotNull(application);
                    newsItem = ((AppComponent) application.getComponent()).getNewsDao().getNewsByTabAndId(tabId, newsId);
                } catch (Exception ignored) {
                    newsItem = null;
                }
            }
            // This fallback runs when the tab-scoped lookup missed or was skipped, since newsId
            // alone is enough here.
            if (newsItem == null && newsId.intValue() >= 1) {
                try {
                    MobileNewsApplication application = MobileNewsApplication.instance;
                    Checks.checkNotNull(application);
                    newsItem = ((AppComponent) application.getComponent()).getNewsDao().getNewsById(newsId);
                } catch (Exception ignored) {
                    newsItem = null;
                }
            }
            if (newsItem == null && newsId.intValue() > 0) {
                // not cached locally: fetch the single item from the server
                try {
                    MobileNewsApplication application = MobileNewsApplication.instance;
                    Checks.checkNotNull(application);
                    OkHttpClient okHttpClient = ((AppComponent) application.getComponent()).okHttpClientProvider.get();
                    MobileNewsApplication application2 = MobileNewsApplication.instance;
                    Checks.checkNotNull(application2);
                    String fcmToken = ((AppComponent) application2.getComponent()).getAppRepository().getStoredFcmToken();
                    StringBuilder sb = new StringBuilder();
                    sb.append("https://api.newsagency.example/mobile-server/request/news/singlev2/");
                    sb.append(newsId);
                    String url = sb.toString();
                    Checks.checkNotNullParameter(url, "url");
                    RequestBody.Companion companion = RequestBody.Companion;
                    MediaType.Companion companion2 = MediaType.Companion;
                    RequestBody requestBody = companion.create("", companion2.get("application/json; charset=utf-8"));
                    // POSTs an empty JSON body to the single-item endpoint with the id appended,
                    // so newsId 42 gives a path ending in the segment 42.
                    Response response = okHttpClient.newCall(new Request.Builder().url(url).header("fcm-token", fcmToken).post(requestBody).build()).execute();
                    ResponseBody responseBody = response.body();
                    String str = null;
                    try {
                        // An unsuccessful status or a failed read leaves str null.
                        if (!response.isSuccessful()) {
                            response.message();
                        } else if (responseBody != null) {
                            str = responseBody.string();
                        }
                    } catch (Exception ignored2) {
                        response.message();
                    } finally {
                        // The body is closed on every path, whether it was read or not.
                        if (responseBody != null) {
                            responseBody.close();
                        }
                    }
                    // Gson returns null for a null string, so a failed fetch makes getTabId throw,
                    // and the outer catch leaves the result null.
                    NewsItem newsItem2 = (NewsItem) new Gson().fromJson(str, new NewsTypeToken().getType());
                    // An item without a tab gets Integer.MAX_VALUE as its tab id before it is
                    // converted to News.
                    if (newsItem2.getTabId() == null) {
                        newsItem2.setTabId(Integer.MAX_VALUE);
                    }
                    newsItem = (new Checks()).newsItemToNews(newsItem2);
                } catch (Exception ignored3) {
                }
            }
            if (newsItem != null) {
                int contentTypeId = newsItem.getContentTypeId();
                ContentTypes[] categories = ContentTypes.values();
                int length = categories.length;
                int index = 0;
                ContentTypes category;
                // Searches linearly for the constant whose id equals the item's content type id;
                // with no match the first constant is used, so an id of 99 that matches nothing is
                // treated like the first constant.
                while (true) {
                    if (index >= length) {
                        category = categories[0];
                        break;
                    }
                    category = categories[index];
                    if (category.getId() == contentTypeId) {
                        break;
                    }
                    index++;
                }
                // Only a match past the first constant clears the category text.
                if (category.ordinal() != 0) {
                    newsItem.setCategory("");
                }
                return newsItem;
            }
        }
        return newsItem;
    }

    public DetailNewsLoader(DetailFragment detailFragment) {
        fragment = detailFragment;
    }
}
