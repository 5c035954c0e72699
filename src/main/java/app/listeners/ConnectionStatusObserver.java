/*
 * Shows a connection-status text view while the observed value is anything but true, and hides it
 * once the value becomes true.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

public final class ConnectionStatusObserver implements Observer<Object> {
    public final AppCompatTextView connectionStatusView;

    public ConnectionStatusObserver(AppCompatTextView appCompatTextView) {
        this.connectionStatusView = appCompatTextView;
    }

    @Override
    public final void onChanged(Object it) {
        int visibility;
        AppCompatTextView this_apply = connectionStatusView;
        // A non-Boolean value makes the cast throw; null counts as disconnected and shows the
        // view.
        Boolean isConnected = (Boolean) it;
        app.util.Checks.checkNotNullParameter(this_apply, "$connectionStatusView");
        if (app.util.Checks.areEqual(isConnected, Boolean.TRUE)) {
            // Only a VISIBLE view is hidden, so an INVISIBLE view stays INVISIBLE rather than
            // becoming GONE.
            if (this_apply.getVisibility() != View.VISIBLE) {
                return;
            }
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        this_apply.setVisibility(visibility);
    }
}
