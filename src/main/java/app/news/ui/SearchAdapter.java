/*
 * Shows one kind of search result. The holder class depends only on searchType, so every row of an
 * adapter gets the same holder. Every holder inflates search_list_item. items starts as an empty
 * immutable list, so nothing shows until a caller assigns a list. On bind, each row is cast to
 * GeneralNewsItem and handed, with its position and the click listener, to the holder.
 */
package app.news.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aa.arge.mobile.android.mobile_android.R;

import java.util.Collections;
import java.util.List;

import app.news.holders.BaseViewHolder;
import app.news2.GeneralNewsItem;
import app.util.Checks;
import types.SearchMenuType;
import app.news.list.OnItemClickListener;

/**
 * Search results of one kind, each shown by that kind's holder.
 */
public final class SearchAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<GeneralNewsItem>> {
    public final SearchMenuType searchType;
    public final OnItemClickListener onItemClickListener;
    /**
     * Callers replace this list wholesale. The adapter issues no notify call itself, so the caller
     * has to after assigning.
     */
    public List<T> items = Collections.emptyList();

    public SearchAdapter(SearchMenuType searchType, OnItemClickListener onItemClickListener) {
        this.searchType = searchType;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder<GeneralNewsItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkNotNullParameter(parent, "parent");
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_item, parent, false);
        switch (searchType) {
            case NEWS:
                return new NewsSearchViewHolder(rootView);
            case PHOTO:
                return new PhotoSearchViewHolder(rootView);
            case VIDEO:
                return new VideoSearchViewHolder(rootView);
            // Every other search type, not only infographics, gets the infographic holder.
            default:
                return new InfographicSearchViewHolder(rootView);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<GeneralNewsItem> holder, int position) {
        // T is unbounded, so an item that is not a GeneralNewsItem throws ClassCastException at
        // bind time.
        holder.bind(position, (GeneralNewsItem) items.get(position), onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
