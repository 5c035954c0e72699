/*
 * Opens a single infographic given the photo_item_id intent extra, by hosting
 * InfographicDetailFragment in the container. When the extra is absent, it shows a warning and
 * closes.
 */
package com.aa.arge.mobile.android.mobile_android.activities

import android.os.Bundle
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import app.detail.coroutines.BaseActivity
import app.layoutbinding.BreakingNewsDetailBinding
import app.news.InfographicDetailFragment
import com.aa.arge.mobile.android.mobile_android.R

class SingleInfographicActivity : BaseActivity() {

    override fun initViews() {
        // -1 marks a missing extra, so an item whose id really is -1 would also be treated as
        // absent.
        val photoItemId = intent.getIntExtra("photo_item_id", -1)
        if (photoItemId != -1) {
            val photoDetailFragment = InfographicDetailFragment()
            val bundle = Bundle().apply {
                putInt("photo_item_id", photoItemId)
                // Position 0 and count 1 present the item as the only entry of a one-item set.
                putInt("photo_item_position", 0)
                putInt("photo_item_count", 1)
            }
            photoDetailFragment.arguments = bundle
            supportFragmentManager.beginTransaction().apply {

                replace(
                    R.id.breaking_news_activity_container,
                    photoDetailFragment
                )
                commit()
            }
            // Apply Hauler setup
            setupHaulerView(mBinding.breakingNewsActivityContainer)
        } else {
            finish()
            Toast.makeText(this, R.string.no_infographic_photo_warning, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Only inflateBinding sets this property, and the binding getter and the hauler setup read it.
     * It must therefore be inflated before either is used.
     */
    lateinit var mBinding: BreakingNewsDetailBinding
    override fun inflateBinding() {
        mBinding = BreakingNewsDetailBinding.inflate(layoutInflater)
    }

    override val binding: ViewBinding
        get() = mBinding
}
