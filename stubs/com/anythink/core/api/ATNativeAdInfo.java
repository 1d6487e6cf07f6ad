/* Stand-in for the ad SDK (not served here): a test network that fills every request at once. */
package com.anythink.core.api;

import com.anythink.nativead.api.ATNativeMaterial;

public class ATNativeAdInfo {
    private final ATNativeMaterial material;

    public ATNativeAdInfo(ATNativeMaterial material) {
        this.material = material;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }
}
