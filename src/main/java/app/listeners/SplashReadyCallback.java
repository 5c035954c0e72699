/*
 * Marks the splash delay as finished by setting a static flag on SplashActivity when a load result
 * arrives, ignoring the result itself.
 */
package app.listeners;

import com.aa.arge.mobile.android.mobile_android.SplashActivity;

import loading.Loader;
import results.LoadResult;

public final class SplashReadyCallback extends Loader.LoadCallback {
    @Override
    public void onResult(LoadResult extensions) {
        SplashActivity splashActivity = SplashActivity.Companion;
        SplashActivity.splashDelayDone = true;
    }
}
