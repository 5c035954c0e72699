/*
 * Receives the fetched page body for AboutActivity and, on the UI thread, either shows an error
 * and closes the screen or loads the body into the web view.
 */
package com.aa.arge.mobile.android.mobile_android.activities

import app.network.ResponseHandler
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.Toast
import com.aa.arge.mobile.android.mobile_android.R

class LinkLoadCallback(
    private val activity: AboutActivity,
    private val view: WebView,
    private val bar: ProgressBar
) : ResponseHandler() {

    public override fun onResponse(url: String?) {
        // A null or empty body counts as failure: a toast, finish(), and no web view update.
        if (url.isNullOrEmpty()) {
            activity.runOnUiThread {
            Toast.makeText(this.activity.applicationContext, R.string.unknown_error, Toast.LENGTH_SHORT)
                .show();
            activity.finish()
            }
            return;
        }
        val str = url.replace("http://", "https://")
        activity.runOnUiThread {
            view.loadDataWithBaseURL(null, str, "text/html", "utf-8", null)
            bar.visibility = View.GONE
        };

    }
}
