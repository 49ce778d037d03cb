/*
 * Hosts a Cordova web app for a forum and wires in the stat library, a channel value and a
 * GuideSdk start-up call. onCreate reads the "agent" channel from an asset, starts stats, then
 * runs the permission step, which ends in initOnCreate either at once or from
 * onRequestPermissionsResult. initOnCreate loads launchUrl and posts a message whose handler calls
 * GuideSdk.init with the channel. Back presses on the forum home page ask before closing. A return
 * after five minutes or more in the background reloads a local page behind the splash screen.
 */
package com.dordavex.bbsapp;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;

import com.sj.guidesdk.sdk.GuideSdk;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;

import java.io.InputStream;
import java.util.Properties;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {
    private static final String TAG = "MainActivity";
    /**
     * Wall-clock millisecond stamps; pauseTime stays 0 until the first onPause, which onResume
     * treats the same as a long absence.
     */
    private long resumeTime, pauseTime;
    /**
     * Set when the exit dialog opens on back-key down, so the matching key-up is swallowed once
     * and the flag cleared.
     */
    private boolean exitAsked;

    /**
     * Channel from the "agent" key; stays "default" if the asset cannot be opened or loaded, and
     * becomes null if the file lacks that key.
     */
    String ver_id = "default";

    /**
     * Built without a looper argument on the main thread, so handleMessage runs there; any
     * message, whatever its what, starts one GuideSdk.init, and its exceptions are only printed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            try {
                GuideSdk.init(MainActivity.this, "葫芦娃论坛app","9", "葫芦娃论坛app_" + ver_id, "9656", 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }

        //腾讯MTA统计
        try (InputStream in = getAssets().open("dordavex.properties")) {
            Properties properties = new Properties();
            properties.load(in);
            ver_id = properties.getProperty("agent");

            // The channel is set before the stat service starts; any failure in this block is
            // swallowed so start-up still reaches requestPermission.
            StatConfig.setInstallChannel(ver_id);
            initMTAConfig(true);
            StatService.startStatService(this, "YOUR_MTA_APP_KEY", "1.6.2");
            StatService.trackCustomEvent(this, "onCreate", "");

        } catch (Exception e) {

        }


        //请求权限
        requestPermission();

    }

    /**
     * Reached only from requestPermission or the permission result, so the page load waits for the
     * permission step.
     */
    private void initOnCreate() {

        //启动应用

        loadUrl(launchUrl);

        // Posting a message instead of a direct call runs GuideSdk.init after the current call
        // returns, once loadUrl has been issued.
        mHandler.sendEmptyMessage(1);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //询问退出时，返回键抬起也不再传给网页
        if (exitAsked && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            exitAsked = false;
            return true;
        }

        //拦截返回键，在首页时询问是否退出应用
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            String url = appView.getUrl();
            // Null becomes "" so the checks below cannot throw. Home is any of three forms: for
            // example ".../app.php?c=Index&m=App&a=index" passes the second test despite its
            // parameter order. Off home, back goes on to Cordova unless the page is
            // cordovaInit.html.
            if (url == null) url = "";

            //不是论坛首页时
            if (!(url.startsWith("http://bbs.forum-app.example/app.php?m=App&c=Index&a=index")
                    || (url.contains("http://bbs.forum-app.example/app.php") && url.contains("m=App") && url.contains("c=Index") && url.contains("a=index"))
                    || url.startsWith("http://bbs.forum-app.example/app.php?ver="))) {
                //如果是初始界面 则退出应用
                if (url.startsWith("file:///android_asset/www/cordovaInit.html") || url.contains("cordovaInit.html")) {
                    // After finish the event still falls through to super.dispatchKeyEvent below.
                    finish();        //完全退出
                }
            } else {
                // The positive button closes the activity; the negative one only dismisses the
                // dialog.
                new AlertDialog.Builder(this)
                        .setTitle("是否退出应用？")
                        .setMessage("真的要退出应用吗？")
                        .setPositiveButton("坚决退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create()
                        .show();
                exitAsked = true;
                return true;
            }
        }
        // Other keys, repeats and back presses off the home page get Cordova's default handling.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Below API 23 there are no runtime permissions, so the page loads at once.
     */
    private void requestPermission() {

        //判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            //判断有没有
            boolean hasStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED; // 写
            boolean hasFineLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            boolean hasCoarseLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            boolean hasPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;

            // Only these four are checked; if any is missing the wider list is requested, and code
            // 123456 must match the check in onRequestPermissionsResult.
            if (hasStoragePermission && hasFineLocationPermission && hasCoarseLocationPermission && hasPhonePermission) {//有
                initOnCreate();

            } else {//没有
                //申请权限

                ActivityCompat.requestPermissions(this, new String[]{

                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        android.Manifest.permission.VIBRATE,
                        android.Manifest.permission.RECORD_AUDIO,
                        android.Manifest.permission.REQUEST_INSTALL_PACKAGES,
                        android.Manifest.permission.CALL_PHONE,
                        android.Manifest.permission.CAMERA,
                }, 123456);
            }
        } else {
            //版本小 无需权限
            initOnCreate();
        }

    }

    /**
     * true turns on debug output and leaves uncaught exceptions to the app; false does the reverse
     * and sends stats at app launch.
     */
    private void initMTAConfig(boolean isDebug) {
        if (isDebug) {
            // 开启debug模式，方便定位错误
            StatConfig.setDebugEnable(true);
            // 根据情况，决定是否开启MTA对app未捕获的异常的捕获
            StatConfig.setAutoExceptionCaught(false);
        } else {
            //  关闭debug模式
            StatConfig.setDebugEnable(false);
            // 根据情况，决定是否开启MTA对app未捕获的异常的捕获
            StatConfig.setAutoExceptionCaught(true);

            StatConfig.setStatSendStrategy(StatReportStrategy.APP_LAUNCH);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both outcomes call initOnCreate, so the page loads even after a refusal; only
        // grantResults[0] is read, and other request codes load nothing.
        if (requestCode == 123456) {
            if (grantResults.length > 0 && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                //权限给过了
                initOnCreate();
            } else {
                //权限给拒绝了
                initOnCreate();
            }

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            String currEntryUrl = appView.getUrl();

            // Nothing happens while no page or the init page is shown.
            if (currEntryUrl == null || currEntryUrl.equals("file:///android_asset/www/cordovaInit.html")) {
                return;
            }

            resumeTime = System.currentTimeMillis();
            // Example: paused at 1000, resumed at 301000 gives 300000, so the splash shows and
            // dqy.html loads; resuming at 200000 changes nothing.
            if ((resumeTime - pauseTime >= 300000L) || (pauseTime == 0L)) {
                appView.postMessage("splashscreen", "show");
                String url = "file:///android_asset/www/dqy.html";
                appView.loadUrlIntoView(url, false);    //init to dqy.html page
            }
        } catch (Exception e) {
            // Failures here are only printed, so resuming never crashes on them.
            e.printStackTrace();
        }
    }
}
