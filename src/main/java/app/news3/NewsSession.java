package app.news3;

import androidx.media2.player.y0_2;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;

import coroutines.CoroutineContext;

import coroutinesx.CoroutineScope;
import coroutinesx.Dispatchers;

import di.AppComponent;
import repository.AppRepository;
import search.SearchMenuType;

public final class NewsSession {
    public final AppRepository repository;
    public final String key;
    public final SearchMenuType prefs;
    public androidx.activity.result.b_2 launcher;

    public final CoroutineScope scope;

    public NewsSession(String key, SearchMenuType prefs, androidx.activity.result.b_2 launcher) {
        this.key = key;
        this.prefs = prefs;
        this.launcher = launcher;
        CoroutineContext context = Dispatchers.IO.plus(com.facebook.imageutils.c_2.b(null, 1, null));
        this.scope = y0_2.i(context);
        MobileNewsApplication mobileNewsApplication = MobileNewsApplication.instance;
        checks.Checks.checkNotNull(mobileNewsApplication);
        this.repository = ((AppComponent) mobileNewsApplication.getComponent()).appRepository();
    }
}
