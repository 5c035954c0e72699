/*
 * Runs one of five actions on a target picked by mode. Mode 0 ends the current transaction, mode 1
 * calls e(null), mode 2 calls F() on a DASH media source, and mode 3 starts an animation
 * controller's primary animator and schedules its delayed action. Any other mode tears down a
 * surface host's output surface.
 */
package app.tasks;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

import player.PlayerApi;
import player.VideoPlayer;

import java.util.Collections;

public final class ReleaseRunnable implements Runnable {
    // Selects which action run() performs.
    public final int mode;
    public final Object target;

    public ReleaseRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ((app.tasks.TransactionHelper) this.target).database.onQuery("END TRANSACTION", Collections.emptyList());
                return;
            }
            case 1: {
                ((com.google.android.exoplayer2.drm.a_2) this.target).e(null);
                return;
            }
            case 2: {
                DashMediaSource dashMediaSource = (com.google.android.exoplayer2.source.dash.DashMediaSource) this.target;
                int i = DashMediaSource.c0;
                dashMediaSource.F();
                return;
            }
            case 3: {
                anim.AnimationController controller = (anim.AnimationController) this.target;
                controller.primaryAnimator.start();
                // The delayed action is queued only after the primary animator has started, and
                // 2000L is the delay passed to scheduleDelayed.
                controller.scheduleDelayed(controller.delayedAction, 2000L);
                return;
            }
            default: {
                display.SurfaceHost host = (display.SurfaceHost) this.target;
                Surface surface = host.surface;
                // With no surface the host has nothing to release, so a second teardown does
                // nothing.
                if (surface != null) {
                    PlayerApi.VideoOutput videoOutput = host.videoOutput;
                    // The player is detached from the surface before the surface and its texture
                    // are released.
                    if (videoOutput != null) {
                        ((VideoPlayer) videoOutput).clearVideoSurface(surface);
                    }
                    SurfaceTexture surfaceTexture = host.surfaceTexture;
                    Surface surface2 = host.surface;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface2 != null) {
                        surface2.release();
                    }
                    // Clearing both fields keeps a later teardown or a SurfaceRunnable swap from
                    // releasing them again.
                    host.surfaceTexture = null;
                    host.surface = null;
                }
            }
        }
    }
}
