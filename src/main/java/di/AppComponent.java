/*
 * Builds the app's shared objects in one place and hands each out through fields, getters and
 * Provider lambdas, many of them aliases of a single instance. The preference store, push objects,
 * repository and player settings are made when the component is constructed. The HTTP client is
 * built then too, from the news.api.base system property as it stands at that moment. The Room
 * database opens only on the first dataSource() call, and every DAO getter and provider goes
 * through it, so all of them share one database.
 */
package di;

import android.content.Context;
import androidx.room.Room;
import app.data.dao.NewsDao;
import app.data.dao.BreakingNewsRepository;
import app.data.dao.ReadingListDao;
import app.data.dao.VideoGalleryDao;
import app.data.dao.LanguageDao;
import app.data.dao.InfographicRepository;
import app.data.dao.LiveBroadcastDao;
import app.data.dao.PhotoDao;
import app.data.dao.PhotoGalleryRepository;
import app.data.dao.TabDao;
import app.helper.AppRepository;
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import com.aa.arge.mobile.android.mobile_android.db.AppDatabase;
import javax.inject.Provider;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import repository.PreferenceStore;
import service.PushRegistry;
import service.PushService;

/**
 * The app's one component: creates each shared object once and hands it out under the names its callers use.
 */
public class AppComponent {

    /**
     * Made from the application's private SharedPreferences file; newsRepository,
     * getNewsRepository, preferenceStore and featureFlags all return this same store.
     */
    public final PreferenceStore store;
    private final PushService pushService = new PushService();
    private final PushRegistry pushRegistry = new PushRegistry();

    public AppComponent(MobileNewsApplication application) {
        store = new PreferenceStore(application.getSharedPreferences(PreferenceStore.FILE_NAME, Context.MODE_PRIVATE));
    }

    /** The system property news.api.base (e.g. http://127.0.0.1:8080) sends every request to that scheme, host and port. */
    public static final String API_BASE = "news.api.base";

    /**
     * ContextMigration deletes the database under this name, so the builder below and the
     * migration must keep using this one constant.
     */
    public static final String DATABASE_NAME = "aa_mobile_database";

    /**
     * Built once, when the component is constructed, so setting the property afterwards does not
     * change this client. When the property is not an http or https URL, HttpUrl.parse gives null
     * and requests go out unchanged.
     */
    private final OkHttpClient client = newHttpClient(HttpUrl.parse(System.getProperty(API_BASE, "")));
    /**
     * All three providers hand out the same client, so its dispatcher counts the running calls of
     * the whole app.
     */
    public final Provider<OkHttpClient> okHttpClientProvider = () -> client;
    public final Provider<OkHttpClient> httpClient = okHttpClientProvider;
    public final Provider<OkHttpClient> okHttpClient = okHttpClientProvider;

    public Provider<OkHttpClient> okHttpClient() {
        return okHttpClient;
    }

    private final AppRepository appRepository = new AppRepository();

    public AppRepository appRepository() {
        return appRepository;
    }

    public AppRepository getAppRepository() {
        return appRepository;
    }

    /**
     * Returns the preference store, the same object getNewsRepository returns.
     */
    public PreferenceStore newsRepository() {
        return store;
    }

    /**
     * Reads the application's static instance at each call rather than holding a reference.
     */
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

    public PreferenceStore getNewsRepository() {
        return store;
    }

    public PushService getPushService() {
        return pushService;
    }

    public PushRegistry getPushRegistry() {
        return pushRegistry;
    }

    public PreferenceStore preferenceStore() { return store; }

    public PreferenceStore featureFlags() { return store; }

    public app.helper.AppRepository settingsRepository() { return appRepository(); }

    /** The messaging token and topics; the start command and tests set a stand-in here, as Firebase can't be had. */
    public javax.inject.Provider<app.push.TopicSubscriber> topicSubscriberProvider = app.push.TopicSubscriber::new;

    /**
     * Always hands out the one registry made with the component.
     */
    public final javax.inject.Provider<PushRegistry> pushListenerHubProvider = () -> pushRegistry;

