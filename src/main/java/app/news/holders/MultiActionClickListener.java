/*
 * A single click listener class serves three unrelated taps, chosen by an integer type code. 0
 * shares an infographic, 1 shares a video gallery, and any other value forwards a tab tap to the
 * tab strip adapter's callback. The two stored objects are untyped, so the caller must pass a
 * holder and an argument that match the code. A mismatch only shows up as a ClassCastException
 * when the view is tapped.
 */
package app.news.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.TabStripAdapter;
import app.news2.InfographicUiItem;
import app.news2.VideoGalleryUiItem;
import app.util.Checks;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it selects the branch taken in onClick.
     */
    public final int actionType;
    public final Object first;
    public final Object second;

    /**
     * The holder goes into first and the argument into second. For the tab case, the argument is
     * the TabStripAdapter itself.
     */
    public MultiActionClickListener(RecyclerView.ViewHolder holder, Object argument, int type) {
        this.actionType = type;
        this.first = holder;
        this.second = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                InfographicViewHolder infographicViewHolder = (InfographicViewHolder) this.first;
                InfographicUiItem infographicUiItem = (InfographicUiItem) this.second;
                Checks.checkParameterNotNull(infographicViewHolder, "this$0");
                Checks.checkParameterNotNull(infographicUiItem, "$item");
                infographicViewHolder.formatters.share(infographicUiItem.getShareLink(), infographicUiItem.getTitle());
                return;
            case 1:
                VideoGalleryViewHolder videoViewHolder = (VideoGalleryViewHolder) this.first;
                VideoGalleryUiItem item = (VideoGalleryUiItem) this.second;
                Checks.checkParameterNotNull(videoViewHolder, "this$0");
                Checks.checkParameterNotNull(item, "$item");
                // Video galleries share through the holder's timeFormatter field instead of a
                // field named formatters.
                videoViewHolder.timeFormatter.share(item.getShareLink(), item.getTitle());
                return;
            default:
                TabStripAdapter.TabViewHolder tabViewHolder = (TabStripAdapter.TabViewHolder) this.first;
                TabStripAdapter tabStripAdapter = (TabStripAdapter) this.second;
                Checks.checkParameterNotNull(tabViewHolder, "this$0");
                Checks.checkParameterNotNull(tabStripAdapter, "this$1");
                // -1 is RecyclerView.NO_POSITION, which is returned while the holder is not tied
                // to an adapter item; such taps are dropped.
                int clickAdapterPosition = tabViewHolder.getAdapterPosition();
                if (clickAdapterPosition != -1) {
                    TabStripAdapter.ItemClickCallback itemClickCallback = tabStripAdapter.itemClickCallback;
                    // The adapter's callback is only checked and used once a valid position has
                    // been found.
                    Checks.checkNotNull(itemClickCallback);
                    itemClickCallback.onItemClick(clickAdapterPosition);
                    return;
                }
                return;
        }
    }
}
