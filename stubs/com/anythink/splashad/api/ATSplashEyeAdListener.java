/* Stand-in for the ad SDK (not served here): a test network that fills every request at once. */
package com.anythink.splashad.api;

import android.view.View;

public interface ATSplashEyeAdListener {
    void onAnimationStart(View animationView);

    void onAdDismiss(boolean isActiveCall, String adNetworkInfo);
}
