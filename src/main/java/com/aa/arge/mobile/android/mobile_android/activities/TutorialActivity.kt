/*
 * Shows the tutorial as swipeable pages with a linked tab indicator, and sends the user to the
 * main screen from a page's listener or the close button. inflateLayout creates the binding that
 * setupViews and provideBinding read, so it has to run first or the lateinit access throws.
 */
package com.aa.arge.mobile.android.mobile_android.activities

import app.news.list.TutorialAdapter
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.detail.coroutines.BaseActivity
import com.aa.arge.mobile.android.mobile_android.MainActivity
import com.google.android.material.tabs.TabLayoutMediator
import app.layoutbinding.TabPagerBinding
import app.video.popup.DebouncedClickListener
import tabs.TabStyle

class TutorialActivity : BaseActivity() {
    lateinit var mBinding: TabPagerBinding

    companion object {
        /**
         * NEW_TASK with CLEAR_TASK clears the existing task, so MainActivity becomes its new root
         * and back does not return to the tutorial or earlier screens.
         */
        private const val DEFAULT_FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        fun TutorialActivity.returnToMain() {
            finish()
            // Jump back to main
            val mainIntent = Intent(this, MainActivity::class.java).apply {
                flags = DEFAULT_FLAGS
            }
            // If the ContextCompat launch throws, the same intent is retried through the
            // activity's own startActivity.
            try {
                ContextCompat.startActivity(this, mainIntent, null)
            } catch (e: Exception) {
                startActivity(mainIntent)
            }

        }
    }

    override fun inflateLayout() {
        mBinding = TabPagerBinding.inflate(layoutInflater)
    }

    override fun setupViews() {

        // Tutorial pages; the listener returns to the main screen
        val listener = object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) = this@TutorialActivity.returnToMain()
        }
        mBinding.tabPager.adapter = TutorialAdapter(this, listener)

        // Connect TabPager and TablayoutIndicator
        TabLayoutMediator(
            mBinding.tabIndicator,
            mBinding.tabPager,
            TabStyle.DEFAULT_STYLE
        ).attach()

        // Close button returns to the main screen
        mBinding.close.setOnClickListener(object : DebouncedClickListener() {
            // The call resolves to the companion's extension with the activity as receiver,
            // because the anonymous listener is not a TutorialActivity itself.
            override fun onDebouncedClick(v: View?) = returnToMain()
        })

    }

    override fun provideBinding(): ViewBinding = mBinding
}
