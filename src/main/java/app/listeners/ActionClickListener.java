package app.listeners;

import android.view.View;

import app.breakingnews.BreakingNewsPeriodicJob;

import com.aa.arge.mobile.android.mobile_android.MainActivity;
import com.aa.arge.mobile.android.mobile_android.R;
import com.aa.arge.mobile.android.mobile_android.activities.VideoDetailActivity;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                MainActivity this$0 = (MainActivity) target;
                BreakingNewsPeriodicJob second = MainActivity.sharedState;
                checks.Checks.checkNotNullParameter(this$0, "this$0");
                this$0.collapseBottomSheet();
                break;
            case 1:
                VideoDetailActivity this$02 = (VideoDetailActivity) target;
                int i = VideoDetailActivity.code;
                checks.Checks.checkNotNullParameter(this$02, "this$0");
                this$02.v.b();
                break;
            default:
                StyledPlayerControlView.b_2 adapter = (StyledPlayerControlView.b_2) target;
                int i2;
                DefaultTrackSelector defaultTrackSelector = adapter.this$0$.I0;
                if (defaultTrackSelector != null) {
                    DefaultTrackSelector.d_2 parametersBuilder = defaultTrackSelector.d().a();
                    for (i2 = 0; i2 < adapter.c.size(); i2++) {
                        parametersBuilder.c(adapter.c.get(i2).intValue());
                    }
                    defaultTrackSelector = adapter.this$0$.I0;
                    Objects.requireNonNull(defaultTrackSelector);
                    defaultTrackSelector.i(parametersBuilder);
                }
                StyledPlayerControlView.h_2 settings = adapter.this$0$.D0;
                i2 = 1;
                String autoText = adapter.this$0$.getResources().getString(R.string.exo_track_selection_auto);
                settings.d[i2] = autoText;
                adapter.this$0$.F0.dismiss();
                break;
        }
    }
}
