/*
 * Only the methods marked @JavascriptInterface are visible to page scripts. Each passes its
 * arguments straight to the JsCallback, returns nothing and does no checking, so all handling
 * lives in the callback.
 */
package com.test.ad.demo.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * The page's window.AndroidBridge: each call is handed on to the callback.
 */
public class MyJavaScriptInterface {
    private final JsCallback mCallback;

    public MyJavaScriptInterface(Context context, JsCallback callback) {
        mCallback = callback;
    }

    @JavascriptInterface
    public void showStatusbar() {
        mCallback.showStatusbar();
    }

    @JavascriptInterface
    public void hideStatusbar() {
        mCallback.hideStatusbar();
    }

    @JavascriptInterface
    public void onShowReward() {
        mCallback.onShowReward();
    }

    @JavascriptInterface
    public void onShowBanner(double left, double top, double right, double bottom) {
        mCallback.onShowBanner(left, top, right, bottom);
    }

    @JavascriptInterface
    public void onShowInterstitial() {
        mCallback.onShowInterstitial();
    }

    @JavascriptInterface
    public void onShowNative() {
        mCallback.onShowNative();
    }
}
