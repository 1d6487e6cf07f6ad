/* Stand-in for the ad SDK (not served here): a test network that fills every request at once. */
package com.anythink.nativead.api;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.dlopt.api.ATAppDownloadListener;

/** A self-render video ad. Its video and download state is kept and reported; nothing plays or downloads. */
public class NativeAd {
    private static final String TAG = "NativeAd";
    private final ATAdInfo adInfo;
    private final ATNativeMaterial material;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean mute = true;
    private boolean paused;

    NativeAd(String placementId) {
        adInfo = new ATAdInfo(placementId);
        material = new ATNativeMaterial(placementId);
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    /**
     * The download listener is dropped, so no download callbacks ever come, and download status
     * and progress stay 0.
     */
    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    /** Shows the self-render view in the native view. */
    public void renderAdContainer(ATNativeView nativeView, View selfRenderView) {
        if (selfRenderView.getParent() != null) {
            ((ViewGroup) selfRenderView.getParent()).removeView(selfRenderView);
        }
        nativeView.addView(selfRenderView);
    }

    /** A click on the close view is a dislike; one on the CTA or a click view is an ad click. */
    public void prepare(ATNativeView nativeView, ATNativePrepareInfo prepareInfo) {
        View.OnClickListener click = v -> {
            if (eventListener != null) {
                eventListener.onAdClicked(nativeView, adInfo);
            }
        };
        for (View view : prepareInfo.getClickViewList()) {
            view.setOnClickListener(click);
        }
        if (prepareInfo.getCtaView() != null) {
            prepareInfo.getCtaView().setOnClickListener(click);
        }
        if (prepareInfo.getCloseView() != null) {
            prepareInfo.getCloseView().setOnClickListener(v -> {
                if (dislikeListener != null) {
                    dislikeListener.onAdCloseButtonClick(nativeView, adInfo);
                }
            });
        }
    }

    /**
     * These methods only record and log the state, and unlike in the SDK, no video is muted,
     * paused or resumed.
     */
    public void setVideoMute(boolean mute) {
        this.mute = mute;
        Log.i(TAG, "mute: " + mute);
    }

    public void pauseVideo() {
        paused = true;
        Log.i(TAG, "paused: " + paused);
    }

    public void resumeVideo() {
        paused = false;
        Log.i(TAG, "paused: " + paused);
    }

    public void onPause() {
        pauseVideo();
    }

    public void onResume() {
        resumeVideo();
    }

    /**
     * Duration and progress are fixed at 0 here, where the SDK reports the playing video's values.
     */
    public double getVideoDuration() {
        return 0;
    }

    public double getVideoProgress() {
        return 0;
    }

    public int getDownloadStatus() {
        return 0;
    }

    public int getDownloadProgress() {
        return 0;
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
