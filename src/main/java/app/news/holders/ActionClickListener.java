/*
 * Handles taps for two kinds of list cells, chosen by the kind passed to the constructor. Kind 0
 * treats target as a CardViewHolder and item as a BaseItem, and navigates according to the item's
 * action. Any other kind treats target as a NewsUiItem and item as a NewsViewHolder, and toggles
 * the item's reading-list flag. Because the fields are typed Object, a target/item pair that does
 * not match the kind fails with a ClassCastException at click time. The toggle path first updates
 * the button image, then saves through NewsReadingListSync on the holder's scope, and finally
 * broadcasts the new state for the badge.
 */
package app.news.holders;

import android.content.Intent;
import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.news2.BaseItem;
import app.news2.NewsUiItem;
import app.helper.AppRepository;
import util.ActionCategoryResolver;
import actiontypes.ActionTypeMapper;
import app.util.Checks;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 runs card navigation, and every other value runs the
     * reading-list toggle.
     */
    public final int kind;
    public final Object item;
    public final Object target;

    public ActionClickListener(Object target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CardViewHolder cardViewHolder = (CardViewHolder) this.target;
                BaseItem baseItem = (BaseItem) this.item;
                Checks.checkParameter(cardViewHolder, "this$0");
                Checks.checkParameter(baseItem, "$item");
                Integer actionId = baseItem.getActionId();
                // The action id must be present, so a null id fails here before any lookup.
                Checks.checkNotNull(actionId);
                int intValue = actionId.intValue();
                int[] all = ActionTypeMapper.getAll();
                int length = all.length;
                int i2 = 0;
                int i;
                // Look up the action type whose value matches the item's action id; defaults to 2
                while (true) {
                    // Reached only when no mapped value equals the id; for example, an id of 42
                    // that matches nothing leaves i at 2.
                    if (i2 >= length) {
                        i = 2;
                        break;
                    }
                    i = all[i2];
                    if (ActionTypeMapper.toValue(i) == intValue) {
                        break;
                    }
                    i2++;
                }
                // Category 7 opens a page by the action target, 9 opens the action URL, 10 opens a
                // category by the action target, and any other category opens a category with -1.
                int category = ActionCategoryResolver.resolve(i);
                if (category != 7) {
                    if (category != 9) {
                        AppRepository appRepository = cardViewHolder.navigator;
                        int categoryTarget;
                        if (category != 10) {
                            categoryTarget = -1;
                        } else {
                            Integer actionTarget = baseItem.getActionTarget();
                            Checks.checkNotNull(actionTarget);
                            categoryTarget = actionTarget.intValue();
                        }
                        appRepository.openCategory(categoryTarget);
                    } else {
                        cardViewHolder.navigator.openUrl(baseItem.getActionUrlTarget());
                    }
                } else {
                    AppRepository appRepository2 = cardViewHolder.navigator;
                    Integer actionTarget2 = baseItem.getActionTarget();
                    Checks.checkNotNull(actionTarget2);
                    appRepository2.openPage(actionTarget2.intValue());
                }
                return;
            }
            default: {
                NewsUiItem newsItem = (NewsUiItem) this.target;
                NewsViewHolder holder = (NewsViewHolder) this.item;
                Checks.checkParameter(newsItem, "$item");
                Checks.checkParameter(holder, "this$0");
                // The flag is flipped first so the image, the background save and the broadcast
                // all see the new value; for example, false becomes true and the selected drawable
                // is shown.
                newsItem.setInReadingList(true ^ newsItem.isInReadingList());
                holder.setReadingListImage(holder.context, holder.readingListButton, newsItem.isInReadingList());
                // The save runs asynchronously on the holder's IO scope, so the icon change above
                // does not wait for it.
                BuildersKt.launch(holder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NewsReadingListSync(newsItem, null));
                // The action string and the extra key are literals that a receiver must match
                // exactly; the boolean extra carries the new reading-list state.
                Intent intent = new Intent("boadcast_reading_list_badge_action");
                intent.putExtra("boadcast_reading_list_badge_action", "broadcast_badge_event");
                intent.putExtra("broadcast_badge_event", newsItem.isInReadingList());
                holder.context.sendBroadcast(intent);
                return;
            }
        }
    }
}
