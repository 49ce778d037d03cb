/*
 * Application entry that hands start-up to the Tinker loader, naming the delegate and loader
 * classes as strings.
 */
package com.dordavex.bbsapp;

import com.tencent.tinker.loader.app.TinkerApplication;

/**
 * Application的代理类，在这类里设置代理
 */

public class SampleApplication extends TinkerApplication {

    public SampleApplication() {
        super(7,
                "com.dordavex.bbsapp.SampleApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader",
                false);
    }
}
