package com.aa.arge.mobile.android.mobile_android.tabs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import app.news.holders.InfographicViewHolder;
import app.news.holders.NewsViewHolder;
import app.news.holders.PhotoGalleryViewHolder;
import app.news.holders.VideoGalleryViewHolder;
import app.news.list.BaseNewsAdapter;
import app.news2.BaseItem;
import com.aa.arge.mobile.android.mobile_android.MainActivity;
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import com.aa.arge.mobile.android.mobile_android.R;
import com.aa.arge.mobile.android.mobile_android.SplashActivity;
import com.aa.arge.mobile.android.mobile_android.activities.InfographicDetailActivity;
import com.aa.arge.mobile.android.mobile_android.activities.NewsDetailActivity;
import com.aa.arge.mobile.android.mobile_android.activities.PhotoGalleryDetailActivity;
import com.aa.arge.mobile.android.mobile_android.activities.VideoDetailActivity;
import com.aa.arge.mobile.android.mobile_android.fragments.FragmentNavTabs;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import stubs.NewsApiStandIn;

/** News tabs: the tab strip, one list per tab kind synced from the stand-in, pull to refresh, opening an item. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabsTest {

    /**
     * Headlines of the first tab's news items (news type 3), in the order the list must show them.
     */
    private static final List<String> TOP_NEWS = Arrays.asList("Parliament passes new public transport bill",
            "Exports rise 8 percent in the first quarter", "Home side wins the cup final on penalties",
            "Researchers map an underwater canyon off the coast");

    /**
     * Shared by every test in the class; tests that change its items put them back afterwards.
     */
    private static NewsApiStandIn api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = NewsApiStandIn.start();
        System.setProperty("news.api.base", api.baseUrl());
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
        System.clearProperty("news.api.base");
    }

    @Before
    public void english() {
        api.setFailing(false);
        MobileNewsApplication app = MobileNewsApplication.instance;
        app.getComponent().store.putString(7, "2");
        app.getComponent().store.putString(6, "en");
        app.getComponent().store.putString(14, "token");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A condition that never becomes true fails the test here instead of hanging it.
        assertTrue(done.getAsBoolean());
    }

    /** Starts the app as the launcher does and follows the splash screen to the main screen. */
    private static MainActivity main() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The main screen is built from the intent the splash screen actually starts, so whatever
        // extras the splash screen puts there reach MainActivity.
        await(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void theTabsScreenShownAloneOrClosedBeforeItsTabsLoadDoesNotCrash() {
        List<Throwable> crashes = new ArrayList<>();
        // Crashes on the main thread are collected instead of aborting the run, so the test can
        // assert that none occurred. The handler is cleared again before the assertions.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // A bare FragmentActivity, not MainActivity, so nothing ever supplies tabs to the
        // fragments.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentNavTabs alone = new FragmentNavTabs();
        FragmentNavTabs closed = new FragmentNavTabs();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, alone)
                .add(android.R.id.content, closed).commitNow();
        // One fragment is removed before its tabs could load, which exercises the "closed early"
        // path. The idle below runs any work still queued for it.
        host.getSupportFragmentManager().beginTransaction().remove(closed).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals(new ArrayList<Throwable>(), crashes);
        // With no tabs loaded, the fragment left on screen must not have set up a pager adapter.
        assertNull(((ViewPager2) alone.requireView().findViewById(R.id.pager)).getAdapter());
    }

    /** The list of the pager's page, once the page is shown. */
    private static RecyclerView page(MainActivity activity, int position) throws InterruptedException {
        ViewPager2 pager = activity.findViewById(R.id.pager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 5);
        pager.setCurrentItem(position, false);
        // ViewPager2 hosts its pages in an internal RecyclerView, which is its first child. The
        // page's view holder exists only once that RecyclerView has bound the position.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        await(() -> pages.findViewHolderForAdapterPosition(position) != null);
        return pages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.list_recycler);
    }

    private static List<BaseItem> items(RecyclerView list) {
        List<BaseItem> out = new ArrayList<>();
        // Reads the adapter's items field directly and gives an empty list while there is no
        // adapter, so await conditions can be polled before loading finishes.
        if (list.getAdapter() != null) for (Object item : ((BaseNewsAdapter<?>) list.getAdapter()).items) out.add((BaseItem) item);
        return out;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (BaseItem item : items(list)) out.add(item.getTitle());
        return out;
    }

    private static List<String> newsTitles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // banners of the tab (news type 2) may join the list as the breaking-news feed comes in
        for (BaseItem item : items(list)) if (item.getNewsType() == 3) out.add(item.getTitle());
        return out;
    }

    @Test
    public void theMainScreenShowsTheTabStripAndTheFirstTabsHeadlines() throws Exception {
        MainActivity activity = main();
        RecyclerView first = page(activity, 0);
        // The count is compared before the order, so the assertion below runs only after all four
        // headlines have arrived.
        await(() -> newsTitles(first).size() == 4);
        assertEquals(TOP_NEWS, newsTitles(first));
        // measure(0, 0) passes unspecified size specs; the layout at 480 x 4000 then makes the
        // list create holders for its first items.
        first.measure(0, 0);
        first.layout(0, 0, 480, 4000);
        assertTrue(first.findViewHolderForAdapterPosition(0) != null);

        RecyclerView strip = activity.findViewById(R.id.tabs);
        assertEquals(5, strip.getAdapter().getItemCount());
        TextView firstTab = (TextView) strip.getLayoutManager().findViewByPosition(0);
        assertEquals("Top News", firstTab.getText().toString());
        assertTrue(firstTab.isSelected());

        // a tab of the strip opens its page; a tab chosen elsewhere opens the news destination on its page
        strip.getLayoutManager().findViewByPosition(1).performClick();
        // A strip click changes the page synchronously, so no wait is needed here.
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.pager)).getCurrentItem());
        // Tab id 204 sits at pager position 3, so selecting it from outside the strip has to move
        // the pager there. That move happens asynchronously, hence the await.
        activity.selectTab(204);
        await(() -> ((ViewPager2) activity.findViewById(R.id.pager)).getCurrentItem() == 3);
    }

    private static void showsKind(MainActivity activity, int position, Class<?> holder, String... titles) throws Exception {
        RecyclerView list = page(activity, position);
        // Compared as sets, so the test depends only on which titles a tab lists, not on their
        // order.
        await(() -> new HashSet<>(titles(list)).equals(new HashSet<>(Arrays.asList(titles))));
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // The first row's holder class shows which item kind the tab's adapter renders.
        assertEquals(holder, list.findViewHolderForAdapterPosition(0).getClass());
    }

    @Test
    public void eachTabKindListsWhatTheStandInServesForIt() throws Exception {
        MainActivity activity = main();
        showsKind(activity, 1, NewsViewHolder.class, "Researchers map an underwater canyon off the coast",
                "Floods close mountain roads in the north", "Leaders agree on a regional water plan");
        showsKind(activity, 2, InfographicViewHolder.class, "Exports by sector", "How the new tram lines run");
        showsKind(activity, 3, PhotoGalleryViewHolder.class, "Spring festival in the old town", "Storks return to the wetlands");
        showsKind(activity, 4, VideoGalleryViewHolder.class, "Underwater canyon survey", "Cup final highlights");
    }

    private static void pull(RecyclerView list) {
        // Assumes the list sits directly inside its SwipeRefreshLayout. A swipe gesture is not
        // simulated; instead the layout's private mListener is read by reflection and its
        // onRefresh is called, as a swipe would do.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    @Test
    public void pullToRefreshBringsAnAddedItemAndDropsADeletedOne() throws Exception {
        MainActivity activity = main();
        RecyclerView world = page(activity, 1);
        await(() -> titles(world).contains("Floods close mountain roads in the north"));

        api.putItem("news", news(2014, 4, "Night trains return to the coast"));
        api.removeItem("news", 2012);
        try {
            pull(world);
            await(() -> titles(world).contains("Night trains return to the coast")
                    && !titles(world).contains("Floods close mountain roads in the north"));
            // The spinner must also stop once the refresh has completed.
            await(() -> !((SwipeRefreshLayout) world.getParent()).isRefreshing());
        } finally {
            api.removeItem("news", 2014);
            api.putItem("news", news(2012, 2, "Floods close mountain roads in the north"));
        }
    }

    private static JsonObject news(int id, int order, String headline) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("newsId", id);
        item.addProperty("tabId", 202);
        item.addProperty("languageId", 2);
        item.addProperty("newsOrder", order);
        item.addProperty("headline", headline);
        return item;
    }

    @Test
    public void aFailedRefreshEndsTheSpinnerAndKeepsTheList() throws Exception {
        MainActivity activity = main();
        RecyclerView first = page(activity, 0);
        await(() -> newsTitles(first).size() == 4);
        // From now on every request answers HTTP 500. The @Before method switches this off again
        // for the next test.
        api.setFailing(true);
        pull(first);
        await(() -> !((SwipeRefreshLayout) first.getParent()).isRefreshing());
        // After the failed refresh, the list must still show the same four headlines in the same
        // order.
        assertEquals(TOP_NEWS, newsTitles(first));
    }

    /** Taps a view of the first item shown by a holder of that kind, and gives the item. */
    private static BaseItem tapFirst(MainActivity activity, int position, Class<?> kind, int viewId) throws Exception {
        RecyclerView list = page(activity, position);
        await(() -> !items(list).isEmpty());
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        int at = 0;
        while (!kind.isInstance(list.findViewHolderForAdapterPosition(at))) at++;
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(viewId).performClick();
        // Holder and item are matched by the same adapter position.
        return items(list).get(at);
    }

    private static Intent tapFirst(MainActivity activity, int position, Class<?> kind) throws Exception {
        tapFirst(activity, position, kind, R.id.card_view);
        // A card tap is expected to start its detail screen from the main activity, so the intent
        // is read from that activity's shadow.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tappingAnItemStartsTheDetailScreenOfItsKind() throws Exception {
        MainActivity activity = main();
        Intent news = tapFirst(activity, 0, NewsViewHolder.class);
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        // The first news row of the first tab (tab 201) is item 2001 at position 0.
        assertEquals(201, news.getIntExtra("tab_id", -1));
        assertEquals(0, news.getIntExtra("item_position", -1));
        assertEquals(2001, news.getIntExtra("item_id", -1));

        Intent infographic = tapFirst(activity, 2, InfographicViewHolder.class);
        assertEquals(InfographicDetailActivity.class.getName(), infographic.getComponent().getClassName());
        assertTrue(infographic.getIntExtra("item_position", -1) >= 0);

        Intent photo = tapFirst(activity, 3, PhotoGalleryViewHolder.class);
        assertEquals(PhotoGalleryDetailActivity.class.getName(), photo.getComponent().getClassName());
        // Either gallery may come first in the list, so any of the tab's ids is accepted.
        assertTrue(Arrays.asList(2201, 2202).contains(photo.getIntExtra("item_id", -1)));

        Intent video = tapFirst(activity, 4, VideoGalleryViewHolder.class);
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(Arrays.asList(2301, 2302).contains(video.getIntExtra("item_id", -1)));
    }

    @Test
    public void theShareButtonOfEachKindSharesTheItemsLink() throws Exception {
        MainActivity activity = main();
        // Indexed by pager position. Position 1 is null because the loop below skips it.
        Class<?>[] kinds = {NewsViewHolder.class, null, InfographicViewHolder.class, PhotoGalleryViewHolder.class, VideoGalleryViewHolder.class};
        for (int position : new int[]{0, 2, 3, 4}) {
            BaseItem item = tapFirst(activity, position, kinds[position], R.id.share_button);
            // The chooser is read from the application's shadow, not the activity's.
            Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // The link is fetched with a reflective call to the item's getShareLink. The shared
            // text must equal it and the subject must equal the item's title.
            String link = ReflectionHelpers.callInstanceMethod(item, "getShareLink");
            assertFalse(link.isEmpty());
            assertEquals(link, shared.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(item.getTitle(), shared.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }
}
