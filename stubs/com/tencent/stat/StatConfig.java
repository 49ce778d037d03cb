// Stand-in for the settings of Tencent's MTA statistics service (not served by any registry here):
// it keeps what the app sets and writes it to android.util.Log.
package com.tencent.stat;

import android.util.Log;

public class StatConfig {
    private static final String TAG = "StatConfig";
    private static String installChannel;
    private static boolean debugEnable, autoExceptionCaught;
    private static StatReportStrategy statSendStrategy;

    public static void setInstallChannel(String channel) {
        installChannel = channel;
        Log.i(TAG, "installChannel=" + installChannel);
    }

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
        Log.i(TAG, "debugEnable=" + debugEnable);
    }

    public static void setAutoExceptionCaught(boolean caught) {
        autoExceptionCaught = caught;
        Log.i(TAG, "autoExceptionCaught=" + autoExceptionCaught);
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
        statSendStrategy = strategy;
        Log.i(TAG, "statSendStrategy=" + statSendStrategy);
    }
}
