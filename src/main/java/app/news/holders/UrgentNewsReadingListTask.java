/*
 * Runs as a two-argument coroutine body that saves a news item and then brings its reading-list
 * membership in line with it. The invoke method builds a fresh task around the same item and calls
 * invokeSuspend straight away. That call updates the item through the breaking-news repository,
 * then adds it to or removes it from the reading list according to its isInReadingList flag. Each
 * copy made through create or invoke carries the same item.
 */
package app.news.holders;

import app.content.model.BreakingNews;
import app.data.dao.BreakingNewsDaoImpl;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import di.AppComponent;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(
   c = "com.aa.arge.mobile.android.mobile_android.adapters.holders.UrgentNewsViewHolder$bind$3$1",
   f = "UrgentNewsViewHolder.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UrgentNewsReadingListTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BreakingNews item;

   public UrgentNewsReadingListTask(BreakingNews item, Continuation<? super UrgentNewsReadingListTask> completion) {
      // The 2 passed to SuspendLambda is the arity, matching the two arguments of Function2.
      super(2, (Continuation) completion);
      this.item = item;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) (new UrgentNewsReadingListTask(this.item, (Continuation) completion));
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      UrgentNewsReadingListTask task = new UrgentNewsReadingListTask(this.item, (Continuation) completion);
      // Nothing in invokeSuspend suspends, so the work completes here and Unit is returned.
      task.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   // Saves the item, then adds it to or removes it from the reading list
   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failed resume result before any repository is touched.
      ResultKt.throwOnFailure(result);
      MobileNewsApplication application = MobileNewsApplication.instance;
      // Fails fast with a NullPointerException when the application instance is not set.
      Objects.requireNonNull(application);
      ((BreakingNewsDaoImpl)((AppComponent)application.getComponent()).breakingNewsRepository()).update(this.item);
      // True adds the whole item, while false removes it by id and type.
      if (this.item.isInReadingList()) {
         application = MobileNewsApplication.instance;
         Objects.requireNonNull(application);
         ((AppComponent)application.getComponent()).readingListRepository().addBreakingNews(this.item);
      } else {
         application = MobileNewsApplication.instance;
         Objects.requireNonNull(application);
         ((AppComponent)application.getComponent()).readingListRepository().removeFromReadingList(this.item.getId(), this.item.getType());
      }

      return Unit.INSTANCE;
   }
}
