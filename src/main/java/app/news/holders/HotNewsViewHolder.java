/*
 * Binds one breaking-news item into a card row. The constructor looks up every child view once and
 * takes the repository and application context from the app component. bind then fills those views
 * from a BreakingNews and attaches new click listeners. A holder can be bound again to another
 * item, so bind sets every view state it touches on each call. Listeners made in bind capture the
 * current item instead of keeping it in a field.
 */
package app.news.holders;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import com.aa.arge.mobile.android.mobile_android.R;
import com.aa.arge.mobile.android.mobile_android.views.MaterialIconButton;
import com.facebook.drawee.view.SimpleDraweeView;
import app.content.model.BreakingNews;
import app.helper.AppRepository;
import di.AppComponent;
import app.util.Checks;
import app.news.list.OnItemClickListener;

public final class HotNewsViewHolder extends BaseViewHolder {

    public final MaterialIconButton hotNewsIcon;

    public final View cardView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView timeView;

    public final AppCompatTextView subtitleView;

    public final SimpleDraweeView mainImage;

    public final AppCompatImageView readingListButton;

    public final AppCompatImageView shareButton;

    /**
     * Taken from the app component; bind uses it to turn the publish date into the text of the
     * time label.
     */
    public final AppRepository formatters;

    /**
     * Comes from the app component rather than the item view; it supplies the accent color and is
     * passed to the reading-list icon update.
     */
    public final Context context;

    public HotNewsViewHolder(View view) {
        super(view);
        // Each lookup goes to Checks with a label naming it and is then cast to its widget type.
        // If the layout has another widget under one of these ids, the cast throws
        // ClassCastException here, not later in bind.
        View findViewById = view.findViewById(R.id.breaking_news_card_view);
        Checks.checkExpressionNotNull(findViewById, "itemView.findViewById(R.….breaking_news_card_view)");
        this.cardView = findViewById;
        View findViewById2 = view.findViewById(R.id.list_item_title);
        Checks.checkExpressionNotNull(findViewById2, "itemView.findViewById(R.id.list_item_title)");
        this.titleView = (AppCompatTextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.list_item_time);
        Checks.checkExpressionNotNull(findViewById3, "itemView.findViewById(R.id.list_item_time)");
        this.timeView = (AppCompatTextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.list_item_subtitle);
        Checks.checkExpressionNotNull(findViewById4, "itemView.findViewById(R.id.list_item_subtitle)");
        this.subtitleView = (AppCompatTextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.br_card_main_image);
        Checks.checkExpressionNotNull(findViewById5, "itemView.findViewById(R.id.br_card_main_image)");
        this.mainImage = (SimpleDraweeView) findViewById5;
        View findViewById6 = view.findViewById(R.id.br_hotnews_icon);
        Checks.checkExpressionNotNull(findViewById6, "itemView.findViewById(R.id.br_hotnews_icon)");
        this.hotNewsIcon = (MaterialIconButton) findViewById6;
        View findViewById7 = view.findViewById(R.id.readling_list_btn);
        Checks.checkExpressionNotNull(findViewById7, "itemView.findViewById(R.id.readling_list_btn)");
        this.readingListButton = (AppCompatImageView) findViewById7;
        View findViewById8 = view.findViewById(R.id.share_button);
        Checks.checkExpressionNotNull(findViewById8, "itemView.findViewById(R.id.share_button)");
        this.shareButton = (AppCompatImageView) findViewById8;
        // The application singleton is read once per dependency and dereferenced, so building a
        // holder relies on MobileNewsApplication.instance being set before any row is inflated.
        MobileNewsApplication mobileNewsApplication = MobileNewsApplication.instance;
        Checks.checkNotNull(mobileNewsApplication);
        this.formatters = ((AppComponent) mobileNewsApplication.getComponent()).getAppRepository();
        MobileNewsApplication mobileNewsApplication2 = MobileNewsApplication.instance;
        Checks.checkNotNull(mobileNewsApplication2);
        this.context = ((AppComponent) mobileNewsApplication2.getComponent()).getAppContext();
    }

    @Override
    public void bind(int position, Object data, OnItemClickListener onItemClickListener) {
        // The cast throws ClassCastException if the adapter passes anything but a BreakingNews;
        // position is not used.
        BreakingNews breakingNews = (BreakingNews) data;
        Checks.checkParameterNotNull(breakingNews, "item");
        Checks.checkParameterNotNull(onItemClickListener, "onItemClickListener");
        // The accent tint is applied again on every bind, so a reused holder always shows the same
        // icon color.
        this.hotNewsIcon.setTextColor(ContextCompat.getColor(this.context, R.color.colorAccent));
        // 0 is View.VISIBLE; the title is forced visible on each bind so a state left on this view
        // by an earlier item does not carry over.
        this.titleView.setVisibility(0);
        this.titleView.setText(breakingNews.getTitle());
        this.subtitleView.setText(breakingNews.getSubtitle());
        this.timeView.setText(this.formatters.formatDate(breakingNews.getPublishDate()));
        String mediaLink = breakingNews.getMediaLink();
        // Only a null or zero-length link hides the image (8 is View.GONE). A link made of spaces
        // still counts as present and is passed to setImageURI.
        if (mediaLink == null || mediaLink.length() == 0) {
            this.mainImage.setVisibility(8);
        } else {
            this.mainImage.setVisibility(0);
            this.mainImage.setImageURI(breakingNews.getMediaLink());
        }
        // setOnClickListener replaces any earlier listener, so after each bind the card has one
        // listener tied to the current item.
        cardView.setOnClickListener(new HotNewsCardOrPhotoReadingListClickListener(onItemClickListener, breakingNews, 0));
        // The icon is set from the item's flag before the toggle listener is attached below.
        setReadingListState(this.context, this.readingListButton, breakingNews.isInReadingList());
        this.shareButton.setOnClickListener(new HotNewsShareOrUrgentCardClickListener(this, breakingNews, 0));
        this.readingListButton.setOnClickListener(new HotNewsReadingListOrUrgentShareClickListener(breakingNews, this));
    }
}
