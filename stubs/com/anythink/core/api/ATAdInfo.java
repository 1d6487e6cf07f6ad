/* Stand-in for the ad SDK (not served here): a test network that fills every request at once. */
package com.anythink.core.api;

public class ATAdInfo {
    /** The stand-in's network firm id; the app's native panel switches know it. */
    public static final int TEST_NETWORK_FIRM_ID = 8;
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    /**
     * A fixed value in this stub; the SDK returns the id of the network that filled the ad.
     */
    public int getNetworkFirmId() {
        return TEST_NETWORK_FIRM_ID;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", networkFirmId=" + TEST_NETWORK_FIRM_ID + "}";
    }
}
