/*
 * Binds a NewsUiItem into a card: a title, an upper-cased category, a main image, three marker
 * icons (photo gallery, video gallery, sign-language video), and share and reading-list buttons.
 * The constructor looks up all nine widgets once. It takes the repository, for its locale, and the
 * application context from the app component. bind sets each view's text or visibility on every
 * call and loads the image, falling back to an empty image on any error. It then attaches new
 * listeners for card, share and reading-list taps.
 */
package app.news.holders;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import com.aa.arge.mobile.android.mobile_android.R;
import com.facebook.drawee.view.SimpleDraweeView;
import app.news2.NewsUiItem;
import app.helper.AppRepository;
import app.image.ImageLoader;
import app.news.list.ShareOnClickListener;
import di.AppComponent;
import app.util.Checks;

import java.util.Objects;
import app.news.list.OnItemClickListener;

public final class NewsViewHolder extends BaseViewHolder {

    public final View cardView;

    public final TextView titleView;

    public final TextView categoryView;

    public final SimpleDraweeView mainImage;

    /**
     * Supplies the locale used to upper-case the category.
     */
    public final AppRepository formatters;

    /**
     * A loader made per holder; bind calls its load method directly with a parsed Uri.
     */
    public final ImageLoader imageLoader;

    public final AppCompatImageView readingListButton;

    public final AppCompatImageView shareButton;

    public final Context context;

    /**
     * The three marker icons are set to visible or View.GONE on every bind, so rows without a
     * gallery or sign-language video leave no space for them.
     */
    public final AppCompatImageView photoGalleryIcon;

    public final AppCompatImageView videoGalleryIcon;

    public final AppCompatImageView signLanguageIcon;

