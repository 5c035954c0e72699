/*
 * Opens one news article in DetailFragment, either by reading-list id or by news id. When a
 * reading-list id is present, it wins and the news id is ignored.
 */
package com.aa.arge.mobile.android.mobile_android.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.detail.coroutines.BaseActivity
import app.layoutbinding.BreakingNewsDetailBinding
import com.aa.arge.mobile.android.mobile_android.R
import com.aa.arge.mobile.android.mobile_android.fragments.DetailFragment

class SingleNewsDetailActivity : BaseActivity() {

    override fun initViews() {
        val readingListId = intent.getIntExtra("reading_list_id", -1)
        var newsId = intent.getIntExtra("news_item_newsId", -1)
        // The news id is looked up in order: the int extra, then the newsId query parameter of the
        // intent URI, then a string extra with that name. Example: data ending in ?newsId=42 gives
        // 42, while ?newsId=abc gives -1, so the string extra is tried next.
        if (newsId < 0) {
            val uri = intent.data
            newsId = uri?.getQueryParameter("newsId")?.toIntOrNull() ?: -1
            if (newsId == -1) {
                newsId = intent.getStringExtra("newsId")?.toIntOrNull() ?: -1
            }
        }
        val fragment: Fragment = if (readingListId != -1) {
            DetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("reading_list_id", readingListId)
                }
            }
        }else {
            // If every source fails, the fragment still receives -1 as the news id.
            DetailFragment().apply {
            arguments = Bundle().apply {
                putInt("news_item_newsId", newsId)
            }
        }
        }

        // Show the detail fragment in the container
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.br_container, fragment)
            commit()
        }
        // Apply Hauler setup
        setupHaulerView(mBinding.breakingNewsActivityContainer)
    }

    lateinit var mBinding: BreakingNewsDetailBinding
    override fun inflateBinding() {
        mBinding = BreakingNewsDetailBinding.inflate(layoutInflater)
    }

    override val binding: ViewBinding
        get() = mBinding
}
