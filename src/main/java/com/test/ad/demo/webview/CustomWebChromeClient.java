/*
 * Every progress value goes on to onProgressChanged, and at 100 onProgressEnd follows with false,
 * so this class never reports a failed load.
 */
package com.test.ad.demo.webview;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands on the page's load progress, and its end at 100.
 */
public class CustomWebChromeClient extends WebChromeClient {
    private final WebviewstatusCallback mCallback;

    public CustomWebChromeClient(Context context, WebviewstatusCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mCallback.onProgressChanged(newProgress);
        // Only the exact value 100 counts as the end; WebView reports progress as a percentage
        // from 0 to 100.
        if (newProgress == 100) {
            mCallback.onProgressEnd(false);
        }
    }
}
