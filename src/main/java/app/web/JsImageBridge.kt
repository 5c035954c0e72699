package app.web

import android.webkit.JavascriptInterface
import app.helper.AppRepository

/** Lets the article page open the image the reader taps. */
class JsImageBridge {

    @JavascriptInterface
    fun openImage(url: String?) {
        AppRepository().openUrl(url)
    }
}
