/*
 * Holds the views of a generic card (title and image) and binds a BaseItem to them. A tap on the
 * card goes to ActionClickListener kind 0, which uses this holder's navigator to follow the item's
 * action. The constructor needs MobileNewsApplication.instance to be set in order to get the
 * repository.
 */
package app.news.holders;

import android.view.View;
import android.widget.TextView;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import com.aa.arge.mobile.android.mobile_android.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.news2.BaseItem;
import app.helper.AppRepository;
import app.image.ImageLoader;
import di.AppComponent;
import app.util.Checks;
import app.news.list.OnItemClickListener;

public final class CardViewHolder<T extends BaseItem> extends BaseViewHolder {
    public final View cardView;
    /**
     * Created per holder and used in bind to load the item's media link into mainImage.
     */
    public final ImageLoader imageLoader;
    public final SimpleDraweeView mainImage;
    /**
     * Read by ActionClickListener to open the page, URL or category that the item's action
     * chooses.
     */
    public final AppRepository navigator;
    public final TextView titleView;

    public CardViewHolder(View itemView) {
        super(itemView);

        View findViewById = itemView.findViewById(R.id.card_view);
        Checks.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.card_view)");
        this.cardView = findViewById;
        View findViewById2 = itemView.findViewById(R.id.card_main_image);
        Checks.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.card_main_image)");
        this.mainImage = (SimpleDraweeView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.list_item_title);
        Checks.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.list_item_title)");
        this.titleView = (TextView) findViewById3;
        MobileNewsApplication mobileNewsApplication = MobileNewsApplication.instance;
        Checks.checkNotNull(mobileNewsApplication);
        this.navigator = ((AppComponent) mobileNewsApplication.getComponent()).getRepository();
        this.imageLoader = new ImageLoader();

    }

    @Override
    public void bind(int i, Object obj, OnItemClickListener onItemClickListener) {
        BaseItem baseItem = (BaseItem) obj;
        Checks.checkParameter(baseItem, "item");
        Checks.checkParameter(onItemClickListener, "onItemClickListener");
        String title = baseItem.getTitle();
        // Null and empty titles both hide the title view; the else branch must set VISIBLE because
        // a recycled holder may have been hidden by an earlier item.
        if (title == null || title.length() == 0) {
            this.titleView.setVisibility(8);
        } else {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(baseItem.getTitle());
        }
        this.imageLoader.load(this.mainImage, baseItem.getMediaLink());
        // Replaces any listener from a previous bind, so the tap points at the current item.
        this.cardView.setOnClickListener(new ActionClickListener(this, baseItem, 0));
    }
}
