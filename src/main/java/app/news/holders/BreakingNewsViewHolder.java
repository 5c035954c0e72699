/*
 * Holds the views of one breaking-news row and binds a BreakingNews item to them. The constructor
 * looks up every child view once and takes the repository and an app context from the
 * application's component, so MobileNewsApplication.instance must already be set when a holder is
 * created. bind hides the hot-news icon, the title and the image, then shows the title (or the
 * subtitle) in the subtitle view along with a formatted update date. It also sets the reading-list
 * icon and attaches three listeners: the card forwards to the OnItemClickListener, the share
 * button goes to ShareItemClickListener, and the reading-list button goes to ArticleClickListener
 * kind 0, which reads context, readingListButton and scope from this holder.
 */
package app.news.holders;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import com.aa.arge.mobile.android.mobile_android.R;
import com.aa.arge.mobile.android.mobile_android.views.MaterialIconButton;
import com.facebook.drawee.view.SimpleDraweeView;

import app.content.model.BreakingNews;
import app.helper.AppRepository;
import app.news.list.ShareItemClickListener;
import di.AppComponent;
import app.util.Checks;
import app.news.list.OnItemClickListener;

public final class BreakingNewsViewHolder extends BaseViewHolder {
    public final View cardView;
    /**
     * App context taken from the component, not the item view's context; it is used for drawables
     * and by the click listeners.
     */
    public final Context context;
    public final SimpleDraweeView mainImage;
    public final MaterialIconButton hotnewsIcon;
    public final AppCompatImageView readingListButton;
    /**
     * Supplies the date formatting used in bind.
     */
    public final AppRepository navigator;
    public final AppCompatImageView shareButton;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView timeView;

    public BreakingNewsViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.breaking_news_card_view);
        // Each lookup is checked, so a layout that lacks an id fails here rather than on the first
        // bind.
        Checks.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.\u2026.breaking_news_card_view)");
        this.cardView = findViewById;
        View findViewById2 = view.findViewById(R.id.list_item_title);
        Checks.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.list_item_title)");
        this.titleView = (AppCompatTextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.list_item_subtitle);
        Checks.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.list_item_subtitle)");
        this.subtitleView = (AppCompatTextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.list_item_time);
        Checks.checkExpressionValueIsNotNull(findViewById4, "itemView.findViewById(R.id.list_item_time)");
        this.timeView = (AppCompatTextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.br_card_main_image);
        Checks.checkExpressionValueIsNotNull(findViewById5, "itemView.findViewById(R.id.br_card_main_image)");
        this.mainImage = (SimpleDraweeView) findViewById5;
        View findViewById6 = view.findViewById(R.id.br_hotnews_icon);
        Checks.checkExpressionValueIsNotNull(findViewById6, "itemView.findViewById(R.id.br_hotnews_icon)");
        this.hotnewsIcon = (MaterialIconButton) findViewById6;
        View findViewById7 = view.findViewById(R.id.readling_list_btn);
        Checks.checkExpressionValueIsNotNull(findViewById7, "itemView.findViewById(R.id.readling_list_btn)");
        this.readingListButton = (AppCompatImageView) findViewById7;
        View findViewById8 = view.findViewById(R.id.share_button);
        Checks.checkExpressionValueIsNotNull(findViewById8, "itemView.findViewById(R.id.share_button)");
        this.shareButton = (AppCompatImageView) findViewById8;
        MobileNewsApplication mobileNewsApplication = MobileNewsApplication.instance;
        Checks.checkNotNull(mobileNewsApplication);
        this.navigator = ((AppComponent) mobileNewsApplication.getComponent()).getRepository();
        MobileNewsApplication mobileNewsApplication2 = MobileNewsApplication.instance;
        Checks.checkNotNull(mobileNewsApplication2);
        this.context = ((AppComponent) mobileNewsApplication2.getComponent()).getContext();
    }

    @Override
    public void bind(int i, Object item, OnItemClickListener onItemClickListener) {
        BreakingNews baseItem = (BreakingNews) item;
        Checks.checkParameter(baseItem, "item");
        Checks.checkParameter(onItemClickListener, "onItemClickListener");
        // 8 is View.GONE, so these three views take no space for this row type.
        this.hotnewsIcon.setVisibility(8);
        this.titleView.setVisibility(8);
        this.mainImage.setVisibility(8);
        AppCompatTextView appCompatTextView = this.subtitleView;
        String title = baseItem.getTitle();
        // A null title falls back to the subtitle; an empty title is still shown as it is.
        appCompatTextView.setText(title == null ? baseItem.getSubtitle() : title);
        this.timeView.setText(this.navigator.formatDate(baseItem.getUpdateDate()));
        this.cardView.setOnClickListener(new BreakingNewsCardClickListener(onItemClickListener, baseItem, 0));
        setReadingListState(this.context, this.readingListButton, baseItem.isInReadingList());
        this.shareButton.setOnClickListener(new ShareItemClickListener(this, baseItem, 1));
        // Listeners are recreated on each bind, so they always hold the item that was bound last.
        this.readingListButton.setOnClickListener(new ArticleClickListener(baseItem, this, 0));
    }


}
