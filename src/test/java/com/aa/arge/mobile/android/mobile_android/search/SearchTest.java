/*
 * Drives SearchListActivity under Robolectric against a NewsApiStandIn whose address is put in the
 * news.api.base system property before any test runs. Each test opens the activity with a
 * search_query extra. It then polls the main looper through results until the progress view is
 * gone and the list shows the expected news ids. It switches result kinds through the bottom
 * navigation, submits new queries through the toolbar SearchView, and taps the first row to check
 * the detail intent it starts. Further tests cover the launch from MainActivity's search field and
 * the warn-and-close path when no query is given.
 */
package com.aa.arge.mobile.android.mobile_android.search;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.arge.mobile.android.mobile_android.MainActivity;
import com.aa.arge.mobile.android.mobile_android.R;
import com.aa.arge.mobile.android.mobile_android.activities.SearchListActivity;
import com.aa.arge.mobile.android.mobile_android.activities.SingleNewsDetailActivity;
import com.aa.arge.mobile.android.mobile_android.activities.VideoDetailActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.news.ui.SearchAdapter;
import app.news2.GeneralNewsItem;
import stubs.NewsApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Shared by every test in the class; it is started once in startApi and stopped once in
     * stopApi.
     */
    private static NewsApiStandIn api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = NewsApiStandIn.start();
        // Set right after start, so the property always names a running server while this class's
        // tests run.
        System.setProperty("news.api.base", api.baseUrl());
    }

    @AfterClass
    public static void stopApi() {
        // Cleared before the server stops, so a later test class never sees the address of a
        // stopped server.
        System.clearProperty("news.api.base");
        api.stop();
    }

    @Before
    public void english() {
        // Stores English (language id 2, code en) before each test; commit writes synchronously,
        // so the values are in place before open builds the activity.
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.aa.arge.mobile.android.aa_mobile_store_key", Context.MODE_PRIVATE).edit()
                .putString("key_application_language_id", "2").putString("key_application_language_code", "en").commit();
    }

    private static SearchListActivity open(String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class).putExtra("search_query", query);
        // setup drives create, start, resume and visible, so the activity comes back fully resumed
        // with its views in place.
        return Robolectric.buildActivity(SearchListActivity.class, intent).setup().get();
    }

    /** The ids the shown result list holds once the stand-in's answer is in (or the expected ones appear). */
    private static List<Integer> results(SearchListActivity activity, Integer... expected) throws InterruptedException {
        List<Integer> ids = null;
        // Polls up to 200 times with 25 ms sleeps, about five seconds in all; if the expected ids
        // never show up, the last snapshot is still returned, so the caller's assertEquals reports
        // the mismatch.
        for (int i = 0; i < 200; i++) {
            // Runs queued main-thread work, so results posted back to the main thread reach the
            // adapter before it is read.
            shadowOf(getMainLooper()).idle();
            // A fresh list on each pass, so the ids reflect only the adapter's current contents.
            ids = new ArrayList<>();
            SearchAdapter<?> adapter = (SearchAdapter<?>) ((RecyclerView) activity.findViewById(R.id.list_recycler)).getAdapter();
            for (Object item : adapter.items) ids.add(((GeneralNewsItem) item).getNewsId());
            boolean answered = activity.findViewById(R.id.progress_parent).getVisibility() == View.GONE;
            // Both checks are needed: a hidden progress view marks an answer, and matching ids
            // keep the previous query's list from being taken as the new one. With no expected
            // ids, an empty list after the answer ends the loop.
            if (answered && ids.equals(Arrays.asList(expected))) break;
            Thread.sleep(25);
        }
        return ids;
    }

    private static void select(SearchListActivity activity, int menuId) {
        ((BottomNavigationView) activity.findViewById(R.id.search_nav_view)).setSelectedItemId(menuId);
        shadowOf(getMainLooper()).idle();
    }

    private static void search(SearchListActivity activity, String query) {
        Toolbar toolbar = activity.findViewById(R.id.search_toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, true);
    }

    private static Intent tapFirst(SearchListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.list_recycler);
        // The list is measured and laid out by hand in a 1000 by 2000 area so the RecyclerView
        // creates child views; without this, getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        // Robolectric records started intents instead of launching them; this takes the next one
        // recorded for the activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachKindListsWhatTheStandInFindsForItsSearchType() throws Exception {
        SearchListActivity activity = open("canyon");
        // the article is in two tabs, the video gallery shares the word: only the kind asked for comes back
        assertEquals(Collections.singletonList(50004), results(activity, 50004));
        // The first kind shown is articles: the row opens SingleNewsDetailActivity with the
        // article id.
        Intent news = tapFirst(activity);
        assertEquals(SingleNewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(50004, news.getIntExtra("news_item_newsId", -1));

        // Switching the bottom navigation to videos lists the video gallery for the same word.
        select(activity, R.id.video_search_menu);
        assertEquals(Collections.singletonList(2301), results(activity, 2301));
        Intent video = tapFirst(activity);
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(2301, video.getIntExtra("video_gallery_id", -1));

        // a new query starts over on the first kind
        search(activity, "storks");
        // The first kind finds nothing for storks, so results waits only for the progress view to
        // go.
        assertEquals(Collections.emptyList(), results(activity));
        select(activity, R.id.photo_search_menu);
        assertEquals(Collections.singletonList(2202), results(activity, 2202));
        // Photo rows carry their id as photo_item_id; the target activity class is not checked
        // here.
        assertEquals(2202, tapFirst(activity).getIntExtra("photo_item_id", -1));

        search(activity, "tram");
        select(activity, R.id.infographic_search_menu);
        assertEquals(Collections.singletonList(2102), results(activity, 2102));
    }

    @Test
    public void aWordThatMatchesNothingListsNothingAndASecondQueryReplacesIt() throws Exception {
        // A query that finds nothing still hides the progress view and leaves the list empty.
        SearchListActivity activity = open("zzyzx");
        assertEquals(Collections.emptyList(), results(activity));
        search(activity, "exports");
        assertEquals(Collections.singletonList(50002), results(activity, 50002));
        search(activity, "penalties");
        assertEquals(Collections.singletonList(50003), results(activity, 50003));
    }

    @Test
    public void theMenusSearchFieldOpensTheResultsForItsText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView field = main.findViewById(R.id.search_text);
        field.setText("canyon");
        // Plays the keyboard's search key on a field that already holds the text.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("canyon", started.getStringExtra("search_query"));
    }

    @Test
    public void withoutAQueryTheActivityWarnsAndCloses() {
        // Built without an intent, so no search_query extra is present.
        SearchListActivity activity = Robolectric.buildActivity(SearchListActivity.class).setup().get();
        assertEquals(activity.getString(R.string.search_min_character_warning), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
