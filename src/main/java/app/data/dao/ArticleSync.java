package app.data.dao;

import android.net.Uri;

import app.content.model.News;
import app.image.ImageLoader;
import app.news2.NewsItem;

import gf.j_2;
import gf.n_2;

import h6.l_2;

import r4.g;

import z2.a_2;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public abstract class ArticleSync {

    public final void syncArticles(List<NewsItem> items, boolean forceRefresh, int group) {
        List<News> existingNews = null;
        List<News> newsInserts = new ArrayList<>();
        ImageLoader loader = new ImageLoader();

        if (forceRefresh) {
            existingNews = getByGroup(group);
            List<String> links = new ArrayList<>();
            for (NewsItem newsItem : items) {
                if (!(newsItem.getMediaLink() == null || (newsItem.getMediaLink() != null && newsItem.getMediaLink().length() == 0))) {
                    String mediaLink = newsItem.getMediaLink();
                    a_2.d(mediaLink);
                    // mark the link as a new or an extra query parameter
                    if (!n_2.Y0(mediaLink, "?", false, 2)) {
                        newsItem.setMediaLink(newsItem.getMediaLink() + "?home");
                    } else {
                        newsItem.setMediaLink(newsItem.getMediaLink() + "&home");
                    }

                    String homeLink = newsItem.getMediaLink();
                    a_2.d(homeLink);
                    links.add(homeLink);

                }
            }
            // evict cached images of stored articles whose link is gone
            for (News news : existingNews) {
                if (!jc.n_2.X(links, news.getMediaLink())) {
                    String mediaLink = news.getMediaLink();
                    try {
                        a_2.g("deleted photo : " + mediaLink, "message");

                        if (!(mediaLink == null || (mediaLink != null && mediaLink.length() == 0))) {
                            l_2 factory = l_2.t;
                            g.c(factory, "ImagePipelineFactory was not initialized!");
                            factory.e().a(Uri.parse(mediaLink));

                        }
                    } catch (Exception e) {
                    }
                }
            }

            deleteByGroup(group);
        }

        for (NewsItem item : items) {
            try {
                boolean readingList = false;
                if (forceRefresh && existingNews != null) {
                    Iterator<News> iterator = existingNews.iterator();


                    News currentNews = null;
                    while (iterator.hasNext()) {
                        News newsI = iterator.next();
                        int id = newsI.getId();
                        Integer itemId = item.getId();
                        if (itemId != null && id == itemId) {
                            currentNews = newsI;
                            break;
                        }

                    }


                    if (currentNews != null) {
                        readingList = currentNews.isInReadingList();
                    }
                }

                Integer currentId = item.getId();
                a_2.d(currentId);
                News localItem = this.findById(currentId);
                if (localItem != null) {

                    boolean readingList1 = localItem.isInReadingList();
                    if (item.getDeleted()) {

                        loader.evict(localItem.getMediaLink());
                        ((ArticleSyncImpl) this).delete(localItem);

                    } else {
                        long localUpdateDate = localItem.getUpdateDate();
                        Long itemUpdateDate = item.getUpdateDate();
                        a_2.d(itemUpdateDate);
                        if (localUpdateDate < itemUpdateDate) {

                            loader.evict(localItem.getMediaLink());
                            item.setInReadingList(readingList1);
                            localItem = new a_2().k(item);
                            ((ArticleSyncImpl) this).update(localItem);

                        }
                    }

                    if (j_2.L0(localItem.getMediaLink(), item.getMediaLink(), true)) {
                        loader.evict(localItem.getMediaLink());
                    }

                } else {
                    item.setInReadingList(readingList);
                    newsInserts.add(new a_2().k(item));
                }
            } catch (Exception e) {

            }
        }

        if (!newsInserts.isEmpty()) {
            ((ArticleSyncImpl) this).insertAll(newsInserts);
        }
        Date date = new Date();
        Timestamp ts = new Timestamp(date.getTime());
        long MODIFIED = 86400000 * ((long) -3); //86400000 mili saniye ==> bir gün
        ts.setTime(ts.getTime() + MODIFIED);

        deleteOlderThan(ts.getTime());

    }

    public abstract List<News> getByGroup(int group);

    public abstract List<Integer> getIdsByGroup(int group);

    public abstract List<Integer> getReadingListIds(int group);

    public abstract long getLatestUpdate(int groupId);

    public abstract News findById(int id);

    public abstract News findByGroupAndId(int group, int id);

    public abstract News findLatest(int group);

    public abstract void deleteByGroup(int group);

    public abstract void deleteOlderThan(long updateDate);

    public abstract void clearAll();

    public final News setInReadingList(int id, boolean value) {
        News entity = this.findById(id);
        if (entity != null) {
            try {
                entity.setInReadingList(value);
                ((ArticleSyncImpl) this).update(entity);

            } catch (Exception e) {
            }

        }

        return entity;

    }
}
