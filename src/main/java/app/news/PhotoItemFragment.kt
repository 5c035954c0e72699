/*
 * Displays one photo of a gallery. onCreate unpacks the photo (as JSON), the gallery size and the
 * photo's index from the arguments. onCreateView then fills the image, description and counter
 * from them and wires the button that shows or hides the description.
 */
package app.news

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.image.ImageLoader
import app.layoutbinding.FragmentPhotoDetailBinding
import app.news2.PhotoItem
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import com.google.gson.Gson

/** One photo of a photo gallery: the photo, its description (which the reader can hide) and "n / count". */
class PhotoItemFragment : Fragment() {
    private var photoItem: PhotoItem? = null
    private var photoItemCount = 0
    private var photoItemPosition = 0
    private val photoLoader = ImageLoader()
    /**
     * Read in onCreateView, so the numbering follows the stored order setting whenever the view is
     * rebuilt.
     */
    private val preferences = MobileNewsApplication.instance!!.component.appRepository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "photo_item" argument leaves photoItem null. Missing ints read as 0.
            photoItem = Gson().fromJson(it.getString("photo_item"), PhotoItem::class.java)
            photoItemCount = it.getInt("photo_item_count")
            photoItemPosition = it.getInt("photo_item_position")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPhotoDetailBinding.inflate(inflater, container, false)
        // Without a photo the layout comes back unfilled.
        val item = photoItem ?: return binding.root
        // An empty description shows "-". Otherwise the HTML is reduced to plain text.
        binding.singlePhotoDescription.text =
            if (item.description.isEmpty()) "-" else Html.fromHtml(item.description, Html.FROM_HTML_MODE_LEGACY).toString()
        photoLoader.display(requireContext(), binding.singlePhotoImageView, item.link)
        // In reversed order the count runs down: with 10 photos, index 0 shows "10 / 10" and index
        // 9 shows "1 / 10". Otherwise index 0 shows "1 / 10".
        val itemNumber = if (preferences.isReversed) photoItemCount - photoItemPosition else photoItemPosition + 1
        binding.singlePhotoPageCount.text = String.format("%d / %d", itemNumber, photoItemCount)
        // Toggles on each tap. The left chevron marks a hidden description and the down chevron a
        // shown one.
        binding.hideDescription.setOnClickListener {
            if (binding.singlePhotoDescription.visibility == View.VISIBLE) {
                binding.singlePhotoDescription.visibility = View.GONE
                binding.hideIcon.setImageResource(R.drawable.ic_chevron_left_lightgray2_48dp)
            } else {
                binding.singlePhotoDescription.visibility = View.VISIBLE
                binding.hideIcon.setImageResource(R.drawable.ic_chevron_down_lightgray2_48dp)
            }
        }
        return binding.root
    }
}
