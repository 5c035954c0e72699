/*
 * Binds an InfographicUiItem into a card with a title, an image, a share button and a reading-list
 * toggle. The constructor resolves all child views once and takes the repository and application
 * context from the app component. bind fills the title and image and attaches new listeners for
 * card, share and reading-list taps. Sharing goes through MultiActionClickListener with type 0,
 * which calls back into this holder's formatters. The toggle goes through
 * ReadingListToggleListener, which uses this holder's context, readingListButton and scope.
 */
package app.news.holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import com.aa.arge.mobile.android.mobile_android.R;
import com.facebook.drawee.view.SimpleDraweeView;
import app.news2.InfographicUiItem;
import app.helper.AppRepository;
import app.image.ImageLoader;
import app.detail.coroutines.InfographicClickListener;
import di.AppComponent;
import app.util.Checks;
import app.news.list.OnItemClickListener;

public final class InfographicViewHolder extends BaseViewHolder {

    public final View cardView;

    public final AppCompatImageView readingListButton;

    public final AppCompatImageView shareButton;

    public final TextView titleView;

    public final SimpleDraweeView mainImage;

    /**
     * Made per holder rather than taken from the component; bind passes it the image view and the
     * item's infographic value.
     */
    public final ImageLoader imageLoader;

    /**
     * MultiActionClickListener reads this field from the holder when the share button is tapped.
     */
    public final AppRepository formatters;

    /**
     * ReadingListToggleListener uses it for the icon update and to send the badge broadcast.
     */
    public final Context context;

    public InfographicViewHolder(View view) {
        super(view);
        // The inflated layout must provide all five ids with these widget types, or the casts
        // below throw ClassCastException.
        View findViewById = view.findViewById(R.id.card_view);
        Checks.checkExpressionNotNull(findViewById, "itemView.findViewById(R.id.card_view)");
        this.cardView = findViewById;
        View findViewById2 = view.findViewById(R.id.readling_list_btn);
        Checks.checkExpressionNotNull(findViewById2, "itemView.findViewById(R.id.readling_list_btn)");
        this.readingListButton = (AppCompatImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.share_button);
        Checks.checkExpressionNotNull(findViewById3, "itemView.findViewById(R.id.share_button)");
        this.shareButton = (AppCompatImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.list_item_title);
        Checks.checkExpressionNotNull(findViewById4, "itemView.findViewById(R.id.list_item_title)");
        this.titleView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.card_main_image);
        Checks.checkExpressionNotNull(findViewById5, "itemView.findViewById(R.id.card_main_image)");
        this.mainImage = (SimpleDraweeView) findViewById5;
        this.imageLoader = new ImageLoader();
        MobileNewsApplication mobileNewsApplication = MobileNewsApplication.instance;
        Checks.checkNotNull(mobileNewsApplication);
        this.formatters = ((AppComponent) mobileNewsApplication.getComponent()).getAppRepository();
        MobileNewsApplication mobileNewsApplication2 = MobileNewsApplication.instance;
        Checks.checkNotNull(mobileNewsApplication2);
        this.context = ((AppComponent) mobileNewsApplication2.getComponent()).getAppContext();
    }

    @Override
    public void bind(int position, Object data, OnItemClickListener onItemClickListener) {
        // Throws ClassCastException for any item that is not an InfographicUiItem; position is
        // ignored.
        InfographicUiItem infographicUiItem = (InfographicUiItem) data;
        Checks.checkParameterNotNull(infographicUiItem, "item");
        Checks.checkParameterNotNull(onItemClickListener, "onItemClickListener");
        this.titleView.setText(infographicUiItem.getTitle());
        this.imageLoader.loadImage(this.mainImage, infographicUiItem.getInfographic());
        // Card taps are handed to InfographicClickListener along with the adapter's callback and
        // this item.
        cardView.setOnClickListener(new InfographicClickListener(onItemClickListener, infographicUiItem, 1));
        // The icon shows the current flag before the toggle is wired, so a rebind after a toggle
        // shows the flipped state.
        setReadingListImage(this.context, this.readingListButton, infographicUiItem.isInReadingList());
        // Type 0 makes MultiActionClickListener treat its holder as an InfographicViewHolder and
        // share the item's link and title.
        this.shareButton.setOnClickListener(new MultiActionClickListener(this, infographicUiItem, 0));
        this.readingListButton.setOnClickListener(new ReadingListToggleListener(infographicUiItem, this));
    }
}
