/* Stand-in for the ad SDK (not served here): a test network that fills every request at once. */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;

import java.util.Map;

public class ATSplashAd {
    /** The dismiss type that a click on the splash gives. */
    public static final int DISMISS_TYPE_CLICK = 1;
    private final String placementId;
    private final ATSplashExListener listener;
    private boolean ready;

    /**
     * The context and timeout are ignored, and loadAd never times out, so onAdLoadTimeout and
     * onNoAdError are never called.
     */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int timeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onAdLoaded(false);
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Puts the splash in the container; a click on it dismisses it and hands on an eye ad. */
    public void show(Activity activity, ViewGroup container) {
        ready = false;
        ATAdInfo adInfo = new ATAdInfo(placementId);
        TextView splashView = testAdView(activity, "Test splash " + placementId);
        // A click here only dismisses the splash, and onAdClick is never called, where the SDK
        // reports the click.
        splashView.setOnClickListener(v -> listener.onAdDismiss(adInfo, new ATSplashAdExtraInfo(DISMISS_TYPE_CLICK, new IATSplashEyeAd() {
            private ATSplashEyeAdListener eyeListener;

            @Override
            public void show(Context context, Rect rect, ATSplashEyeAdListener eyeAdListener) {
                eyeListener = eyeAdListener;
                eyeListener.onAnimationStart(testAdView(context, "Test eye ad " + placementId));
            }

            @Override
            public int[] getSuggestedSize(Context context) {
                return null;
            }

            @Override
            public void onFinished() {
                eyeListener.onAdDismiss(true, adInfo.toString());
            }

            @Override
            public void destroy() {
                eyeListener = null;
            }
        })));
        container.addView(splashView);
        listener.onAdShow(adInfo);
    }

    private static TextView testAdView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setBackgroundColor(Color.DKGRAY);
        view.setTextColor(Color.WHITE);
        return view;
    }
}
