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
  public final HaulerView mainCoordinator;

  @NonNull
  public final RelativeLayout progressParent;

  @NonNull
  public final VideoView videoPlayer;

  public VideoHaulerBinding(@NonNull HaulerView rootView, @NonNull HaulerView haulerContainer,
      @NonNull RelativeLayout videoViewContainer, @NonNull ProgressBar progress,
      @NonNull VideoView videoViewFullscreen) {
    this.rootView = rootView;
    this.mainCoordinator = haulerContainer;
    this.progressParent = videoViewContainer;
    this.videoPlayer = videoViewFullscreen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
