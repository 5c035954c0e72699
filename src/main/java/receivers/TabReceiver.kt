package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.aa.arge.mobile.android.mobile_android.MainActivity
import com.aa.arge.mobile.android.mobile_android.R

/**
 * The main screen's receiver: menu and tab selection, the live and notification icons of the bottom navigation,
 * and the reading-list badge set when an item is saved.
 */
class TabReceiver(private val activity: MainActivity) : BroadcastReceiver() {
    /**
     * Actions and extras are matched by exact string, so senders must use the same strings.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.aa.arge.mobile.android.mobile_android.MainActivityAction" ->
                when (intent.getStringExtra("broadcast_mainactivity_events")) {
                    // the bottom-sheet menu's entries are news tabs
                    "broadcast_menu_select" -> activity.selectTab(intent.getIntExtra("broadcast_menu_select", -1))
                    "broadcast_tab_select" -> activity.selectTab(intent.getIntExtra("broadcast_tab_select", -1))
                }
            "boadcast_incoming_live_broadcast_action" -> activity.updateLiveIcon(
                intent.getStringExtra("boadcast_incoming_live_broadcast_action") != "broadcast_finish_event"
            )
            "boadcast_incoming_breaking_news_action" -> activity.updateNotificationIcon(true)
            "boadcast_reading_list_badge_action" -> if (intent.getBooleanExtra("broadcast_badge_event", false)) {
                // A false or missing extra leaves the badge as it is.
                activity.mBinding.navView.getOrCreateBadge(R.id.navigation_fragment_reading_list)
            }
            "noConnectivity" -> activity.connectionLiveData.setConnected(false)
        }
    }
}
