/*
 * Coroutine body that persists one infographic's reading-list flag. It records the flag through
 * the infographic repository. If the repository returns an entity, it mirrors the change into the
 * reading-list DAO, either inserting that entity or deleting by id and infographic type. No step
 * suspends, so once started the body runs top to bottom in one call, and both create and invoke
 * build a fresh instance around the same item.
 */
package app.news.holders;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import app.content.model.Infographic;
import app.news2.InfographicUiItem;
import app.news.type.NewsType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import di.AppComponent;
import app.util.Checks;

@DebugMetadata(c = "com.aa.arge.mobile.android.mobile_android.adapters.holders.InfographicViewHolder$bind$3$1", f = "InfographicViewHolder.kt", l = {}, m = "invokeSuspend")
public final class InfographicReadingListSync extends SuspendLambda implements Function2<Object, Object, Object> {

    // The flag is read from this item when the body runs, not when the task is created, so it
    // reflects any change made in between.
    public final InfographicUiItem item;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result; otherwise the value is
        // ignored.
        ResultKt.throwOnFailure(obj);
        MobileNewsApplication mobileNewsApplication = MobileNewsApplication.instance;
        Checks.checkNotNull(mobileNewsApplication);
        // getId is unboxed and reboxed, so a null id throws NullPointerException here, before
        // anything is written.
        Infographic mediaGalleries = ((AppComponent) mobileNewsApplication.getComponent()).getInfographicRepository().setInReadingList((Integer.valueOf(this.item.getId().intValue())), this.item.isInReadingList());
        // A null result leaves the reading-list table untouched even though the repository call
        // has already run.
        if (mediaGalleries != null) {
            if (this.item.isInReadingList()) {
                MobileNewsApplication insertApplication = MobileNewsApplication.instance;
                Checks.checkNotNull(insertApplication);
                ((AppComponent) insertApplication.getComponent()).getReadingListDao().insertInfographic(mediaGalleries);
            } else {
                MobileNewsApplication deleteApplication = MobileNewsApplication.instance;
                Checks.checkNotNull(deleteApplication);
                AppComponent appComponent = ((AppComponent) deleteApplication.getComponent());
                // Deletion matches both the id and the type code, so an infographic and an entry
                // of another kind that share an id stay separate.
                appComponent.getReadingListDao().delete(this.item.getId(), NewsType.INFOGRAPHIC.type);
            }
        }
        return Unit.INSTANCE;
    }

    public InfographicReadingListSync(InfographicUiItem infographicUiItem, Continuation<? super InfographicReadingListSync> continuation) {
        // Arity 2 matches Function2: a scope argument and a continuation.
        super(2, (Continuation) continuation);
        this.item = infographicUiItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InfographicReadingListSync(this.item, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // Runs the body at once with Unit as the resume value; the scope argument is not read.
        return new InfographicReadingListSync(this.item, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }
}
