/*
 * Toggles an infographic's reading-list membership when its button is tapped. It flips the flag on
 * the item, redraws the holder's icon, launches InfographicReadingListSync in the holder's scope
 * to persist the change, and broadcasts the new state for the reading-list badge. The flag is
 * flipped first so every later step sees the same new value.
 */
package app.news.holders;

import android.content.Intent;
import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.news2.InfographicUiItem;
import app.util.Checks;

public final class ReadingListToggleListener implements View.OnClickListener {
    /**
     * The same item instance the holder was bound with. Its flag is changed in place, so the sync
     * task and a later rebind both read the toggled value.
     */
    public final InfographicUiItem item;
    public final InfographicViewHolder holder;

    public ReadingListToggleListener(InfographicUiItem item, InfographicViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        InfographicUiItem item = this.item;
        InfographicViewHolder holder = this.holder;
        Checks.checkParameterNotNull(item, "$item");
        Checks.checkParameterNotNull(holder, "this$0");
        item.setInReadingList(!item.isInReadingList());
        InfographicViewHolder infographicViewHolder = holder;
        infographicViewHolder.setReadingListImage(infographicViewHolder.context, infographicViewHolder.readingListButton, item.isInReadingList());
        // The broadcast below does not wait for this task.
        BuildersKt.launch(infographicViewHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InfographicReadingListSync(item, null));
        Intent intent = new Intent("boadcast_reading_list_badge_action");
        intent.putExtra("boadcast_reading_list_badge_action", "broadcast_badge_event");
        intent.putExtra("broadcast_badge_event", item.isInReadingList());
        // Sent through the holder's context, which came from the app component.
        infographicViewHolder.context.sendBroadcast(intent);
    }
}
