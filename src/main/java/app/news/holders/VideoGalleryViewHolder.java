/*
 * Binds a video-gallery item to a card. It sets the title, shows the play icon, loads the
 * thumbnail into the image view, draws the reading-list icon, and attaches listeners for share,
 * card and reading-list clicks. The constructor looks up the card's views, creates the thumbnail
 * loader and takes the formatter and context from the application's component.
 */
package app.news.holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.news.list.OnItemClickListener;
import androidx.appcompat.widget.AppCompatImageView;

import app.helper.AppRepository;
import app.news.list.ItemTypeClickListener;
import app.news2.VideoGalleryUiItem;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import com.aa.arge.mobile.android.mobile_android.R;
import com.facebook.drawee.view.SimpleDraweeView;

import di.AppComponent;

import app.image.ImageLoader;

import java.util.Objects;

public final class VideoGalleryViewHolder extends BaseViewHolder {
   /**
    * Each holder owns its own loader instance, which bind uses for the thumbnail.
    */
   public final ImageLoader thumbnailLoader;
   public final TextView titleView;
   public final SimpleDraweeView imageView;
   public final AppCompatImageView playIcon;
   public final AppCompatImageView readingListButton;
   public final AppCompatImageView shareButton;
   public final View cardView;
   public final Context context;
   public final AppRepository timeFormatter;

   public VideoGalleryViewHolder(View view) {
      super(view);
      cardView = view.findViewById(R.id.card_view);
      readingListButton = view.findViewById(R.id.readling_list_btn);
      shareButton = view.findViewById(R.id.share_button);
      titleView = view.findViewById(R.id.list_item_title);
      imageView = view.findViewById(R.id.card_main_image);
      playIcon = view.findViewById(R.id.card_play_icon);
      thumbnailLoader = new ImageLoader();
      // requireNonNull fails fast if the application instance is not set when the holder is
      // created.
      MobileNewsApplication application = MobileNewsApplication.instance;
      Objects.requireNonNull(application);
      timeFormatter = ((AppComponent) application.getComponent()).appRepository();
      application = MobileNewsApplication.instance;
      Objects.requireNonNull(application);
      context = ((AppComponent) application.getComponent()).context();
   }

   @Override
   public void bind(int position, Object item, OnItemClickListener onItemClickListener) {
      VideoGalleryUiItem video = (VideoGalleryUiItem) item;
      this.titleView.setText(video.getTitle());
      // 0 is View.VISIBLE, and it is set again on every bind.
      this.playIcon.setVisibility(0);
      this.thumbnailLoader.load(this.imageView, video.getThumbnailLink());
      // The icon is drawn from the item's current flag before the reading-list click listener is
      // attached.
      this.setReadingListImage(this.context, this.readingListButton, video.isInReadingList());
      this.shareButton.setOnClickListener(new MultiActionClickListener(this, video, 1));
      // The adapter position goes to the card listener along with the item, so the item listener
      // can tell which row was clicked.
      this.cardView.setOnClickListener(new ItemTypeClickListener(onItemClickListener, video, position, 2));
      this.readingListButton.setOnClickListener(new NewsCardOrVideoReadingListClickListener(video, this, 1));
   }
}
