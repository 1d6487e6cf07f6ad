/* Stand-in for the ad SDK (not served here): a test network that fills every request at once. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

public class ATInterstitialAutoAd {
    private static final Set<String> placementIds = new HashSet<>();
    private static ATInterstitialAutoLoadListener loadListener;

    /**
     * This stub ignores the placement array, so only addPlacementId starts a load, whereas the SDK
     * begins auto-loading the given placements here.
     */
    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        loadListener = listener;
    }

    /** Loads the placement, and loads it again after each show. */
    public static void addPlacementId(String placementId) {
        placementIds.add(placementId);
        new Handler(Looper.getMainLooper()).post(() -> loadListener.onInterstitialAutoLoaded(placementId));
    }

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATInterstitialAutoEventListener listener, ATAdRevenueListener revenueListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!placementIds.contains(placementId)) {
                listener.onInterstitialAdVideoError(new AdError("4001", "placement " + placementId + " is not loaded"));
                return;
            }
            ATAdInfo adInfo = new ATAdInfo(placementId);
            listener.onInterstitialAdShow(adInfo);
            revenueListener.onAdRevenuePaid(adInfo);
            listener.onInterstitialAdVideoStart(adInfo);
            listener.onInterstitialAdVideoEnd(adInfo);
            listener.onInterstitialAdClose(adInfo);
            addPlacementId(placementId);
        });
    }
}
