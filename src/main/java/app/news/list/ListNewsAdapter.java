/*
 * Adapts BaseItem entries into news list rows. Each item's news-type integer serves as its view
 * type, and onCreateViewHolder maps that integer back to a NewsType to pick a layout and holder.
 * BANNER items get the banner card layout with CardViewHolder. NEWS and every other type use
 * list_item with NewsViewHolder. onBindViewHolder gives the holder the item, its position and
 * whatever click listener the field holds.
 */
package app.news.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.news2.BaseItem;
import app.news.type.NewsType;
import app.news.holders.BaseViewHolder;
import app.news.holders.CardViewHolder;
import app.news.holders.NewsViewHolder;
import app.util.Checks;

import com.aa.arge.mobile.android.mobile_android.R;

import org.jetbrains.annotations.NotNull;

public final class ListNewsAdapter extends BaseNewsAdapter<BaseItem> {
    /**
     * Mutable, so a new listener can be set later; it reaches only holders bound after the change.
     */
    public OnItemClickListener clickListener;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getNewsType();
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder<BaseItem> holder, int position) {
        Checks.checkNotNullParameter(holder, "holder");
        holder.bind(position, this.items.get(position), this.clickListener);
    }

    @NotNull
    @Override
    public BaseViewHolder<BaseItem> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Checks.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        // The plain list row is inflated before the type is known; only the BANNER branch swaps it
        // for the card layout.
        View parentView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        BaseViewHolder holder;
        NewsType[] newsTypes = NewsType.values();
        int typeCount = newsTypes.length;
        // Falls back to NONE when no news type matches the view type
        NewsType newsTypeE = NewsType.NONE;

        // Stops at the first NewsType whose type field equals viewType; e.g. a NEWS item's type
        // yields NEWS. If nothing matches, NONE remains and default applies.
        for (int index = 0; index < typeCount; ++index) {
            NewsType it = newsTypes[index];
            if (it.type == viewType) {
                newsTypeE = it;
                break;
            }
        }

        // The label order is irrelevant to matching: NEWS reaches its own trailing case, and NONE
        // or any other non-banner type reaches default, which gives the same holder.
        switch (newsTypeE) {
            case BANNER:
                parentView = LayoutInflater.from(context).inflate(R.layout.viewholder_banner_card, parent, false);
                Checks.checkNotNullExpressionValue(parentView, "rootView");
                holder = new CardViewHolder<>(parentView);
                break;
            default:
                Checks.checkNotNullExpressionValue(parentView, "rootView");
                holder = new NewsViewHolder(parentView);
                break;
            case NEWS:
                Checks.checkNotNullExpressionValue(parentView, "rootView");
                holder = new NewsViewHolder(parentView);
        }

        return holder;
    }

    public ListNewsAdapter(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