    public NewsViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.card_view);
        Checks.checkExpressionNotNull(findViewById, "itemView.findViewById(R.id.card_view)");
        this.cardView = findViewById;
        View findViewById2 = view.findViewById(R.id.list_item_title);
        Checks.checkExpressionNotNull(findViewById2, "itemView.findViewById(R.id.list_item_title)");
        this.titleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.list_item_category);
        Checks.checkExpressionNotNull(findViewById3, "itemView.findViewById(R.id.list_item_category)");
        this.categoryView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.card_main_image);
        Checks.checkExpressionNotNull(findViewById4, "itemView.findViewById(R.id.card_main_image)");
        this.mainImage = (SimpleDraweeView) findViewById4;
        MobileNewsApplication mobileNewsApplication = MobileNewsApplication.instance;
        Checks.checkNotNull(mobileNewsApplication);
        this.formatters = ((AppComponent) mobileNewsApplication.getComponent()).getAppRepository();
        this.imageLoader = new ImageLoader();
        View findViewById5 = view.findViewById(R.id.readling_list_btn);
        Checks.checkExpressionNotNull(findViewById5, "itemView.findViewById(R.id.readling_list_btn)");
        this.readingListButton = (AppCompatImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.share_button);
        Checks.checkExpressionNotNull(findViewById6, "itemView.findViewById(R.id.share_button)");
        this.shareButton = (AppCompatImageView) findViewById6;
        MobileNewsApplication mobileNewsApplication2 = MobileNewsApplication.instance;
        Checks.checkNotNull(mobileNewsApplication2);
        this.context = ((AppComponent) mobileNewsApplication2.getComponent()).getAppContext();
        View findViewById7 = view.findViewById(R.id.card_news_photog);
        Checks.checkExpressionNotNull(findViewById7, "itemView.findViewById(R.id.card_news_photog)");
        this.photoGalleryIcon = (AppCompatImageView) findViewById7;
        View findViewById8 = view.findViewById(R.id.card_news_videog);
        Checks.checkExpressionNotNull(findViewById8, "itemView.findViewById(R.id.card_news_videog)");
        this.videoGalleryIcon = (AppCompatImageView) findViewById8;
        View findViewById9 = view.findViewById(R.id.card_sign_language);
        Checks.checkExpressionNotNull(findViewById9, "itemView.findViewById(R.id.card_sign_language)");
        this.signLanguageIcon = (AppCompatImageView) findViewById9;
    }

    @Override
    public void bind(int position, Object data, OnItemClickListener onItemClickListener) {
        // Throws ClassCastException for any item that is not a NewsUiItem; position is unused.
        NewsUiItem newsUiItem = (NewsUiItem) data;
        Checks.checkParameterNotNull(newsUiItem, "item");
        Checks.checkParameterNotNull(onItemClickListener, "onItemClickListener");
        this.titleView.setText(newsUiItem.getTitle());
        // The category view is made visible on each bind even when the category is null; a null
        // category then shows as empty text.
        this.categoryView.setVisibility(0);
        TextView textView = this.categoryView;
        String category = newsUiItem.getCategory();
        String str = null;
        if (category != null) {
            // The result depends on the repository's locale. Under a Turkish locale "bilim"
            // becomes "BİLİM" with a dotted capital I; under English it becomes "BILIM".
            String upperCase = category.toUpperCase(this.formatters.getLocale());
            Checks.checkExpressionNotNull(upperCase, "this as java.lang.String).toUpperCase(locale)");
            str = upperCase;
        }
        textView.setText(str);
        ImageLoader imageLoader = this.imageLoader;
        SimpleDraweeView simpleDraweeView = this.mainImage;
        String mediaLink = newsUiItem.getMediaLink();
        // Checks the loader reference; the image view check follows.
        Objects.requireNonNull(imageLoader);
        Checks.checkParameterNotNull(simpleDraweeView, "imageView");
        try {
            // A null link is turned into an exception so the catch below treats it the same way as
            // a load failure.
            if (mediaLink == null) {
                throw new NullPointerException("imageLink == null");
            }
            Uri parse = Uri.parse(mediaLink);
            imageLoader.load(simpleDraweeView, parse);
        } catch (Exception e) {
            // a missing or broken image link leaves the image empty
            simpleDraweeView.setImageURI((Uri) null);
        }
        // Type 0 makes this listener call the adapter callback with the item's id and banner
        // index.
        cardView.setOnClickListener(new NewsCardOrVideoReadingListClickListener(onItemClickListener, newsUiItem, 0));
        Integer photoGalleryId = newsUiItem.getPhotoGalleryId();
        // Declared here but used only by the sign-language check further down; it starts true so a
        // null link counts as blank.
        boolean isBlank = true;
        // Only a positive id shows the icon; null, 0 or -5 all hide it.
        if (photoGalleryId != null && photoGalleryId.intValue() > 0) {
            photoGalleryIcon.setVisibility(0);
        } else {
            photoGalleryIcon.setVisibility(8);
        }
        Integer videoGalleryId = newsUiItem.getVideoGalleryId();
        // Same rule as for photo galleries: only a positive id shows the icon.
        if (videoGalleryId != null && videoGalleryId.intValue() > 0) {
            videoGalleryIcon.setVisibility(0);
        } else {
            videoGalleryIcon.setVisibility(8);
        }
        String contentSignLanguageVideo = newsUiItem.getContentSignLanguageVideo();
        // the sign language icon is shown only for a link that is not blank
        if (contentSignLanguageVideo != null) {
            // Stops at the first non-whitespace character. A link of two spaces and a newline
            // stays blank, while " a" clears the flag. Character.isWhitespace does not count a
            // non-breaking space, so a link made only of those is treated as not blank.
            for (int index = 0; index < contentSignLanguageVideo.length(); index++) {
                if (!Character.isWhitespace(contentSignLanguageVideo.charAt(index))) {
                    isBlank = false;
                    break;
                }
            }
        }
        if (!isBlank) {
            signLanguageIcon.setVisibility(0);
        } else {
            signLanguageIcon.setVisibility(8);
        }
        // The icon is set from the current flag before the reading-list listener is attached.
        setReadingListImage(this.context, this.readingListButton, newsUiItem.isInReadingList());
        // Share taps go to ShareOnClickListener with this holder, the item and type code 2.
        this.shareButton.setOnClickListener(new ShareOnClickListener(this, newsUiItem, 2));
        // Reading-list taps go to ActionClickListener with this item and holder.
        this.readingListButton.setOnClickListener(new ActionClickListener(newsUiItem, this, 1));
    }
}
