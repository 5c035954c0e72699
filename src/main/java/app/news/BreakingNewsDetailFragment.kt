/*
 * Shows one breaking-news item: ids come from the fragment arguments, the item is loaded on the IO
 * dispatcher, and its fields plus stylesheet links fill a stored HTML template rendered in a
 * WebView beside native title, time and image views. The loaded item is kept in newsArticle, which
 * reading-list registration and every options-menu action (print, reading-list toggle, share)
 * read, so these do nothing until loading finishes. A reading-list toggle flips the in-memory
 * flag, saves it through the repositories off the main thread, then refreshes the menu icon on the
 * main thread.
 */
package app.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.choice.NewsPrinter
import app.content.model.BreakingNews
import repository.ReadingListManager
import app.image.ImageLoader
import app.template.HtmlTemplate
import app.web.JsImageBridge
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import com.facebook.drawee.view.SimpleDraweeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BreakingNewsDetailFragment : Fragment() {

    /**
     * Filled from arguments in onCreate; Bundle.getInt gives 0 when the key is absent, so after
     * arguments exist this is never null.
     */
    private var breakingNewsId: Int? = null
    @JvmField var readingListId: Int? = null
    /**
     * Stays null until the coroutine started in onCreateView finishes, and is read by onResume,
     * the menu callbacks and onOptionsItemSelected.
     */
    private var newsArticle: BreakingNews? = null
    /**
     * Only assigned when the HTML template text exists, so code that reaches it must run after
     * that branch in onCreateView.
     */
    private lateinit var mWebView: WebView
    private val newsRepository = MobileNewsApplication.instance!!.component.newsRepository
    private val imageLoader = ImageLoader()
    private val newsHelper = MobileNewsApplication.instance!!.component.newsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            breakingNewsId = it.getInt("breaking_news_id")
            readingListId = it.getInt("reading_list_id")
        }
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // On a first resume the article is usually still loading and this passes null; the load
        // coroutine registers it again once it is set.
        ReadingListManager.register(newsArticle)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is not inflated here, so this relies on action_save already being in the menu;
        // findItem returns null otherwise.
        val menuItem = menu.findItem(R.id.action_save)
        com.aa.arge.mobile.android.mobile_android.activities.ReadingListMenuIcon.update(
            this,
            menuItem,
            newsArticle?.isInReadingList ?: false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentView =
            inflater.inflate(R.layout.fragment_breaking_news_detail, container, false)

        // 11 is the content text key of the HTML template
        val htmlTemplateKeyValue = newsRepository.getText(11)

        if (htmlTemplateKeyValue != null) {
            // Without an id there is nothing to load, so the bare layout is returned with no
            // WebView set up.
            val breakingId = breakingNewsId ?: return fragmentView
            mWebView = fragmentView.findViewById(R.id.news_content_webview)
            val newsTitleView = fragmentView.findViewById<TextView>(R.id.news_content_title)
            val newsFeaturedImageView =
                fragmentView.findViewById<SimpleDraweeView>(R.id.card_main_image)
            fragmentView.findViewById<TextView>(R.id.news_content_category).visibility = View.GONE
            val newsTimeView = fragmentView.findViewById<TextView>(R.id.news_content_time)

            mWebView.settings.javaScriptEnabled = true
            mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Exposes JsImageBridge to page scripts under the name webImage, which only works
            // because JavaScript is enabled just above.
            mWebView.addJavascriptInterface(JsImageBridge(), "webImage")
            mWebView.settings.textZoom = newsHelper.textZoom

            // Runs on the fragment's lifecycle scope, so the load is cancelled if the fragment is
            // destroyed before it completes.
            lifecycleScope.launch {
                val newsTitle = loadBreakingNews(breakingNewsId) ?: return@launch

                val templateMap = HashMap<String, String>()
                var newsBody = newsTitle.body
                val context = MobileNewsApplication.instance!!.component.newsHelper

                // An empty body yields only stylesheet links; a non-empty body gets them appended
                // after it. For example, day mode with an empty body gives android_content, empty
                // and blue sheets, while night mode gives android_content, empty and night.
                val styles = if (newsBody.isNullOrEmpty()) {

                    val nightMode = context.isNightMode

                    var bodyStyle =
                        if (!nightMode) "<link rel=\"stylesheet\" href=\"file:///android_asset/android_content.css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/empty.css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/blue.css\" />" else "<link rel=\"stylesheet\" href=\"file:///android_asset/android_content.css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/empty.css\" />"

                    if (nightMode) {
                        bodyStyle += "<link rel=\"stylesheet\" href=\"file:///android_asset/night.css\" />"
                    }

                    bodyStyle

                } else {

                    val bodyStyle =
                        if (context.isNightMode) "<link rel=\"stylesheet\" href=\"file:///android_asset/android_content.css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/night.css\" />" else "<link rel=\"stylesheet\" href=\"file:///android_asset/android_content.css\" />"

                    // Separates the body text from the appended link tags.
                    newsBody += " \n"

                    (newsBody + bodyStyle)
                }

                newsBody = styles.replace("http://", "https://")

                templateMap["newsId"] = newsTitle.newsId.toString()
                templateMap["content"] = newsBody
                templateMap["headline"] = newsTitle.title ?: ""
                // Keys the template may reference but this screen has no value for are set to
                // empty strings.
                templateMap["mediaType"] = ""
                templateMap["timePassedStr"] = ""
                templateMap["publishDateStr"] = ""
                templateMap["spot"] = newsTitle.subtitle ?: ""
                templateMap["spotVisible"] = "spot"
                templateMap["category"] = ""
                templateMap["updateDate"] = newsTitle.updateDate.toString()
                templateMap["newsLink"] = newsTitle.shareLink ?: ""
                templateMap["languageId"] = newsTitle.languageId.toString()
                templateMap["mediaLink"] = ""
                templateMap["osType"] = "Android"
                templateMap["directionOnBody"] = "body"
                templateMap["direction"] =
                    MobileNewsApplication.instance!!.component.newsHelper.direction
                val htmlTemplate = HtmlTemplate(templateMap)

                // Prefers the secondary image and falls back to mediaLink, which may itself be
                // null.
                val imageLink = if (newsTitle.secondaryImageLink != null) {
                    newsTitle.secondaryImageLink
                } else {
                    newsTitle.mediaLink
                }

                // Image, text views and WebView are touched only on the main thread.
                withContext(Dispatchers.Main) {
                    imageLoader.load(newsFeaturedImageView, imageLink)

                    newsTitleView.text = newsTitle.title
                    newsTimeView.text = newsHelper.formatDate(newsTitle.updateDate)
                    // The template text fetched before the coroutine is filled with templateMap
                    // here.
                    val orderItemHtml = htmlTemplate.render(htmlTemplateKeyValue)

                    mWebView.loadDataWithBaseURL(
                        "https://news.example/",
                        orderItemHtml,
                        "text/html",
                        "UTF-8",
                        null
                    )

                    // Only after this assignment do the menu actions start working.
                    newsArticle = newsTitle
                    // Covers the case where onResume already ran before loading finished; if not
                    // resumed, the next onResume registers it.
                    if (isResumed) ReadingListManager.register(newsTitle)

                }

            }

        } else {
            // Shown when the stored template text is missing; the returned layout then has an
            // uninitialised WebView.
            Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_SHORT).show()
        }

        return fragmentView
    }

    /**
     * Runs NewsItemLoader on the IO dispatcher; a null result makes the caller stop without
     * rendering.
     */
    private suspend fun loadBreakingNews(id: Int?): BreakingNews? =
        withContext(Dispatchers.IO) {
            NewsItemLoader(this@BreakingNewsDetailFragment, id).load()
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Returning false leaves the item unhandled while the article is still loading.
        val breakingNews = newsArticle ?: return false

        return when (item.itemId) {
            R.id.action_font_size -> {

                // Prints the WebView's current content for the font-size action.
                NewsPrinter.print(requireActivity(), mWebView)

                true
            }

            R.id.action_save -> {

                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        // The flag is flipped first so the reading-list branch below sees the new
                        // state.
                        breakingNews.isInReadingList = !breakingNews.isInReadingList

                        val applicationComponent = MobileNewsApplication.instance!!.component

                        val breakingNewsRepository = applicationComponent.breakingNewsRepository

                        val id = breakingNews.id
                        val inReading = breakingNews.isInReadingList

                        // Looks up the stored record for this item; its isInReadingList is updated
                        // to match the in-memory flag.
                        val breakingNewsRecord = breakingNewsRepository.getByItemId(id);

                        if (breakingNewsRecord != null) {
                            try {
                                breakingNewsRecord.isInReadingList = inReading

                                breakingNewsRepository.update(breakingNewsRecord)
                            } catch (ex: Exception) {
                                // A failed update reverts the in-memory flag and skips the
                                // reading-list change and icon refresh.
                                breakingNews.isInReadingList = !inReading
                                return@withContext
                            }
                        }

                        if (breakingNewsRecord != null) {

                            // Adds the whole record when saved; removal needs only the id and the
                            // record's type.
                            if (breakingNews.isInReadingList) {
                                MobileNewsApplication.instance!!.component.readingListRepository.add(breakingNewsRecord)
                            } else {
                                MobileNewsApplication.instance!!.component.readingListRepository.remove(breakingNews.id, breakingNewsRecord.type)
                            }

                            // Menu icons must be updated on the main thread, so this switches back
                            // from IO.
                            withContext(Dispatchers.Main) {
                                com.aa.arge.mobile.android.mobile_android.activities.ReadingListMenuIcon.update(
                                    this@BreakingNewsDetailFragment,
                                    item,
                                    breakingNews.isInReadingList
                                )
                            }
                        }
                    }
                }

                true
            }

            R.id.action_share -> {
                // Shares the item's link with its title as text.
                newsHelper.share(breakingNews.shareLink, breakingNews.title)
                true
            }

            else -> false
        }
    }
}
