/*
 * Shows a news detail screen: it inflates a pager layout, shows a loading view with an animated
 * image loaded through Fresco, and starts a loader on the IO dispatcher with the tab and item
 * position taken from the intent. Each attached DetailFragment gets a listener that hides the
 * loading view once its page finishes. Both fields are lateinit, so bindViews must run before
 * provideBinding or onCreateAfterBase reads mBinding, and mLoadingView is set only in
 * onCreateAfterBase.
 */
package com.aa.arge.mobile.android.mobile_android.activities

import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.detail.coroutines.BaseActivity
import app.detail.coroutines.NewsAdapterLoader
import app.layoutbinding.ViewPagerBinding
import com.aa.arge.mobile.android.mobile_android.R
import com.aa.arge.mobile.android.mobile_android.fragments.DetailFragment
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewsDetailActivity : BaseActivity() {
    override fun provideBinding(): ViewBinding {
        return mBinding
    }

    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is DetailFragment) {
            fragment.pageListener = object : DetailFragment.PageFinishedListener {
                // Hides the loading view shown in onCreateAfterBase, so mLoadingView must already
                // be assigned when a page finishes.
                override fun onPageFinished() {
                    mLoadingView.visibility = View.GONE

                }
            }
        }
    }

    override fun bindViews() {
        mBinding = ViewPagerBinding.inflate(layoutInflater)
    }

    override fun onCreateAfterBase() {
        // Both extras fall back to -1 when absent and reach the loader unchecked.
        val tab_id = intent.getIntExtra("tab_id", -1)
        val item_position = intent.getIntExtra("item_position", -1)
        mLoadingView = findViewById(R.id.loading_view)
        mLoadingView.visibility = View.VISIBLE
        val gifView: SimpleDraweeView = findViewById(R.id.loading_gif)
        // Animated loading drawable, addressed by its resource id
        val uri = Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path(R.drawable.loading_gif.toString())
                .build()
        val controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build()
        gifView.controller = controller

        // The coroutine belongs to the activity's lifecycleScope, while the loading work itself
        // runs on the IO dispatcher rather than the main thread.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                NewsAdapterLoader(tab_id, this@NewsDetailActivity, item_position).load()
            }
        }

        setupHaulerView(mBinding.haulerContainer)
    }

    lateinit var mBinding: ViewPagerBinding
    lateinit var mLoadingView: View
}