    public app.helper.AppRepository getRepository() { return appRepository(); }

    public Context getContext() { return context(); }

    public Context getAppContext() { return context(); }
    // The Room database, created on first use, and its DAOs under the names their callers use.
    private AppDatabase appDatabase;

    /**
     * Synchronized so that two threads calling it first cannot build two Room instances;
     * allowMainThreadQueries lets the DAOs below be called on the main thread too.
     */
    public synchronized AppDatabase dataSource() {
        if (appDatabase == null) {
            appDatabase = Room.databaseBuilder(MobileNewsApplication.instance, AppDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return appDatabase;
    }

    /**
     * These providers call dataSource on each get, so the database opens at the first get, not
     * when the component is built.
     */
    public final Provider<AppDatabase> database = this::dataSource;
    public final Provider<TabDao> tabDao = () -> dataSource().tabDao();
    public final Provider<TabDao> tabDaoProvider = tabDao;
    public final Provider<LanguageDao> languageRepositoryProvider = () -> dataSource().languageDao();
    /**
     * The same provider object as languageRepositoryProvider.
     */
    public final Provider<LanguageDao> galleryRepositoryProvider = languageRepositoryProvider;
    public final Provider<PhotoDao> galleryPhotoDao = () -> dataSource().galleryPhotoDao();
    public final Provider<PhotoDao> photoDaoProvider = galleryPhotoDao;

    /**
     * Returns a new Provider at each call; each get asks the one database for its DAO.
     */
    public Provider<LiveBroadcastDao> liveBroadcastDao() {
        return () -> dataSource().liveBroadcastDao();
    }

    /**
     * Each call asks the database for its DAO; the four getters below are aliases of this one.
     */
    public ReadingListDao readingListDao() {
        return dataSource().readingListDao();
    }

    public ReadingListDao getReadingListDao() {
        return readingListDao();
    }

    public ReadingListDao readingListRepository() {
        return readingListDao();
    }

    public ReadingListDao getReadingListRepository() {
        return readingListDao();
    }

    public ReadingListDao getFeedItemRepository() {
        return readingListDao();
    }

    public NewsDao newsDao() {
        return dataSource().newsDao();
    }

    public NewsDao getNewsDao() {
        return newsDao();
    }

    public NewsDao getArticleSync() {
        return newsDao();
    }

    public VideoGalleryDao videoGalleryDao() {
        return dataSource().videoGalleryDao();
    }

    public VideoGalleryDao galleryItemDao() {
        return videoGalleryDao();
    }

    public VideoGalleryDao getGalleryItemDao() {
        return videoGalleryDao();
    }

    public PhotoGalleryRepository photoGalleryRepository() {
        return dataSource().photoGalleryRepository();
    }

    public PhotoGalleryRepository getPhotoGalleryRepository() {
        return photoGalleryRepository();
    }

    public PhotoGalleryRepository photoGalleryDao() {
        return photoGalleryRepository();
    }

    public PhotoGalleryRepository getPhotoGalleryDao() {
        return photoGalleryRepository();
    }

    public InfographicRepository infographicRepository() {
        return dataSource().infographicRepository();
    }

    public InfographicRepository getInfographicRepository() {
        return infographicRepository();
    }

    public InfographicRepository infographicDao() {
        return infographicRepository();
    }

    public InfographicRepository getInfographicDao() {
        return infographicRepository();
    }

    public BreakingNewsRepository breakingNewsRepository() {
        return dataSource().breakingNewsRepository();
    }

    public BreakingNewsRepository getBreakingNewsRepository() {
        return breakingNewsRepository();
    }

    /**
     * Returns the application itself, the same instance context() gives.
     */
    public Context broadcastManager() {
        return MobileNewsApplication.instance;
    }

    public app.helper.AppRepository repository() { return appRepository(); }

    public app.helper.AppRepository getNewsHelper() { return appRepository(); }

    /**
     * One instance for the component's life, so a buffer length set on one screen is read by the
     * others.
     */
    private final PlayerConfig playerConfig = new PlayerConfig();

    public PlayerConfig playerConfig() { return playerConfig; }
}
