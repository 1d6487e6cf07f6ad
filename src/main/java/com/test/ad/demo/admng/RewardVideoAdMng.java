/*
 * Drives an auto-loading rewarded-video placement and forwards its lifecycle to a web page. The
 * constructor starts auto-loading with autoLoadListener and registers the placement. Each
 * successful load first stores local user extras for the placement through
 * initPlacementIdLocalExtra. showAd displays the ad with autoEventListener. The load and display
 * callbacks all write to logcat and pass a callback name and a detail string to sendLog, which
 * wraps them in JSON and calls a JavaScript function in the supplied WebView.
 */
package com.test.ad.demo.admng;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 激励视频广告
 */
public class RewardVideoAdMng {
    private static final String TAG = "RewardVideoAdMng";
    /**
     * Kept only for showAd, which casts it to Activity; a non-Activity context fails there with
     * ClassCastException.
     */
    private Context mContext;
    /**
     * Target of every sendLog call; the loaded page must define window.onReceiveDataFromAndroid,
     * or the generated script has nothing to call.
     */
    private WebView mWebView;
    /**
     * Placement id registered for auto-loading in the constructor and reused by showAd.
     */
    private String codeId;

    public RewardVideoAdMng(Context context, String codeId, WebView webView) {
        // mWebView is set before auto-loading starts, so sendLog has its target when a load
        // callback reaches it; the listener field itself is initialised before this constructor
        // body runs.
        this.mWebView = webView;
        mContext = context;
        this.codeId = codeId;

        // init表示开启自动加载广告
        ATRewardVideoAutoAd.init(context, null, autoLoadListener);

        //预加载广告
        ATRewardVideoAutoAd.addPlacementId(codeId);
    }

    public void showAd() {
        // The cast requires an Activity context. The revenue listener is empty, so paid-revenue
        // events are ignored.
        ATRewardVideoAutoAd.show((Activity) mContext, codeId, getATShowConfig(), autoEventListener, new ATAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(ATAdInfo adInfo) {

            }
        });
    }

    /**
     * 发送日志给web
     *
     * @param type 回调名称
     * @param info 日志信息
     */
    private void sendLog(String type, String info) {
        JSONObject jsonObject = new JSONObject();
        // The type is fixed to rewardAd for every message; callbackName carries the listener
        // method name and data carries the detail text, which is often an empty string.
        jsonObject.put("type", "rewardAd");
        jsonObject.put("callbackName", type);
        jsonObject.put("data", info);
        // Backslashes are doubled first; doing it after the quote steps would double the escapes
        // they add. For example {"data":"it's"} becomes {\"data\":\"it\'s\"}, which the
        // single-quoted JavaScript literal turns back into the original JSON text.
        String jsStr = "window.onReceiveDataFromAndroid('" + jsonObject.toString().replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"") + "')";
        // The null callback discards the script's result. Android requires WebView calls on the
        // thread that created the WebView.
        mWebView.evaluateJavascript(jsStr, null);

    }

    /**
     * Both values are constants, so every show of this placement reports the same scenario id and
     * custom extension.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        String scenarioID = "reward_video_ad_show_1";
        builder.scenarioId(scenarioID);
        String customData = "reward_video_ad_show_custom_ext";
        builder.showCustomExt(customData);
        return builder.build();
    }
///////////////////////////////////////////////////////////////
            /*---------------------- 自动广告加载监听 ---------------------*/
///////////////////////////////////////////////////////////////

    public final ATRewardVideoAutoLoadListener autoLoadListener = new ATRewardVideoAutoLoadListener() {
        @Override
        public void onRewardVideoAutoLoaded(String placementId) {
            // Runs before the page is notified, so each successful load stores a new
            // user_custom_data value for the placement.
            initPlacementIdLocalExtra(placementId);
            Log.i(TAG, "PlacementId:" + placementId + ": onRewardVideoAutoLoaded");

            sendLog("onRewardVideoAutoLoaded", "");
        }

        @Override
        public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {
            Log.i(TAG, "PlacementId:" + placementId + ": onRewardVideoAutoLoadFail:\n" + adError.getFullErrorInfo());

            // The page only learns that the load failed; the error text goes to logcat alone.
            sendLog("onRewardVideoAutoLoadFail", "");
        }
    };

///////////////////////////////////////////////////////////////
            /*----------------------自动广告展示监听---------------------*/
