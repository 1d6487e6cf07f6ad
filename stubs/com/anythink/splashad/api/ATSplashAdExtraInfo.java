/* Stand-in for the ad SDK (not served here): a test network that fills every request at once. */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    private final int dismissType;
    private final IATSplashEyeAd splashEyeAd;

    public ATSplashAdExtraInfo(int dismissType, IATSplashEyeAd splashEyeAd) {
        this.dismissType = dismissType;
        this.splashEyeAd = splashEyeAd;
    }

    public int getDismissType() {
        return dismissType;
    }

    public IATSplashEyeAd getAtSplashEyeAd() {
        return splashEyeAd;
    }
}
