package app.detail.coroutines

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.aa.arge.mobile.android.mobile_android.activities.SearchListActivity

/** Keeps the search query as the toolbar title when another result kind is selected. */
class DestinationChangedListener(private val activity: SearchListActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.supportActionBar?.title = activity.mQuery
    }
}
