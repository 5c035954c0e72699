/*
 * Handles two unrelated taps, chosen by kind. Kind 0 forwards a hot-news card tap to an
 * OnItemClickListener, reporting the view first and then the BreakingNews item. Any other value
 * toggles a photo gallery item's reading-list flag from its PhotoGalleryViewHolder. The roles of
 * target and item swap between kinds: for kind 0 target is the listener, while otherwise target is
 * the gallery item and item is the holder.
 */
package app.news.holders;

import android.content.Intent;
import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import app.content.model.BreakingNews;
import app.news2.PhotoGalleryUiItem;
import di.AppComponent;
import app.util.Checks;
import app.news.list.OnItemClickListener;

public final class HotNewsCardOrPhotoReadingListClickListener implements View.OnClickListener {
    public final int kind;
    public final Object item;
    public final Object target;

    public HotNewsCardOrPhotoReadingListClickListener(Object target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoGalleryUiItem photoGalleryUiItem;
        switch (this.kind) {
            case 0:
                OnItemClickListener listener = (OnItemClickListener) this.target;
                BreakingNews breakingNews = (BreakingNews) this.item;
                Checks.checkParameter(listener, "$onItemClickListener");
                Checks.checkParameter(breakingNews, "$item");
                Checks.checkExpressionValueIsNotNull(view, "view");
                listener.onViewClick(view);
                listener.onHotNewsClick(breakingNews);
                return;
            default:
                photoGalleryUiItem = (PhotoGalleryUiItem) this.target;
                PhotoGalleryViewHolder photoGalleryViewHolder = (PhotoGalleryViewHolder) this.item;
                Checks.checkParameter(photoGalleryUiItem, "$item");
                Checks.checkParameter(photoGalleryViewHolder, "this$0");
                // The flag is flipped first so the image, the background save on the holder's IO
                // scope and the broadcast all carry the new value.
                photoGalleryUiItem.setInReadingList(true ^ photoGalleryUiItem.isInReadingList());
                photoGalleryViewHolder.setReadingListImage(photoGalleryViewHolder.context, photoGalleryViewHolder.readingListButton, photoGalleryUiItem.isInReadingList());
                BuildersKt.launch(photoGalleryViewHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhotoGalleryReadingListSync(photoGalleryUiItem, null));
                // Uses the same action and extra keys as the news reading-list toggle, so one
                // receiver can handle both.
                Intent intent = new Intent("boadcast_reading_list_badge_action");
                intent.putExtra("boadcast_reading_list_badge_action", "broadcast_badge_event");
                intent.putExtra("broadcast_badge_event", photoGalleryUiItem.isInReadingList());
                // The broadcast goes through the component's context rather than the holder's, so
                // MobileNewsApplication.instance must be set; a null instance fails the check.
                MobileNewsApplication instance = MobileNewsApplication.instance;
                Checks.checkNotNull(instance);
                ((AppComponent) instance.getComponent()).getContext().sendBroadcast(intent);
                return;
        }
    }
}
