/*
 * Binds a general news item to a search-result card showing the headline, the publish time, the
 * upper-cased category and the image, and routes taps to the shared item listener. Unlike the
 * sibling search holders, it formats the time itself as hours and minutes in a fixed time zone,
 * using only the repository's locale. The repository comes from the application component once per
 * holder. Each bind installs a new NewsClickListener with the item, its position and a fixed extra
 * argument of 1.
 */
package app.news.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import com.aa.arge.mobile.android.mobile_android.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import app.helper.AppRepository;
import di.AppComponent;
import app.image.ImageLoader;
import app.news.holders.BaseViewHolder;
import app.news.list.NewsClickListener;
import app.news2.GeneralNewsItem;
import app.util.Checks;
import app.news.list.OnItemClickListener;

/**
 * View holder for a news card with its category
 */

public final class NewsSearchViewHolder extends BaseViewHolder<GeneralNewsItem> {
    // View
    public final View cardView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView timeView;
    public final AppCompatTextView categoryView;
    public final SimpleDraweeView imageView;
    // Date Formatter
    public final AppRepository dateFormatter;
    public final ImageLoader imageLoader;

    public NewsSearchViewHolder(View view) {
        super(view);
        cardView = view.findViewById(R.id.card_view);
        titleView = (AppCompatTextView) view.findViewById(R.id.list_item_title);
        timeView = (AppCompatTextView) view.findViewById(R.id.time_txt);
        categoryView = (AppCompatTextView) view.findViewById(R.id.category_txt);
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
        titleView.setText(item.getHeadline());
        // The publish date must be present because it is wrapped in a Date below, so it is checked
        // before any formatting.
        Long publishDate = item.getPublishDate();
        Checks.checkNotNull(publishDate);
        // Publish time is always shown in Istanbul time
        TimeZone timeZone = TimeZone.getTimeZone("Europe/Istanbul");
        // A new formatter is built on every bind, so no SimpleDateFormat instance is shared
        // between calls; for a current date, 09:30 UTC shows as 12:30, since the zone is three
        // hours ahead.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", dateFormatter.getLocale());
        format.setTimeZone(timeZone);
        timeView.setText(format.format(new Date(publishDate)));
        // Visibility is set on every bind, so the category shows even if the view was hidden
        // before being reused.
        categoryView.setVisibility(View.VISIBLE);
        // A null category clears the text; otherwise it is upper-cased with the repository's
        // locale, so locale rules apply (in Turkish, "i" becomes "İ").
        categoryView.setText(item.getCategory() != null
                ? item.getCategory().toUpperCase(dateFormatter.getLocale()) : null);
        imageLoader.loadImage(imageView, item.getMediaLink());
        cardView.setOnClickListener(
                new NewsClickListener(onItemClickListener, item, position, 1));
    }
}
