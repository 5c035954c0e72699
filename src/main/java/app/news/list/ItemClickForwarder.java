package app.news.list;

import android.view.View;

import app.content.model.ReadingList;
import app.news.type.NewsType;
import app.util.Checks;

public final class ItemClickForwarder implements View.OnClickListener {
    public final androidx.activity.result.b_2 onItemClickListener;
    public final ReadingList item;
    public final int position;
    public final NewsType newsType;

    public ItemClickForwarder(androidx.activity.result.b_2 onItemClickListener, ReadingList item, int position, NewsType newsType) {
        this.onItemClickListener = onItemClickListener;
        this.item = item;
        this.position = position;
        this.newsType = newsType;
    }

    @Override
    public final void onClick(View view) {
        androidx.activity.result.b_2 listener = this.onItemClickListener;
        ReadingList item = this.item;
        int position = this.position;
        NewsType newsTypeE = this.newsType;
        Checks.checkNotNullParameter(listener, "$onItemClickListener");
        Checks.checkNotNullParameter(item, "$item");
        Checks.checkNotNullParameter(newsTypeE, "$newsTypeE");

        listener.l(item, position, newsTypeE);
    }
}
