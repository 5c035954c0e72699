/*
 * Collapses the main activity's bottom sheet whenever any menu item is clicked and reports the
 * click as handled.
 */
package app.listeners;

import android.view.MenuItem;

import com.aa.arge.mobile.android.mobile_android.MainActivity;

public final class MainMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MainActivity this$0 = activity;
        app.util.Checks.checkNotNullParameter(this$0, "this$0");
        app.util.Checks.checkNotNullParameter(item, "it");
        this$0.collapseBottomSheet();
        // Returning true marks the click as consumed, so no further handling of the item runs.
        return true;
    }
}
