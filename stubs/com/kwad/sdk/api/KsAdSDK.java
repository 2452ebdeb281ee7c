/*
 * Stand-in of the Kuaishou ad SDK, not that SDK: a plain replacement so that the library runs
 * and can be tested without the ad service.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.util.Log;

/**
 * init here only stores and logs the config, where the real SDK starts its ad services.
 */
public class KsAdSDK {

    static final String TAG = "KsAdSDK";

    static SdkConfig config;

    private static final KsLoadManager loadManager = new KsLoadManager();

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        log("init appId=" + config.appId + " appName=" + config.appName
                + " showNotification=" + config.showNotification + " debug=" + config.debug);
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    static void log(String msg) {
        Log.i(TAG, msg);
    }
}
