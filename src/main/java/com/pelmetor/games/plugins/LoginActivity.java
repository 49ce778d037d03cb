/*
 * Cordova activity that picks its start page from the launching intent: an asset action, a main
 * launch or any other action routed to a local login page. onCreate builds the URL, loads it,
 * blocks long presses and posts a message whose handler reads the "agent" channel and calls
 * GuideSdk.init.
 */
package com.pelmetor.games.plugins;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.sj.guidesdk.sdk.GuideSdk;
import com.tao.engine.LogEngine;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.cordova.CordovaActivity;

public class LoginActivity extends CordovaActivity {
    private static final String TAG = "LoginActivity";

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread after onCreate returns; read errors are printed and GuideSdk
            // errors silently dropped.
            try (InputStream in = getAssets().open("dordavex.properties")) {
                Properties properties = new Properties();
                properties.load(in);
                String ver_id = properties.getProperty("agent");

                try {
                    GuideSdk.init(LoginActivity.this, "葫芦娃论坛app@656","9", ver_id, "9656", 1);
                } catch (Exception e) {
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogEngine.d(TAG, "onCreate()" + "start");
        super.onCreate(savedInstanceState);
        LogEngine.d(TAG, "onCreate() super.onCreate()");

        Bundle extras = getIntent().getExtras();

        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }


        Log.d(TAG, "launchUrl=" + launchUrl);

        //若传来uiDIR则使用它作为launchUrl
        if (extras != null) {
            String uiDIR = extras.getString("uiDIR");
            if (uiDIR != null) {
                launchUrl = "file://" + uiDIR;
            }
        }


        String action = getIntent().getAction();
        String params = "";
        if (extras != null) {
            for (String key : extras.keySet()) {
                // Every extra is appended as "&key=value", and its value is turned into a string.
                params += "&" + key + "=" + extras.get(key);
            }
        }
        String Url = action;
        if (Url != null && Url.startsWith("file:///android_asset")) {
            Url = Url + "?is49SDK=yes" + params;
        } else if (Intent.ACTION_MAIN.equals(action)) {
            Url = null;
            if (extras != null)
            {
                // A main launch may carry its own page in the "url" extra, falling back to
                // launchUrl.
                Url = extras.getString("url");
            }

            if (Url == null) { //启动应用
                Url = launchUrl;
            }
        } else
        {
            // A null action also lands here, giving "...login.html?action=null" plus the extras.
            Url = "file:///android_asset/www/login.html?action=" + action + params;
        }

        //启动程序
        LogEngine.d(TAG, Url);
        loadUrl(Url);

        // 长按屏蔽启用
        appView.getView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes every long press on the web view.
                return true;
            }
        });

        mHandler.sendEmptyMessage(1);

        LogEngine.d(TAG, "onCreate()" + "finish");
    }


    /**
     * true enables debug output and leaves uncaught exceptions to the app; false reverses both and
     * sends stats at app launch.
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

}
