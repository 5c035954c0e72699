package android.support.v4.media;

/** The app's response handler: the OkHttp callbacks hand the body to p(), handlers read it in o() ("" = no data). */
public abstract class b_2 {

    public abstract void o(String body);

    public void p(String body) {
        o(body == null ? "" : body);
    }
}
