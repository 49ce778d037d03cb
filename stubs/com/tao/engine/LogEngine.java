// Stand-in for the LogEngine library, which no registry here serves: d writes to android.util.Log.
package com.tao.engine;

import android.util.Log;

public class LogEngine {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
