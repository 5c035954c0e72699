/*
 * Sends the page shown in a web view to the Android print framework as one print job.
 */
package app.choice

import android.app.Activity
import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebView

/** Prints the article page shown in the web view. */
object NewsPrinter {

    fun print(activity: Activity, webView: WebView) {
        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        // The job takes the page title, or the activity's title when the web view has none.
        val jobName = webView.title ?: activity.title.toString()
        // The attributes are built with nothing set, so the print dialog's choices apply.
        printManager.print(jobName, webView.createPrintDocumentAdapter(jobName), PrintAttributes.Builder().build())
    }
}
