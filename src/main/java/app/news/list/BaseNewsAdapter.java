/*
 * Base RecyclerView adapter whose item list is replaced all at once through setItems, followed by
 * a full redraw.
 */
package app.news.list;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import app.news.holders.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNewsAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> implements ItemListUpdater<T> {
    public List<T> items = new ArrayList<>();

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setItems(@NotNull List<T> items) {
        // The new items are copied into the adapter's own list, so later changes to the caller's
        // list don't show until setItems runs again.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
