/*
 * Shows the current live broadcasts in a WebView. A fragment-scoped LiveBroadcastViewModel
 * supplies the list, and a LiveContentObserver passes changes to LiveContentLoader, which builds
 * HTML from each broadcast's url markup and title and renders it through the live template.
 * CustomViewChromeClient places a full-screen custom view on the activity's decor view in
 * landscape, then restores the earlier orientation and system UI flags when it is hidden. While
 * that view is up, isCustomViewShown is true and new HTML waits in pendingContent until the hide,
 * so updates do not reload the WebView underneath it.
 */
package com.aa.arge.mobile.android.mobile_android.fragments

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.content.model.LiveBroadcast
import gallery.LiveBroadcastViewModel
import listeners.LiveContentListener
import listeners.LiveContentObserver
import app.helper.AppRepository
import loaders.ItemLoader
import app.template.HtmlTemplate
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R

class FragmentNavLiveBroadcast : Fragment() {
    private lateinit var mWebView: WebView
    private lateinit var repository: AppRepository
    /**
     * Written by CustomViewChromeClient and read by LiveContentLoader to choose between loading
     * now and deferring.
     */
    private var isCustomViewShown: Boolean = false
    // Content rendered while a custom view is shown; it is loaded once the custom view is hidden
    private var pendingContent:String = ""
    /**
     * Runs at construction; the non-null assertion throws if the application instance is not yet
     * set.
     */
    init {
        repository = MobileNewsApplication.instance!!.component.appRepository()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val baseView =
            inflater.inflate(R.layout.fragment_nav_live_broadcast, container, false)
        // This template is handed to LiveContentLoader and used for every later render; without it
        // no WebView setup or observation takes place.
        val template = repository.getLiveTemplate()
        if(template == null){
            Toast.makeText(context,R.string.unknown_error,Toast.LENGTH_SHORT).show()
            return view
        }
        val emptyView= baseView.findViewById<View>(R.id.empty_live_view)!!
        mWebView = baseView.findViewById<WebView>(R.id.live_broadcast_content_webview)!!
        mWebView.webChromeClient = CustomViewChromeClient()
        mWebView.webViewClient = LiveWebViewClient()
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Lets the WebView start zoomed out so the page width fits the view.
        mWebView.settings.loadWithOverviewMode = true
        mWebView.settings.allowFileAccess = true
        mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mWebView.setBackgroundColor(
            ContextCompat.getColor(baseView.context, R.color.primaryCardBackgroundColor)
        )
        // Scoped to the fragment, so the view model and its data outlive recreated views of this
        // fragment.
        val viewModel =
            ViewModelProvider(this).get(
                LiveBroadcastViewModel::class.java
            )
        val loader =
            ItemLoader(
                viewLifecycleOwner
            )
        val liveContentListener =
            LiveContentLoader(
                emptyView,
                this,
                template
            )
        // The observer is bound to loader.owner, so LiveData stops delivering once that lifecycle
        // ends.
        viewModel.getLiveBroadcasts().observe(
            loader.owner,
            LiveContentObserver(
                loader,
                liveContentListener
            )
        )
        return baseView
    }
    inner class LiveWebViewClient : WebViewClient() {
        /**
         * Web sayfası yüklenmeden önce isteklerin müdahale edilebileceği interceptRequest ı kullanıyoruz.
         */
        override fun shouldInterceptRequest(
            view: WebView, request: WebResourceRequest
        ): WebResourceResponse? {
            // Called for every resource the WebView requests; the URL and headers are only logged.
            println("Requested URL: ${request.url}")

            // You can modify or inspect request headers
            val headers = request.requestHeaders
            // Adds the header to the map returned by the request; returning null below leaves the
            // actual loading to the WebView.
            headers["Referer"] = "https://www.mobile-android.news.example" // Add the desired referrer
            for ((key, value) in headers) {
                Log.d("WebViewRequest", "Header: $key - $value")
            }

            // Return null to allow the default behavior (loading the resource)
            return null
        }
        /**
         * Loading the URL here and returning true keeps every link navigation inside this WebView
         * instead of leaving the app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Load the page within the WebView
            view.loadUrl(url)

            // Return true to indicate that the navigation was handled by the WebView
            return true
        }
    }

    inner class CustomViewChromeClient : WebChromeClient() {
        var customView: View? = null
        var customViewCallback: CustomViewCallback? = null
        /**
         * Saved in onShowCustomView and restored in onHideCustomView.
         */
        private var previousOrientation: Int = 0
        private var previousSystemUiVisibility = 0
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

        /**
         * Order matters: the view is removed and the UI state restored before the callback is
         * notified, and deferred HTML is loaded only after the flag is cleared.
         */
        override fun onHideCustomView() {
            // Requires an attached activity; a null decor view makes this cast throw.
            val decor = activity?.window?.decorView as FrameLayout
            customView?.let { decor.removeView(it) }
            this.customView = null
            decor.systemUiVisibility = previousSystemUiVisibility
            activity?.requestedOrientation = previousOrientation
            customViewCallback?.onCustomViewHidden()
            this.customViewCallback = null
            this@FragmentNavLiveBroadcast.isCustomViewShown = false

            // Only the most recent deferred HTML is loaded, and it is then cleared so a later hide
            // does not reload it.
            if (pendingContent.isNotEmpty()) {
                this@FragmentNavLiveBroadcast.mWebView.loadDataWithBaseURL("https://news.example/",this@FragmentNavLiveBroadcast.pendingContent,"text/html","UTF-8",null)
                pendingContent = ""
            }
        }


        /**
         * A second show while one view is up hides the current one instead and ignores the new
         * view and its callback.
         */
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            if (this.customView != null) {
                onHideCustomView()
                return
            }

            this@FragmentNavLiveBroadcast.isCustomViewShown = true
            this.customView = view
            // Throws if the fragment is not attached, since the activity is then null.
            previousOrientation =
                activity?.requestedOrientation!!
            customViewCallback = callback
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            val decor = activity?.window?.decorView
            previousSystemUiVisibility = decor!!.systemUiVisibility

            val decorView = decor as FrameLayout
            decorView.addView(customView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // Replaces all system UI flags with fullscreen; the previous value saved above is put
            // back on hide.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        /**
         * Supplies the poster drawable as the video poster, or null if decoding throws.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return try {
                BitmapFactory.decodeResource(resources, R.drawable.poster)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Holds the fragment itself so it can reach mWebView and the custom-view state when data
     * changes.
     */
    class LiveContentLoader(
        private val emptyView:View,
        private val broadcast: FragmentNavLiveBroadcast,
        private val template: String
    ) :
        LiveContentListener {

        override fun onLiveBroadcastsChanged(liveBroadcasts: List<LiveBroadcast>) {
            // An empty list leaves the empty view as it is, yet a page holding only the theme
            // styles is still rendered below.
            if (liveBroadcasts.isNotEmpty()) {
                emptyView.visibility = View.GONE
                broadcast.mWebView.visibility = View.VISIBLE
            }


            val mapStringString = HashMap<String, String>()
            // The inline styles differ between night and day mode only in their colors; the layout
            // rules are the same.
            val theme = if (AppRepository().isNightMode) {
                "<style>body{background-color:#1A1C1D}.content-area{margin-bottom:10px; padding:0px 10px;}.live-well{ background-color: #1A1C1D; border: 1px solid #4D4D4D; border-radius: 4px; padding: 5px 0px; margin-top:15px; }.live-title{ padding: 0px 15px; text-align: center;}.live-line { border-top: 3px solid #00BFD6; }</style>"
            } else {
                "<style>body{background-color:#f5f5f5}.content-area{margin-bottom:10px; padding:0px 10px;}.live-well{ background-color: white; border: 1px solid #e3e3e3; border-radius: 4px; padding: 5px 0px; margin-top:15px; }.live-title{ padding: 0px 15px; text-align: center;}.live-line { border-top: 3px solid #00BFD6; }</style>"
            }

            var contentHtml = theme
            // Each broadcast's url is inserted as raw HTML. For example, url X and title A give a
            // live-well div holding X, an empty live-line div and an h3 with A.
            for (liveBroadcast in liveBroadcasts) {
                contentHtml += String.format(
                    "<div class='%s'>%s</div>", "live-well",
                    liveBroadcast.url +
                            String.format("<div class='%s'>%s</div>", "live-line", "") +
                            String.format(
                                "<h3 class='%s'>%s</h3>",
                                "live-title",
                                liveBroadcast.title
                            )
                )
            }

            mapStringString["newsId"] = ""
            // The broadcast HTML is followed by the shared stylesheet links, with night.css added
            // in night mode.
            mapStringString["content"] = "$contentHtml \n" + if (
                MobileNewsApplication.instance!!.component.appRepository()
                    .isNightMode
            ) "<link rel=\"stylesheet\" href=\"file:///android_asset/android_content.css\" /><link rel=\"stylesheet\" href=\"file:///android_asset/night.css\" />" else
                "<link rel=\"stylesheet\" href=\"file:///android_asset/android_content.css\" />"
            mapStringString["headline"] = ""
            mapStringString["mediaType"] = ""
            mapStringString["timePassedStr"] = ""
            mapStringString["publishDateStr"] = ""
            mapStringString["spot"] = ""
            mapStringString["spotVisible"] = ""
            mapStringString["category"] = ""
            mapStringString["updateDate"] = ""
            mapStringString["newsLink"] = ""
            mapStringString["languageId"] = ""
            mapStringString["mediaLink"] = ""
            mapStringString["osType"] = "Android"
            mapStringString["directionOnBody"] = "body"
            mapStringString["direction"] =
                MobileNewsApplication.instance!!.component.appRepository()
                    .direction
            // Substitutes the map into the live template fetched in onCreateView.
            val html = HtmlTemplate(mapStringString).render(template)
            broadcast.apply {
                // Each deferred update overwrites the previous one, so only the latest list is
                // kept.
                if(isCustomViewShown){
                    pendingContent = html
                }
                else{
                    mWebView.loadDataWithBaseURL("https://www.mobile-android.news.example",html,"text/html","UTF-8",null)
                }
            }
        }
    }
}
