/*
 * Wraps an auto-loading interstitial placement from the ad SDK. The constructor starts
 * auto-loading with a load listener and registers the placement id, after which showAd displays an
 * ad for that same id. Load results and display-phase events arrive on two listener fields, which
 * write to logcat and pass a message to sendLog. The context given at construction is kept for
 * showAd and must be an Activity, because showAd casts it. Every show uses the fixed scenario and
 * custom-extension strings from getATShowConfig.
 */
package com.test.ad.demo.admng;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;

/**
 * 全屏视频广告
 */
public class FullScreenVideoAdMng {
    private static final String TAG = "FullScreenVideoAdMng";
    /**
     * Kept only for showAd, which casts it to Activity; an application or service context fails
     * there with ClassCastException.
     */
    private Context mContext;
    /**
     * Placement id registered for auto-loading in the constructor and reused by showAd, so both
     * calls always use the same id.
     */
    private String codeId;

    public FullScreenVideoAdMng(Context context, String codeId) {
        mContext = context;
        this.codeId = codeId;
        // The autoLoadListener field initialiser runs before this constructor body, so the
        // listener passed to init is already non-null here.
        ATInterstitialAutoAd.init(context, null, autoLoadListener);
        ATInterstitialAutoAd.addPlacementId(codeId);
    }

    public void showAd() {
        // The cast requires mContext to be an Activity. The revenue listener is an empty anonymous
        // class, so paid-revenue events are received and dropped.
        ATInterstitialAutoAd.show((Activity) mContext, codeId, getATShowConfig(), autoEventListener, new ATAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(ATAdInfo atAdInfo) {

            }
        });
    }

    /**
     * Builds a new config on each call, but both values are constants, so every show of this
     * placement reports the same scenario id and custom extension.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        String scenarioID = "interstitial_ad_show_1";
        builder.scenarioId(scenarioID);

        String customData = "interstitial_ad_show_custom_ext";
        builder.showCustomExt(customData);
        return builder.build();
    }

    ////////////////////////////加载监听器///////////////////////////////////
    private final ATInterstitialAutoLoadListener autoLoadListener = new ATInterstitialAutoLoadListener() {
        // Called per placement id, so the id in the message shows which registered placement
        // finished loading.
        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
            sendLog("PlacementId:" + placementId + ": onInterstitialAutoLoaded");
            // TODO:广告加载成功回调
        }

        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError adError) {
            // getFullErrorInfo supplies the SDK's complete error text, which is the only record
            // here of why a load failed.
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + adError.getFullErrorInfo());
            sendLog("PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + adError.getFullErrorInfo());
            // TODO:广告加载失败回调
        }
    };

    ////////////////////////////播放监听器///////////////////////////////////

    private final ATInterstitialAutoEventListener autoEventListener = new ATInterstitialAutoEventListener() {

        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClicked:" + entity.toString());
            sendLog("onInterstitialAdClicked:");
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdShow:" + entity.toString());
            sendLog("onInterstitialAdShow");
            // TODO:广告展示回调
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClose:" + entity.toString());
            sendLog("onInterstitialAdClose");
            // TODO:广告关闭回调
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoStart:" + entity.toString());
            sendLog("onInterstitialAdVideoStart");
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoEnd:" + entity.toString());
            sendLog("onInterstitialAdVideoEnd");
        }

        // Unlike the other display events this one gets only an AdError and no ATAdInfo, so the
        // message carries the error text instead.
        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            Log.i(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
            sendLog("onInterstitialAdVideoError:" + adError.getFullErrorInfo());

        }

        // isSuccess appears both in the logcat line and in the sendLog message.
        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:" + "\n" + entity.toString() + "| isSuccess:" + isSuccess);
            sendLog("onDeeplinkCallback: isSuccess=" + isSuccess);
        }

        // The event is only logged; context and networkConfirmInfo are not used.
        @Override
        public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:" + "\n" + entity.toString());
            sendLog("onDownloadConfirm");
        }

    };

    /**
     * 构建日志数据（不发送）
     *
     * @param data 日志信息
     */
    private void sendLog(String data) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", data);
    }

}
