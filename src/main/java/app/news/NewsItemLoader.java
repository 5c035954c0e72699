package app.news;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;

import app.data.dao.BreakingNewsRepository;

import di.AppComponent;

import java.util.Objects;

import app.content.model.BreakingNews;

import tc.p_2;

import util.Checks;

@oc.e_2(c = "com.aa.arge.mobile.android.mobile_android.fragments.BreakingNewsDetailFragment$asyncLoadNewsItem$2", f = "BreakingNewsDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class NewsItemLoader extends oc.h_2 implements p_2 {

    public final Integer newsId;
    public final BreakingNewsDetailFragment fragment;

    public NewsItemLoader(BreakingNewsDetailFragment fragment, Integer newsId, mc.d_2<? super NewsItemLoader> continuation) {
        super(2, (mc.d_2) continuation);
        this.fragment = fragment;
        this.newsId = newsId;
    }

    @Override
    public Object L(Object scope, Object continuation) {
        return (new NewsItemLoader(fragment, newsId, (mc.d_2) continuation)).c(ic.m.a);
    }

    @Override
    public final Object c(Object obj) {
        com.facebook.imageutils.c_2.N(obj);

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

    @Override
    public final mc.d_2<ic.m> a(Object obj, mc.d_2<?> continuation) {
        return (mc.d_2<ic.m>) (mc.d_2) new NewsItemLoader(fragment, newsId, (mc.d_2) continuation);
    }
}
