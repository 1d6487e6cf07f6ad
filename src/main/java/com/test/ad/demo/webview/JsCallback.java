/*
 * Any view work in an implementation has to be posted to the main thread.
 */
package com.test.ad.demo.webview;

/**
 * What the page asks of the app through the bridge. The bridge calls these on a background thread.
 */
public interface JsCallback {
    void showStatusbar();

    void hideStatusbar();

    void onShowReward();

    void onShowBanner(double left, double top, double right, double bottom);

    void onShowInterstitial();

    void onShowNative();

    /**
     * MyJavaScriptInterface does not expose this method, so the page cannot call it through the
     * bridge.
     */
    void changeStatusBatType(int type);
}
