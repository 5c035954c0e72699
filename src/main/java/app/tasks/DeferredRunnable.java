/*
 * Runs one of five single-step actions on a target picked by mode. Mode 0 begins a deferred
 * transaction, mode 1 re-enables a view, mode 2 flags a state holder and updates it, mode 3 calls
 * q() on a player control view, and any other mode starts an animation controller's secondary
 * animator.
 */
package app.tasks;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import java.util.Collections;

public final class DeferredRunnable implements Runnable {
    // Selects which action run() performs.
    public final int mode;
    public final Object target;

    public DeferredRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ((app.tasks.TransactionHelper) this.target).database.onQuery("BEGIN DEFERRED TRANSACTION", Collections.emptyList());
                return;
            }
            case 1: {
                ((View) this.target).setEnabled(true);
                return;
            }
            case 2: {
                state.StateHolder holder = (state.StateHolder) this.target;
                // The flag is set before update() so that the update sees it.
                holder.flagged = true;
                holder.update();
                return;
            }
            case 3: {
                StyledPlayerControlView styledPlayerControlView = (com.google.android.exoplayer2.ui.StyledPlayerControlView) this.target;
                int i = StyledPlayerControlView.S0;
                styledPlayerControlView.q();
                return;
            }
            default: {
                ((anim.AnimationController) this.target).secondaryAnimator.start();
                return;
            }
        }
    }
}
