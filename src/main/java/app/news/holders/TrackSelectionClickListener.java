package app.news.holders;

import android.view.View;

import c9.BuildInfo;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import app.content.model.BreakingNews;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import z2.Checks;

public final class TrackSelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public TrackSelectionClickListener(Object target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                androidx.activity.result.b_2 listener = (androidx.activity.result.b_2) this.target;
                BreakingNews breakingNews = (BreakingNews) this.item;
                Checks.checkParameter(listener, "$onItemClickListener");
                Checks.checkParameter(breakingNews, "$item");
                Checks.checkExpressionValueIsNotNull(view, "view");
                listener.p(view);
                listener.f(breakingNews);
                return;
            default:
                StyledPlayerControlView.l_2 track = (StyledPlayerControlView.l_2) this.target;
                StyledPlayerControlView.k_2 selectionInfo = (StyledPlayerControlView.k_2) this.item;
                if (track.e != null) {
                    DefaultTrackSelector controlView2 = track.this$0.I0;
                    if (controlView2 != null) {
                        DefaultTrackSelector.d_2 parameters = controlView2.d().a();
                        int i = 0;
                        while (i < track.c.size()) {
                            int intValue = track.c.get(i).intValue();
                            if (intValue == selectionInfo.a) {
                                com.google.android.exoplayer2.trackselection.c_2.a_2 trackInfo = track.e;
                                Objects.requireNonNull(trackInfo);
                                TrackGroupArray trackGroupArray = trackInfo.c[intValue];
                                DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(selectionInfo.b, selectionInfo.c);
                                Map<TrackGroupArray, DefaultTrackSelector.SelectionOverride> overrides = parameters.H.get(intValue);
                                if (overrides == null) {
                                    overrides = new HashMap<>();
                                    parameters.H.put(intValue, overrides);
                                }
                                if (!overrides.containsKey(trackGroupArray) || !BuildInfo.areEqual(overrides.get(trackGroupArray), override)) {
                                    overrides.put(trackGroupArray, override);
                                }
                                parameters.e(intValue, false);
                            } else {
                                parameters.c(intValue);
                                parameters.e(intValue, true);
                            }
                            i++;
                        }
                        DefaultTrackSelector defaultTrackSelector = track.this$0.I0;
                        Objects.requireNonNull(defaultTrackSelector);
                        defaultTrackSelector.i(parameters);
                        track.s(selectionInfo.d);
                        track.this$0.F0.dismiss();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
