/*
 * Binds a general news item to a video search-result card with its headline, formatted publish
 * time and image, and routes taps through a VideoClickListener. The repository used for time
 * formatting is looked up from the application component once per holder. Binding runs inside a
 * catch-all: if any step throws an Exception, the remaining steps are skipped without notice. The
 * card can then keep text, an image or a click listener it had before.
 */
package app.news.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import com.aa.arge.mobile.android.mobile_android.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.helper.AppRepository;
import di.AppComponent;
import app.image.ImageLoader;
import app.news.holders.BaseViewHolder;
import app.news2.GeneralNewsItem;
import app.util.Checks;
import app.news.list.OnItemClickListener;

public final class VideoSearchViewHolder extends BaseViewHolder<GeneralNewsItem> {
    // View
    public final View cardView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView timeView;
    public final SimpleDraweeView imageView;
    // Date Formatter
    public final AppRepository dateFormatter;
    public final ImageLoader imageLoader;

    public VideoSearchViewHolder(View view) {
        super(view);
        cardView = view.findViewById(R.id.card_view);
        titleView = (AppCompatTextView) view.findViewById(R.id.list_item_title);
        timeView = (AppCompatTextView) view.findViewById(R.id.time_txt);
        imageView = (SimpleDraweeView) view.findViewById(R.id.search_card_main_image);

        MobileNewsApplication application = MobileNewsApplication.instance;
        Checks.checkNotNull(application);
        AppComponent appComponent = (AppComponent) application.getComponent();
        this.dateFormatter = appComponent.appRepository();
        imageLoader = new ImageLoader();
    }

    @Override
    public void bind(final int position, final GeneralNewsItem item, final OnItemClickListener onItemClickListener) {
        Checks.checkNotNullParameter(item, "item");
        Checks.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        // Steps run in the order title, time, image, listener; an exception at the time step, for
        // example, leaves the new title in place but keeps whatever time, image and click listener
        // the view already had.
        try {
            titleView.setText(item.getHeadline());
            timeView.setText(dateFormatter.formatTime(item.getPublishDate()));

            imageLoader.loadImage(imageView, item.getMediaLink());
            cardView.setOnClickListener(
                    new VideoClickListener(onItemClickListener, item, position));
        } catch (Exception e) {
            return;
        }
    }
}
