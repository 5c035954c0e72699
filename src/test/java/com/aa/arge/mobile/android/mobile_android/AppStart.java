/*
 * Runs the whole app in one Robolectric test, with a deque of ActivityControllers as the back
 * stack and the visible activity on top. start gives the messaging service its token, clears old
 * screenshots, opens the launcher activity, then alternates act and step for each action. step
 * lets the looper and network go quiet, follows activities started or finished, and has show print
 * texts and save a screenshot of each root view. Lookups search a showing dialog of the top
 * activity before the activity's own window, so taps and typing reach the dialog first.
 */
package com.aa.arge.mobile.android.mobile_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.aa.arge.mobile.android.mobile_android.service.gms.push.PushMessagingService;
import stubs.FirebaseMessagingStandIn;
import stubs.NewsApiStandIn;

/**
 * The start command (see README): launches the app under Robolectric as a phone does, from the manifest's launcher
 * activity, following each activity that one starts, against the API stand-in. After each step it prints the
 * activity and the texts of its visible views, and saves a screenshot in target/screens. The user's steps come in
 * the system property "actions", separated by ';':
 * tap:TEXT (a view showing TEXT, or its clickable parent), tap:#id, type:#id=TEXT (types and submits), back,
 * wait:SECONDS, page:#id=N (a pager's page), nav:#id (a bottom-navigation item), relaunch (the launcher again).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    /**
     * Pushed by open, popped when an activity finishes or on relaunch; its top is the activity
     * every lookup and action works on.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Remembered so show prints a toast only once, not again at each later step while it stays the
     * latest.
     */
    private String lastToast;
    /**
     * Counts saved screenshots; the number prefixes each file name, so the files sort in the order
     * taken.
     */
    private int shot;

    /**
     * Starts the API and points the news.api.base property at it before the test runs, so the
     * app's requests go there.
     */
    @BeforeClass
    public static void startApi() {
        try {
            System.setProperty("news.api.base", NewsApiStandIn.start().baseUrl());
        } catch (java.io.IOException e) {
            // This method declares no checked exceptions, so the IOException from start() is
            // rethrown unchecked and fails the class.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() throws Exception {
        // what Firebase does on a phone: the messaging service gets the device token when the app starts
        FirebaseMessagingStandIn firebase = new FirebaseMessagingStandIn();
        // Replaced before the token is handed over, so code asking the provider for a topic
        // subscriber gets this object.
        MobileNewsApplication.instance.getComponent().topicSubscriberProvider = () -> firebase;
        // runBlocking lets Java call the suspending getToken and wait for its result, which
        // onNewToken then receives as the device token.
        new PushMessagingService().onNewToken(kotlinx.coroutines.BuildersKt.runBlocking(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> firebase.getToken(continuation)));
        // listFiles gives null when the folder does not exist yet, which the loop condition
        // covers.
        File[] old = new File("target/screens").listFiles();
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        step("start");
        // Blank entries, such as one after a trailing ';', are skipped; each other action is done
        // and then shown.
        for (String action : System.getProperty("actions", "").split(";")) {
            if (!action.trim().isEmpty()) {
                act(action.trim());
                step(action.trim());
            }
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume to visible, as a launch on a
        // phone does.
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    private Activity top() {
        return stack.peek().get();
    }

    /** Lets the main thread and the background work run until nothing is left to do, then follows new activities. */
    private void step(String what) throws Exception {
        // At most 8 hops per step, so activities that keep starting each other cannot loop
        // forever.
        for (int round = 0; round < 8; round++) {
            settle();
            Intent next = shadowOf(top()).getNextStartedActivity();
            // With the top finished and nothing new started, the finished one is destroyed and the
            // one below is brought back to the front, as Back does on a phone.
            while (stack.size() > 1 && top().isFinishing() && next == null) {
                stack.pop().pause().stop().destroy();
                stack.peek().restart().start().resume().visible();
            }
            // An intent without a component names no class to build, so it ends the following just
            // as no intent does.
            if (next == null || next.getComponent() == null) break;
            // A finishing activity that started another is destroyed; otherwise it stays under the
            // new one, stopped.
            if (top().isFinishing()) stack.pop().pause().stop().destroy();
            else stack.peek().pause().stop();
            open(next);
        }
        for (View root : roots()) pageLoaded(root);
        show(what);
    }

    /** What a phone's WebView does once its page is in, which Robolectric's doesn't: it reports the progress of 100. */
    private static void pageLoaded(View view) {
        if (view instanceof android.webkit.WebView) {
            android.webkit.WebView web = (android.webkit.WebView) view;
            org.robolectric.shadows.ShadowWebView shadow = shadowOf(web);
            boolean page = shadow.getLastLoadDataWithBaseURL() != null || shadow.getLastLoadData() != null
                    || shadow.getLastLoadedUrl() != null;
            if (page && shadow.getWebChromeClient() != null) shadow.getWebChromeClient().onProgressChanged(web, 100);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) pageLoaded(((ViewGroup) view).getChildAt(i));
        }
    }

    private void settle() throws InterruptedException {
        int quiet = 0;
        // Idles the main looper every 25 ms and stops after 20 quiet rounds in a row, about half a
        // second, or after 800 rounds, about 20 seconds; any pending task or running HTTP call
        // resets the count to zero.
        for (int i = 0; i < 800 && quiet < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            // The same client AppComponent gives the app, so its dispatcher sees every call the
            // app makes through it.
            boolean calls = MobileNewsApplication.instance.getComponent().okHttpClientProvider.get().dispatcher()
                    .runningCallsCount() > 0;
            quiet = shadowOf(Looper.getMainLooper()).isIdle() && !calls ? quiet + 1 : 0;
        }
    }

    private void act(String action) throws Exception {
        // Limit 2 splits only at the first colon, so typed text may contain colons.
        String[] parts = action.split(":", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "tap":
                View view = arg.startsWith("#") ? byId(arg.substring(1)) : byText(arg);
                // Climbs from a text to its clickable parent but stops at a direct child of an
                // AdapterView, whose rows take item clicks instead of performClick.
                while (view != null && !view.isClickable() && view.getParent() instanceof View
                        && !(view.getParent() instanceof android.widget.AdapterView)) {
                    view = (View) view.getParent();
                }
                if (view != null && view.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else if (view == null || !view.performClick()) {
                    System.out.println("  (nothing to tap: " + arg + ")");
                }
                break;
            case "type":
                // The id runs from after '#' to the first '=' and the rest is the text:
                // type:#query=tram lines puts tram lines in the field with id query, then sends
                // the search action.
                EditText field = (EditText) byId(arg.substring(1, arg.indexOf('=')));
                field.setText(arg.substring(arg.indexOf('=') + 1));
                field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
                break;
            case "page":
                View pager = byId(arg.substring(1, arg.indexOf('=')));
                int page = Integer.parseInt(arg.substring(arg.indexOf('=') + 1));
                // setCurrentItem with false jumps to the page without the scroll animation.
                if (pager instanceof androidx.viewpager2.widget.ViewPager2) {
                    ((androidx.viewpager2.widget.ViewPager2) pager).setCurrentItem(page, false);
                } else {
                    ((androidx.viewpager.widget.ViewPager) pager).setCurrentItem(page, false);
                }
                break;
            case "nav":
                int item = id(arg.substring(1));
                ((com.google.android.material.bottomnavigation.BottomNavigationView) top().findViewById(id("nav_view")))
                        .setSelectedItemId(item);
                break;
            case "relaunch":
                while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
                open(RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
                break;
            case "back":
                top().onBackPressed();
                break;
            case "wait":
                // wait:1.5 gives 1500 ms, about fifteen rounds, each moving the looper's clock by
                // 100 ms and sleeping 100 ms of real time so background threads progress too.
                long end = System.currentTimeMillis() + (long) (Double.parseDouble(arg) * 1000);
                while (System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                    Thread.sleep(100);
                }
                break;
            default:
                System.out.println("  (unknown action: " + action + ")");
        }
    }

    private int id(String name) {
        // getIdentifier looks the name up among the app package's id resources and gives 0 when
        // there is none.
        return top().getResources().getIdentifier(name, "id", top().getPackageName());
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog made on the top activity counts, listed first so lookups reach it
        // before the window beneath.
        if (dialog != null && dialog.isShowing() && owner(dialog) == top()) roots.add(dialog.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The activity a dialog was made on: a phone closes its dialogs with it. */
    private static Context owner(Dialog dialog) {
        Context context = dialog.getContext();
        // Unwraps ContextWrappers, such as a themed context, until an Activity or a context that
        // wraps nothing is reached.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private View byId(String name) {
        for (View root : roots()) {
            View view = root.findViewById(id(name));
            if (view != null) return view;
        }
        return null;
    }

    private View byText(String text) {
        for (View root : roots()) {
            View view = find(root, text);
            if (view != null) return view;
        }
        return null;
    }

    private static View find(View view, String text) {
        // Depth first, in child order: the first visible TextView whose whole text equals the
        // given text wins, and hidden subtrees are skipped.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Views off screen or fully clipped are left out; WebViews are kept whatever their rect,
        // as their text comes from the shadow's recorded loads.
        if (!(view instanceof android.webkit.WebView) && !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty field shows its hint in brackets, e.g. [Search], to tell it apart from
            // typed text.
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) out.add(text.toString().replace('\n', ' '));
        } else if (view instanceof android.webkit.WebView) {
            org.robolectric.shadows.ShadowWebView web = shadowOf((android.webkit.WebView) view);
            String page = web.getLastLoadedUrl();
            // HTML given through loadDataWithBaseURL wins over loadData, which wins over the last
            // loaded URL.
            if (web.getLastLoadDataWithBaseURL() != null) page = web.getLastLoadDataWithBaseURL().data;
            else if (web.getLastLoadData() != null) page = web.getLastLoadData().data;
            if (page != null) {
                // Drops script and style blocks with their content, then every remaining tag, then
                // collapses whitespace, leaving the page's readable text.
                page = page.replaceAll("(?s)<(script|style)[^>]*>.*?</\\1>", " ").replaceAll("<[^>]*>", " ")
                        .replaceAll("\\s+", " ").trim();
                // Only the first 300 characters are printed.
                out.add("(web page) " + page.substring(0, Math.min(300, page.length())));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private void show(String what) throws Exception {
        System.out.println("== " + what + " -> " + top().getClass().getSimpleName());
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("  toast: " + toast);
        lastToast = toast;
        for (View root : roots()) {
            List<String> out = new ArrayList<>();
            texts(root, out);
            for (String text : out) System.out.println("  " + text);
            // Each root gets its own screenshot, named after the top activity, so a showing dialog
            // yields two files.
            save(root, top().getClass().getSimpleName());
        }
    }

    private void save(View root, String name) throws Exception {
        // A root not yet laid out has no size, and createBitmap rejects a zero width or height, so
        // it is skipped.
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // a phone draws frame after frame: the first starts the images' fade-in, the one half a second later is saved
        root.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // Clears the first frame so the second is not drawn over it.
        bitmap.eraseColor(0);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Shot 3 of MainActivity is written as 03-MainActivity.png; Locale.ROOT keeps the digits
        // ASCII whatever the default locale.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format(Locale.ROOT, "%02d-%s.png", ++shot, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
