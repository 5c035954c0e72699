/*
 * Drives a fixed four-page tutorial. Every page uses the same layout, and its image, title and
 * description are looked up by names built from the page number. The constructor reads the app
 * repository from the application component and caches the language suffix. Binding turns position
 * into a 1-based page number, loads the matching walkthrough image as a resource URI, sets the
 * title and spanned description, and shows the start button only on the last page. The nested
 * holder finds its views once and builds the button's pressed and unpressed colours from the
 * adapter's context.
 */
package app.news.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.helper.AppRepository;
import di.AppComponent;
import app.image.ImageLoader;
import app.util.Checks;
import app.video.popup.DebouncedClickListener;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import com.aa.arge.mobile.android.mobile_android.R;
import com.aa.arge.mobile.android.mobile_android.views.SpannedTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public final class TutorialAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Attached to the start button, which only the last page shows.
     */
    public final DebouncedClickListener tutorialListener;
    /**
     * Fixed at 4. It sets getItemCount and the last-page check, and so limits resource names to
     * the numbers 1 through 4.
     */
    public final int pageCount;
    public final ImageLoader imageLoader;
    /**
     * Maps resource names to ids for the image, title and description of each page, and supplies
     * the language suffix.
     */
    public final AppRepository stringProvider;
    /**
     * Read once here, so a language change after construction is not seen by this adapter.
     */
    public final String languageSuffix;

    public TutorialAdapter(Context context, DebouncedClickListener debouncedClickListener) {
        this.context = context;
        this.tutorialListener = debouncedClickListener;
        this.pageCount = 4;
        this.imageLoader = new ImageLoader();
        // Relies on the static application instance being set before the adapter is built. It is
        // checked for null before the component is read.
        MobileNewsApplication mobileNewsApplication = MobileNewsApplication.instance;
        Checks.checkNotNull(mobileNewsApplication);
        this.stringProvider = ((AppComponent) mobileNewsApplication.getComponent()).getAppRepository();
        this.languageSuffix = this.stringProvider.getLanguageSuffix();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TutorialViewHolder tutorialViewHolder = (TutorialViewHolder) viewHolder;
        Checks.checkNotNullParameter(tutorialViewHolder, "holder");
        // Resources are numbered from 1 while positions start at 0. Position 0 uses
        // walkthrough_1_<suffix>, tutorial_title_1 and tutorial_desc_1, and position 3 uses the
        // names ending in 4.
        int i2 = i + 1;
        String str = "walkthrough_" + i2 + "_" + this.languageSuffix;
        int resourceId = this.stringProvider.getImageResourceId(str);
        // the image is loaded from the app's own resources by id
        Uri build = new Uri.Builder().scheme("res").path(String.valueOf(resourceId)).build();
        ImageLoader imageLoader = this.imageLoader;
        SimpleDraweeView simpleDraweeView = tutorialViewHolder.image;
        Checks.checkNotNullExpressionValue(build, "uri");
        imageLoader.load(simpleDraweeView, build);
        View findViewById = tutorialViewHolder.itemView.findViewById(R.id.start_btn);
        Checks.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.start_btn)");
        MaterialButton materialButton = (MaterialButton) findViewById;
        // Only the last page shows the start button and wires the listener. With pageCount 4, that
        // is position 3.
        if (i == this.pageCount - 1) {
            materialButton.setVisibility(0);
            materialButton.setTextColor(tutorialViewHolder.getButtonColorStateList());
            materialButton.setStrokeColor(tutorialViewHolder.getButtonColorStateList());
            materialButton.setOnClickListener(this.tutorialListener);
        } else {
            // Holders are recycled, so a holder that showed the last page can be rebound to an
            // earlier one. Hiding the button here keeps it off those pages. 8 is View.GONE, and
            // the 0 above is View.VISIBLE.
            materialButton.setVisibility(8);
        }
        TextView textView = tutorialViewHolder.title;
        // The title is resolved to a String through the context. The description is handed to
        // SpannedTextView as a resource id.
        textView.setText(this.context.getString(this.stringProvider.getStringResourceId("tutorial_title_" + i2)));
        tutorialViewHolder.text.setSpannedText(this.stringProvider.getStringResourceId("tutorial_desc_" + i2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Checks.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tutorial_item, viewGroup, false);
        Checks.checkNotNullExpressionValue(inflate, "view");
        return new TutorialViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.pageCount;
    }

    /**
     * An inner class rather than a static one, so getButtonColorStateList can reach the adapter's
     * context.
     */
    public final class TutorialViewHolder extends RecyclerView.ViewHolder {
        public final SimpleDraweeView image;
        public final AppCompatTextView title;
        public final SpannedTextView text;

        /**
         * The three views are looked up once per holder and reused on every bind.
         */
        public TutorialViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.tutorial_image);
            Checks.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tutorial_image)");
            this.image = (SimpleDraweeView) findViewById;
            View findViewById2 = view.findViewById(R.id.tutorial_title);
            Checks.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tutorial_title)");
            this.title = (AppCompatTextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tutorial_text);
            Checks.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tutorial_text)");
            this.text = (SpannedTextView) findViewById3;
        }

        public final ColorStateList getButtonColorStateList() {
            // Two states: not pressed maps to main_indicator and pressed maps to
            // main_indicator_pressed. A new list is built on each call, and binding calls it
            // twice, once for text and once for stroke.
            return new ColorStateList(new int[][]{new int[]{-android.R.attr.state_pressed}, new int[]{android.R.attr.state_pressed}}, new int[]{ContextCompat.getColor(TutorialAdapter.this.context, R.color.main_indicator), ContextCompat.getColor(TutorialAdapter.this.context, R.color.main_indicator_pressed)});
        }
    }
}
