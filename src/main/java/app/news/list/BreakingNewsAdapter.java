/*
 * Adapts a list of BreakingNews items for a list view. Each item's own integer type becomes its
 * view type. onCreateViewHolder maps that integer back to a NewsType to pick a holder class, and
 * every holder class shares the same inflated row layout. onBindViewHolder then gives the holder
 * the item, its position and the shared click listener. Both getItemCount and getItemViewType read
 * the items list inherited from BaseNewsAdapter, so the two must see the same contents between
 * calls.
 */
package app.news.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.content.model.BreakingNews;
import app.news.type.NewsType;
import app.news.holders.BaseViewHolder;
import app.news.holders.BreakingNewsViewHolder;
import app.news.holders.HotNewsViewHolder;
import app.news.holders.UrgentNewsViewHolder;
import app.util.Checks;

import com.aa.arge.mobile.android.mobile_android.R;

import org.jetbrains.annotations.NotNull;

public final class BreakingNewsAdapter extends BaseNewsAdapter <BreakingNews> {
    /**
     * Every bind passes this same listener to the holder; because it is final, all holders created
     * by this adapter share one listener.
     */
    public final OnItemClickListener clickListener;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type integer is returned as the view type, so onCreateViewHolder receives it
        // back as viewType and can pick the holder class from it.
        return this.items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder<BreakingNews> holder, int position) {
        Checks.checkNotNullParameter(holder, "holder");
        holder.bind(position, this.items.get(position), this.clickListener);
    }

    @NotNull
    @Override
    public BaseViewHolder<BreakingNews> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Checks.checkNotNullParameter(parent, "parent");

        // The attach flag is false: the row is inflated with the parent's layout params but is not
        // added to it, since the list adds rows itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.breaking_news_list_item, parent, false);
        BaseViewHolder holder;
        NewsType[] newsTypes = NewsType.values();
        int typeCount = newsTypes.length;
        // Falls back to NONE when no news type matches the view type
        NewsType newsTypeE = NewsType.NONE;

        // Linear search for the first NewsType whose type equals viewType; e.g. when viewType
        // equals HOT_NEWS.type, newsTypeE becomes HOT_NEWS and the loop stops. If two constants
        // share a type value, the one declared first wins.
        for (int index = 0; index < typeCount; ++index) {
            NewsType candidate = newsTypes[index];
            if (candidate.type == viewType) {
                newsTypeE = candidate;
                break;
            }
        }

        // Only HOT_NEWS and URGENT_NEWS get dedicated holders; any other type, including the NONE
        // fallback, gets BreakingNewsViewHolder.
        switch (newsTypeE) {
            case HOT_NEWS:
                Checks.checkNotNullExpressionValue(rootView, "rootView");
                holder = new HotNewsViewHolder(rootView);
                break;
            case URGENT_NEWS:
                Checks.checkNotNullExpressionValue(rootView, "rootView");
                holder = new UrgentNewsViewHolder(rootView);
                break;
            default:
                Checks.checkNotNullExpressionValue(rootView, "rootView");
                holder = new BreakingNewsViewHolder(rootView);
                break;
        }

        return holder;
    }

    public BreakingNewsAdapter(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
