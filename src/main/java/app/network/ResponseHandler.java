package app.network;

/** The app's response handler: the OkHttp callbacks hand the body to handle(), handlers read it in onResponse() ("" = no data). */
public abstract class ResponseHandler {

    public abstract void onResponse(String body);

    public void handle(String body) {
        // Null becomes "", so onResponse never sees null.
        onResponse(body == null ? "" : body);
    }
}
