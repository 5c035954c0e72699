package app.news;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.aa.arge.mobile.android.mobile_android.R;
import com.aa.arge.mobile.android.mobile_android.fragments.DetailFragment;
import com.aa.arge.mobile.android.mobile_android.views.DraggablePopupView;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import java.util.Objects;

import app.content.model.News;

import app.video.popup.FloatingVideoPopup;

import util.Checks;

public final class PopupClickHandler implements View.OnClickListener {

    public final Object kind;
    public final int target;

    public PopupClickHandler(Object obj, int target) {
        this.target = target;
        this.kind = obj;
    }

    @Override
    public final void onClick(View view) {
        int target = this.target;
        if (target == 0) {
            DetailFragment detailFragment = (DetailFragment) this.kind;
            int initialIndex = DetailFragment.INITIAL_INDEX;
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

                    FloatingVideoPopup floatingVideoPopup = detailFragment.subscription;
                    FloatingVideoPopup shownPopup;
                    if (floatingVideoPopup == null) {
                        d.h_2 activity = (d.h_2) detailFragment.j0();
                        floatingVideoPopup = new FloatingVideoPopup(activity);
                        PopupWindow popupWindow = floatingVideoPopup.mPopupWindow = new PopupWindow(activity);
                        DraggablePopupView popupView = floatingVideoPopup.mPopupView;
                        if (popupView == null) {
                            Checks.throwUninitializedPropertyAccessException("mPopupView");
                            throw null;
                        }
                        popupWindow.setContentView(popupView);
                        PopupWindow popupWindow2 = floatingVideoPopup.mPopupWindow;
                        if (popupWindow2 == null) {
                            Checks.throwUninitializedPropertyAccessException("mPopupWindow");
                            throw null;
                        }
                        popupWindow2.setOutsideTouchable(false);
                        PopupWindow popupWindow3 = floatingVideoPopup.mPopupWindow;
                        if (popupWindow3 == null) {
                            Checks.throwUninitializedPropertyAccessException("mPopupWindow");
                            throw null;
                        }
                        popupWindow3.setBackgroundDrawable(new BitmapDrawable());
                        PopupWindow popupWindow4 = floatingVideoPopup.mPopupWindow;
                        if (popupWindow4 == null) {
                            Checks.throwUninitializedPropertyAccessException("mPopupWindow");
                            throw null;
                        }
                        popupWindow4.setAnimationStyle(R.style.BounceAnimation);
                        FloatingVideoPopup innerPopup = floatingVideoPopup.popup;
                        Objects.requireNonNull(innerPopup);
                        innerPopup.videoUrl = contentSignLanguageVideo;
                        shownPopup = innerPopup.popup;
                    } else {
                        PopupWindow popupWindow = floatingVideoPopup.mPopupWindow;
                        if (popupWindow == null) {
                            Checks.throwUninitializedPropertyAccessException("mPopupWindow");
                            throw null;
                        }
                        if (popupWindow.isShowing()) {
                            return;
                        }
                        floatingVideoPopup.videoUrl = contentSignLanguageVideo;
                        shownPopup = floatingVideoPopup.popup;
                    }
                    shownPopup.show(view);
                    detailFragment.subscription = floatingVideoPopup;
                    return;
                }
            }
        }
        StyledPlayerControlView.j_2 trackAdapter = (StyledPlayerControlView.j_2) this.kind;
        DefaultTrackSelector defaultTrackSelector = trackAdapter.this$0$.I0;
        if (defaultTrackSelector != null) {
            DefaultTrackSelector.d_2 parametersBuilder = defaultTrackSelector.d().a();
            for (int index = 0; index < trackAdapter.c.size(); index++) {
                int intValue = trackAdapter.c.get(index).intValue();
                parametersBuilder.c(intValue);
                parametersBuilder.e(intValue, true);
            }
            DefaultTrackSelector defaultTrackSelector2 = trackAdapter.this$0$.I0;
            Objects.requireNonNull(defaultTrackSelector2);
            defaultTrackSelector2.i(parametersBuilder);
            trackAdapter.this$0$.F0.dismiss();
        }
    }
}
