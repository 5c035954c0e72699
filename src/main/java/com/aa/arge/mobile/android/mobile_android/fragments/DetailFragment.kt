/*
 * Shows one news article. The fragment reads the article id from its arguments and loads the
 * article off the main thread through DetailNewsLoader. It then fills a header (title, category,
 * time, main image, gallery and sign-language icons) and renders the body into a WebView through
 * an HtmlTemplate built from the stored articleTemplate. The loaded article is kept in newsItem,
 * which onResume, the options menu and the menu actions read; before loading finishes they do
 * nothing, return false, or show the article as not saved. An outside PageFinishedListener is told
 * when the WebView reaches full progress or logs a console error.
 */
package com.aa.arge.mobile.android.mobile_android.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import com.facebook.drawee.view.SimpleDraweeView
import com.aa.arge.mobile.android.mobile_android.activities.ReadingListMenuIcon

import app.news.PhotoGalleryOpenClickListener
import app.news.DetailNewsLoader
import app.news.VideoGalleryOpenClickListener
import app.news.SignLanguageVideoClickListener
import app.web.JsImageBridge
import content.ContentTypes
import app.image.ImageLoader
import app.content.model.News
import app.video.popup.FloatingVideoPopup
import app.choice.NewsPrinter
import app.helper.AppRepository
import repository.ReadingListManager
import app.template.HtmlTemplate
import app.news.type.NewsType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailFragment : Fragment() {
    lateinit var webView: WebView
    /**
     * May be called more than once per page: once for every console error and again when progress
     * reaches 100.
     */
    var pageListener: PageFinishedListener? = null
    /**
     * Stays -1 unless arguments supply it; onCreateView loads content only when this or
     * readingListId is above zero.
     */
    @JvmField var newsId = -1
    @JvmField var tabId = -1
    /**
     * Null until the coroutine in onCreateView has loaded the article; it is assigned on the main
     * thread.
     */
    @JvmField var newsItem: News? = null
    /**
     * Resolved when the fragment is constructed; the non-null assertion throws if the application
     * instance is not yet set.
     */
    @JvmField val preferences: AppRepository =
        MobileNewsApplication.instance!!.component.appRepository
    val imageLoader = ImageLoader()
    @JvmField var readingListId = -1
    /**
     * Filled from the loaded article after loading, so they are null until then.
     */
    @JvmField var photoGalleryId: Int? = null
    @JvmField var videoGalleryId: Int? = null
    /**
     * Dismissed in onStop so the popup does not outlive the visible fragment.
     */
    @JvmField var signLanguagePopup: FloatingVideoPopup? = null

    interface PageFinishedListener {
        fun onPageFinished()
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Only the news id is written, under the same key onCreate reads. The tab and reading-list
         * keys are absent, so getInt returns 0 for them.
         */
        fun getInstance(newsId: Int, position: Int, count: Int): DetailFragment = DetailFragment().apply {
            arguments = Bundle().apply { putInt("news_item_newsId", newsId) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments all three ids keep -1. With arguments, a missing key yields 0, which
        // also fails the greater-than-zero check in onCreateView.
        arguments?.run {
            newsId = getInt("news_item_newsId")
            tabId = getInt("news_item_tabId")
            readingListId = getInt("reading_list_id")
        }
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onStop() {
        super.onStop()
        signLanguagePopup?.dismissPopup()
    }

    override fun onResume() {
        super.onResume()
        // If the article has not loaded yet, nothing is registered as the current reading-list
        // item.
        val newsItem = newsItem ?: return
        ReadingListManager.setCurrentItem(newsItem.title, newsItem.newsId, NewsType.NEWS)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The save icon reflects the article's reading-list flag; while newsItem is null it is
        // drawn as not saved.
        val saveMenuItem: MenuItem = menu.findItem(R.id.action_save)
        ReadingListMenuIcon.update(this, saveMenuItem, newsItem?.isInReadingList ?: false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_detail, container, false)
        // Only exceptions thrown while setting up the views are caught here. The coroutine
        // launched below runs after this block returns, so its failures are outside this try.
        try {
            // This template string is what template.render receives later; without it the bare
            // inflated layout is returned.
            val language = preferences.articleTemplate
            if (language == null) {
                Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_SHORT).show()
                return view
            }
            if (newsId > 0 || readingListId > 0) {
                webView = view.findViewById(R.id.news_content_webview)
                val newsTitle = view.findViewById<TextView>(R.id.news_content_title)
                val newsImage =
                    view.findViewById<SimpleDraweeView>(R.id.card_main_image)
                val signLanguage = view.findViewById<AppCompatImageView>(R.id.card_sign_language)
                val photoGallery = view.findViewById<AppCompatImageView>(R.id.card_news_photog)
                val videoGallery = view.findViewById<AppCompatImageView>(R.id.card_news_videog)
                val emptyView = view.findViewById<View>(R.id.empty_news_view)
                videoGallery.setOnClickListener(VideoGalleryOpenClickListener(this))
                // The listeners receive the fragment itself, and the image and sign-language
                // listeners also get index 0.
                signLanguage.setOnClickListener(SignLanguageVideoClickListener(this, 0))
                val newsCategory = view.findViewById<TextView>(R.id.news_content_category)
                val newsTime = view.findViewById<TextView>(R.id.news_content_time)
                newsImage.setOnClickListener(PhotoGalleryOpenClickListener(this, 0))
                // JavaScript is needed for the rendered template and for the webImage bridge added
                // below.
                webView.settings.javaScriptEnabled = true
                webView.webChromeClient = object : WebChromeClient() {
                    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                        // Compares the level's enum name, so any page script error also releases a
                        // waiting listener.
                        if ("ERROR" == consoleMessage?.messageLevel()?.name) {
                            pageListener?.onPageFinished()
                        }
                        return super.onConsoleMessage(consoleMessage)
                    }

                    override fun onProgressChanged(view: WebView?, progress: Int) {
                        super.onProgressChanged(view, progress)
                        if (progress == 100) {
                            pageListener?.onPageFinished()
                        }
                    }
                }
                webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                // Exposes a JsImageBridge object to page scripts under the name webImage.
                webView.addJavascriptInterface(JsImageBridge(), "webImage")
                webView.settings.textZoom = preferences.textZoom
                // lifecycleScope runs this block on the main thread: only load() moves to the IO
                // dispatcher, and the views are touched after it returns.
                lifecycleScope.launch {
                    val news = withContext(Dispatchers.IO) {
                        DetailNewsLoader(this@DetailFragment).load()
                    }
                    if (news == null) {
                        withContext(Dispatchers.Main) { emptyView.visibility = View.VISIBLE }
                    } else {
                        newsItem = news
                        val values: HashMap<String, String> = HashMap<String, String>()
                        var body = news.body
                        // An empty body becomes only stylesheet links: android_content and empty,
                        // plus blue by day or night at night. A non-empty body gets a space, a
                        // newline and android_content, plus night when night mode is on.
                        body = if (body.isEmpty()) {
                            val nightMode =
                                MobileNewsApplication.instance!!.component.appRepository.isNightMode
                            if (!nightMode) {
                                "<link rel=\"stylesheet\" href=\"file:///android_asset/android_content.css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/empty.css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/blue.css\" />"
                            } else {
                                ("<link rel=\"stylesheet\" href=\"file:///android_asset/android_content.css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/empty.css\" />"
                                        + "<link rel=\"stylesheet\" href=\"file:///android_asset/night.css\" />")
                            }
                        } else {
                            body + " \n" +
                                    if (!MobileNewsApplication.instance!!.component.appRepository.isNightMode) "<link rel=\"stylesheet\" href=\"file:///android_asset/android_content.css\" />" else "<link rel=\"stylesheet\" href=\"file:///android_asset/android_content.css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/night.css\" />"
                        }
                        // Matches the content type by id; an unmatched id falls back to the first
                        // constant, whose ordinal 0 keeps the category text.
                        val newsType: ContentTypes = ContentTypes.values().firstOrNull {
                            it.id == news.contentTypeId
                        } ?: ContentTypes.values()[0]
                        // Only ordinal 0 passes the category into the template; every other type
                        // gets an empty string.
                        val category: String = when (newsType.ordinal) {
                            0 -> news.category
                            else -> ""
                        }
                        body = body.replace("http://", "https://")
                        // Fills each key the article template uses; unused media and date keys are
                        // set to empty strings.
                        values["newsId"] = news.newsId.toString()
                        values["content"] = body
                        values["headline"] = news.title
                        values["mediaType"] = ""
                        values["timePassedStr"] = ""
                        values["publishDateStr"] = ""
                        values["androidJs"] = ""
                        values["spot"] = news.subtitle
                        values["spotVisible"] = "spot"
                        values["category"] = category
                        values["updateDate"] = news.updateDate.toString()
                        values["newsLink"] = news.shareLink ?: ""
                        values["languageId"] = news.languageId.toString()
                        values["mediaLink"] = ""
                        values["osType"] = "Android"
                        values["directionOnBody"] = "body"
                        values["direction"] =
                            MobileNewsApplication.instance!!.component.appRepository.direction
                        val template = HtmlTemplate(values)
                        // Prefer secondary image link when available
                        var imageUrl = news.secondaryImageLink ?: news.mediaLink
                        // Stored on the fragment and set before the icons for them become visible.
                        photoGalleryId = news.photoGalleryId
                        videoGalleryId = news.videoGalleryId
                        withContext(Dispatchers.Main) {
                            emptyView.visibility = View.GONE
                            // Icons are only switched to visible here, never hidden, so otherwise
                            // the layout's own visibility applies.
                            if (news.photoGalleryId != null) photoGallery.visibility = View.VISIBLE
                            if (news.videoGalleryId != null) videoGallery.visibility = View.VISIBLE
                            if (news.contentSignLanguageVideo != null) signLanguage.visibility =
                                View.VISIBLE
                            // With no image link, ordinal 1 uses the stored breaking-news image,
                            // ordinal 2 the urgent-news image, and any other type an empty URL.
                            if (imageUrl.isNullOrEmpty()) {
                                imageUrl = when (newsType.ordinal) {
                                    1 -> preferences.breakingNewsImageUrl
                                    2 -> preferences.urgentNewsImageUrl
                                    else -> ""
                                }
                            }
                            imageLoader.load(newsImage, imageUrl)
                            newsTitle.text = news.title
                            // A null or empty category hides the category label; in that case the
                            // title is also hidden when it equals the subtitle.
                            if (news.category.isNullOrEmpty()) {
                                newsCategory.visibility = View.GONE
                                if ((news.title == news.subtitle)) newsTitle.visibility =
                                    View.GONE
                            } else {
                                newsCategory.visibility = View.VISIBLE
                                newsCategory.text =
                                    news.category.uppercase(preferences.locale)
                            }
                            webView.setBackgroundColor(
                                ContextCompat.getColor(
                                    view.context,
                                    when {
                                        // An empty body uses the primary-area color, so the page
                                        // blends with the header; otherwise the WebView background
                                        // color is used.
                                        news.body.isEmpty() -> R.color.detailPrimaryAreaBackgroundColor
                                        else -> R.color.webViewBackgroundColor
                                    }
                                )
                            )
                            newsTime.text = preferences.formatDate(news.updateDate)
                            // Substitutes the values map into the article template fetched at the
                            // start of onCreateView.
                            val renderedHtml: String = template.render(language)
                            // Relative URLs in the rendered page resolve against this base URL; no
                            // history URL is recorded.
                            webView.loadDataWithBaseURL(
                                "https://news.example/",
                                renderedHtml,
                                "text/html",
                                "UTF-8",
                                null
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every action needs the loaded article; before that the selection is left unhandled.
        val newsItem = newsItem ?: return false
        when (item.itemId) {
            R.id.action_font_size -> {
                // The font-size action hands the activity and the WebView to NewsPrinter.print.
                NewsPrinter.print(requireActivity(), webView)
            }
            R.id.action_save -> {
                // toggle returns the new saved state, which is then used to redraw the same menu
                // item's icon.
                lifecycleScope.launch {
                    val saved = ReadingListManager.toggle(
                        newsItem, requireContext()
                    )
                    ReadingListMenuIcon.update(this@DetailFragment, item, saved)
                }
            }
            R.id.action_share -> {
                // The share link may be null and is passed on unchanged.
                val shareLink = newsItem.shareLink
                preferences.shareNews(shareLink, newsItem.title)
            }
            else -> return false
        }
        return true
    }
}
