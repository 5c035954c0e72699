package app.news.holders;

import android.view.View;

/** Enables a view again once a click has been handled. */
public final class ViewAction implements Runnable {
    public final View view;
    public final int kind;

    public ViewAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    /**
     * Running this more than once is harmless, since it only sets enabled to true.
     */
    @Override
    public void run() {
        view.setEnabled(true);
    }
}
