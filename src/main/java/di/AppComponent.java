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
}
