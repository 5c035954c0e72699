/*
 * Handles two click actions, chosen by kind. Kind 0 toggles an infographic detail's description:
 * stored flag 12 decides whether the description is hidden with a collapse icon or shown with an
 * expand icon, and setPreferenceFlag is then called with the opposite value. Any other kind treats
 * the owner as a FloatingVideoPopup and dismisses it.
 */
package app.news;

import android.view.View;

import com.aa.arge.mobile.android.mobile_android.R;

import app.layoutbinding.FragmentPhotoDetailBinding;

import app.helper.AppRepository;

import java.util.Objects;

import app.video.popup.FloatingVideoPopup;

import app.util.Checks;

public final class ToggleClickHandler implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    public ToggleClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            InfographicDetailFragment infographicFragment = (InfographicDetailFragment) this.owner;
            Checks.checkNotNullParameter(infographicFragment, "this$0");
            try {
                // A null preferences object throws here and is swallowed below, so the click does
                // nothing.
                Objects.requireNonNull(infographicFragment.preferences);
                if (AppRepository.Companion.getPreferences().getFlag(12, true)) {
                    FragmentPhotoDetailBinding fragmentPhotoDetailBinding = infographicFragment.binding;
                    Checks.checkNotNull(fragmentPhotoDetailBinding);
                    // Visibility 8 is View.GONE, so the hidden description takes no space; the 0
                    // below is View.VISIBLE.
                    fragmentPhotoDetailBinding.description.setVisibility(8);
                    FragmentPhotoDetailBinding fragmentPhotoDetailBinding2 = infographicFragment.binding;
                    Checks.checkNotNull(fragmentPhotoDetailBinding2);
                    fragmentPhotoDetailBinding2.hideIcon.setImageResource(R.drawable.ic_action_collapse);
                    infographicFragment.preferences.setPreferenceFlag(false);
                } else {
                    FragmentPhotoDetailBinding fragmentPhotoDetailBinding3 = infographicFragment.binding;
                    Checks.checkNotNull(fragmentPhotoDetailBinding3);
                    fragmentPhotoDetailBinding3.description.setVisibility(0);
                    FragmentPhotoDetailBinding fragmentPhotoDetailBinding4 = infographicFragment.binding;
                    Checks.checkNotNull(fragmentPhotoDetailBinding4);
                    fragmentPhotoDetailBinding4.hideIcon.setImageResource(R.drawable.ic_action_expand);
                    infographicFragment.preferences.setPreferenceFlag(true);
                }
                return;
            } catch (Exception ignored) {
                return;
            }
        }
        // Every kind other than 0 reaches this point, so the owner must be a FloatingVideoPopup or
        // the cast throws.
        FloatingVideoPopup floatingVideoPopup = (FloatingVideoPopup) this.owner;
        Checks.checkNotNullParameter(floatingVideoPopup, "this$0");
        floatingVideoPopup.dismissPopup();
    }
}
