/*
 * CustomWebChromeClient is the caller shown, and it passes only false to onProgressEnd.
 */
package com.test.ad.demo.webview;

/**
 * Load progress of the page.
 */
public interface WebviewstatusCallback {
    void onProgressEnd(boolean isFail);

    void onProgressChanged(int newProgress);
}