///////////////////////////////////////////////////////////////

    final ATRewardVideoAutoEventListener autoEventListener = new ATRewardVideoAutoEventListener() {

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayStart:" + "\n" + adInfo.toString());

            sendLog("onRewardedVideoAdPlayStart", "");
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayEnd:" + "\n" + adInfo.toString());
            sendLog("onRewardedVideoAdPlayEnd", "");
        }

        // Unlike play start and end, this sends the SDK error text to the page as data.
        @Override
        public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayFailed:" + "\n" + adInfo.toString());
            sendLog("onRewardedVideoAdPlayFailed", errorCode.getFullErrorInfo());
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdClosed:" + "\n" + adInfo.toString());
            sendLog("onRewardedVideoAdClosed", "");
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayClicked:" + "\n" + adInfo.toString());

            sendLog("onRewardedVideoAdPlayClicked", "");
        }

        // Reward and reward-failure messages carry adInfo.toString() as data, so the page gets the
        // ad details along with the outcome.
        @Override
        public void onReward(ATAdInfo adInfo) {
            Log.e(TAG, "onReward:" + "\n" + adInfo.toString());
            sendLog("onReward", adInfo.toString());
        }

        @Override
        public void onRewardFailed(ATAdInfo adInfo) {
            Log.e(TAG, "onRewardFailed:" + "\n" + adInfo.toString());
            sendLog("onRewardFailed", adInfo.toString());
        }

        // isSuccess is written to logcat but not sent; the page receives only the adInfo text.
        @Override
        public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:" + "\n" + adInfo.toString() + "| isSuccess:" + isSuccess);
            sendLog("onDeeplinkCallback", adInfo.toString());
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:" + "\n" + adInfo.toString());
            sendLog("onDownloadConfirm", adInfo.toString());
        }

        // The Again callbacks use callbackName values distinct from the first-play ones, so the
        // page can tell the two sets apart.
        @Override
        public void onRewardedVideoAdAgainPlayStart(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayStart:" + "\n" + adInfo.toString());
            sendLog("onRewardedVideoAdAgainPlayStart", "");
        }

        @Override
        public void onRewardedVideoAdAgainPlayEnd(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:" + "\n" + adInfo.toString());
            sendLog("onRewardedVideoAdAgainPlayEnd", "");
        }

        @Override
        public void onRewardedVideoAdAgainPlayFailed(AdError errorCode, ATAdInfo adInfo) {

            Log.i(TAG, "onRewardedVideoAdAgainPlayFailed:" + "\n" + adInfo.toString() + "｜error：" + errorCode.getFullErrorInfo());
            sendLog("onRewardedVideoAdAgainPlayFailed", errorCode.getFullErrorInfo());
        }

        @Override
        public void onRewardedVideoAdAgainPlayClicked(ATAdInfo adInfo) {

            Log.i(TAG, "onRewardedVideoAdAgainPlayClicked:" + "\n" + adInfo.toString());
            sendLog("onRewardedVideoAdAgainPlayClicked", "");
        }

        @Override
        public void onAgainReward(ATAdInfo adInfo) {
            Log.i(TAG, "onAgainReward:" + "\n" + adInfo.toString());
            sendLog("onAgainReward", adInfo.toString());
        }

        @Override
        public void onAgainRewardFailed(ATAdInfo adInfo) {
            Log.i(TAG, "onAgainRewardFailed:" + "\n" + adInfo.toString());
            sendLog("onAgainRewardFailed", adInfo.toString());
        }
    };

    /**
     * Static, so it needs no instance and touches no instance state; it only builds the map and
     * hands it to the SDK for the given placement.
     */
    public static void initPlacementIdLocalExtra(String placementId) {
        // 为广告位设置 user_id / user_custom_data 本地参数
        String userId = "test_userid_001";
        // The timestamp makes the value differ on each load; for placement b123 at time 1000 it is
        // test_userdata_001_b123_1000.
        String userData = "test_userdata_001_" + placementId + "_" + System.currentTimeMillis();

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("user_custom_data", userData);

        Log.i(TAG, "Set PlacementId:" + placementId + ": UserId:" + userId + "| userdata:" + userData);
        // Stores the map for this placement id; a later call for the same id supplies a new map
        // with a fresh user_custom_data.
        ATRewardVideoAutoAd.setLocalExtra(placementId, map);
    }


}
