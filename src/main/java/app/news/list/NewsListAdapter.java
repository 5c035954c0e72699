/*
 * Fills a RecyclerView with reading-list entries, picking each row's layout and holder class from
 * the entry's integer type and wiring the row's card, reading-list and share buttons to click
 * listeners. getItemViewType hands the entry's raw type to onCreateViewHolder, which decodes it to
 * a NewsType and inflates one of three layouts. onBindViewHolder then lets the holder fill its
 * views and attach listeners. The holders are inner classes, so they can use the adapter's
 * repository, remover and context, and they pass the adapter itself to listeners such as the
 * hot-or-urgent remove and share listeners, which call back into readingList and appSettings.
 */
package app.news.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import com.aa.arge.mobile.android.mobile_android.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.content.model.ReadingList;
import app.helper.AppRepository;
import di.AppComponent;
import app.image.ImageLoader;
import app.news.holders.BaseViewHolder;
import app.news.type.NewsType;
import app.navigation.ReadingListRemover;
import app.util.Checks;

/**
 * Entries live in the items list from BaseNewsAdapter. This class only reads it, by position.
 */
public final class NewsListAdapter extends BaseNewsAdapter<ReadingList> {
    /**
     * Passed to every holder's bind, which hands it to the card click listener that bind creates.
     */
    public final OnItemClickListener onItemClickListener;
    /**
     * Taken once from the application's component. It shares items and supplies the locale used to
     * uppercase categories.
     */
    public final AppRepository appSettings;
    /**
     * One remover serves every row of this adapter. The hot and urgent remove listeners call
     * remove on it with the row's context, the item id and the news type.
     */
    public final ReadingListRemover readingList;
    /**
     * Application-level context read from the component rather than from any view.
     */
    public final Context context;

    /**
     * MobileNewsApplication.instance must be set before construction, because both dependencies
     * come from its component. That component must be an AppComponent, or the casts throw
     * ClassCastException.
     */
    public NewsListAdapter(OnItemClickListener onItemClickListener) {
        super();

        this.onItemClickListener = onItemClickListener;
        MobileNewsApplication application = MobileNewsApplication.instance;
        Checks.checkNotNull(application);
        AppComponent component = (AppComponent) application.getComponent();
        this.appSettings = component.getRepository();

        // A new remover is created for each adapter instead of being taken from the component.
        this.readingList = new ReadingListRemover();
        MobileNewsApplication contextApplication = MobileNewsApplication.instance;
        Checks.checkNotNull(contextApplication);
        this.context = ((AppComponent) contextApplication.getComponent()).getContext();
    }

    /**
     * Turns viewType back into a NewsType by scanning NewsType.values() for a matching value. A
     * number that matches nothing stays NONE and falls to the default branch, which gives a
     * breaking-news holder. For example, a viewType equal to HOT_NEWS.value inflates
     * breaking_news_list_item and returns a HotNewsViewHolder, NEWS gets list_item, and PHOTO,
     * VIDEO and INFOGRAPHIC share gallery_list_item.
     */
    @Override
    public BaseViewHolder<ReadingList> onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView;
        Checks.checkParameterIsNotNull(parent, "parent");
        Context context = parent.getContext();


        NewsType newsTypeE = NewsType.NONE;
        for (NewsType newsType : NewsType.values()) {
            if (newsType.value == viewType) {
                newsTypeE = newsType;
                break;
            }
        }

