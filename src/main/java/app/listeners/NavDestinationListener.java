/*
 * On each navigation destination change, clears the indicator of the screen being entered, then
 * collapses the bottom sheet. Entering notifications turns the notification icon off, entering the
 * reading list removes its badge, and any other destination only collapses the sheet.
 */
package app.listeners;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.aa.arge.mobile.android.mobile_android.MainActivity;
import com.aa.arge.mobile.android.mobile_android.R;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavDestinationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        MainActivity this$0 = activity;
        app.util.Checks.checkNotNullParameter(this$0, "this$0");
        app.util.Checks.checkNotNullParameter(destination, "destination");
        int i = destination.getId();

        // R ids are not constants in this build, so no switch
        if (i == R.id.navigation_fragment_notifications) {
                this$0.updateNotificationIcon(false);
        } else if (i == R.id.navigation_fragment_reading_list) {
                this$0.removeReadingListBadge();
        }

        // Runs after the indicator update, for every destination.
        this$0.collapseBottomSheet();
    }
}
