/*
 * Coroutine body that saves a video gallery's reading-list flag and updates the reading-list
 * repository to match. create and invoke each build a new task for the same item, and
 * invokeSuspend does the work. It writes the flag through the gallery DAO and, only when the DAO
 * returns a stored gallery, either adds that gallery to the reading list or removes the entry by
 * id and video type. The body has no suspension point, so it runs to completion in a single call.
 */
package app.news.holders;

import app.content.model.VideoGallery;
import app.data.dao.VideoGalleryDao;
import app.news2.VideoGalleryUiItem;
import app.news.type.NewsType;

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
   c = "com.aa.arge.mobile.android.mobile_android.adapters.holders.VideoGalleryViewHolder$bind$3$1",
   f = "VideoGalleryViewHolder.kt",
   l = {},
   m = "invokeSuspend"
)
public final class VideoGalleryReadingListTask extends SuspendLambda implements Function2<Object, Object, Object> {
   // Source of the id and the reading-list flag, shared by every copy made in create and invoke.
   public final VideoGalleryUiItem item;

   public VideoGalleryReadingListTask(VideoGalleryUiItem item, Continuation<? super VideoGalleryReadingListTask> completion) {
      // Arity 2 matches the Function2 contract.
      super(2, (Continuation) completion);
      this.item = item;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) (new VideoGalleryReadingListTask(this.item, (Continuation) completion));
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      // The scope argument is ignored. A fresh task is run directly and Unit is returned, not a
      // suspension marker.
      VideoGalleryReadingListTask task = new VideoGalleryReadingListTask(this.item, (Continuation) completion);
      task.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   // Updates the stored gallery, then adds it to or removes it from the reading list
   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows the exception if the coroutine was resumed with a failure result.
      ResultKt.throwOnFailure(result);
      MobileNewsApplication application = MobileNewsApplication.instance;
      Objects.requireNonNull(application);
      VideoGalleryDao galleryItemDao = ((AppComponent)application.getComponent()).galleryItemDao();
      Integer id = this.item.getId();
      // A null id throws here, before any database write.
      Objects.requireNonNull(id);
      // For example, id 42 with the flag true marks gallery 42 as saved and returns its stored
      // record.
      VideoGallery gallery = galleryItemDao.setInReadingList(id, this.item.isInReadingList());
      // A null result means no stored gallery, and the repository is left untouched.
      if (gallery != null) {
         if (this.item.isInReadingList()) {
            application = MobileNewsApplication.instance;
            Objects.requireNonNull(application);
            ((AppComponent)application.getComponent()).readingListRepository().addVideoGallery(gallery);
         } else {
            // Removal goes by id and the VIDEO type key rather than by the gallery object.
            application = MobileNewsApplication.instance;
            Objects.requireNonNull(application);
            ((AppComponent)application.getComponent()).readingListRepository().removeFromReadingList(this.item.getId(), NewsType.VIDEO.type);
         }
      }

      return Unit.INSTANCE;
   }
}