        // Each holder must be paired with a layout that has every id its constructor looks up;
        // otherwise creation fails on the null check. Inflating with attachToRoot false leaves
        // attaching the row to RecyclerView.
        switch (newsTypeE) {
            case BREAKING_NEWS: {
                rootView = LayoutInflater.from(context).inflate(R.layout.breaking_news_list_item, parent, false);
                Checks.checkNotNullExpressionValue(rootView, "rootView");
                return new BreakingNewsViewHolder(rootView);
            }
            case HOT_NEWS: {
                rootView = LayoutInflater.from(context).inflate(R.layout.breaking_news_list_item, parent, false);
                Checks.checkNotNullExpressionValue(rootView, "rootView");
                return new HotNewsViewHolder(rootView);
            }
            case NEWS: {
                rootView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
                Checks.checkNotNullExpressionValue(rootView, "rootView");
                return new ListItemViewHolder(rootView);
            }
            case PHOTO: {
                rootView = LayoutInflater.from(context).inflate(R.layout.gallery_list_item, parent, false);
                Checks.checkNotNullExpressionValue(rootView, "rootView");
                return new PhotoGalleryViewHolder(rootView);
            }
            case VIDEO: {
                rootView = LayoutInflater.from(context).inflate(R.layout.gallery_list_item, parent, false);
                Checks.checkNotNullExpressionValue(rootView, "rootView");
                return new VideoViewHolder(rootView);
            }
            case INFOGRAPHIC: {
                rootView = LayoutInflater.from(context).inflate(R.layout.gallery_list_item, parent, false);
                Checks.checkNotNullExpressionValue(rootView, "rootView");
                return new InfographicViewHolder(rootView);
            }
            case URGENT_NEWS: {
                rootView = LayoutInflater.from(context).inflate(R.layout.breaking_news_list_item, parent, false);
                Checks.checkNotNullExpressionValue(rootView, "rootView");
                return new UrgentNewsViewHolder(rootView);
            }
            // Covers NONE and any NewsType constant without a case of its own.
            default: {
                rootView = LayoutInflater.from(context).inflate(R.layout.breaking_news_list_item, parent, false);
                Checks.checkNotNullExpressionValue(rootView, "rootView");
                return new BreakingNewsViewHolder(rootView);
            }
        }
    }

    /**
     * One row per entry, with no extra header or footer rows.
     */
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Returns the entry's raw integer type unchanged. onCreateViewHolder decodes this number, so
     * an entry's type fixes both its layout and its holder class.
     */
    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getType();
    }

    /**
     * Holders are reused across positions, so the item is fetched again by position on every bind,
     * and each bind must reset the views it touches.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder<ReadingList> holder, int position) {
        BaseViewHolder<ReadingList> viewHolder = holder;
        Checks.checkParameterIsNotNull(viewHolder, "holder");
        viewHolder.bind(position, this.items.get(position), this.onItemClickListener);
    }

    /**
     * Row on gallery_list_item for infographics: a title, an image from the media link, and card,
     * reading-list and share buttons.
     */
    public final class InfographicViewHolder extends BaseViewHolder {
        public final ImageLoader imageLoader;
        public final TextView titleView;
        public final SimpleDraweeView mainImage;
        public final View cardView;
        public final AppCompatImageView shareButton;
        public final AppCompatImageView readingListButton;

        /**
         * Every findViewById result is checked for non-null, so the inflated layout must contain
         * each id looked up here.
         */
        public InfographicViewHolder(View itemView) {
            super(itemView);

            View foundCardView = itemView.findViewById(R.id.card_view);
            Checks.checkNotNullExpressionValue(foundCardView, "itemView.findViewById(R.id.card_view)");
            this.cardView = foundCardView;
            View foundReadingListButton = itemView.findViewById(R.id.readling_list_btn);
            Checks.checkNotNullExpressionValue(foundReadingListButton, "itemView.findViewById(R.id.readling_list_btn)");
            this.readingListButton = (AppCompatImageView) foundReadingListButton;
            View foundTitle = itemView.findViewById(R.id.list_item_title);
            Checks.checkNotNullExpressionValue(foundTitle, "itemView.findViewById(R.id.list_item_title)");
            this.titleView = (TextView) foundTitle;
            View foundMainImage = itemView.findViewById(R.id.card_main_image);
            Checks.checkNotNullExpressionValue(foundMainImage, "itemView.findViewById(R.id.card_main_image)");
            this.mainImage = (SimpleDraweeView) foundMainImage;
            this.imageLoader = new ImageLoader();

            View foundShareButton = itemView.findViewById(R.id.share_button);
            Checks.checkNotNullExpressionValue(foundShareButton, "itemView.findViewById(R.id.share_button)");
            this.shareButton = (AppCompatImageView) foundShareButton;
        }

        /**
         * The item arrives as Object and is cast to ReadingList, so any other type bound here
         * throws ClassCastException.
         */
        @Override
        public void bind(int position, Object item, OnItemClickListener onItemClickListener) {
            Checks.checkParameterIsNotNull(item, "item");
            Checks.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
            ReadingList readingList = (ReadingList) item;
            this.titleView.setText(readingList.getTitle());
            this.imageLoader.load(this.mainImage, readingList.getMediaLink());

            // This row uses variant 0 of ItemTypeClickListener and the video row uses variant 1,
            // so one listener class serves both row kinds.
            this.cardView.setOnClickListener(new ItemTypeClickListener(onItemClickListener, readingList, position, 0));
            // Every holder in this adapter draws the reading-list button with the flag true before
            // attaching that button's listener.
            setReadingListImage(context, this.readingListButton, true);
            // add listener for Reading List button
            this.readingListButton.setOnClickListener(new InfographicOrVideoRowRemoveClickListener(NewsListAdapter.this, this, readingList, 0));
            this.shareButton.setOnClickListener(new ShareItemClickListener(NewsListAdapter.this, readingList, 0));
        }
    }

    /**
     * Row on gallery_list_item for videos. It differs from the infographic row by a play icon and
     * by which image link it loads.
     */
    public final class VideoViewHolder extends BaseViewHolder {

        public final View cardView;
        public final AppCompatImageView readingListButton;
        public final TextView titleView;
        public final SimpleDraweeView mainImage;
        public final AppCompatImageView playIcon;
        public final ImageLoader imageLoader;
        public final AppCompatImageView shareButton;

        public VideoViewHolder(View itemView) {
            super(itemView);
            View foundCardView = itemView.findViewById(R.id.card_view);
            Checks.checkNotNullExpressionValue(foundCardView, "itemView.findViewById(R.id.card_view)");

            this.cardView = foundCardView;
            View foundReadingListButton = itemView.findViewById(R.id.readling_list_btn);
            Checks.checkNotNullExpressionValue(foundReadingListButton, "itemView.findViewById(R.id.readling_list_btn)");
            this.readingListButton = (AppCompatImageView) foundReadingListButton;
            View foundTitle = itemView.findViewById(R.id.list_item_title);
            Checks.checkNotNullExpressionValue(foundTitle, "itemView.findViewById(R.id.list_item_title)");
            this.titleView = (TextView) foundTitle;
            View foundMainImage = itemView.findViewById(R.id.card_main_image);
            Checks.checkNotNullExpressionValue(foundMainImage, "itemView.findViewById(R.id.card_main_image)");
            this.mainImage = (SimpleDraweeView) foundMainImage;
            View foundPlayIcon = itemView.findViewById(R.id.card_play_icon);
            Checks.checkNotNullExpressionValue(foundPlayIcon, "itemView.findViewById(R.id.card_play_icon)");
            this.playIcon = (AppCompatImageView) foundPlayIcon;
            this.imageLoader = new ImageLoader();
            View foundShareButton = itemView.findViewById(R.id.share_button);
            Checks.checkNotNullExpressionValue(foundShareButton, "itemView.findViewById(R.id.share_button)");
            this.shareButton = (AppCompatImageView) foundShareButton;
        }

        @Override
        public void bind(int position, Object itemData, OnItemClickListener onItemClickListener) {
            Checks.checkParameterIsNotNull(itemData, "item");
            Checks.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
            ReadingList readingList = (ReadingList) itemData;
            this.titleView.setText(readingList.getTitle());
            // 0 is View.VISIBLE. The icon is set visible on each bind instead of relying on the
            // layout's default.
            this.playIcon.setVisibility(0);
            // Loads getSecondaryImageLink, whereas the infographic and photo rows load
            // getMediaLink.
            this.imageLoader.load(this.mainImage, readingList.getSecondaryImageLink());


            // Variant 1 here pairs with variant 0 in the infographic row, for both the card
            // listener and the remove listener.
            this.cardView.setOnClickListener(new ItemTypeClickListener(onItemClickListener, readingList, position, 1));
            setReadingListImage(context, this.readingListButton, true);
            // add listener for Reading List button
            this.readingListButton.setOnClickListener(new InfographicOrVideoRowRemoveClickListener(NewsListAdapter.this, this, readingList, 1));
            // Share uses ShareOnClickListener with variant 1; the plain news row uses variant 0 of
            // the same class.
            this.shareButton.setOnClickListener(new ShareOnClickListener(NewsListAdapter.this, readingList, 1));
        }


    }

    /**
     * Row on gallery_list_item for photo galleries. It has the same views as the infographic row
     * but its own click, remove and share listeners.
     */
    public final class PhotoGalleryViewHolder extends BaseViewHolder {

        public final View cardView;
        public final TextView titleView;
        public final SimpleDraweeView mainImage;
        public final ImageLoader imageLoader;
        public final AppCompatImageView readingListButton;
        public final AppCompatImageView shareButton;

        public PhotoGalleryViewHolder(View itemView) {
            super(itemView);
            View foundCardView = itemView.findViewById(R.id.card_view);
            Checks.checkNotNullExpressionValue(foundCardView, "itemView.findViewById(R.id.card_view)");
            this.cardView = foundCardView;
            View foundTitle = itemView.findViewById(R.id.list_item_title);
            Checks.checkNotNullExpressionValue(foundTitle, "itemView.findViewById(R.id.list_item_title)");
            this.titleView = (TextView) foundTitle;
            View foundMainImage = itemView.findViewById(R.id.card_main_image);
            Checks.checkNotNullExpressionValue(foundMainImage, "itemView.findViewById(R.id.card_main_image)");
            this.mainImage = (SimpleDraweeView) foundMainImage;
            this.imageLoader = new ImageLoader();

            View foundReadingListButton = itemView.findViewById(R.id.readling_list_btn);
            Checks.checkNotNullExpressionValue(foundReadingListButton, "itemView.findViewById(R.id.readling_list_btn)");
            this.readingListButton = (AppCompatImageView) foundReadingListButton;
            View foundShareButton = itemView.findViewById(R.id.share_button);
            Checks.checkNotNullExpressionValue(foundShareButton, "itemView.findViewById(R.id.share_button)");
            this.shareButton = (AppCompatImageView) foundShareButton;

        }

        @Override
        public void bind(int position, Object itemData, OnItemClickListener onItemClickListener) {
            Checks.checkParameterIsNotNull(itemData, "item");
            Checks.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
            ReadingList readingList = (ReadingList) itemData;
            this.titleView.setText(readingList.getTitle());
            this.imageLoader.load(this.mainImage, readingList.getMediaLink());

            this.cardView.setOnClickListener(new PhotoClickListener(onItemClickListener, readingList, position, 0));
            setReadingListImage(context, this.readingListButton, true);
            // add listener for Reading List button
            this.readingListButton.setOnClickListener(new PhotoRowRemoveClickListener(NewsListAdapter.this, this, readingList));
            // ShareClickListener with variant 1; the breaking-news row uses variant 0 of the same
            // class.
            this.shareButton.setOnClickListener(new ShareClickListener(NewsListAdapter.this, readingList, 1));
        }
    }

    /**
     * Hot-news row on breaking_news_list_item. It shows the hot icon, the title, the subtitle and
     * an image when one exists.
     */
    public final class HotNewsViewHolder extends BaseViewHolder {
        public final View cardView;
        public final TextView titleView;
        public final TextView subtitleView;
        public final SimpleDraweeView mainImage;
        public final View hotnewsIcon;
        public final AppCompatImageView readingListButton;

        public final AppCompatImageView shareButton;

        /**
         * The hot, breaking and urgent holders look up the same ids in the same layout; they
         * differ only in what bind shows and which listeners it attaches.
         */
        public HotNewsViewHolder(View itemView) {
            super(itemView);

            View foundCardView = itemView.findViewById(R.id.breaking_news_card_view);
            Checks.checkNotNullExpressionValue(foundCardView, "itemView.findViewById(R.\u2026.breaking_news_card_view)");
            this.cardView = foundCardView;
            View foundTitle = itemView.findViewById(R.id.list_item_title);
            Checks.checkNotNullExpressionValue(foundTitle, "itemView.findViewById(R.id.list_item_title)");
            this.titleView = (TextView) foundTitle;
            View foundSubtitle = itemView.findViewById(R.id.list_item_subtitle);
            Checks.checkNotNullExpressionValue(foundSubtitle, "itemView.findViewById(R.id.list_item_subtitle)");
            this.subtitleView = (TextView) foundSubtitle;
            View foundMainImage = itemView.findViewById(R.id.br_card_main_image);
            Checks.checkNotNullExpressionValue(foundMainImage, "itemView.findViewById(R.id.br_card_main_image)");
            this.mainImage = (SimpleDraweeView) foundMainImage;
            View foundHotnewsIcon = itemView.findViewById(R.id.br_hotnews_icon);
            Checks.checkNotNullExpressionValue(foundHotnewsIcon, "itemView.findViewById(R.id.br_hotnews_icon)");
            this.hotnewsIcon = foundHotnewsIcon;
            View foundReadingListButton = itemView.findViewById(R.id.readling_list_btn);
            Checks.checkNotNullExpressionValue(foundReadingListButton, "itemView.findViewById(R.id.readling_list_btn)");
            this.readingListButton = (AppCompatImageView) foundReadingListButton;
            View foundShareButton = itemView.findViewById(R.id.share_button);
            Checks.checkNotNullExpressionValue(foundShareButton, "itemView.findViewById(R.id.share_button)");
            this.shareButton = (AppCompatImageView) foundShareButton;
        }

        @Override
        public void bind(int position, Object itemData, OnItemClickListener onItemClickListener) {
            Checks.checkParameterIsNotNull(itemData, "item");
            Checks.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
            ReadingList readingList = (ReadingList) itemData;
            // The item's type is decoded to a NewsType again so the card and remove listeners
            // receive the enum. An unknown type gives NONE.
            int type = readingList.getType();
            NewsType newsTypeE = NewsType.NONE;
            for (NewsType newsType : NewsType.values()) {
                if (newsType.value == type) {
                    newsTypeE = newsType;
                    break;
                }
            }
            // 0 is View.VISIBLE. Icon and title are made visible explicitly, whereas the breaking
            // and urgent holders hide the same views of this layout.
            this.hotnewsIcon.setVisibility(0);
            this.titleView.setVisibility(0);
            this.titleView.setText(readingList.getTitle());
            this.subtitleView.setText(readingList.getSubtitle());

            // A null or empty media link hides the image (8 is View.GONE) so it takes no space.
            // Both branches set the visibility because a recycled holder keeps the previous row's
            // state: an item without a link collapses the image, and the next item bound with a
            // link shows it again.
            String mediaLink = readingList.getMediaLink();
            if (mediaLink == null || mediaLink.length() == 0) {
                this.mainImage.setVisibility(8);
            } else {
                this.mainImage.setVisibility(0);
                // The image is set directly by URI, not through an ImageLoader as in the gallery
                // and list rows.
                this.mainImage.setImageURI(readingList.getMediaLink());
            }

            // ItemClickListener variant 0 here; the urgent row uses variant 1.
            this.cardView.setOnClickListener(new ItemClickListener(onItemClickListener, readingList, position, newsTypeE, 0));

            // handle click for readinglist icon
            setReadingListImage(context, this.readingListButton, true);
            // Variant 0 makes the remove listener cast the holder back to HotNewsViewHolder, so
            // this holder type must go with that variant.
            this.readingListButton.setOnClickListener(new HotOrUrgentNewsRowRemoveClickListener(NewsListAdapter.this, this, readingList, newsTypeE, 0));
            // Variant 0 of the hot-or-urgent share listener; both of its variants share the same
            // link and title.
            this.shareButton.setOnClickListener(new HotOrUrgentNewsShareClickListener(NewsListAdapter.this, readingList, 0));
        }
    }

    /**
     * Breaking-news row: a text-only card on the same layout as the hot row.
     */
    public final class BreakingNewsViewHolder extends BaseViewHolder {
        public final View cardView;
        public final TextView titleView;
        public final TextView subtitleView;
        public final SimpleDraweeView mainImage;
        public final View hotnewsIcon;
        public final AppCompatImageView readingListButton;

        public final AppCompatImageView shareButton;

        public BreakingNewsViewHolder(View itemView) {
            super(itemView);
            View foundCardView = itemView.findViewById(R.id.breaking_news_card_view);
            Checks.checkNotNullExpressionValue(foundCardView, "itemView.findViewById(R.\u2026.breaking_news_card_view)");
            this.cardView = foundCardView;
            View foundTitle = itemView.findViewById(R.id.list_item_title);
            Checks.checkNotNullExpressionValue(foundTitle, "itemView.findViewById(R.id.list_item_title)");
            this.titleView = (TextView) foundTitle;
            View foundSubtitle = itemView.findViewById(R.id.list_item_subtitle);
            Checks.checkNotNullExpressionValue(foundSubtitle, "itemView.findViewById(R.id.list_item_subtitle)");
            this.subtitleView = (TextView) foundSubtitle;
            View foundMainImage = itemView.findViewById(R.id.br_card_main_image);
            Checks.checkNotNullExpressionValue(foundMainImage, "itemView.findViewById(R.id.br_card_main_image)");
            this.mainImage = (SimpleDraweeView) foundMainImage;
            View foundHotnewsIcon = itemView.findViewById(R.id.br_hotnews_icon);
            Checks.checkNotNullExpressionValue(foundHotnewsIcon, "itemView.findViewById(R.id.br_hotnews_icon)");
            this.hotnewsIcon = foundHotnewsIcon;
            View foundReadingListButton = itemView.findViewById(R.id.readling_list_btn);
            Checks.checkNotNullExpressionValue(foundReadingListButton, "itemView.findViewById(R.id.readling_list_btn)");
            this.readingListButton = (AppCompatImageView) foundReadingListButton;
            View foundShareButton = itemView.findViewById(R.id.share_button);
            Checks.checkNotNullExpressionValue(foundShareButton, "itemView.findViewById(R.id.share_button)");
            this.shareButton = (AppCompatImageView) foundShareButton;
        }

        @Override
        public void bind(int position, Object itemData, OnItemClickListener onItemClickListener) {
            Checks.checkParameterIsNotNull(itemData, "item");
            Checks.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
            ReadingList readingList = (ReadingList) itemData;

            int type = readingList.getType();
            NewsType newsTypeE = NewsType.NONE;
            for (NewsType newsType : NewsType.values()) {
                if (newsType.value == type) {
                    newsTypeE = newsType;
                    break;
                }
            }
            // Icon, title and image are all hidden (8 is View.GONE), and the item's title is put
            // into the subtitle view, so only one line of text shows.
            this.hotnewsIcon.setVisibility(8);
            this.titleView.setVisibility(8);
            this.mainImage.setVisibility(8);
            this.subtitleView.setText(readingList.getTitle());

            // Breaking rows use their own click and remove listener classes instead of the
            // variant-based ones shared by the hot and urgent rows.
            this.cardView.setOnClickListener(new ItemClickForwarder(onItemClickListener, readingList, position, newsTypeE));

            // handle click for readinglist icon
            setReadingListImage(context, this.readingListButton, true);
            this.readingListButton.setOnClickListener(new BreakingNewsRowRemoveClickListener(NewsListAdapter.this, this, readingList, newsTypeE));
            // ShareClickListener with variant 0, against 1 in the photo row.
            this.shareButton.setOnClickListener(new ShareClickListener(NewsListAdapter.this, readingList, 0));
        }

    }

    /**
     * Urgent-news row: looks like the breaking row but uses variant 1 of the listeners it shares
     * with the hot row.
     */
    public final class UrgentNewsViewHolder extends BaseViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;
        public final SimpleDraweeView mainImage;
        public final View hotnewsIcon;
        public final AppCompatImageView readingListButton;

        public final AppCompatImageView shareButton;
        public final View cardView;

        /**
         * The lookups are the same as in the hot and breaking holders; only the order of the
         * fields differs.
         */
        public UrgentNewsViewHolder(View itemView) {
            super(itemView);

            View foundCardView = itemView.findViewById(R.id.breaking_news_card_view);
            Checks.checkNotNullExpressionValue(foundCardView, "itemView.findViewById(R.\u2026.breaking_news_card_view)");
            cardView = foundCardView;
            View foundTitle = itemView.findViewById(R.id.list_item_title);
            Checks.checkNotNullExpressionValue(foundTitle, "itemView.findViewById(R.id.list_item_title)");
            this.titleView = (TextView) foundTitle;
            View foundSubtitle = itemView.findViewById(R.id.list_item_subtitle);
            Checks.checkNotNullExpressionValue(foundSubtitle, "itemView.findViewById(R.id.list_item_subtitle)");
            this.subtitleView = (TextView) foundSubtitle;
            View foundMainImage = itemView.findViewById(R.id.br_card_main_image);
            Checks.checkNotNullExpressionValue(foundMainImage, "itemView.findViewById(R.id.br_card_main_image)");
            this.mainImage = (SimpleDraweeView) foundMainImage;
            View foundHotnewsIcon = itemView.findViewById(R.id.br_hotnews_icon);
            Checks.checkNotNullExpressionValue(foundHotnewsIcon, "itemView.findViewById(R.id.br_hotnews_icon)");
            this.hotnewsIcon = foundHotnewsIcon;
            View foundReadingListButton = itemView.findViewById(R.id.readling_list_btn);
            Checks.checkNotNullExpressionValue(foundReadingListButton, "itemView.findViewById(R.id.readling_list_btn)");
            this.readingListButton = (AppCompatImageView) foundReadingListButton;
            View foundShareButton = itemView.findViewById(R.id.share_button);
            Checks.checkNotNullExpressionValue(foundShareButton, "itemView.findViewById(R.id.share_button)");
            this.shareButton = (AppCompatImageView) foundShareButton;
        }

        @Override
        public void bind(int position, Object itemData, OnItemClickListener onItemClickListener) {
            Checks.checkParameterIsNotNull(itemData, "item");
            Checks.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
            ReadingList readingList = (ReadingList) itemData;

            int type = readingList.getType();
            NewsType newsTypeE = NewsType.NONE;
            for (NewsType newsType : NewsType.values()) {
                if (newsType.value == type) {
                    newsTypeE = newsType;
                    break;
                }
            }
            // Same display as the breaking row: the icon, title and image are gone and the title
            // text goes into the subtitle view.
            this.hotnewsIcon.setVisibility(8);
            this.titleView.setVisibility(8);
            this.mainImage.setVisibility(8);
            this.subtitleView.setText(readingList.getTitle());

            // Variant 1 of ItemClickListener; the hot row uses variant 0.
            this.cardView.setOnClickListener(new ItemClickListener(onItemClickListener, readingList, position, newsTypeE, 1));

            // handle click for readinglist icon
            setReadingListImage(context, this.readingListButton, true);
            // Variant 1 makes the remove listener cast its holder to UrgentNewsViewHolder before
            // reading the item view's context. Passing 0 with this holder would throw
            // ClassCastException on a tap.
            this.readingListButton.setOnClickListener(new HotOrUrgentNewsRowRemoveClickListener(NewsListAdapter.this, this, readingList, newsTypeE, 1));
            // Variant 1 of the hot-or-urgent share listener; it shares the same link and title as
            // variant 0.
            this.shareButton.setOnClickListener(new HotOrUrgentNewsShareClickListener(NewsListAdapter.this, readingList, 1));
        }

    }

    /**
     * Plain news row on list_item. It shows a category label with the title, and the whole row can
     * be clicked.
     */
    public final class ListItemViewHolder extends BaseViewHolder {
        public final ConstraintLayout cardLayout;
        public final TextView titleView;
        public final TextView categoryView;
        public final SimpleDraweeView mainImage;
        public final ImageLoader imageLoader;
        public final AppCompatImageView shareButton;
        public final AppCompatImageView readingListButton;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            View foundCardLayout = itemView.findViewById(R.id.card_constraint);
            Checks.checkNotNullExpressionValue(foundCardLayout, "itemView.findViewById(R.id.card_constraint)");
            this.cardLayout = (ConstraintLayout) foundCardLayout;
            View foundTitle = itemView.findViewById(R.id.list_item_title);
            Checks.checkNotNullExpressionValue(foundTitle, "itemView.findViewById(R.id.list_item_title)");
            this.titleView = (TextView) foundTitle;
            View foundCategory = itemView.findViewById(R.id.list_item_category);
            Checks.checkNotNullExpressionValue(foundCategory, "itemView.findViewById(R.id.list_item_category)");
            this.categoryView = (TextView) foundCategory;
            View foundMainImage = itemView.findViewById(R.id.card_main_image);
            Checks.checkNotNullExpressionValue(foundMainImage, "itemView.findViewById(R.id.card_main_image)");
            this.mainImage = (SimpleDraweeView) foundMainImage;
            this.imageLoader = new ImageLoader();
            View foundShareButton = itemView.findViewById(R.id.share_button);
            Checks.checkNotNullExpressionValue(foundShareButton, "itemView.findViewById(R.id.share_button)");
            this.shareButton = (AppCompatImageView) foundShareButton;
            View foundReadingListButton = itemView.findViewById(R.id.readling_list_btn);
            Checks.checkNotNullExpressionValue(foundReadingListButton, "itemView.findViewById(R.id.readling_list_btn)");
            this.readingListButton = (AppCompatImageView) foundReadingListButton;
        }

        @Override
        public void bind(int position, Object itemData, OnItemClickListener onItemClickListener) {
            Checks.checkParameterIsNotNull(itemData, "item");
            Checks.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
            ReadingList readingList = (ReadingList) itemData;
            // The background colour is resolved from the row's own context on every bind, so the
            // value of primaryCardBackgroundColor comes from that context's resources.
            this.cardLayout.setBackgroundColor(ContextCompat.getColor(this.itemView.getContext(), R.color.primaryCardBackgroundColor));
            this.titleView.setText(readingList.getTitle());
            this.categoryView.setVisibility(0);
            TextView textView = this.categoryView;
            // A null category leaves categoryText null, and setText(null) then clears any label
            // left by the previous item in this reused holder.
            String category = readingList.getCategory();
            String categoryText = null;
            if (category != null) {
                // Uppercasing uses the repository's locale instead of the device default, so
                // letters follow that language's rules. With a Turkish locale, for example, "i"
                // becomes "İ" rather than "I".
                String upperCase = category.toUpperCase(appSettings.getLocale());
                Checks.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                categoryText = upperCase;
            }
            textView.setText(categoryText);
            this.imageLoader.load(this.mainImage, readingList.getMediaLink());


            // The listener goes on the whole itemView here, whereas the other rows attach theirs
            // to a card view.
            this.itemView.setOnClickListener(new NewsClickListener(onItemClickListener, readingList, position, 0));
            setReadingListImage(context, this.readingListButton, true);
            // add listener for Reading List button
            this.readingListButton.setOnClickListener(new NewsRowRemoveClickListener(NewsListAdapter.this, this, readingList));
            // ShareOnClickListener with variant 0; the video row uses variant 1.
            this.shareButton.setOnClickListener(new ShareOnClickListener(NewsListAdapter.this, readingList, 0));
        }
    }
}
