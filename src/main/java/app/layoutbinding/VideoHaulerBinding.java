/*
 * Holds the views of a video screen built around a HaulerView root: the hauler container, the
 * RelativeLayout that parents the progress indicator, and the media2 VideoView. It has no factory,
 * so the caller supplies every view, and the ProgressBar argument is accepted but not kept.
 */
package app.layoutbinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.media2.widget.VideoView;
import androidx.viewbinding.ViewBinding;

import com.aa.arge.mobile.android.mobile_android.views.hauler.HaulerView;

public final class VideoHaulerBinding implements ViewBinding {
  @NonNull
  public final HaulerView rootView;

  @NonNull
  public final HaulerView haulerContainer;

  @NonNull
  public final RelativeLayout progressParent;

  @NonNull
  public final VideoView videoPlayer;

  public VideoHaulerBinding(@NonNull HaulerView rootView, @NonNull HaulerView haulerContainer,
      @NonNull RelativeLayout progressParent, @NonNull ProgressBar singleVideoProgress,
      @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.haulerContainer = haulerContainer;
    this.progressParent = progressParent;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
