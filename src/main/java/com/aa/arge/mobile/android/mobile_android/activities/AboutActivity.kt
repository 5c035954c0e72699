/*
 * Shows the about screen: a version label plus a web view whose HTML is fetched with OkHttp and
 * handed to LinkLoadCallback, which fills the view and hides the progress bar. With no article
 * template in the repository, the screen shows an error toast and closes before any view or
 * network work starts.
 */
package com.aa.arge.mobile.android.mobile_android.activities

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.detail.coroutines.BaseActivity
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import kotlinx.coroutines.launch
import app.layoutbinding.HaulerLayoutBinding
import app.network.ResponseBodyCallback
import okhttp3.Request
import androidx.viewbinding.ViewBinding as ScreenBinding

class AboutActivity : BaseActivity() {

    private val repository = MobileNewsApplication.instance!!.component.appRepository

    /**
     * Lateinit, so initBinding must run before getViewBinding or setupHaulerView reads it, or
     * Kotlin throws on access.
     */
    private lateinit var mBinding: HaulerLayoutBinding

    override fun initBinding() {
        val inflater = layoutInflater
        val view: View = inflater.inflate(R.layout.activity_about, null, false)
        mBinding = HaulerLayoutBinding.bind(view)
    }

    override fun getViewBinding(): ScreenBinding {
        return mBinding
    }

    override fun onCreateAfterBase() {
        // Guard clause: the return after finish() stops the rest of setup, so no views are looked
        // up and no request is sent.
        if (repository.articleTemplate == null) {
            Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        val deviceId = repository.deviceId

        val wv = findViewById<WebView>(R.id.about_webview)!!
        val progress = findViewById<ProgressBar>(R.id.progress)!!
        wv.webChromeClient = WebChromeClient()

        val version = findViewById<TextView>(R.id.about_version)!!
        // The label is the localized version word, a space, then a fixed literal, e.g. "Version
        // 2.4.1".
        val versionText = java.lang.String.format("%s %s", resources.getString(R.string.version), "2.4.1")
        version.text = versionText

        val llVersion = findViewById<LinearLayout>(R.id.version_bar)!!
        llVersion.setOnClickListener { 
        }

        // enqueue is asynchronous, so this coroutine only builds and sends the request; the
        // response reaches the views later through LinkLoadCallback.
        lifecycleScope.launch {
            val url = "https://mobilesrv.news.example/mobile-server/view/contact?languageId=" + 
                      repository.getAppLanguageId() + "&uniqueDeviceId=" + deviceId
            
            val api = MobileNewsApplication.instance!!.component
            val okhttp = api.okHttpClient.get()
            val fcmToken = api.appRepository.fcmToken
            // A plain GET with the language id and device id as query parameters and the
            // repository's fcmToken in an "fcm-token" header.
            val request = Request.Builder()
                .url(url)
                .header("fcm-token", fcmToken)
                .get()
                .build()
            okhttp.newCall(request).enqueue(ResponseBodyCallback(url, LinkLoadCallback(this@AboutActivity, wv, progress)))
        }

        setupHaulerView(mBinding.haulerContainer)
    }
}
