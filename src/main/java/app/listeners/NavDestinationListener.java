package app.listeners;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.i_2;

import app.breakingnews.BreakingNewsPeriodicJob;

import com.aa.arge.mobile.android.mobile_android.MainActivity;
import com.aa.arge.mobile.android.mobile_android.R;

public final class NavDestinationListener implements NavController.b_2 {
    public final MainActivity activity;

    public NavDestinationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(NavController controller, i_2 destination, Bundle bundle) {
        MainActivity this$0 = activity;
        BreakingNewsPeriodicJob second = MainActivity.sharedState;
        checks.Checks.checkNotNullParameter(this$0, "this$0");
        checks.Checks.checkNotNullParameter(destination, "destination");
        String str = "destination.id " + destination.r;
        checks.Checks.checkNotNullParameter(str, "message");
        int i = destination.r;

        switch (i) {
            case R.id.navigation_fragment_notifications:
                this$0.updateNotificationIcon(false);
                break;

            case R.id.navigation_fragment_reading_list:
                this$0.removeReadingListBadge();
                break;

            default:
                break;
        }

        this$0.collapseBottomSheet();
    }
}
