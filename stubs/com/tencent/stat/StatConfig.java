// Stand-in for the settings of Tencent's MTA statistics service (not served by any registry here):
// it writes what the app sets to android.util.Log.
package com.tencent.stat;

import android.util.Log;

public class StatConfig {
    private static final String TAG = "StatConfig";

    public static void setInstallChannel(String channel) {
        Log.i(TAG, "installChannel=" + channel);
    }

    public static void setDebugEnable(boolean enable) {
        Log.i(TAG, "debugEnable=" + enable);
    }

    public static void setAutoExceptionCaught(boolean caught) {
        Log.i(TAG, "autoExceptionCaught=" + caught);
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
        Log.i(TAG, "statSendStrategy=" + strategy);
    }
}
