/* Stand-in for the ad SDK (not served here): a test network that fills every request at once. */
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.nativead.api.ATNativeMaterial;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerExListener listener;
    private ATNativeAdCustomRender customRender;

    public ATBannerView(Context context) {
        super(context);
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored in this stub, so onAdRevenuePaid never fires; the SDK reports banner revenue through
     * this listener.
     */
    public void setAdRevenueListener(ATAdRevenueListener listener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setShowConfig(ATShowConfig showConfig) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender customRender) {
        this.customRender = customRender;
    }

    /** Fills the view, with the custom render's view when one is set, then reports loaded and show. */
    public void loadAd() {
        // Always fills on the next main-loop turn and never calls onBannerFailed, unlike the SDK,
        // whose loads can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            ATAdInfo adInfo = new ATAdInfo(placementId);
            View adView = customRender == null ? null
                    : customRender.getMediationViewFromNativeAd(new ATNativeAdInfo(new ATNativeMaterial(placementId)), adInfo);
            if (adView == null) {
                TextView textView = new TextView(getContext());
                textView.setText("Test banner " + placementId);
                adView = textView;
            }
            removeAllViews();
            addView(adView);
            listener.onBannerLoaded();
            listener.onBannerShow(adInfo);
        });
    }
}
