package app.detail.coroutines

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.aa.arge.mobile.android.mobile_android.R
import com.aa.arge.mobile.android.mobile_android.views.hauler.HaulerView

/**
 * The one base of the app's screens: a subclass makes its binding in one of the inflate hooks, hands it out through
 * one of the binding accessors, and sets its views up in one of the hooks run after setContentView.
 */
abstract class BaseActivity(
    val applyTopMargin: Boolean = false,
    val applyBottomMargin: Boolean = false
) : AppCompatActivity() {

    val dismissListeners = mutableListOf<HaulerView>()

    /**
     * The order of the hooks matters. Binding hooks run before the root is resolved; view hooks
     * run after setContentView, so findViewById works in them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViews()
        initBinding()
        inflateBinding()
        inflateLayout()
        // The first non-null source wins: getViewBinding, then binding, then provideBinding. If
        // all are null, no content view is set, no padding is applied and there is no toolbar, but
        // the later hooks still run.
        val root = (getViewBinding() ?: binding ?: provideBinding())?.root
        if (root != null) {
            setContentView(root)
            applyMargins(root)
            // Only layouts with a view of id toolbar get an action bar. This lookup needs
            // setContentView to have run first.
            findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
        }
        initViews()
        onCreateAfterBase()
        setupViews()
        readIntentAndLoad()
    }

    // keeps the content clear of the status bar (top) and the navigation bar (bottom)
    private fun applyMargins(root: View) {
        val top = if (applyTopMargin) systemBarHeight("status_bar_height") else 0
        val bottom = if (applyBottomMargin) systemBarHeight("navigation_bar_height") else 0
        // Adds to the existing padding rather than replacing it. Running this twice would add the
        // bar heights twice.
        root.setPadding(root.paddingLeft, root.paddingTop + top, root.paddingRight, root.paddingBottom + bottom)
    }

    private fun systemBarHeight(name: String): Int {
        // getIdentifier returns 0 when the platform has no such dimen, so the inset then stays 0.
        val id = resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    // a detail screen's toolbar carries the detail menu: reading list, share, font size
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Screens without a toolbar get no detail menu.
        if (menu != null && findViewById<Toolbar>(R.id.toolbar) != null) menuInflater.inflate(R.menu.menu_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    open fun bindViews() {}
    open fun initBinding() {}
    open fun inflateBinding() {}
    open fun inflateLayout() {}

    open fun initViews() {}
    open fun onCreateAfterBase() {}
    open fun setupViews() {}
    open fun readIntentAndLoad() {}

    open fun getViewBinding(): ViewBinding? = null
    open val binding: ViewBinding? get() = null
    open fun provideBinding(): ViewBinding? = null

    open fun configureFragment(fragment: Fragment) {}

    /**
     * Called for every fragment attached to this activity, so configureFragment sees each one.
     */
    @Suppress("DEPRECATION")
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        configureFragment(fragment)
    }

    // a screen under a HaulerView closes when it is dragged away
    fun setupHaulerView(haulerView: HaulerView) {
        haulerView.onDragDismissedListener = { finish() }
    }
}
