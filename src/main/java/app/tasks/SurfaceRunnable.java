/*
 * Runs one of three actions that take an argument, picked by mode. Mode 0 executes arg as SQL with
 * an empty bind list, mode 1 switches a surface host to a new texture, and any other mode passes
 * arg as a surface to the dispatcher's listener.
 */
package app.tasks;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import player.PlayerApi;
import player.VideoPlayer;

import java.util.ArrayList;

public final class SurfaceRunnable implements Runnable {
    public final Object arg;
    // Selects which action run() performs.
    public final int mode;
    public final Object target;

    public SurfaceRunnable(Object target, Object arg, int mode) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ((app.tasks.TransactionHelper) this.target).database.onQuery((String) this.arg, new ArrayList(0));
                return;
            }
            case 1: {
                display.SurfaceHost host = (display.SurfaceHost) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.arg;
                // The old texture and surface are saved before the fields are overwritten, so they
                // can be released once the player has the new surface.
                SurfaceTexture surfaceTexture2 = host.surfaceTexture;
                Surface surface = host.surface;
                host.surfaceTexture = surfaceTexture;
                // Each swap builds a fresh Surface over the incoming texture and stores it as the
                // host's current one.
                host.surface = new Surface(surfaceTexture);
                PlayerApi.VideoOutput videoOutput = host.videoOutput;
                if (videoOutput != null) {
                    ((VideoPlayer) videoOutput).setVideoSurface(host.surface);
                }
                // Either old reference may be null on the first swap or after ReleaseRunnable's
                // teardown, so each release is guarded.
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            }
            default: {
                render.SurfaceListener.Dispatcher dispatcher = (render.SurfaceListener.Dispatcher) this.target;
                Surface surface2 = (Surface) this.arg;
                render.SurfaceListener listener = dispatcher.listener;
                int i3 = util.BuildInfo.sdkInt;
                listener.onSurface(surface2);
                return;
            }
        }
    }
}
