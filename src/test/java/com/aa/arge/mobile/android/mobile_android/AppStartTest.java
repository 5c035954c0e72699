package com.aa.arge.mobile.android.mobile_android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.content.model.Language;
import app.content.model.Tab;
import com.aa.arge.mobile.android.mobile_android.activities.SearchListActivity;
import com.aa.arge.mobile.android.mobile_android.activities.SettingsActivity;
import com.aa.arge.mobile.android.mobile_android.activities.TutorialActivity;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import di.AppComponent;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.NewsApiStandIn;

/** Start: splash (languages, choice, init), tutorial on the first start, main screen with its sheet and update dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static NewsApiStandIn api;

    @BeforeClass
    public static void startApi() throws IOException {
        api = NewsApiStandIn.start();
        System.setProperty("news.api.base", api.baseUrl());
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
        System.clearProperty("news.api.base");
    }

    @Before
    public void resetApi() {
        // Undoes the previous test's settings: answers succeed again, and with no latest version
        // set the main screen has no update to offer.
        api.setFailing(false);
        api.setLatestVersion(null);
        // the token Firebase hands the app; init reports success only with one
        component().store.putString(14, "token");
    }

    /**
     * Every test reads and seeds state through the application's single component, so store and
     * tab changes made here are the ones the activities see.
     */
    private static AppComponent component() {
        return ((MobileNewsApplication) RuntimeEnvironment.getApplication()).getComponent();
    }

    // the app's requests answer on OkHttp's threads and come back through the main looper
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for at most 400 rounds of 20 ms, about 8 seconds. Each round idles the main looper
        // first, so callbacks posted back from the network threads run before the condition is
        // checked again.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checking once more after the loop makes a condition that never became true fail the test
        // here, instead of at a later assertion.
        assertTrue(done.getAsBoolean());
    }

    private static Intent startSplash() throws InterruptedException {
        // setup() runs the splash through create, start and resume, which starts its language and
        // init requests.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // peek leaves the started intent in place; getNextStartedActivity below consumes it, so
        // the caller gets it exactly once.
        await(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        // The splash must finish itself when it hands off, or it would remain on the back stack.
        assertTrue(splash.get().isFinishing());
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    private static AlertDialog shownDialog() throws InterruptedException {
        // Waits for the latest dialog to be both present and showing, because a dialog created
        // earlier but already dismissed would otherwise pass.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstStartAsksForTheLanguageStoresItsTabsAndOpensTheTutorial() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ListView languages = shownDialog().getListView();
        int english = -1;
        // The position of English is looked up by its code, so the test does not depend on the
        // order of the list.
        for (int i = 0; i < languages.getAdapter().getCount(); i++) {
            if (((Language) languages.getAdapter().getItem(i)).getCode().equals("en")) english = i;
        }
        // Clicking the item stands in for the user's choice and triggers tab loading and init.
        languages.performItemClick(null, english, english);

        await(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        // Choosing English leaves "2" in entry 7 and "en" in entry 6, and the tabs are then read
        // back under id 2.
        assertEquals("2", component().store.getString(7));
        assertEquals("en", component().store.getString(6));
        List<Tab> tabs = component().tabDao.get().getTabs(2);
        assertEquals("Top News", tabs.get(0).getName());
        assertEquals(5, tabs.size());

        // the tutorial's pages with their indicator; close leads to the main screen
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, next).setup().get();
        // The pager and its indicator must have the same count, four, so that every page has a
        // dot.
        assertEquals(4, tutorial.mBinding.tabPager.getAdapter().getItemCount());
        assertEquals(4, tutorial.mBinding.tabIndicator.getTabCount());
        tutorial.mBinding.close.performClick();
        // Close starts MainActivity and finishes the tutorial, so back does not return to it.
        assertEquals(MainActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void aLaterStartOpensTheMainScreenWithoutUpdateDialog() throws Exception {
        // With a language already stored, the splash skips both the dialog and the tutorial.
        component().store.putString(7, "1");
        Intent next = startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The tabs under id 1 were fetched during this start, since the store was seeded with only
        // the language.
        assertFalse(component().tabDao.get().getTabs(1).isEmpty());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // resetApi cleared the latest version, so either no dialog was ever made or none is
        // showing.
        assertTrue(dialog == null || !dialog.isShowing());
        // Tearing the activity down unregisters what it registered, so nothing leaks into the next
        // test.
        main.pause().stop().destroy();
    }

    @Test
    public void aLanguageNoLongerOfferedBringsTheDialogBack() throws Exception {
        component().store.putString(7, "99");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The dialog is shown again with the three languages offered, a toast explains why, and
        // nothing is started.
        assertEquals(3, shownDialog().getListView().getAdapter().getCount());
        assertEquals("Your selected language is no longer available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }

    private static void assertStaysWithError(ActivityController<SplashActivity> splash) throws InterruptedException {
        // The expected text is read from the app's resources, so the check follows the message the
        // app actually shows.
        String error = RuntimeEnvironment.getApplication().getString(R.string.unknown_error);
        await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        // On failure the splash neither starts anything nor finishes, so the user stays on it.
        assertFalse(splash.get().isFinishing());
    }

    @Test
    public void aFailedInitStaysOnTheSplash() throws Exception {
        // init answers, but without a messaging token it reports failure
        component().store.putString(14, "");
        component().store.putString(7, "2");
        assertStaysWithError(Robolectric.buildActivity(SplashActivity.class).setup());
        // The tabs were stored even though init failed, so loading the tabs completed before init
        // reported its failure.
        assertFalse(component().tabDao.get().getTabs(2).isEmpty());

        // the server fails: no language list, no init
        api.setFailing(true);
        component().store.putString(14, "token");
        // Clearing the cached languages makes the splash ask the failing server again, rather than
        // reuse the list from the first half.
        component().languageRepositoryProvider.get().clear();
        // Resetting the toast keeps the first half's identical error toast from satisfying the
        // wait below.
        ShadowToast.reset();
        assertStaysWithError(Robolectric.buildActivity(SplashActivity.class).setup());
    }

    @Test
    public void theUpdateDialogShowsTheVersionInitStored() throws Exception {
        component().store.putString(7, "2");
        // With 3.0.0 offered as the latest version, init stores it and the main screen's update
        // dialog names it.
        api.setLatestVersion("3.0.0");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, startSplash()).setup();
        AlertDialog dialog = shownDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString().contains("3.0.0"));
        main.pause().stop().destroy();
    }

    @Test
    public void theFabOpensAndClosesTheSheet() throws Exception {
        component().store.putString(7, "2");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, startSplash()).setup();
        MainActivity main = controller.get();
        main.mBinding.fab.performClick();
        // Idling one second lets the sheet's delayed and animated steps finish before its state is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first click moves the sheet to state 3 and shows the blur; the second click below
        // returns it to 4 and hides the blur.
        assertEquals(3, main.mBehavior.state);
        assertEquals(View.VISIBLE, main.mBinding.blur.getVisibility());

        main.mBinding.fab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, main.mBehavior.state);
        assertEquals(View.GONE, main.mBinding.blur.getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void theSheetMenuAndTheAppEventsDriveTheMainScreen() throws Exception {
        component().store.putString(7, "2");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, startSplash()).setup();
        MainActivity main = controller.get();
        LinearLayout tabs = main.findViewById(R.id.bottom_menu_start);
        LinearLayout entries = main.findViewById(R.id.bottom_menu_end);
        // The sheet's tab entries are filled in asynchronously from the stored tabs, so the test
        // waits until all five exist.
        await(() -> tabs.getChildCount() == 5);
        assertEquals("World", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(main.getString(R.string.settings), ((TextView) entries.getChildAt(0)).getText().toString());

        // a tab entry selects that tab on the news screen (through the app's broadcast)
        main.navController.navigate(R.id.navigation_fragment_reading_list);
        tabs.getChildAt(1).performClick();
        await(() -> main.navController.getCurrentDestination().getId() == R.id.navigation_fragment_news);
        // The argument equals the clicked child's index: entry 1, "World", selects tab position 1.
        assertEquals(1, main.navController.getCurrentBackStackEntry().getArguments().getInt("selected_tab_position"));

        entries.getChildAt(0).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TextView search = main.findViewById(R.id.search_text);
        search.setText("economy");
        // The search action starts SearchListActivity with the typed text as "search_query".
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent searchIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), searchIntent.getComponent().getClassName());
        assertEquals("economy", searchIntent.getStringExtra("search_query"));

        // the connection bar and the reading-list badge follow the app's events
        main.sendBroadcast(new Intent("noConnectivity"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.mBinding.connectionStatusText.getVisibility());
        main.sendBroadcast(new Intent("boadcast_reading_list_badge_action").putExtra("broadcast_badge_event", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.mBinding.navView.getBadge(R.id.navigation_fragment_reading_list));

        // a pause and a resume leave the screen's receiver registered once
        controller.pause().resume();
        // After pause and resume, the application holds the tab receiver exactly once, so resuming
        // does not register it a second time.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver == main.getTabReceiver()).count());
        controller.pause().stop().destroy();
    }
}
