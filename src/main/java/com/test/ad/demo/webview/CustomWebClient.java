/*
 * Overrides nothing, so every WebViewClient default holds; its whole effect comes from being set
 * on a WebView.
 */
package com.test.ad.demo.webview;

import android.content.Context;
import android.webkit.WebViewClient;

/**
 * A WebView with a WebViewClient keeps the page's navigation inside it instead of handing links to a browser.
 */
public class CustomWebClient extends WebViewClient {
    public CustomWebClient(Context context) {
    }
}
