/*
 * Binds a breaking-news item to an urgent-news card. It hides the hot-news icon, title and image,
 * puts the item's text in the subtitle view with a formatted update time, and attaches click
 * handlers to the card, share button and reading-list button. The constructor finds the card's
 * views once and takes a date formatter and context from the application's component, and bind
 * then reads those fields.
 */
package app.news.holders;

import android.content.Context;
import android.view.View;

import app.news.list.OnItemClickListener;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.content.model.BreakingNews;
import app.detail.coroutines.InfographicClickListener;
import app.helper.AppRepository;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import com.aa.arge.mobile.android.mobile_android.R;
import com.aa.arge.mobile.android.mobile_android.views.MaterialIconButton;
import com.facebook.drawee.view.SimpleDraweeView;

import di.AppComponent;

import java.util.Objects;

public final class UrgentNewsViewHolder extends BaseViewHolder {
   public final AppCompatTextView titleView;
   public final AppCompatTextView subtitleView;
   public final AppCompatTextView timeView;
   public final View cardView;
   public final SimpleDraweeView imageView;
   public final MaterialIconButton hotNewsIcon;
   public final AppCompatImageView readingListButton;
   public final AppCompatImageView shareButton;
   public final Context context;
   public final AppRepository timeFormatter;

   public UrgentNewsViewHolder(View view) {
      super(view);
      cardView = view.findViewById(R.id.breaking_news_card_view);
      titleView = view.findViewById(R.id.list_item_title);
      subtitleView = view.findViewById(R.id.list_item_subtitle);
      timeView = view.findViewById(R.id.list_item_time);
      imageView = view.findViewById(R.id.br_card_main_image);
      hotNewsIcon = view.findViewById(R.id.br_hotnews_icon);
      readingListButton = view.findViewById(R.id.readling_list_btn);
      shareButton = view.findViewById(R.id.share_button);
      // If the application instance is not set yet, requireNonNull throws a NullPointerException,
      // so this holder can only be built after the application object exists.
      MobileNewsApplication application = MobileNewsApplication.instance;
      Objects.requireNonNull(application);
      // The component is cast to AppComponent, so any other component type fails here with a
      // ClassCastException.
      timeFormatter = ((AppComponent) application.getComponent()).appRepository();
      application = MobileNewsApplication.instance;
      Objects.requireNonNull(application);
      context = ((AppComponent) application.getComponent()).context();
   }

   @Override
   public void bind(int position, Object item, OnItemClickListener onItemClickListener) {
      BreakingNews news = (BreakingNews) item;
      // 8 is View.GONE. Every bind hides these three views, so an urgent card never shows the
      // title view, image or hot-news icon.
      this.hotNewsIcon.setVisibility(8);
      this.titleView.setVisibility(8);
      this.imageView.setVisibility(8);
      // Urgent news show the title in the subtitle view, falling back to the subtitle
      String title = news.getTitle();
      String text = title;
      // Only a null title falls back, so a title of null with subtitle "X" shows "X", and any
      // non-null title is shown as is.
      if (title == null) {
         text = news.getSubtitle();
      }

      this.subtitleView.setText(text);
      this.timeView.setText(this.timeFormatter.formatDate(news.getUpdateDate()));
      // The card's click listener gets the outer item listener and the news item, and the trailing
      // integer picks the variant within that listener class.
      this.cardView.setOnClickListener(new HotNewsShareOrUrgentCardClickListener(onItemClickListener, news, 1));
      // The reading-list icon is drawn from the item's current flag before its click listener is
      // attached, so a recycled view never keeps the previous item's state.
      this.setReadingListState(this.context, this.readingListButton, news.isInReadingList());
      this.shareButton.setOnClickListener(new HotNewsReadingListOrUrgentShareClickListener(this, news));
      this.readingListButton.setOnClickListener(new InfographicClickListener(news, this, 2));
   }
}
