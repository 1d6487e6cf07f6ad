/*
 * Builds WebviewActivity with a launcher intent, idles the main looper, reads the URL its WebView
 * last loaded and requests it over real HTTP, printing the status code.
 */
package com.test.ad.demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The start: Robolectric stands in for Android and launches WebviewActivity as the launcher does. Not a test of the
 * suite; the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        // Runs whatever the activity posted to the main thread during setup before the URL is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's WebView only records the URL it is given, so the launcher fetches that URL
        // itself.
        String url = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // getResponseCode sends the request; if no server is listening it throws and the run
        // fails.
        System.out.println("WebviewActivity is up; its WebView loaded " + url + " (HTTP " + page.getResponseCode() + ")");
    }
}
