/*
 * Shows one infographic page with a "n / total" counter and a description that can be collapsed.
 * onCreate reads the id, count and position from the arguments. onCreateView starts
 * InfographicLoader on the IO dispatcher, which tries the local repository first and then the
 * network service. The loader then switches to the main thread to set the description and image
 * and to store currentItem. The item is added to the reading list either by the loader, if the
 * page is already resumed, or by the next onResume once currentItem is set.
 */
package app.news

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.content.model.Infographic
import app.news.type.NewsType
import app.image.ImageLoader
import app.layoutbinding.FragmentPhotoDetailBinding
import app.network.SingleInfographicService
import repository.ReadingListManager
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import com.aa.arge.mobile.android.mobile_android.helper.fresco.zoomable.ZoomableDraweeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InfographicDetailFragment : Fragment() {
    /**
     * The binding is assigned in onCreateView. mBinding throws if it is read while binding is
     * null.
     */
    @JvmField var binding: FragmentPhotoDetailBinding? = null
    private val mBinding get() = binding!!
    /**
     * The id, count and position stay at -1 when there are no arguments. Bundle.getInt returns 0
     * for a missing key, so an argument bundle without "photo_item_id" gives id 0.
     */
    private var photoItemId = UNKNOWN_ID
    private var photoItemCount = DEFAULT_ITEM_COUNT
    private var photoItemPosition = DEFAULT_ITEM_POSITION
    private val photoLoader = ImageLoader()
    @JvmField val preferences =
        MobileNewsApplication.instance!!.component
            .appRepository()
    private var currentItem: Infographic? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            photoItemId = it.getInt("photo_item_id")
            photoItemCount = it.getInt("photo_item_count")
            photoItemPosition = it.getInt("photo_item_position")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPhotoDetailBinding.inflate(inflater, container, false)
        val root = mBinding.root
        val photoContainer = mBinding.singlePhotoImageView
        val description = mBinding.singlePhotoDescription

        // Any exception thrown while loading or binding is swallowed here, so the page simply
        // stays without a description or image.
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) { InfographicLoader(this@InfographicDetailFragment, description, photoContainer).load() }
            } catch (_: Exception) {
            }
        }

        return root
    }

    override fun onResume() {
        super.onResume()
        // currentItem stays null until the loader finishes. If this runs first, nothing is added
        // here and the loader does it instead.
        currentItem?.let { item ->
            ReadingListManager.addToReadingList(
                item.title,
                item.itemId,
                item.shareLink,
                NewsType.INFOGRAPHIC
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the id is 0 or negative, the counter and the description toggle are not set up. The
        // load started in onCreateView still runs with that id.
        if (photoItemId <= 0) {
            return
        }

        // In reversed order the first position shows the highest number
        val itemNumber =
            if (preferences.isReversed) {
                // For example, with a count of 10, position 0 shows 10 when reversed and 1
                // otherwise, and position 9 shows 1 when reversed and 10 otherwise.
                photoItemCount - photoItemPosition
            } else {
                photoItemPosition + 1
            }

        mBinding.pageCount.text = String.format("%d / %d", itemNumber, photoItemCount)

        mBinding.hideDescription.setOnClickListener { view ->
            if (view != null) {
                // Each click flips the description between VISIBLE and GONE and swaps the chevron
                // icon to match the new state.
                if (mBinding.singlePhotoDescription.visibility == View.VISIBLE) {
                    mBinding.singlePhotoDescription.visibility = View.GONE
                    mBinding.hideIcon.setImageResource(R.drawable.ic_chevron_left_lightgray2_48dp)
                } else {
                    mBinding.singlePhotoDescription.visibility = View.VISIBLE
                    mBinding.hideIcon.setImageResource(R.drawable.ic_chevron_down_lightgray2_48dp)
                }
            }
        }
    }

    class InfographicLoader(
        private val fragment: InfographicDetailFragment,
        private val description: TextView,
        private val image: ZoomableDraweeView,
    ) {
        suspend fun load() {
            // A null result from the repository falls back to SingleInfographicService. If that
            // also returns null, the chained let is skipped and the page is left unchanged.
            MobileNewsApplication.instance!!
                .component
                .infographicRepository()
                .getInfographicById(fragment.photoItemId)
                .let { item -> item ?: SingleInfographicService().loadSingleInfographic(fragment.photoItemId) }
                ?.let { item ->
                    val strippedDescription =
                        (if (item.description.length > 0) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ) {
                                Html.fromHtml(item.description, Html.FROM_HTML_MODE_LEGACY)
                            } else {
                                @Suppress("DEPRECATION") Html.fromHtml(item.description)
                            }
                        } else {
                            "-"
                        }).toString()

                    withContext(Dispatchers.Main) {
                        InfographicDescriptionUpdater(
                            description,
                            strippedDescription,
                            fragment,
                            image,
                            item,
                        )
                            .update()
                        // currentItem is set on the main thread after the views are updated. If
                        // the page is not resumed at this point, the next onResume picks the item
                        // up and adds it to the reading list.
                        fragment.currentItem = item
                        // the page may have resumed before its item was loaded
                        if (fragment.isResumed) {
                            ReadingListManager.addToReadingList(item.title, item.itemId, item.shareLink, NewsType.INFOGRAPHIC)
                        }
                    }
                }
        }

        class InfographicDescriptionUpdater(
            private val description: TextView,
            private val text: String,
            private val fragment: InfographicDetailFragment,
            private val image: ZoomableDraweeView,
            private val infographic: Infographic,
        ) {
            fun update() {
                description.text = text

                // requireContext throws when the fragment is no longer attached. That exception
                // propagates out of withContext to the catch block in onCreateView.
                fragment.photoLoader.display(fragment.requireContext(), image, infographic.infographic)
            }
        }
    }

    companion object {
        /**
         * All three defaults are -1, which is also the value the id check in onViewCreated
         * rejects.
         */
        private const val UNKNOWN_ID = -1
        private const val DEFAULT_ITEM_COUNT = UNKNOWN_ID
        private const val DEFAULT_ITEM_POSITION = UNKNOWN_ID
    }
}
