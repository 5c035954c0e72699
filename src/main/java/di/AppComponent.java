package di;

import android.content.Context;
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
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

    public NewsRepository getNewsRepository() {
        return store;
    }

    public PushService getPushService() {
        return pushService;
    }

    public PushRegistry getPushRegistry() {
        return pushRegistry;
    }

    public NewsRepository newsRepository() { return store; }

    public NewsRepository preferenceStore() { return store; }

    public NewsRepository featureFlags() { return store; }

    public app.helper.AppRepository settingsRepository() { return appRepository(); }

    /** The messaging token and topics; the start command and tests set a stand-in here, as Firebase can't be had. */
    public javax.inject.Provider<app.push.TopicSubscriber> topicSubscriberProvider = app.push.TopicSubscriber::new;

    public final javax.inject.Provider<PushRegistry> pushListenerHubProvider = () -> pushRegistry;

    private app.helper.AppRepository appRepository;

    public synchronized app.helper.AppRepository appRepository() {
        if (appRepository == null) appRepository = new app.helper.AppRepository();
        return appRepository;
    }

    public app.helper.AppRepository getAppRepository() { return appRepository(); }

    public app.helper.AppRepository getRepository() { return appRepository(); }

    public Context context() { return MobileNewsApplication.instance; }

    public Context getContext() { return context(); }

    public Context getAppContext() { return context(); }
}
