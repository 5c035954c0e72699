/*
 * Shows a horizontal strip of tabs for a ViewPager2 and scrolls it in step with the pager.
 * setupWithViewPager must run first: it installs the layout manager and the strip adapter, makes
 * tab clicks change the pager page, and registers a callback whose onPageScrolled feeds
 * updateIndicator. That method computes a left offset for the current tab, moves the highlight
 * once a swipe passes a threshold, and scrolls the strip to that offset.
 */
package com.aa.arge.mobile.android.mobile_android.views

import adapters.TabStripAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.aa.arge.mobile.android.mobile_android.fragments.adapter.TabsPagerAdapter2

class RecyclerTabLayout2(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {


    class PageChangeCallback(private val tabLayout: RecyclerTabLayout2) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            tabLayout.updateIndicator(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    var viewPager: ViewPager2? = null
    lateinit var mDefaultAdapter: TabStripAdapter
    var currentTabPosition = 0
        private set
    /**
     * Values from the previous updateIndicator call, used to skip a scroll when nothing changed
     * and to tell the swipe direction from the change in positionOffset.
     */
    private var lastPosition = 0
    private var lastOffset = 0
    private var lastPositionOffset = 0f

    init {
        setWillNotDraw(false)
        itemAnimator = null
    }

    fun setupWithViewPager(pager: ViewPager2, selectedTab: Int, count: Int) {
        viewPager = pager
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        mDefaultAdapter = TabStripAdapter(pager.adapter as TabsPagerAdapter2)
        mDefaultAdapter.itemClickCallback = object : TabStripAdapter.ItemClickCallback {
            override fun onItemClick(position: Int) {
                pager.currentItem = position
            }
        }
        adapter = mDefaultAdapter
        pager.registerOnPageChangeCallback(PageChangeCallback(this))
        if (selectedTab in 0 until count) {
            selectTab(selectedTab)
        }
    }

    fun selectTab(position: Int) {
        updateIndicator(position, 0f)
        mDefaultAdapter.run {
            currentItem =position
            notifyDataSetChanged()
        }
    }

    fun updateIndicator(position: Int, positionOffset: Float) {
        val dir = positionOffset-lastPositionOffset
        val forward = if(dir>0) 1 else 0

        val viewWidth = measuredWidth
        val indicator = getLayoutManager()?.findViewByPosition(position)
        val nextIndicator = getLayoutManager()?.findViewByPosition(position+1)
        val adapter = mDefaultAdapter
        val indicatorWidthSpace = adapter.indicatorWidthSpace
        /**
         * Lấy vị trí tab hiện tại
         */
        val atLeft: Int = indicator?.let {
            val offset = if(position==0) {
                0
            } else {
                viewWidth
            }

            // Example: viewWidth 1080, tab width 300 and indicatorWidthSpace 40 give left =
            // (1080-300-40)/2 = 370 for any tab after the first.
            var left = if(position==0) 0f else (offset-indicator.measuredWidth-indicatorWidthSpace)/2f
            val right = left + indicator.measuredWidth

            val nextOffset = viewWidth

            // With right 670 and a 200-wide next tab (nextLeft 420), scrLength is 250, so
            // positionOffset 0.5 moves left from 370 to 245.
            nextIndicator?.let {
                val nextLeft = (nextOffset-it.measuredWidth-indicatorWidthSpace)/2f
                val scrLength = right-nextLeft
                left -= scrLength*positionOffset
            }

            left.toInt()
        } ?: if(viewWidth>0) {
            val offset = (-viewWidth/2.5f).toInt()
            var left = (viewWidth+offset-indicatorWidthSpace)/2f
            left+=offset*positionOffset
            left.toInt()
        } else {
            0
        }

        val leftPadding = if(forward==1) indicatorWidthSpace else 0

        val dx = positionOffset-lastPositionOffset
        var active = -1
        // Moving forward, the highlight switches to position+1 at an offset of 0.598 or more;
        // moving back, it switches to position at 0.402 or less. Anywhere else, active stays -1
        // and nothing is refreshed.
        if(dx>0f && positionOffset>=0.59800005f) { //Scroll forward
            //not yet selected
            active = position+1
        } else if(dx<0f && positionOffset<=0.40199995f) { //Scroll backward
            active = position
        }

        if(active>=0 && active!=adapter.currentItem) {
            adapter.currentItem = active
            adapter.refreshSelection()
        }

        stopScroll()

        if(lastPosition!=position || atLeft-leftPadding!=lastOffset) {
            (getLayoutManager() as LinearLayoutManager?)?.apply {
                scrollToPositionWithOffset(position, atLeft-leftPadding)
            }
        }

        lastPosition = position
        lastOffset = atLeft-leftPadding
        lastPositionOffset = positionOffset
    }
}
