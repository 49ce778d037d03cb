/*
 * Robolectric tests for LoginActivity, which picks its page from the intent's action and extras.
 * start builds and resumes the activity, drains the main looper so posted loading runs, and
 * returns the view with id 100. loaded reduces that to the last URL loaded.
 */
package com.pelmetor.games.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static WebView start(Intent intent) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(100);
    }

    private static String loaded(Intent intent) {
        return shadowOf(start(intent)).getLastLoadedUrl();
    }

    @Test
    public void startsWithChannelAndSwallowsLongPress() {
        // An action that is itself a file URL is loaded with is49SDK=yes and the uid extra added
        // as query parameters.
        WebView webView = start(new Intent("file:///android_asset/www/game.html").putExtra("uid", "42"));
        assertEquals("file:///android_asset/www/game.html?is49SDK=yes&uid=42", shadowOf(webView).getLastLoadedUrl());
        // The long-click listener returns true, so long presses are consumed.
        assertTrue(shadowOf(webView).getOnLongClickListener().onLongClick(webView));
        // The guide SDK gets the plain channel here, not the name-joined channel that MainActivity
        // passes.
        assertTrue(ShadowLog.getLogsForTag("GuideSdk").stream()
                .anyMatch(l -> l.msg.equals("init 葫芦娃论坛app@656 9 bbs_official 9656 1")));
    }

    @Test
    public void mainActionLoadsUrlExtraElseLaunchUrl() {
        assertEquals("file:///android_asset/www/cordovaInit.html", loaded(new Intent(Intent.ACTION_MAIN)));
        assertEquals("file:///sdcard/ui/index.html",
                loaded(new Intent(Intent.ACTION_MAIN).putExtra("uiDIR", "/sdcard/ui/index.html")));
        // A url extra is loaded as given.
        assertEquals("http://bbs.forum-app.example/app.php",
                loaded(new Intent(Intent.ACTION_MAIN).putExtra("url", "http://bbs.forum-app.example/app.php")));
    }

    @Test
    public void otherActionLoadsLoginPageWithExtras() {
        // Any other action opens the login page with the action and the uid as query parameters.
        assertEquals("file:///android_asset/www/login.html?action=pay&uid=42",
                loaded(new Intent("pay").putExtra("uid", "42")));
    }
}
