// Stand-in for Tencent's MTA statistics service (not served by any registry here):
// it sends nothing, and writes what the app hands it to android.util.Log.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "StatService";

    public static void startStatService(Context context, String appKey, String sdkVersion) {
        Log.i(TAG, "start " + appKey + " " + sdkVersion);
    }

    public static void trackCustomEvent(Context context, String event, String args) {
        Log.i(TAG, "event " + event + " " + args);
    }
}
