/*
 * Runs the main screen: bindViews inflates the layout into mBinding, and initViews wires the
 * bottom navigation to the NavController, sets up a bottom sheet menu whose slide drives a blur
 * overlay, and reads the launch intent's extras to pick a starting destination. initViews and
 * every later method read mBinding, so bindViews has to have filled it first. onResume starts the
 * shared breaking-news job and registers tabReceiver, while onStop stops the job. The receiver is
 * unregistered in both onPause and onDestroy, with exceptions swallowed, so the second call does
 * not throw.
 */
package com.aa.arge.mobile.android.mobile_android

import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.detail.coroutines.BaseActivity
import app.breakingnews.BreakingNewsPeriodicJob
import choice.UpdateChoice
import choice.UpdateClickListener
import connection.ConnectionStatusLiveData
import app.layoutbinding.BottomNavigationBinding
import app.listeners.ActionClickListener
import app.listeners.BottomPaddingRunnable
import app.listeners.ConnectionStatusObserver
import app.listeners.MainMenuClickListener
import app.listeners.NavDestinationListener
import app.listeners.SheetToggleClickListener
import menu.MenuIds
import popup.PopupClickListeners
import app.push.PushRegister
import receivers.TabReceiver
import app.helper.AppRepository
import tabs.MenuTabs
import com.aa.arge.mobile.android.mobile_android.R
import com.aa.arge.mobile.android.mobile_android.fragments.ListFragment
import com.aa.arge.mobile.android.mobile_android.helper.CustomBottomNavigationView
import com.aa.arge.mobile.android.mobile_android.helper.sheet.BottomSheetBehavior
import com.aa.arge.mobile.android.mobile_android.helper.sheet.MovableFab
import com.aa.arge.mobile.android.mobile_android.views.BottomSheetMenuView
import com.aa.arge.mobile.android.mobile_android.views.blur.BlurView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(), ListFragment.OnFragmentInteractionListener {

    /**
     * Assigned in initViews; across this class the sheet state 4 is the one collapseBottomSheet
     * sets and the one that back press, resume and the callback treat as the resting state.
     */
    lateinit var mBehavior: BottomSheetBehavior<*>
    lateinit var navController: NavController
    lateinit var connectionLiveData: ConnectionStatusLiveData
    lateinit var mBinding: BottomNavigationBinding
    /**
     * Read when the activity is constructed, so the application instance must already exist or the
     * !! throws.
     */
    val settings = MobileNewsApplication.instance!!.component.appRepository()

    companion object {
        // Held in the companion, so every MainActivity instance starts and stops the same job;
        // @JvmField exposes it to Java as a plain static field.
        @JvmField
        var sharedState: BreakingNewsPeriodicJob = BreakingNewsPeriodicJob()
    }
    /**
     * The same instance is registered in onResume and unregistered later, which is required for
     * unregisterReceiver to match it.
     */
    val tabReceiver = TabReceiver(this)

    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {

            // When the sheet settles into state 4, any open soft keyboard is dismissed using the
            // nav view's window token.
            if (4 == newState) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(mBinding.navView.windowToken, 0)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Maps slide offset to a dp radius, e.g. offset 1.0 gives 1.0 / 2 * 70 = 35 dp, offset
            // 0.5 gives 17.5 dp and offset 0 gives none.
            setSheetBlur(slideOffset / 2 * 70f)
        }
    }

    /**
     * Only forwards to super; the tab_id and app_tab_id extras are read solely in initViews.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()

        // Swallowed because unregistering a receiver that is not registered throws, and onDestroy
        // repeats this call.
        try {
            unregisterReceiver(tabReceiver)
        } catch (e: Exception) {
        }
    }


    // falls back to the first tab when no tab has the given menu id
    fun navigateToMenuId(menuId: Int) {

        var target = 1
        for (tabId in MenuTabs.values()) {
            // The break keeps the first tab whose menu id matches.
            if (MenuTabs.menuIdOf(tabId) == menuId) {
                target = tabId
                break
            }
        }
        navController.navigate(MenuTabs.destinationOf(target), null, null)
    }

    fun selectTab(tabId: Int) {
        if (tabId == -1)
            return

        // Launched in lifecycleScope, so the lookup is cancelled with the activity; a tabId of -1
        // above skips it entirely.
        lifecycleScope.launch(Dispatchers.Main) {
            val tabs = settings.getTabs()

            val tab = tabs.firstOrNull { it.id == tabId }

            // Falls back to position 0 for an unknown id, e.g. tab ids [5, 9, 2] give position 1
            // for id 9 and 0 for id 7; an empty list makes tabs[0] throw.
            val tabPos = tabs.indexOf(tab ?: tabs[0])

            val bundle = Bundle()
            bundle.putInt("selected_tab_position", tabPos)
            navController.navigate(R.id.navigation_fragment_news, bundle, null)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Looks the controller up again instead of using the field set in initViews.
        val navController = Navigation.findNavController(this, R.id.fragment_container)
        return navController.navigateUp()
    }


    override fun initViews() {

        // Paired by index with colors: checked items get icon_selected and unchecked ones (the
        // negated attribute) get icon_unselected.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.icon_selected),
            ContextCompat.getColor(this, R.color.icon_unselected)
        )
        val navigationViewColorStateList = ColorStateList(states, colors)

        mBinding.navView.setItemTextColor(navigationViewColorStateList)
        // Clearing the tint leaves each icon's own drawable colours in place, which the selector
        // attributes in updateLiveIcon rely on.
        mBinding.navView.itemIconTintList = null

        navController = Navigation.findNavController(this, R.id.fragment_container)

        val layout = findViewById<LinearLayout>(R.id.main_fragment_container)!!

        // Posted so the runnable runs after the layout pass, once the container has been measured.
        layout.post(
            BottomPaddingRunnable(this, layout)
        )

        NavigationUI.setupWithNavController(mBinding.navView, navController)
        mBehavior = BottomSheetBehavior.from(mBinding.bottomSheetMenu)
        // Starts the sheet in state 4, before the callback below is attached.
        mBehavior.setState(4)
        navController.addOnDestinationChangedListener(NavDestinationListener(this))
        // Only the navigation_fragment_aa item gets a custom click listener; the others are driven
        // by NavigationUI.
        mBinding.navView.menu.findItem(R.id.navigation_fragment_aa)
            .setOnMenuItemClickListener(MainMenuClickListener(this))

        mBehavior.callbacks.add(
            bottomSheetCallback
        )

        mBinding.fab.setIconResource(
            settings.iconResource("aa_thin"))
        mBinding.fab.setOnClickListener(SheetToggleClickListener(this, 0))

        mBinding.blur.setOnClickListener(ActionClickListener(this, 0))

        // monitor network state
        connectionLiveData = ConnectionStatusLiveData()
        connectionLiveData.observe(this, ConnectionStatusObserver(mBinding.connectionStatusText))

        // A value of -1 means no extra was passed, and both selectTab and the app_tab_id check
        // treat it as nothing to do.
        val tabIdToRedirect = intent.getIntExtra("tab_id", -1)
        // selectTab's navigation is dispatched through a coroutine rather than run inline, so when
        // both extras are present it lands after navigateToMenuId's.
        selectTab(tabIdToRedirect)

        val menuId = intent.getIntExtra("app_tab_id", -1)
        if (menuId != -1)
            navigateToMenuId(menuId)

        // show update dialog if a new version is detected
        val lastVersion = MenuIds.latestVersion
        // Shown only when a non-empty latest version is known; the title reads as the new_version
        // string followed by the version in parentheses.
        if (lastVersion!= null && lastVersion.isNotEmpty()) {

            // show alert dialog
            val choice = UpdateChoice(this)
            val updateMsg = this.getString(R.string.new_version) + " (" + lastVersion + ")"

            val theme = R.style.ReadingListAlertDialogTheme
            val builder = AlertDialog.Builder(this, theme)
            builder.setCancelable(true)
            builder.setNegativeButton(R.string.cancel,
                PopupClickListeners.cancel
            )
            builder.setPositiveButton(
                R.string.update,
                UpdateClickListener(choice)
            )
            builder.setTitle(updateMsg)
            builder.setMessage(R.string.more_recent_version_detected)
            builder.show()
        }

        // Registers for push only when the boolean preference under key 8 is false, which is also
        // the result when it is absent.
        if (!AppRepository.preferences.getBoolean(8, false))
            PushRegister().registerPush(false)
    }

    override fun bindViews() {
        // Inflated without a parent, then each required child is looked up in turn.
        val root = layoutInflater.inflate(R.layout.activity_main_x, null, false)

        // missingId is advanced before each lookup, so the exception names the first view that was
        // absent, e.g. a missing bottom_sheet_menu reports that id.
        var missingId = R.id.blur_view
        val blurView = ViewBindings.findChildViewById<BlurView>(root, R.id.blur_view)
        if (blurView != null) {
            missingId = R.id.bottom_menu_btn
            val fab = ViewBindings.findChildViewById<MovableFab>(root, R.id.bottom_menu_btn)
            if (fab != null) {
                missingId = R.id.bottom_sheet_menu
                val bottomSheetMenu = ViewBindings.findChildViewById<BottomSheetMenuView>(root, R.id.bottom_sheet_menu)
                if (bottomSheetMenu != null) {
                    missingId = R.id.connection_status
                    val connectionStatus = ViewBindings.findChildViewById<LinearLayout>(root, R.id.connection_status)
                    if (connectionStatus != null) {
                        missingId = R.id.connection_status_text
                        val connectionStatusText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.connection_status_text)
                        if (connectionStatusText != null) {
                            missingId = R.id.main_fragment_container
                            val mainFragmentContainer = ViewBindings.findChildViewById<LinearLayout>(root, R.id.main_fragment_container)
                            if (mainFragmentContainer != null) {
                                missingId = R.id.nav_view
                                val navView = ViewBindings.findChildViewById<CustomBottomNavigationView>(root, R.id.nav_view)
                                if (navView != null) {
                                    // The cast fails with ClassCastException if the layout's root
                                    // is not a RelativeLayout.
                                    mBinding = BottomNavigationBinding(
                                        root as RelativeLayout,
                                        root,
                                        blurView,
                                        fab,
                                        bottomSheetMenu,
                                        connectionStatus,
                                        connectionStatusText,
                                        mainFragmentContainer,
                                        navView
                                    )
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    fun updateLiveIcon(isNewCount: Boolean) {

        // Picks the alternate selector when there is a new count and restores the normal one
        // otherwise.
        val newAttr = if (isNewCount) R.attr.live_selector_2 else R.attr.live_selector
        val itemId = R.id.navigation_fragment_live_broadcast
        val menuItem: MenuItem = mBinding.navView.menu.findItem(itemId)

        menuItem.setIcon(settings.resolveDrawable(this, newAttr ))
    }

    fun updateNotificationIcon(isNewCount: Boolean) {

        val newAttr = if (isNewCount) R.attr.notification_selector_2 else R.attr.notification_selector
        val itemId = R.id.navigation_fragment_notifications
        val menuItem: MenuItem = mBinding.navView.menu.findItem(itemId)
        menuItem.setIcon(settings.resolveDrawable(this, newAttr ))
    }

    fun removeReadingListBadge() {
         val readingListId = R.id.navigation_fragment_reading_list
        mBinding.navView.removeBadge(readingListId)
    }

    fun collapseBottomSheet() {
        if (mBehavior.state != 4)
            mBehavior.setState(4)
    }

    fun setSheetBlur(radius: Float) {
        // Converts the dp radius to pixels, e.g. 35 dp at density 2.0 gives 70 px.
        mBinding.blur.setBlurRadius(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            radius,
            resources.displayMetrics))
    }

    override fun onBackPressed() {
        // hide bottom sheet on back press
        if (mBehavior.state != 4)
            mBehavior.setState(4)
        else {
            super.onBackPressed()
        }
    }

    override fun getViewBinding(): ViewBinding {
        // Valid only after bindViews has assigned mBinding; earlier access throws for an
        // uninitialized lateinit.
        return mBinding
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT)
            // Rewrites the incoming configuration to portrait before super sees it, so the rest of
            // the handling treats the screen as portrait.
            newConfig.orientation = Configuration.ORIENTATION_PORTRAIT
        super.onConfigurationChanged(newConfig)
    }

    override fun onResume() {
        super.onResume()

        sharedState.start()
        // One receiver handles the activity action, the live broadcast, breaking news and
        // reading-list badge actions, and noConnectivity.
        val filter = IntentFilter("com.aa.arge.mobile.android.mobile_android.MainActivityAction")
        filter.addAction("boadcast_incoming_live_broadcast_action")
        filter.addAction("boadcast_incoming_breaking_news_action")
        filter.addAction("boadcast_reading_list_badge_action")
        filter.addAction("noConnectivity")

        // The overload that takes a flags argument exists from API 26, so older devices use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(tabReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(tabReceiver, filter)
        }

        // Returning to the screen resets the sheet and removes any blur left from an earlier
        // slide.
        if (mBehavior.state != 4)
            mBehavior.setState(4)

        setSheetBlur(0.0f)

        // initiate check for connection status
        connectionLiveData.setConnected(connectionLiveData.value)
    }

    override fun onStop() {
        super.onStop()

        // Stopped in onStop while started in onResume, so the job can keep running while the
        // activity is paused but still visible.
        sharedState.stop()
    }

    override fun onDestroy() {

        try {
            // Covers the case where onPause did not unregister; the exception is swallowed when it
            // already did.
            unregisterReceiver(tabReceiver)
        } catch (e: Exception) {
        }

        super.onDestroy()
    }

}
