/*
 * Coroutine body that stores a photo gallery's reading-list flag through the photo gallery
 * repository. If an entity comes back, it adds it to the reading-list DAO when the flag is set, or
 * removes the entry by id and photo type when it is cleared. A null entity skips the DAO step. The
 * body has no suspension points, so it finishes in the call that starts it, and create and invoke
 * each make a new instance around the same item.
 */
package app.news.holders;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import app.content.model.PhotoGallery;
import app.news2.PhotoGalleryUiItem;
import app.news.type.NewsType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import di.AppComponent;
import app.util.Checks;

@DebugMetadata(c = "com.aa.arge.mobile.android.mobile_android.adapters.holders.PhotoGalleryViewHolder$bind$3$1", f = "PhotoGalleryViewHolder.kt", l = {}, m = "invokeSuspend")
public final class PhotoGalleryReadingListSync extends SuspendLambda implements Function2<Object, Object, Object> {

    // Read at run time, so the flag used is whatever the item holds when the body executes.
    public final PhotoGalleryUiItem item;

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before any work.
        ResultKt.throwOnFailure(obj);
        MobileNewsApplication mobileNewsApplication = MobileNewsApplication.instance;
        Checks.checkNotNull(mobileNewsApplication);
        // A null id fails here on unboxing, before the repository is touched.
        PhotoGallery mediaGalleries = ((AppComponent) mobileNewsApplication.getComponent()).getPhotoGalleryRepository().setInReadingList((Integer.valueOf(this.item.getId().intValue())), this.item.isInReadingList());
        if (mediaGalleries != null) {
            if (this.item.isInReadingList()) {
                MobileNewsApplication insertApplication = MobileNewsApplication.instance;
                Checks.checkNotNull(insertApplication);
                ((AppComponent) insertApplication.getComponent()).getReadingListDao().insertPhotoGallery(mediaGalleries);
            } else {
                MobileNewsApplication deleteApplication = MobileNewsApplication.instance;
                Checks.checkNotNull(deleteApplication);
                AppComponent appComponent = ((AppComponent) deleteApplication.getComponent());
                // NewsType.PHOTO.type limits the delete to photo gallery entries with this id.
                appComponent.getReadingListDao().delete(this.item.getId(), NewsType.PHOTO.type);
            }
        }
        return Unit.INSTANCE;
    }

    public PhotoGalleryReadingListSync(PhotoGalleryUiItem photoGalleryUiItem, Continuation<? super PhotoGalleryReadingListSync> continuation) {
        // Arity 2 covers the scope and continuation parameters of Function2.
        super(2, (Continuation) continuation);
        this.item = photoGalleryUiItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PhotoGalleryReadingListSync(this.item, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // Runs a fresh instance at once with Unit and ignores the scope argument.
        return new PhotoGalleryReadingListSync(this.item, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }
}
