/*
 * Shows search results for a query passed in the launching intent, switching among news, photo,
 * video and infographic result destinations through a bottom navigation bar. The query is held in
 * mQuery. initViews sets it from the intent, and an accepted submit from the toolbar SearchView
 * replaces it. After each change, applySearchQueryToDestinations writes it as the default
 * search_query argument, and searchQueryListener, if set, is told the new text.
 */
package com.aa.arge.mobile.android.mobile_android.activities

import android.app.SearchManager
import android.content.Context
import android.content.res.ColorStateList
import android.view.Menu
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.Navigation
import androidx.navigation.get
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBinding
import app.detail.coroutines.BaseActivity
import app.detail.coroutines.ClickActionListener
import app.detail.coroutines.DestinationChangedListener
import app.layoutbinding.ToolbarHaulerBinding
import app.helper.AppRepository
import com.aa.arge.mobile.android.mobile_android.R
import com.google.android.material.bottomnavigation.BottomNavigationView

class SearchListActivity : BaseActivity() {

    lateinit var navView: BottomNavigationView
    lateinit var navController: NavController
    lateinit var mQuery: String
    /**
     * Optional receiver, assigned from outside this class. After each submit that passes the
     * three-character check, it is told the trimmed query. Nothing is sent while it is null.
     */
    var searchQueryListener: SearchQueryListener? = null

    override fun initViews() {
        val toolbar = findViewById<Toolbar>(R.id.search_toolbar)
        delegate.setSupportActionBar(toolbar)
        toolbar.navigationIcon = ContextCompat.getDrawable(
            this,
            if (AppRepository().isDarkTheme()) R.drawable.down_arrow_white else R.drawable.down_arrow
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // With no extras at all, the activity shows the warning and closes. With extras but no
        // search_query key, mQuery becomes an empty string and the screen still opens.
        intent.extras?.let {
            mQuery = it.getString("search_query", "")
            supportActionBar?.title = mQuery
        } ?: run {
            Toast.makeText(this, R.string.search_min_character_warning, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        navView = findViewById(R.id.search_nav_view)
        // A state list uses the first entry whose states match, so checked items get icon_selected
        // and all other items get icon_unselected.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ),
            intArrayOf(
                ContextCompat.getColor(this, R.color.icon_selected),
                ContextCompat.getColor(this, R.color.icon_unselected)
            )
        )
        navView.itemTextColor = colorStateList
        navView.itemIconTintList = colorStateList

        navController = Navigation.findNavController(this, R.id.search_fragment_container)
        // This call runs only after mQuery is assigned above. Calling it earlier would throw,
        // because mQuery is lateinit and the method reads it.
        applySearchQueryToDestinations(navController)

        NavigationUI.setupWithNavController(navView, navController)
        navController.addOnDestinationChangedListener(DestinationChangedListener(this))
        setupHaulerView(mBinding.haulerContainer)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        menu?.findItem(R.id.action_search)?.let { it.actionView as SearchView }?.apply {
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            setOnSearchClickListener(ClickActionListener(this@SearchListActivity, 0))

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves text changes to the SearchView's default handling, so
                // results change only on submit.
                override fun onQueryTextChange(newText: String): Boolean {
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    query?.let { text ->
                        val trimmedText = text.trim()
                        // Example: "  ab " trims to "ab", which has length 2. It is rejected with
                        // a toast and false is returned, so the current query and results stay as
                        // they were.
                        if (trimmedText.length < 3) {
                            Toast.makeText(
                                this@SearchListActivity, R.string.search_min_character_warning,
                                Toast.LENGTH_SHORT
                            ).show()
                            return false
                        }
                        // mQuery must be updated before the destinations are rewritten, because
                        // applySearchQueryToDestinations builds the new default from mQuery.
                        mQuery = trimmedText
                        searchQueryListener?.onQueryChanged(trimmedText)
                        supportActionBar?.title = mQuery
                        navController.let { controller ->
                            applySearchQueryToDestinations(controller)
                        }
                        return true
                    } ?: return false
                }
            })
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Gives the four result destinations a search_query argument whose default is mQuery, so they
     * fall back to the latest query when no explicit value is passed. Adding under the same name
     * again replaces the earlier argument rather than adding a second one.
     */
    fun applySearchQueryToDestinations(controller: NavController) {
        // Build a string argument whose default value is the current query
        val searchArgument = NavArgument.Builder()
            .setType(NavType.StringType)
            .setDefaultValue(mQuery)
            .build()

        // Get the navigation graph
        val graph = controller.graph

        // Update the arguments of each fragment
        graph[R.id.news_search_menu].addArgument("search_query", searchArgument)
        graph[R.id.photo_search_menu].addArgument("search_query", searchArgument)
        graph[R.id.video_search_menu].addArgument("search_query", searchArgument)
        graph[R.id.infographic_search_menu]
            .addArgument("search_query", searchArgument)

        // Set the updated graph back to the NavController
        controller.graph = graph
    }

    /**
     * Only inflateBinding sets this property, and both the binding getter and initViews read it.
     * Reading it before inflateBinding has run throws, because it is lateinit.
     */
    lateinit var mBinding: ToolbarHaulerBinding
    override fun inflateBinding() {
        mBinding = ToolbarHaulerBinding.inflate(layoutInflater)
    }

    override val binding: ViewBinding
        get() = mBinding

    interface SearchQueryListener {
        fun onQueryChanged(query: String)
    }
}
