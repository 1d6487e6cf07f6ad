/*
 * Hands the app id and key held in the constants below to ATSDK.init, with the Context the caller
 * gives.
 */
package com.test.ad.demo.util;

import android.content.Context;

import com.anythink.core.api.ATSDK;

public class SDKUtil {
    private static final String APP_ID = "test_app_id";
    private static final String APP_KEY = "test_app_key";

    public static void initSDK(Context context) {
        ATSDK.init(context, APP_ID, APP_KEY);
    }
}
