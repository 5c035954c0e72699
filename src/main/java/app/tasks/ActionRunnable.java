/*
 * Runs one of three actions on a target object, picked by mode and cast at run time. Mode 0 begins
 * an exclusive transaction on the helper's connection, mode 1 shows a long toast from the splash
 * activity, and any other mode makes a view clickable again.
 */
package app.tasks;

import android.view.View;
import android.widget.Toast;

import com.aa.arge.mobile.android.mobile_android.SplashActivity;

import java.util.Collections;

import checks.Checks;

public final class ActionRunnable implements Runnable {
    // Selects which action run() performs.
    public final int mode;
    /**
     * Its type must match mode, because run() casts it without a check and a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public ActionRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ((app.tasks.TransactionHelper) this.target).database.onQuery("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
                return;
            }
            case 1: {
                SplashActivity splashActivity = (com.aa.arge.mobile.android.mobile_android.SplashActivity) this.target;
                Checks.checkNotNullParameter(splashActivity, "this$0");
                // The 1 passed as the duration equals Toast.LENGTH_LONG.
                Toast.makeText(splashActivity.getApplicationContext(), "Your selected language is no longer available", 1).show();
                break;
            }
            default: {
                View view = (View) this.target;
                Checks.checkNotNullParameter(view, "$view");
                view.setClickable(true);
            }
        }
    }
}
