/* Stand-in for the ad SDK (not served here): a test network that fills every request at once. */
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private boolean loaded;

    /**
     * The context is dropped and a request never fails or times out here, so onNativeAdLoadFail is
     * never called, unlike the SDK, whose requests can fail.
     */
    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onNativeAdLoaded();
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loaded);
    }

    public List<ATAdInfo> checkValidAdCaches() {
        List<ATAdInfo> caches = new ArrayList<>();
        if (loaded) {
            caches.add(new ATAdInfo(placementId));
        }
        return caches;
    }

    /** Hands out the loaded ad once; null when none is loaded. */
    public NativeAd getNativeAd(ATShowConfig showConfig) {
        if (!loaded) {
            return null;
        }
        loaded = false;
        return new NativeAd(placementId);
    }
}
