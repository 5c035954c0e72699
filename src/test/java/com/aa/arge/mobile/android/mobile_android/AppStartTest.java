package com.aa.arge.mobile.android.mobile_android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.content.model.Language;
import app.content.model.Tab;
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
        api.setFailing(false);
        api.setLatestVersion(null);
        // the token Firebase hands the app; init reports success only with one
        component().store.putString(14, "token");
    }

    private static AppComponent component() {
        return ((MobileNewsApplication) RuntimeEnvironment.getApplication()).getComponent();
    }

    // the app's requests answer on OkHttp's threads and come back through the main looper
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Intent startSplash() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        assertTrue(splash.get().isFinishing());
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    private static AlertDialog shownDialog() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstStartAsksForTheLanguageStoresItsTabsAndOpensTheTutorial() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ListView languages = shownDialog().getListView();
        int english = -1;
        for (int i = 0; i < languages.getAdapter().getCount(); i++) {
            if (((Language) languages.getAdapter().getItem(i)).getCode().equals("en")) english = i;
        }
        languages.performItemClick(null, english, english);

        await(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        assertEquals(TutorialActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", component().store.getString(7));
        assertEquals("en", component().store.getString(6));
        List<Tab> tabs = component().tabDao.get().getTabs(2);
        assertEquals("Top News", tabs.get(0).getName());
        assertEquals(5, tabs.size());
    }

    @Test
    public void aLaterStartOpensTheMainScreenWithoutUpdateDialog() throws Exception {
        component().store.putString(7, "1");
        Intent next = startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(component().tabDao.get().getTabs(1).isEmpty());

        Robolectric.buildActivity(MainActivity.class, next).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    @Test
    public void aLanguageNoLongerOfferedBringsTheDialogBack() throws Exception {
        component().store.putString(7, "99");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(3, shownDialog().getListView().getAdapter().getCount());
        assertEquals("Your selected language is no longer available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }

    @Test
    public void aFailedInitStaysOnTheSplash() throws Exception {
        component().store.putBoolean(10, false);
        component().store.putString(7, "2");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // the language list arrives; the init request that follows finds the server failing
        for (int i = 0; i < 400 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(20);
        api.setFailing(true);
        String error = RuntimeEnvironment.getApplication().getString(R.string.unknown_error);
        await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(component().languageRepositoryProvider.get().getAll().isEmpty());
        assertTrue(component().tabDao.get().getTabs(2).isEmpty());
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        assertFalse(splash.get().isFinishing());
    }

    @Test
    public void theUpdateDialogShowsTheVersionInitStored() throws Exception {
        component().store.putString(7, "2");
        api.setLatestVersion("3.0.0");
        Robolectric.buildActivity(MainActivity.class, startSplash()).setup();
        AlertDialog dialog = shownDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString().contains("3.0.0"));
    }

    @Test
    public void theFabOpensAndClosesTheSheet() throws Exception {
        component().store.putString(7, "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startSplash()).setup().get();
        main.mBinding.fab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, main.mBehavior.state);
        assertEquals(View.VISIBLE, main.mBinding.blur.getVisibility());

        main.mBinding.fab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, main.mBehavior.state);
        assertEquals(View.GONE, main.mBinding.blur.getVisibility());
    }
}
