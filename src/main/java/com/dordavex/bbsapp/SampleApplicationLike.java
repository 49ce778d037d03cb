/*
 * Application delegate that Tinker creates; it adds no behavior and hands every launch argument to
 * DefaultApplicationLike.
 */
package com.dordavex.bbsapp;

import android.app.Application;
import android.content.Intent;

import com.tencent.tinker.entry.DefaultApplicationLike;

/**
 * SampleApplication的代理，由Tinker通过反射创建
 */

public class SampleApplicationLike extends DefaultApplicationLike {

    public SampleApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                 long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        // Passes the flags and start times through unchanged and in order.
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }
}
