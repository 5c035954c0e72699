package com.aa.arge.mobile.android.mobile_android.fragments.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.content.model.Tab
import com.aa.arge.mobile.android.mobile_android.fragments.ListFragment

/** The pages of the news destination: one list per stored tab, the first one being the home tab. */
class TabsPagerAdapter2(fragment: Fragment, private val tabs: List<Tab>) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        val fragment = ListFragment()
        fragment.arguments = bundleOf(
            "tab_id" to tab.id,
            "tab_type" to tab.type,
            "tab_is_home" to (position == 0),
            "refresh_fragment" to true
        )
        return fragment
    }

    fun getPageTitle(position: Int): CharSequence = tabs[position].name
}
