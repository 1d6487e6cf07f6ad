/* Stand-in for the ad SDK (not served here): a test network that fills every request at once. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ATRewardVideoAutoAd {
    private static final Set<String> placementIds = new HashSet<>();
    private static ATRewardVideoAutoLoadListener loadListener;

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        loadListener = listener;
    }

    /** Loads the placement, and loads it again after each show. */
    public static void addPlacementId(String placementId) {
        placementIds.add(placementId);
        new Handler(Looper.getMainLooper()).post(() -> loadListener.onRewardVideoAutoLoaded(placementId));
    }

    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
    }

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATRewardVideoAutoEventListener listener, ATAdRevenueListener revenueListener) {
        // Every callback runs in one posted task with no video shown, where the SDK plays the ad
        // and reports each step as it happens.
        new Handler(Looper.getMainLooper()).post(() -> {
            ATAdInfo adInfo = new ATAdInfo(placementId);
            if (!placementIds.contains(placementId)) {
                listener.onRewardedVideoAdPlayFailed(new AdError("4001", "placement " + placementId + " is not loaded"), adInfo);
                return;
            }
            listener.onRewardedVideoAdPlayStart(adInfo);
            revenueListener.onAdRevenuePaid(adInfo);
            listener.onRewardedVideoAdPlayEnd(adInfo);
            listener.onReward(adInfo);
            listener.onRewardedVideoAdClosed(adInfo);
            addPlacementId(placementId);
        });
    }
}
