/* Stand-in for the ad SDK (not served here): a test network that fills every request at once. */
package com.anythink.splashad.api;

import android.content.Context;
import android.graphics.Rect;

public interface IATSplashEyeAd {
    void show(Context context, Rect rect, ATSplashEyeAdListener listener);

    int[] getSuggestedSize(Context context);

    void onFinished();

    void destroy();
}
