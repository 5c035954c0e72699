package di;

import android.content.Context;
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import javax.inject.Provider;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import repository.NewsRepository;
import service.PushRegistry;
import service.PushService;

/**
 * The app's one component: creates each shared object once and hands it out under the names its callers use.
 */
public class AppComponent {

    public final NewsRepository store;
    private final PushService pushService = new PushService();
    private final PushRegistry pushRegistry = new PushRegistry();

    public AppComponent(MobileNewsApplication application) {
        store = new NewsRepository(application.getSharedPreferences(NewsRepository.FILE_NAME, Context.MODE_PRIVATE));
    }

    /** The system property news.api.base (e.g. http://127.0.0.1:8080) sends every request to that scheme, host and port. */
    public static final String API_BASE = "news.api.base";

    private final OkHttpClient client = newHttpClient(HttpUrl.parse(System.getProperty(API_BASE, "")));
    public final Provider<OkHttpClient> okHttpClientProvider = () -> client;
    public final Provider<OkHttpClient> httpClient = okHttpClientProvider;
    public final Provider<OkHttpClient> okHttpClient = okHttpClientProvider;

    public Provider<OkHttpClient> okHttpClient() {
        return okHttpClient;
    }

    public NewsRepository newsRepository() {
        return store;
    }

    public Context context() {
        return MobileNewsApplication.instance;
    }

    private static OkHttpClient newHttpClient(HttpUrl base) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (base != null) {
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build()));
        }
        return builder.build();
    }

    public NewsRepository getNewsRepository() {
        return store;
    }

    public PushService getPushService() {
        return pushService;
    }

    public PushRegistry getPushRegistry() {
        return pushRegistry;
    }
}
