// Stand-in for the guide SDK, an outside service that no registry here serves:
// it writes the arguments the app hands it to android.util.Log.
package com.sj.guidesdk.sdk;

import android.content.Context;
import android.util.Log;

public class GuideSdk {
    public static void init(Context context, String appName, String appId, String channel, String gameId, int type) {
        Log.i("GuideSdk", "init " + appName + " " + appId + " " + channel + " " + gameId + " " + type);
    }
}
