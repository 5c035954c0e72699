package app.news.holders;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media2.player.y0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.arge.mobile.android.mobile_android.R;

import hf.TaskDispatchers;
import hf.TaskScope;
import l3.AppRepository;
import z.Resources;
import z2.Checks;

public abstract class BaseViewHolder<T> extends RecyclerView.a0_2 {
    public final TaskScope scope = y0_2.i(TaskDispatchers.dispatcher);


    public abstract void bind(int position, T item, androidx.activity.result.b_2 onItemClickListener);


    public BaseViewHolder(View view) {
        super(view);
    }

    public final void setReadingListState(Context mAppContext, AppCompatImageView appCompatImageView, boolean z) {
        Checks.checkParameter(mAppContext, "mAppContext");
        Checks.checkParameter(appCompatImageView, "mReadingListBtn");
        int i = new AppRepository().isDarkMode() ? R.drawable.reading_list_white : R.drawable.reading_list_black;
        Object lock = Resources.lock;
        appCompatImageView.setImageDrawable(Resources.Drawables.getDrawable(mAppContext, i));
        appCompatImageView.setImageDrawable(z ? Resources.Drawables.getDrawable(mAppContext, R.drawable.reading_list_selected) : Resources.Drawables.getDrawable(mAppContext, i));
    }

    public final void setReadingListImage(Context mAppContext, AppCompatImageView appCompatImageView, boolean z) {
        Checks.checkParameter(mAppContext, "mAppContext");
        Checks.checkParameter(appCompatImageView, "mReadingListBtn");
        if (z) {
            Object lock = Resources.lock;
            appCompatImageView.setImageDrawable(Resources.Drawables.getDrawable(mAppContext, (int) R.drawable.reading_list_selected));
            return;
        }
        Object lock = Resources.lock;
        appCompatImageView.setImageDrawable(Resources.Drawables.getDrawable(mAppContext, (int) R.drawable.reading_list_white));
    }
}
