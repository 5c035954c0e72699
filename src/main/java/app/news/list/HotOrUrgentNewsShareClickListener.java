/*
 * Shares a reading-list item when the share button of a hot-news or urgent-news row is tapped. It
 * passes the item's share link and title to the adapter's AppRepository. Both variant branches run
 * the same code, so the variant value does not change the result.
 */
package app.news.list;

import android.view.View;

import app.content.model.ReadingList;
import app.util.Checks;

public final class HotOrUrgentNewsShareClickListener implements View.OnClickListener {
    public final int variant;
    public final NewsListAdapter adapter;
    public final ReadingList item;

    public HotOrUrgentNewsShareClickListener(NewsListAdapter newsListAdapter, ReadingList readingList, int variant) {
        this.variant = variant;
        this.adapter = newsListAdapter;
        this.item = readingList;
    }

    @Override
    public final void onClick(View view) {
        // Variant 0 comes from the hot-news row and 1 from the urgent-news row.
        switch (this.variant) {
            case 0: {
                NewsListAdapter tmp = this.adapter;
                ReadingList tmpItem = this.item;
                Checks.checkParameterIsNotNull(tmp, "this$0");
                Checks.checkParameterIsNotNull(tmpItem, "$item");
                tmp.appSettings.share(tmpItem.getShareLink(), tmpItem.getTitle());
                return;
            }
            default: {
                NewsListAdapter tmp = this.adapter;
                ReadingList tmpItem = this.item;
                Checks.checkParameterIsNotNull(tmp, "this$0");
                Checks.checkParameterIsNotNull(tmpItem, "$item");
                tmp.appSettings.share(tmpItem.getShareLink(), tmpItem.getTitle());
                return;
            }
        }
    }
}
