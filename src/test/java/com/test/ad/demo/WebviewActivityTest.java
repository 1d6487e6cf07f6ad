/*
 * Each test starts WebviewActivity under Robolectric, idles the main looper, and takes the
 * WebView's shadow and the object registered as AndroidBridge. Tests then call the bridge as the
 * page would, drain the looper so posted work runs, and check the page's last evaluated script,
 * logs by tag, window flags and views. The HTTP checks reach the local server on port 8080.
 */
package com.test.ad.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.test.ad.demo.webview.MyJavaScriptInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    private WebviewActivity activity;
    private ShadowWebView webView;
    private MyJavaScriptInterface bridge;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        // Idles first so that work posted during start has run before the bridge is read.
        shadowOf(Looper.getMainLooper()).idle();
        webView = shadowOf((WebView) activity.findViewById(R.id.webview));
        // getJavascriptInterface gives null when nothing is registered under that name, which the
        // first test checks.
        bridge = (MyJavaScriptInterface) webView.getJavascriptInterface("AndroidBridge");
    }

    /**
     * Only opens the connection; the request goes out when a response method such as
     * getResponseCode is first called.
     */
    private static HttpURLConnection get(String path) throws Exception {
        return (HttpURLConnection) new URL("http://localhost:8080" + path).openConnection();
    }

    /**
     * Joins the tag's messages one per line so a test can search them with contains.
     */
    private static String logs(String tag) {
        StringBuilder text = new StringBuilder();
        ShadowLog.getLogsForTag(tag).forEach(log -> text.append(log.msg).append('\n'));
        return text.toString();
    }

    @Test
    public void startLoadsTheServedPageWithTheBridge() throws Exception {
        assertEquals("http://localhost:8080/", webView.getLastLoadedUrl());
        assertNotNull(bridge);
        HttpURLConnection page = get("/");
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            // The served page must contain the call to the bridge's reward method.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("AndroidBridge.onShowReward()"));
        }
        assertEquals("text/html", get("/index.html").getContentType());
        // A missing asset gives 404 through LocalServer's IOException branch.
        assertEquals(404, get("/missing.js").getResponseCode());
    }

    @Test
    public void pageLoadHidesThePlaceholder() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.spsimg).getVisibility());
        // Robolectric's WebView never loads, so the test calls the chrome client with 100 itself;
        // the null view is never read.
        webView.getWebChromeClient().onProgressChanged(null, 100);
        assertEquals(View.GONE, activity.findViewById(R.id.spsimg).getVisibility());
    }

    /** The page's last message from the reward ad, read back from its single-quoted JS literal. */
    private JSONObject lastRewardMessage() {
        String js = webView.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("window.onReceiveDataFromAndroid('"));
        // Takes the text between (' and the last '), turns \" back into plain quotes and parses
        // it; for example, ('{\"type\":\"rewardAd\"}') yields the object whose type is rewardAd.
        return JSON.parseObject(js.substring(js.indexOf("('") + 2, js.lastIndexOf("')")).replace("\\\"", "\""));
    }

    @Test
    public void rewardEventsReachThePage() {
        // The auto-load at start has reached the page and set the placement's local extra.
        assertEquals("onRewardVideoAutoLoaded", lastRewardMessage().getString("callbackName"));
        // The placement id is read from resources, so the check follows any change to
        // R.string.jili_adid.
        assertTrue(logs("RewardVideoAdMng").contains("Set PlacementId:" + activity.getString(R.string.jili_adid)));

        bridge.onShowReward();
        // runOneTask runs only the next queued task, so the show must reach the close within that
        // one task.
        shadowOf(Looper.getMainLooper()).runOneTask();
        JSONObject message = lastRewardMessage();
        assertEquals("rewardAd", message.getString("type"));
        assertEquals("onRewardedVideoAdClosed", message.getString("callbackName"));
        String messages = logs("RewardVideoAdMng");
        // Play start and reward appear only in the log, because the page's last message is the
        // close.
        assertTrue(messages.contains("onRewardedVideoAdPlayStart") && messages.contains("onReward:"));
    }

    @Test
    public void interstitialIsShown() {
        bridge.onShowInterstitial();
        // Uses idle, not one task: the show posts its events and then posts a reload, and both
        // must run.
        shadowOf(Looper.getMainLooper()).idle();
        String messages = logs("FullScreenVideoAdMng");
        assertTrue(messages.contains("onInterstitialAdShow:"));
        assertTrue(messages.contains("onInterstitialAdClose:"));
    }

    @Test
    public void statusBarHidesAndShows() {
        bridge.hideStatusbar();
        shadowOf(Looper.getMainLooper()).idle();
        // FLAG_FULLSCREEN marks the bar as hidden: it is set after hide and cleared after show.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        bridge.showStatusbar();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void adsBehindTheSwitchLoadNothing() {
        for (int id : new int[]{R.id.showRewardAd, R.id.showInterstitialAd, R.id.showBannerAd, R.id.showNativeAd}) {
            activity.findViewById(id).performClick();
        }
        bridge.onShowBanner(0, 0.1, 1, 0.1);
        bridge.onShowNative();
        shadowOf(Looper.getMainLooper()).idle();
        // Had a banner loaded, this view would hold the ad as a child; having none shows that
        // nothing was loaded.
        ViewGroup bannerView = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.adview_container)).getChildAt(0);
        assertEquals(0, bannerView.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_panel).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.fl_content)).getChildCount());
        // The missing log lines show that no reward, interstitial or native load reached its
        // listener.
        assertFalse(logs("RewardVideoAdMng").contains("onRewardedVideoAdPlayStart"));
        assertFalse(logs("FullScreenVideoAdMng").contains("onInterstitialAdShow"));
        assertFalse(logs("MediationSplashActivity").contains("onNativeAdLoaded"));
    }
}
