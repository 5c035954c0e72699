/*
 * Click listener shared by two taps and chosen by a type code. 0 opens a news item through the
 * adapter's callback. Any other value toggles a video gallery's reading-list state. The toggle
 * flips the item's flag, redraws the holder's icon, launches VideoGalleryReadingListTask in the
 * holder's scope to persist the change, and broadcasts the new state for a badge. The order of
 * first and second differs by branch: listener then item for 0, item then holder otherwise.
 */
package app.news.holders;

import android.content.Intent;
import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import app.news2.NewsUiItem;
import app.news2.VideoGalleryUiItem;
import di.AppComponent;
import app.util.Checks;
import app.news.list.OnItemClickListener;

public final class NewsCardOrVideoReadingListClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object first;
    public final Object second;

    public NewsCardOrVideoReadingListClickListener(Object first, Object second, int type) {
        this.actionType = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                OnItemClickListener onItemClickListener = (OnItemClickListener) this.first;
                NewsUiItem item = (NewsUiItem) this.second;
                Checks.checkParameterNotNull(onItemClickListener, "$onItemClickListener");
                Checks.checkParameterNotNull(item, "$item");
                // Only the item's id and banner index reach the callback.
                onItemClickListener.onItemClick(item.getId(), item.getBannerIndex());
                return;
            default:
                VideoGalleryUiItem item2 = (VideoGalleryUiItem) this.first;
                VideoGalleryViewHolder videoViewHolder = (VideoGalleryViewHolder) this.second;
                Checks.checkParameterNotNull(item2, "$item");
                Checks.checkParameterNotNull(videoViewHolder, "this$0");
                // The flag is flipped first so the icon, the persisting task and the broadcast all
                // see the new value. For example, an item not yet in the list becomes true, and
                // all three report it as added.
                item2.setInReadingList(!item2.isInReadingList());
                videoViewHolder.setReadingListImage(videoViewHolder.context, videoViewHolder.readingListButton, item2.isInReadingList());
                // Launched with the default start and no extra context; the broadcast below is
                // sent without waiting for it to finish.
                BuildersKt.launch(videoViewHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoGalleryReadingListTask(item2, null));
                // Receivers match on this exact action string. The extra under the same key names
                // the event, and the boolean extra carries the state after the toggle.
                Intent intent = new Intent("boadcast_reading_list_badge_action");
                intent.putExtra("boadcast_reading_list_badge_action", "broadcast_badge_event");
                intent.putExtra("broadcast_badge_event", item2.isInReadingList());
                MobileNewsApplication mobileNewsApplication = MobileNewsApplication.instance;
                Checks.checkNotNull(mobileNewsApplication);
                ((AppComponent) mobileNewsApplication.getComponent()).getAppContext().sendBroadcast(intent);
                return;
        }
    }
}
