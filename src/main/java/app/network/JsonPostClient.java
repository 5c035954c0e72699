/*
 * Sends a JSON string as a blocking HTTP POST and returns the response body text, or null on a
 * non-success status or a failed read. The OkHttp client and the FCM token are fetched once from
 * the application's dependency component at construction, so every request from one instance
 * carries the same fcm-token header.
 */
package app.network;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;

import di.AppComponent;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class JsonPostClient<T> {
    public final OkHttpClient client;
    public final String fcmToken;

    /**
     * Requires MobileNewsApplication.instance to be set; otherwise checkNotNull fails.
     */
    public JsonPostClient() {
        MobileNewsApplication mobileNewsApplication = MobileNewsApplication.instance;
        app.util.Checks.checkNotNull(mobileNewsApplication);
        this.client = ((AppComponent) mobileNewsApplication.getComponent()).okHttpClientProvider.get();
        MobileNewsApplication mobileNewsApplication2 = MobileNewsApplication.instance;
        app.util.Checks.checkNotNull(mobileNewsApplication2);
        this.fcmToken = ((AppComponent) mobileNewsApplication2.getComponent()).appRepository().getFcmToken();
    }

    /**
     * str is the JSON body and str2 the target URL; execute blocks, so this must run off Android's
     * main thread.
     */
    public final String postJson(String str, String str2) throws IOException {
        RequestBody requestBody = RequestBody.Companion.create(str, MediaType.Companion.get("application/json; charset=utf-8"));
        Request request = new Request.Builder().url(str2).header("fcm-token", this.fcmToken).post(requestBody).build();
        // Network failures throw IOException to the caller instead of returning null.
        Response response = this.client.newCall(request).execute();
        String result = null;
        ResponseBody body = response.body();
        try {
            if (response.isSuccessful()) {
                return body != null ? body.string() : result;
            }
            response.message();
            return null;
        } catch (Exception e) {
            response.message();
            return result;
        } finally {
            // The body is closed on every path, after a successful read as well.
            if (body != null) {
                body.close();
            }
        }
    }
}
