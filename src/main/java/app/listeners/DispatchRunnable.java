/*
 * Runs one of several deferred actions chosen by kind. The constructor only stores the values, and
 * run() casts target and payload to the types that kind implies. Kind 0 shows a language dialog on
 * the splash activity if the activity is not finishing. Kind 1 delivers a playback message and
 * rethrows failures unchecked. Any other kind treats target as a map entry whose key listener
 * receives the payload event. A mismatched kind and type pairing fails with ClassCastException
 * when run() executes.
 */
package app.listeners;

import com.aa.arge.mobile.android.mobile_android.SplashActivity;

import events.Event;
import events.EventListener;

import logging.Logger;

import playback.PlaybackFailure;
import playback.PlayerInternals;
import playback.TargetMessage;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Any value other than 0, 1 or 2 falls to the default listener
     * dispatch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) target;
                List itemList = (List) payload;
                SplashActivity splashActivity2 = SplashActivity.Companion;
                checks.Checks.checkNotNullParameter(splashActivity, "this$0");
                checks.Checks.checkNotNullParameter(itemList, "$itemList");
                // Skipping this while the activity finishes avoids showing a dialog on an activity
                // that is being torn down.
                if (!splashActivity.isFinishing()) {
                    splashActivity.showLanguageDialog(itemList);
                }
                break;

            case 1:
                PlayerInternals handler = (PlayerInternals) target;
                TargetMessage message = (TargetMessage) payload;
                Objects.requireNonNull(handler);
                try {
                    handler.deliverMessage(message);
                } catch (PlaybackFailure exception) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception);
                    // The failure is logged first, then wrapped so it can leave run(), which
                    // cannot declare checked exceptions.
                    throw new RuntimeException(exception);
                }
                break;

            case 2:
                com.google.android.exoplayer2.drm.e_2.a_2 pending = (com.google.android.exoplayer2.drm.e_2.a_2) target;
                ((com.google.android.exoplayer2.drm.e_2) payload).x(pending.a, pending.b);
                break;

            default:
                // Only the entry's key is used. Its value is ignored.
                EventListener listener = (EventListener) ((Map.Entry) target).getKey();
                Event data = (Event) payload;
                listener.onEvent(data);
                break;
        }
    }
}
