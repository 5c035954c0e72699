/*
 * Shares a reading-list item through the owning adapter's appSettings, passing the item's share
 * link and title when clicked.
 */
package app.news.list;

import android.view.View;

import app.content.model.ReadingList;
import app.util.Checks;

public final class ShareClickListener implements View.OnClickListener {
    // Selects which of the adapter's view holders this listener was created for
    public final int kind;
    public final NewsListAdapter owner;
    public final ReadingList item;

    public ShareClickListener(NewsListAdapter owner, ReadingList item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Both branches make the same share call: kind 0 reaches the first case and every other
        // value the default, so every kind shares the item the same way.
        switch (this.kind) {
            case 0: {
                NewsListAdapter owner = this.owner;
                ReadingList item = this.item;
                // The captured owner and item are checked for null at click time, before
                // appSettings is touched.
                Checks.checkNotNullParameter(owner, "this$0");
                Checks.checkNotNullParameter(item, "$item");
                owner.appSettings.share(item.getShareLink(), item.getTitle());
                return;
            }
            default: {
                NewsListAdapter owner = this.owner;
                ReadingList item = this.item;
                Checks.checkNotNullParameter(owner, "this$0");
                Checks.checkNotNullParameter(item, "$item");
                owner.appSettings.share(item.getShareLink(), item.getTitle());
                return;
            }
        }
    }
}
