/*
 * Bridges an OkHttp call to a ResponseHandler, passing the body text when the response succeeds
 * and null in every other case: network failure, error status or read failure. The response body
 * is closed once the handler returns.
 */
package app.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseBodyFallbackCallback implements Callback {
    public final String url;
    public final ResponseHandler callback;
    public ResponseBodyFallbackCallback(String str, ResponseHandler handler) {
        this.url = str;
        this.callback = handler;
    }
    @Override
    public void onFailure(Call call, IOException e) {
        app.util.Checks.checkNotNullParameter(call, "call");
        app.util.Checks.checkNotNullParameter(e, "e");
        String str = "Request failed " + this.url;
        app.util.Checks.checkNotNullParameter(str, "message");
        this.callback.handle(null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        app.util.Checks.checkNotNullParameter(call, "call");
        app.util.Checks.checkNotNullParameter(response, "response");
        ResponseBody body = response.body();
        try {
            try {
                // An exception from the handler itself also reaches the catch, which calls the
                // handler again with null.
                this.callback.handle(body != null && response.isSuccessful() ? body.string() : null);
                if (body == null) {
                    return;
                }
            } catch (Exception e) {
                this.callback.handle(null);
                if (body == null) {
                    return;
                }
            }
            body.close();
        } catch (Throwable e) {
            // A throwable escaping the inner try or the second handler call still closes the body
            // before rethrowing.
            if (body != null) {
                body.close();
            }
            throw e;
        }
    }
}
