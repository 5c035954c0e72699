/*
 * Turns a list of BaseItem values into gallery rows, and picks each row's holder from the item's
 * news type. getItemViewType gives RecyclerView the item's integer news type. onCreateViewHolder
 * later gets that integer back and maps it to a NewsType by scanning NewsType.values(), falling
 * back to NONE. BANNER rows get a CardViewHolder on the banner card layout, and every other type
 * gets a VideoGalleryViewHolder on the gallery item layout. Binding hands each holder its
 * position, its item and the one shared click listener.
 */
package app.news.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import app.news.holders.VideoGalleryViewHolder;
import app.news.holders.BaseViewHolder;
import app.news.holders.CardViewHolder;
import app.news.type.NewsType;
import app.news2.BaseItem;
import app.util.Checks;

import com.aa.arge.mobile.android.mobile_android.R;

public final class GalleryAdapter extends BaseNewsAdapter<BaseItem> {
    /**
     * Passed unchanged to every holder in onBindViewHolder, so all gallery rows report clicks to
     * the same receiver.
     */
    public final OnItemClickListener onItemClickListener;

    public GalleryAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // This integer comes back as the view type in onCreateViewHolder. If it matches no
        // NewsType value, the scan there ends at NONE.
        return this.items.get(i).getNewsType();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(BaseViewHolder<BaseItem> baseViewHolder, int i) {
        Checks.checkNotNullParameter(baseViewHolder, "holder");
        baseViewHolder.bind(i, this.items.get(i), this.onItemClickListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final BaseViewHolder<BaseItem> onCreateViewHolder(ViewGroup viewGroup, int i) {
        Checks.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        // Inflated before the type is resolved. The banner branch inflates its own layout and
        // builds its holder from that view instead.
        View inflate = LayoutInflater.from(context).inflate(R.layout.gallery_list_item, viewGroup, false);
        NewsType[] values = NewsType.values();
        int length = values.length;
        int index = 0;
        NewsType newsType;
        // find the news type whose value equals the view type, NONE if there is none
        while (true) {
            if (index >= length) {
                newsType = NewsType.NONE;
                break;
            }
            newsType = values[index];
            // Linear search in declaration order, where the first constant with an equal value
            // wins. Example: a view type equal to VIDEO's value stops the loop at VIDEO and skips
            // the NONE fallback.
            if (newsType.value == i) {
                break;
            }
            index++;
        }
        BaseViewHolder baseViewHolder;
        // Only BANNER leaves this branch. VIDEO, NONE and every other type end with a
        // VideoGalleryViewHolder built on gallery_list_item.
        if (newsType != NewsType.BANNER) {
            if (newsType != NewsType.VIDEO) {
                Checks.checkNotNullExpressionValue(inflate, "rootView");
                baseViewHolder = new VideoGalleryViewHolder(inflate);
            } else {
                Checks.checkNotNullExpressionValue(inflate, "rootView");
                baseViewHolder = new VideoGalleryViewHolder(inflate);
            }
        } else {
            View inflate2 = LayoutInflater.from(context).inflate(R.layout.viewholder_banner_card, viewGroup, false);
            Checks.checkNotNullExpressionValue(inflate2, "rootView");
            baseViewHolder = new CardViewHolder<>(inflate2);
        }
        return baseViewHolder;
    }
}
