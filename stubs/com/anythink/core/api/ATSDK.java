/* Stand-in for the ad SDK (not served here): a test network that fills every request at once. */
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    /**
     * Only logs in this stub; the SDK initializes itself here.
     */
    public static void init(Context context, String appId, String appKey) {
        Log.i("ATSDK", "init appId:" + appId);
    }
}
