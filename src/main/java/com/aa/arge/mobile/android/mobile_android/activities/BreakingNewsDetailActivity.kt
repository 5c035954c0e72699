/*
 * Hosts a BreakingNewsDetailFragment and chooses what it shows from the launching intent. It shows
 * a reading-list entry when "reading_list_id" is present, and otherwise a breaking-news item by
 * "breaking_news_id".
 */
package com.aa.arge.mobile.android.mobile_android.activities

import android.os.Bundle
import app.detail.coroutines.BaseActivity
import com.aa.arge.mobile.android.mobile_android.R
import app.layoutbinding.BreakingNewsDetailBinding
import app.news.BreakingNewsDetailFragment
import androidx.viewbinding.ViewBinding

class BreakingNewsDetailActivity : BaseActivity(true) {

    private lateinit var mBinding: BreakingNewsDetailBinding

    override fun initBinding() {
        mBinding = BreakingNewsDetailBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding {
        return mBinding
    }

    override fun onCreateAfterBase() {
        // Both extras default to -1 when absent, so -1 means "not supplied".
        val id = intent.getIntExtra("breaking_news_id", -1)
        val readingListId = intent.getIntExtra("reading_list_id", -1)

        // The reading list wins: if both extras are set, only reading_list_id reaches the
        // fragment; if neither is set, the fragment gets breaking_news_id = -1.
        val fragment = if (readingListId != -1) {
            BreakingNewsDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("reading_list_id", readingListId)
                }
            }
        } else {
            BreakingNewsDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("breaking_news_id", id)
                }
            }
        }

        // replace removes any fragment already in the container instead of stacking a second one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.breaking_news_activity_container, fragment)
            .commit()

        setupHaulerView(mBinding.breakingNewsActivityContainer)
    }
}
