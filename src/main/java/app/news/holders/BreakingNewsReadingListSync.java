/*
 * Saves a breaking news item and then makes the reading list match its reading-list flag, as the
 * body of a Kotlin coroutine lambda. Both create and invoke build a fresh instance around the same
 * item, and invoke runs the body at once with Unit. The body reaches the repositories through the
 * application's component on each use.
 */
package app.news.holders;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;

import app.data.dao.BreakingNewsDaoImpl;
import app.content.model.BreakingNews;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import di.AppComponent;
import app.util.Checks;

@DebugMetadata(c = "com.aa.arge.mobile.android.mobile_android.adapters.holders.BreakingNewsViewHolder$bind$3$1", f = "BreakingNewsViewHolder.kt", l = {}, m = "invokeSuspend")
public final class BreakingNewsReadingListSync extends SuspendLambda implements Function2<Object, Object, Object> {
    // The one item the body acts on; copies made by create and invoke share this reference.
    public final BreakingNews $item;


    public BreakingNewsReadingListSync(BreakingNews breakingNews, Continuation<? super BreakingNewsReadingListSync> continuation) {
        // Arity 2 matches the two-argument Function2 this lambda implements.
        super(2, (Continuation) continuation);
        this.$item = breakingNews;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BreakingNewsReadingListSync(this.$item, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        // The scope argument is ignored; the body runs synchronously and Unit is returned
        // regardless of its outcome.
        BreakingNewsReadingListSync sync = new BreakingNewsReadingListSync(this.$item, continuation);
        Unit result = Unit.INSTANCE;
        sync.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object o) {

        // Rethrows if the resume value is a failure result; the Unit passed by invoke goes
        // through.
        ResultKt.throwOnFailure(o);

        MobileNewsApplication instance = MobileNewsApplication.instance;
        // Stops before any repository call if the application instance is not set.
        Checks.checkNotNull(instance);
        ((BreakingNewsDaoImpl) ((AppComponent) instance.getComponent()).getBreakingNewsRepository()).update(this.$item);
        // The flag is read after the update, so true adds the whole item and false removes the
        // entry by id and type.
        if (this.$item.isInReadingList()) {
            MobileNewsApplication instance2 = MobileNewsApplication.instance;
            Checks.checkNotNull(instance2);
            ((AppComponent) instance2.getComponent()).getReadingListRepository().add(this.$item);
        } else {
            MobileNewsApplication instance3 = MobileNewsApplication.instance;
            Checks.checkNotNull(instance3);
            ((AppComponent) instance3.getComponent()).getReadingListRepository().remove(this.$item.getId(), this.$item.getType());
        }

        return Unit.INSTANCE;
    }
}
