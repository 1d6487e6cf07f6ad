/* Stand-in for the ad SDK (not served here): a test network that fills every request at once. */
package com.anythink.nativead.api;

/** The test network's material: a video ad (type "1") that downloads an app (interaction type 1). */
public class ATNativeMaterial {
    private final String placementId;

    public ATNativeMaterial(String placementId) {
        this.placementId = placementId;
    }

    /**
     * These texts are fixed here, while the SDK returns those of the loaded ad.
     */
    public String getTitle() {
        return "Test ad " + placementId;
    }

    public String getDescriptionText() {
        return "An ad of the stand-in test network";
    }

    public String getCallToActionText() {
        return "Download";
    }

    public String getAdType() {
        return "1";
    }

    public int getNativeAdInteractionType() {
        return 1;
    }
}
