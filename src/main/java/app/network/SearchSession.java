/*
 * Holds one search request, made of its query text, search type and item click listener, and runs
 * it on a background coroutine. The repository comes from the application component at
 * construction, and the coroutine work is handed this whole session.
 */
package app.network;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import di.AppComponent;
import app.helper.AppRepository;
import types.SearchMenuType;
import app.news.list.OnItemClickListener;

public final class SearchSession {
    public final AppRepository repository;
    public final String query;
    public final SearchMenuType searchType;
    public OnItemClickListener listener;

    public final CoroutineScope scope;

    public SearchSession(String query, SearchMenuType searchType, OnItemClickListener listener) {
        this.query = query;
        this.searchType = searchType;
        this.listener = listener;
        // The IO dispatcher keeps the search off the main thread, and Job(null) has no parent, so
        // nothing outside this session cancels its coroutines.
        CoroutineContext context = Dispatchers.getIO().plus(JobKt.Job(null));
        this.scope = CoroutineScopeKt.CoroutineScope(context);
        MobileNewsApplication mobileNewsApplication = MobileNewsApplication.instance;
        app.util.Checks.checkNotNull(mobileNewsApplication);
        this.repository = ((AppComponent) mobileNewsApplication.getComponent()).appRepository();
    }

    public final void search() {
        // Each call launches a new coroutine running SearchListNewsCoroutine for this session;
        // repeated calls are not merged and run concurrently.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> new SearchListNewsCoroutine(this).invoke(continuation));
    }
}
