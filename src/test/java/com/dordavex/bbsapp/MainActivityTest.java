/*
 * Robolectric tests that drive MainActivity through its lifecycle and check its web view,
 * permission flow, back-key handling and resume logic. The start helper can grant four runtime
 * permissions, builds the activity from the package's launch intent and runs it to resumed.
 * webView finds the page by its view id, and logged searches Robolectric's captured log lines,
 * where the statistics and guide SDK classes write the arguments they get. The tests read state
 * through these helpers, through shadows and through reflection on private fields.
 */
package com.dordavex.bbsapp;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.time.Duration;

import com.tencent.tinker.loader.app.TinkerApplication;

import org.apache.cordova.splashscreen.SplashScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/**
 * instrumentedPackages makes Robolectric also instrument the classes in the app's own package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.dordavex.bbsapp")
public class MainActivityTest {
    /**
     * The first page the activity loads; while it shows, one back press finishes the activity.
     */
    static final String START = "file:///android_asset/www/cordovaInit.html";
    /**
     * The forum home page; back here asks through a dialog instead of finishing.
     */
    static final String HOME = "http://bbs.forum-app.example/app.php?m=App&c=Index&a=index";

    /**
     * With granted false nothing is granted, so the activity has to ask; setup() runs create,
     * start and resume.
     */
    private ActivityController<MainActivity> start(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, CALL_PHONE);
        }
        // Uses the launcher intent so the activity sees the same action as a real app start.
        return Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    private static WebView webView(MainActivity activity) {
        // Returns null until the activity has created its web view, which the permission test
        // relies on.
        return activity.findViewById(100);
    }

    /**
     * Needs an exact match, so a message with extra text under the same tag does not count.
     */
    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg));
    }

    @Test
    public void appStartsThroughTinkerIntoSampleApplicationLike() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SampleApplication);
        // TinkerApplication keeps its delegate in private fields, so reflection reads mBridge and
        // then the bridge's mApplicationLike.
        Object bridge = field(app, TinkerApplication.class, "mBridge");
        assertTrue(field(bridge, bridge.getClass(), "mApplicationLike") instanceof SampleApplicationLike);
    }

    @Test
    public void launcherWithPermissionsLoadsStartPageAndReportsChannel() {
        MainActivity activity = start(true).get();
        // Runs the work posted to the main looper, so loading and start-up logging are done before
        // the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(START, shadowOf(webView(activity)).getLastLoadedUrl());
        assertTrue(logged("StatConfig", "installChannel=bbs_official"));
        assertTrue(logged("StatService", "event onCreate "));
        // The channel given to the guide SDK is the app name joined to the statistics channel by
        // an underscore.
        assertTrue(logged("GuideSdk", "init 葫芦娃论坛app 9 葫芦娃论坛app_bbs_official 9656 1"));
    }

    @Test
    public void withoutPermissionsRequestsThemAndLoadsOnlyOnTheAnswer() {
        MainActivity activity = start(false).get();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The activity asks under code 123456 and, with nothing granted, does not create the web
        // view until it gets an answer.
        assertEquals(123456, request.requestCode);
        assertEquals(11, request.requestedPermissions.length);
        assertNull(webView(activity));

        // An answer under another request code is ignored, so the page is still absent.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(webView(activity));
        // The matching code loads the start page even though the answer is a denial.
        activity.onRequestPermissionsResult(123456, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(START, shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void backKeyAsksOnForumHomeFinishesOnStartPageElseStays() {
        MainActivity activity = start(true).get();
        webView(activity).loadUrl("http://bbs.forum-app.example/app.php?m=App&c=Thread&a=index");
        // The latest alert dialog here belongs to the splash screen, so if back opened a dialog
        // the next check would see a different one.
        Object splashSpinner = ShadowAlertDialog.getLatestAlertDialog();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertSame(splashSpinner, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());

        webView(activity).loadUrl(HOME);
        // Each round presses back and answers the dialog: negative keeps the activity, and
        // positive finishes it once the looper runs the click.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Both the down and the up event are sent and neither finishes the activity; only the
            // dialog button decides.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertFalse(activity.isFinishing());
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, activity.isFinishing());
        }

        // A fresh activity still shows the start page, where one back press finishes it without a
        // dialog.
        activity = start(true).get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumeAfterLongPauseShowsSplashAndReloads() throws Exception {
        ActivityController<MainActivity> controller = start(true);
        WebView webView = webView(controller.get());
        // A pause and resume with no time passing keeps the start page.
        controller.pause().resume();
        assertEquals(START, shadowOf(webView).getLastLoadedUrl());

        webView.loadUrl(HOME);
        controller.pause();
        // A four-minute pause is not long enough to trigger a reload, so HOME stays loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        controller.resume();
        assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());

        Field splash = SplashScreen.class.getDeclaredField("splashDialog");
        splash.setAccessible(true);
        // Clears SplashScreen's static splashDialog before the long pause, and the final check
        // expects a dialog to be showing after resume.
        splash.set(null, null);
        controller.pause();
        // A five-minute pause does trigger the reload, so the cut-off lies between four and five
        // minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        controller.resume();
        assertEquals("file:///android_asset/www/dqy.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * getDeclaredField only sees fields of that exact class, so callers pass the declaring class
     * rather than owner.getClass() when the field sits on a superclass.
     */
    private static Object field(Object owner, Class<?> declaring, String name) throws Exception {
        Field f = declaring.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
