/*
 * Shows a floating popup that plays the current article's sign-language video when a view is
 * clicked. With kind 0 the owner is a DetailFragment, and the click does nothing if the fragment
 * has no article or the article has no video URL. The fragment's signLanguagePopup field caches
 * the popup. The first click builds the popup and stores it there; later clicks reuse it, set the
 * URL again and show it, unless it is already on screen.
 */
package app.news;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.aa.arge.mobile.android.mobile_android.R;
import com.aa.arge.mobile.android.mobile_android.fragments.DetailFragment;
import com.aa.arge.mobile.android.mobile_android.views.DraggablePopupView;

import java.util.Objects;

import app.content.model.News;

import app.video.popup.FloatingVideoPopup;

import app.util.Checks;

public final class SignLanguageVideoClickListener implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    public SignLanguageVideoClickListener(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            DetailFragment detailFragment = (DetailFragment) this.owner;
            Checks.checkNotNullParameter(detailFragment, "this$0");
            Checks.checkNotNullExpressionValue(view, "it");

            News newsItem = detailFragment.newsItem;
            if (newsItem == null) {
                return;
            } else {
                String contentSignLanguageVideo = newsItem.getContentSignLanguageVideo();
                if (contentSignLanguageVideo == null) {
                    return;
                } else {
                    String message = "videoUrl " + contentSignLanguageVideo;
                    Checks.checkNotNullParameter(message, "message");

                    FloatingVideoPopup floatingVideoPopup = detailFragment.signLanguagePopup;
                    FloatingVideoPopup shownPopup;
                    // On the first click, the popup is built around the fragment's activity and
                    // its window is configured before it is shown.
                    if (floatingVideoPopup == null) {
                        AppCompatActivity activity = (AppCompatActivity) detailFragment.requireActivity();
                        floatingVideoPopup = new FloatingVideoPopup(activity);
                        // The new PopupWindow is stored in the popup's field and also kept in a
                        // local for setting the content view.
                        PopupWindow popupWindow = floatingVideoPopup.popupWindow = new PopupWindow(activity);
                        DraggablePopupView popupView = floatingVideoPopup.popupView;
                        // A popupView that was never set aborts the click with an
                        // uninitialized-property exception.
                        if (popupView == null) {
                            Checks.throwUninitializedPropertyAccessException("mPopupView");
                            throw null;
                        }
                        popupWindow.setContentView(popupView);
                        // Each later step reads the window from the field again and checks it, so
                        // a null field at any point raises the same error.
                        PopupWindow popupWindow2 = floatingVideoPopup.popupWindow;
                        if (popupWindow2 == null) {
                            Checks.throwUninitializedPropertyAccessException("mPopupWindow");
                            throw null;
                        }
                        // With outside touches disabled, tapping elsewhere does not dismiss the
                        // popup.
                        popupWindow2.setOutsideTouchable(false);
                        PopupWindow popupWindow3 = floatingVideoPopup.popupWindow;
                        if (popupWindow3 == null) {
                            Checks.throwUninitializedPropertyAccessException("mPopupWindow");
                            throw null;
                        }
                        popupWindow3.setBackgroundDrawable(new BitmapDrawable());
                        PopupWindow popupWindow4 = floatingVideoPopup.popupWindow;
                        if (popupWindow4 == null) {
                            Checks.throwUninitializedPropertyAccessException("mPopupWindow");
                            throw null;
                        }
                        popupWindow4.setAnimationStyle(R.style.BounceAnimation);
                        // The URL is set on the object returned by getSelfRef, which must be
                        // non-null, and show is then called on that object's getSelfRef result.
                        FloatingVideoPopup innerPopup = floatingVideoPopup.getSelfRef();
                        Objects.requireNonNull(innerPopup);
                        innerPopup.videoUrl = contentSignLanguageVideo;
                        shownPopup = innerPopup.getSelfRef();
                    } else {
                        PopupWindow popupWindow = floatingVideoPopup.popupWindow;
                        if (popupWindow == null) {
                            Checks.throwUninitializedPropertyAccessException("mPopupWindow");
                            throw null;
                        }
                        // A popup already on screen is left alone, so repeated clicks don't
                        // restart the video, and the cached reference stays as it is.
                        if (popupWindow.isShowing()) {
                            return;
                        }
                        floatingVideoPopup.videoUrl = contentSignLanguageVideo;
                        shownPopup = floatingVideoPopup.getSelfRef();
                    }
                    shownPopup.show(view);
                    // Storing the popup sends the next click down the reuse branch instead of
                    // building another window.
                    detailFragment.signLanguagePopup = floatingVideoPopup;
                    return;
                }
            }
        }
    }
}
