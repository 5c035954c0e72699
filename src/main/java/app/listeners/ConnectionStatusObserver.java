package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import app.breakingnews.BreakingNewsPeriodicJob;

import com.aa.arge.mobile.android.mobile_android.MainActivity;

public final class ConnectionStatusObserver implements Observer<Object> {
    public final AppCompatTextView connectionStatusView;

    public ConnectionStatusObserver(AppCompatTextView appCompatTextView) {
        this.connectionStatusView = appCompatTextView;
    }

    @Override
    public final void onChanged(Object it) {
        int visibility;
        AppCompatTextView this_apply = connectionStatusView;
        Boolean isConnected = (Boolean) it;
        BreakingNewsPeriodicJob second = MainActivity.sharedState;
        app.util.Checks.checkNotNullParameter(this_apply, "$connectionStatusView");
        Boolean bool = Boolean.TRUE;
        if (app.util.Checks.areEqual(isConnected, bool)) {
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
