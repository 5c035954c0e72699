/*
 * Runnable that performs one of two deferred actions chosen by mode, casting its three untyped
 * slots per branch: mode 0 hands a query's SQL and a holder's items to a helper's database, and
 * any other mode loads an HTML string into a WebView, shows it and hides a progress bar.
 */
package app.tasks;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import checks.Checks;

public final class UrlLoadRunnable implements Runnable {
    public final Object arg2;
    // Selects which action run() performs.
    public final int mode;
    public final Object target;
    public final Object arg;

    public UrlLoadRunnable(Object target, Object arg, Object arg2, int mode) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        // Any mode other than 0 takes the WebView branch, so the slots must then hold a WebView,
        // String and ProgressBar or the casts throw.
        switch (this.mode) {
            case 0: {
                ((app.tasks.TransactionHelper) this.target).database.onQuery(((app.sqlite.SqlQuery) this.arg).getSql(), ((app.tasks.ItemHolder) this.arg2).items);
                return;
            }
            default: {
                WebView webView = (WebView) this.target;
                String str = (String) this.arg;
                ProgressBar progressBar = (ProgressBar) this.arg2;
                Checks.checkNotNullParameter(webView, "$webView");
                Checks.checkNotNullParameter(str, "$result");
                Checks.checkNotNullParameter(progressBar, "$progressBar");
                // Relative links in the HTML resolve against this fixed base URL.
                webView.loadDataWithBaseURL("https://news.example/", str, "text/html", "UTF-8", null);
                webView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
