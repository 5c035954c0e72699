/*
 * Hosts the news tab pager and a breaking-news bar. The view is built in onCreateView, and the
 * pager adapter, start tab and tab strip are set up inside a coroutine tied to the view. A
 * broadcast receiver is registered from onResume to onPause. Each broadcast either animates the
 * bar away or hands the latest breaking news to a loader. The bar fields are assigned in
 * onCreateView, before any broadcast can arrive.
 */
package com.aa.arge.mobile.android.mobile_android.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import com.aa.arge.mobile.android.mobile_android.fragments.adapter.TabsPagerAdapter2
import com.aa.arge.mobile.android.mobile_android.views.behaviors.BreakingNewsBarView
import app.layoutbinding.RecyclerTabPagerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.content.model.BreakingNews
import app.news.BreakingNewsBarLoader
import app.news.BreakingNewsBarDismissCallback
import app.news.HideNewsAnimatorListener
import app.helper.AppRepository
import tabs.TabIdMapper
import util.TabPositionHelper

class FragmentNavTabs : Fragment() {
    private var selectedTabPosition = 0

    lateinit var breakingNewsView: BreakingNewsBarView
    lateinit var breakingNewsDesc: TextView
    lateinit var mBreakingNewsCloseBtn: View
    var latestBreakingNews: BreakingNews? = null
    private var binding: RecyclerTabPagerBinding? = null
    @JvmField
    val repository: AppRepository
    /**
     * Its action string is checked against the same value used for the IntentFilter, and that
     * value is also read as the extra key.
     */
    private val breakingNewsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "boadcast_breaking_news_bar_show_action") {
                val id = intent.getStringExtra("boadcast_breaking_news_bar_show_action") ?: ""
                // An id that matches no value's name, including a missing extra, falls back to the
                // first value.
                val action = TabIdMapper.values().find { id == it.name } ?: TabIdMapper.values()[0]
                // the ninth value hides the bar, every other one is handed to the loader
                when (action.ordinal) {
                    8 -> {
                        hideBreakingNewsBar()
                    }

                    else -> {
                        // Runs in the fragment's lifecycle scope and passes whatever
                        // latestBreakingNews holds at that moment, which may be null.
                        lifecycleScope.launch {
                            BreakingNewsBarLoader(
                                this@FragmentNavTabs,
                                latestBreakingNews
                            ).load()
                        }
                    }
                }
            }
        }
    }

    fun hideBreakingNewsBar() {
        // Slides the bar right by its own width while fading it out; HideNewsAnimatorListener
        // receives the animation callbacks.
        breakingNewsView
            .animate()
            .translationX(breakingNewsView.width.toFloat())
            .alpha(0.0f)
            .setListener(HideNewsAnimatorListener(this))
        // Removes the click handler so the bar can't be tapped while it hides.
        breakingNewsView.setOnClickListener(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val state = arguments
        if (state != null) {
            // A missing key yields 0, the same as the field's default.
            selectedTabPosition = state.getInt("selected_tab_position")
        }
    }

    init {
        // Runs at construction, before onCreate; it throws if the application instance isn't set
        // yet.
        repository = MobileNewsApplication.instance!!.component.appRepository()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_nav_news, container, false)
        binding = RecyclerTabPagerBinding.bind(view)
        // Tied to the view lifecycle, so the coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // An adapter is built only when this fragment is nested in a parent fragment;
            // otherwise the pager is left without one, stays at position 0 and the tab strip isn't
            // set up.
            val adapter = if (parentFragment == null) {
                null
            } else {
                TabsPagerAdapter2(
                    this@FragmentNavTabs, repository.getTabs()
                )
            }
            withContext(Dispatchers.Main) {
                var currentTab = 0
                binding!!.pager.adapter = adapter
                if (adapter != null) {
                    // The start position is computed from the item count and the saved
                    // selectedTabPosition.
                    currentTab = TabPositionHelper.getStartPosition(
                        adapter.itemCount,
                        1000,
                        2,
                        selectedTabPosition
                    )
                }
                binding!!.pager.setCurrentItem(currentTab, false)
                // Keeps one page on each side of the current page alive.
                binding!!.pager.offscreenPageLimit = 1
                if (adapter != null) {
                    binding!!.tabs.setupWithViewPager(
                        binding!!.pager,
                        currentTab,
                        adapter.itemCount
                    )
                }
                binding!!.pager.adapter?.notifyDataSetChanged()
            }
        }
        // These lateinit fields are read by hideBreakingNewsBar and the receiver, so they must be
        // set before onResume registers the receiver.
        breakingNewsView = view.findViewById(R.id.breaking_news)
        breakingNewsView.breakingNewsListener = BreakingNewsBarDismissCallback(this)
        breakingNewsDesc = view.findViewById(R.id.breaking_news_card_headline)
        mBreakingNewsCloseBtn = view.findViewById(R.id.breaking_news_cancel_container)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so it isn't held after the view is gone; later binding!! calls
        // would throw.
        binding = null
    }

    override fun onPause() {
        try {
            // Unregistering a receiver that isn't registered throws, and any exception here is
            // discarded so the pause still completes.
            activity?.unregisterReceiver(breakingNewsReceiver)
        } catch (e: Exception) {
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // On these versions the receiver is registered with the not-exported flag, so other apps
        // can't send to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity?.registerReceiver(
                breakingNewsReceiver,
                IntentFilter("boadcast_breaking_news_bar_show_action"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            activity?.registerReceiver(
                breakingNewsReceiver,
                IntentFilter("boadcast_breaking_news_bar_show_action")
            )
        }
        // Refreshes the pager's pages on every resume; this relies on the view still existing.
        binding!!.pager.adapter?.notifyDataSetChanged()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
}
