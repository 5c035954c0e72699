/*
 * Base for the list holders: subclasses implement bind to fill their views and attach listeners,
 * and they share two helpers that set the reading-list button icon. Each holder owns a coroutine
 * scope on the IO dispatcher, which the click listeners use to save reading-list changes off the
 * main thread.
 */
package app.news.holders;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.arge.mobile.android.mobile_android.R;

import app.helper.AppRepository;
import app.util.Checks;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import app.news.list.OnItemClickListener;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * Work launched on this scope runs on IO dispatcher threads, so it must not touch views.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());


    public abstract void bind(int position, T item, OnItemClickListener onItemClickListener);


    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * Picks the default icon from the repository's dark-mode setting (white for dark, black
     * otherwise); when z is true the selected icon replaces it, so the final image is either the
     * selected icon or the theme default.
     */
    public final void setReadingListState(Context mAppContext, AppCompatImageView appCompatImageView, boolean z) {
        Checks.checkParameter(mAppContext, "mAppContext");
        Checks.checkParameter(appCompatImageView, "mReadingListBtn");
        int i = new AppRepository().isDarkMode() ? R.drawable.reading_list_white : R.drawable.reading_list_black;
        appCompatImageView.setImageDrawable(ContextCompat.getDrawable(mAppContext, i));
        appCompatImageView.setImageDrawable(z ? ContextCompat.getDrawable(mAppContext, R.drawable.reading_list_selected) : ContextCompat.getDrawable(mAppContext, i));
    }

    /**
     * Unlike setReadingListState, the unselected icon here is always the white one, whatever the
     * theme.
     */
    public final void setReadingListImage(Context mAppContext, AppCompatImageView appCompatImageView, boolean z) {
        Checks.checkParameter(mAppContext, "mAppContext");
        Checks.checkParameter(appCompatImageView, "mReadingListBtn");
        if (z) {
            appCompatImageView.setImageDrawable(ContextCompat.getDrawable(mAppContext, R.drawable.reading_list_selected));
            return;
        }
        appCompatImageView.setImageDrawable(ContextCompat.getDrawable(mAppContext, R.drawable.reading_list_white));
    }
}
