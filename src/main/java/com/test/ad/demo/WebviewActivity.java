/*
 * Hosts a web page served from an on-device local server in a WebView and drives several kinds of
 * ads from both native buttons and a JavaScript bridge. onCreate initialises the ad SDK, starts
 * the server, configures the WebView and its "AndroidBridge" interface, then sets up splash,
 * reward, full-screen, banner and native ads. Page calls are moved onto the UI thread before they
 * reach the ad methods, and banner events flow back to the page through sendLog. Every load method
 * returns early unless the shared isAdEnabled flag is true, and splash, native and banner objects
 * must be initialised before their load methods run.
 */
package com.test.ad.demo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.anythink.splashad.api.ATSplashEyeAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.test.ad.demo.admng.FullScreenVideoAdMng;
import com.test.ad.demo.admng.RewardVideoAdMng;
import com.test.ad.demo.util.MediationNativeAdUtil;
import com.test.ad.demo.util.SDKUtil;
import com.test.ad.demo.util.SelfRenderViewUtil;
import com.test.ad.demo.webview.CustomWebChromeClient;
import com.test.ad.demo.webview.CustomWebClient;
import com.test.ad.demo.webview.JsCallback;
import com.test.ad.demo.webview.MyJavaScriptInterface;
import com.test.ad.demo.webview.WebviewstatusCallback;
import com.test.ad.demo.zoomout.SplashZoomOutManager;
import com.xuexiang.xui.utils.StatusBarUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class WebviewActivity extends AppCompatActivity {
    /**
     * Log tag shared by every listener in this activity, used as it stands.
     */
    private final String TAG = "MediationSplashActivity";
    /**
     * Port the local server listens on; the URL loaded in initWebView names the same port, so the
     * two must change together.
     */
    private static final int PORT = 8080; // 默认端口号

    private WebView mWebView;
    private View mPanel;
    private FrameLayout mBannerViewContainer;
    private FrameLayout mSplashContainer;
    private ATBannerView mBannerView;
    private ATSplashAd mSplashAd;
    private ATNative mATNative;
    private NativeAd mNativeAd;
    private ATNativeView mATNativeView;
    private View mSelfRenderView;
    private NativeVideoButtonAdapter buttonAdapter;

    private RewardVideoAdMng mRewardVideoAdMng;
    private FullScreenVideoAdMng mFullScreenVideoAdMng;

    private LocalServer localServer;
    /**
     * Gate checked by the four button handlers and by loadBannerAd, loadSplashAd and loadNativeAd;
     * while false, none of them requests or shows an ad.
     */
    private boolean isAdEnabled = false;

    private TextView mTVLoadAdBtn;
    private TextView mTVIsAdReadyBtn;
    private TextView mTVShowAdBtn;

    /**
     * Action names shown by the native panel's button grid; the adapter keeps this same list,
     * initPanelButtonList appends to it, and exitNativePanel empties it.
     */
    private final List<String> mNativeAdData = new ArrayList<>();

    /**
     * Full screen size in pixels, filled in onCreate; loadBannerAd multiplies the page's
     * fractional coordinates by these values.
     */
    int screenWidth = 0;
    int screenHeight = 0;

    /**
     * Image view hidden when the page finishes loading, when a splash ad shows, or when no splash
     * ad is returned.
     */
    private ImageView spsimg;

    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled", "MissingInflatedId"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or those lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mediation_splash);
        StatusBarUtils.translucent(this);

        // The ad SDK is initialised with the application context before any ad object is built
        // further down.
        SDKUtil.initSDK(getApplicationContext());

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // Height adds the status bar height to the display metrics height, so fractions from the
        // page are measured against the whole screen; for example 2340 plus a 60 px status bar
        // gives 2400.
        screenHeight = metrics.heightPixels + getStatusBarHeight();

        // 初始化WebView
        mWebView = findViewById(R.id.webview);

        // 启动本地服务器
        try {
            // The server is started before initWebView loads the localhost URL; if start throws
            // IOException the trace is printed and onCreate carries on.
            localServer = new LocalServer(this, PORT);
            localServer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Runs before spsimg is looked up, but the chrome client only calls back after the page
        // starts loading, which happens after onCreate returns on the UI thread.
        initWebView();

        // Banner容器
        mBannerViewContainer = findViewById(R.id.adview_container);
        // 开屏容器
        mSplashContainer = findViewById(R.id.fl_content);
        spsimg = findViewById(R.id.spsimg);

        // Each native button does nothing unless isAdEnabled is true; the reward and full-screen
        // managers are built later in onCreate but exist before any click can arrive.
        findViewById(R.id.showRewardAd).setOnClickListener(v -> {
            if (isAdEnabled){
                mRewardVideoAdMng.showAd();
            }
        });
        findViewById(R.id.showInterstitialAd).setOnClickListener(v -> {
            if (isAdEnabled){
                mFullScreenVideoAdMng.showAd();
            }
        });
        findViewById(R.id.showBannerAd).setOnClickListener(v -> {
            if (isAdEnabled){
                loadBannerAd(0, 0, 0, 0);
            }
        });
        findViewById(R.id.showNativeAd).setOnClickListener(v -> {
            if (isAdEnabled){
                loadNativeAd();
            }
        });
        // Native
        initNativePanel();

        // Splash
        // Splash Entry Scenario，Only used in Anythink SDK，If unused, it needs to be removed，Like C2S bidding
        ATSplashAd.entryAdScenario(getString(R.string.spl_adid), "");

        // Setup splash
        initSplash(getString(R.string.spl_adid));
        // Load Splash
        loadSplashAd();

        // The reward manager gets the WebView as well, while the full-screen manager gets only the
        // context and id.
        mRewardVideoAdMng = new RewardVideoAdMng(this, getString(R.string.jili_adid), mWebView);
        mFullScreenVideoAdMng = new FullScreenVideoAdMng(this, getString(R.string.chapin_adid));

        //Setup banner
        initBannerView();
        // 添加到容器
        addBannerViewToContainer();
        // Loads the banner at launch with fractions: left 0, top 0.1, full width and a tenth of
        // the screen tall; with a 1080x2400 screen that gives a 1080x240 banner placed 240 px from
        // the top.
        loadBannerAd(0, 0.1, 1, 0.1);
        // Only builds the native loader; a request is sent later by loadNativeAd, from a button or
        // from the page.
        initATNativeAd(getString(R.string.native_adid));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWebView() {
        // Turns on JavaScript and DOM/database storage so the locally served page can run its
        // scripts and call the bridge registered below.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // 允许访问 content:// URL
        webSettings.setAllowContentAccess(true);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 是否阻止file协议的跨域请求
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 使用默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 是否阻止file协议的跨域请求
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //https 、http混合使用同页面
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Methods on this bridge are called by the page on a WebView background thread, so each
        // one posts its work to the UI thread with runOnUiThread before touching views or ads.
        mWebView.addJavascriptInterface(new MyJavaScriptInterface(this, new JsCallback() {
            @Override
            public void showStatusbar() {
                // Clearing FLAG_FULLSCREEN shows the status bar again; hideStatusbar below adds
                // the same flag to hide it.
                runOnUiThread(() -> getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN));
            }

            @Override
            public void hideStatusbar() {
                runOnUiThread(() -> getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN));
            }

            @Override
            public void onShowReward(){
                runOnUiThread(new Runnable() {
                    public void run() {
                        mRewardVideoAdMng.showAd();
                    }
                });
            }

            @Override
            public void onShowBanner(double left, double top, double right, double bottom){
                runOnUiThread(new Runnable() {
                    public void run() {
                        loadBannerAd(left, top, right, bottom);
                    }
                });
            }

            @Override
            public void onShowInterstitial(){
                runOnUiThread(new Runnable() {
                    public void run() {
                        mFullScreenVideoAdMng.showAd();
                    }
                });
            }

            @Override
            public void onShowNative(){
                runOnUiThread(new Runnable() {
                    public void run() {
                        loadNativeAd();
                    }
                });
            }

            @Override
            public void changeStatusBatType(int type){
            }
        }), "AndroidBridge");
        // When loading ends, whether or not it failed, the chrome client callback hides spsimg;
        // progress updates are ignored.
        CustomWebChromeClient customWebChromeClient = new CustomWebChromeClient(
                WebviewActivity.this,
                new WebviewstatusCallback() {
                    @Override
                    public void onProgressEnd(boolean isFail) {
                        spsimg.setVisibility(View.GONE);
                    }

                    @Override
                    public void onProgressChanged(int newProgress) {
                    }
                });

        CustomWebClient customWebClient = new CustomWebClient(WebviewActivity.this);
        mWebView.setWebChromeClient(customWebChromeClient);
        mWebView.setWebViewClient(customWebClient);
        // Points at the local server started in onCreate; the host and port here must match PORT.
        mWebView.loadUrl("http://localhost:8080/"); // 这里可以替换为你的URL
    }

    /**
     * 初始化BannerView
     */
    private void initBannerView() {
        // Built once in onCreate; loadBannerAd reuses this view for every later request.
        mBannerView = new ATBannerView(this);
        mBannerView.setVisibility(View.VISIBLE);
        mBannerView.setAdRevenueListener(new ATAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(ATAdInfo atAdInfo) {

            }
        });
        // Most banner events are logged and also forwarded to the page with sendLog, using the
        // type "banner" and the callback name as the event.
        mBannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onDeeplinkCallback(boolean isSuccess, ATAdInfo entity, boolean isRefresh) {
                Log.i(TAG, "onDeeplinkCallback:" + entity.toString() + "--status:" + isRefresh);
                sendLog("banner", "onDeeplinkCallback", isRefresh ? "true" : "false");
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm:" + entity.toString() + " networkConfirmInfo:" + networkConfirmInfo);
                sendLog("banner", "onDownloadConfirm", "");
            }

            @Override
            public void onBannerLoaded() {
                Log.i(TAG, "onBannerLoaded");
                sendLog("banner", "onBannerLoaded", "");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                // A failed load is reported three ways: to the log, to the page, and as a short
                // toast.
                Log.i(TAG, "onBannerFailed: " + adError.getFullErrorInfo());
                sendLog("banner", "onBannerFailed", adError.getFullErrorInfo());
                Toast.makeText(WebviewActivity.this, "onBannerFailed: " + adError.getFullErrorInfo(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.i(TAG, "onBannerClicked:" + entity.toString());
                sendLog("banner", "onBannerClicked", "");
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.i(TAG, "onBannerShow:" + entity.toString());
                sendLog("banner", "onBannerShow", entity.toString());
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // Only the banner view is hidden; the container stays visible until the next
                // loadBannerAd sets the banner visible again.
                mBannerView.setVisibility(View.GONE);
                Log.i(TAG, "onBannerClose:" + entity.toString());
                sendLog("banner", "onBannerClose", "");
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.i(TAG, "onBannerAutoRefreshed:" + entity.toString());
                sendLog("banner", "onBannerAutoRefreshed", "");
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.i(TAG, "onBannerAutoRefreshFail: " + adError.getFullErrorInfo());
                sendLog("banner", "onBannerAutoRefreshFail", adError.getFullErrorInfo());
            }
        });
        mBannerView.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo adInfo) {

            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo adInfo) {

            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError) {

            }

            @Override
            public void onAdSourceAttempt(ATAdInfo adInfo) {

            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo adInfo) {

            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {

            }
        });
        // The placement id must be set before loadAd is called in loadBannerAd.
        mBannerView.setPlacementId(getString(R.string.banner_adid));
        //开发者场景埋点设置,如果没有埋点的需求,可以忽略
        ATBannerView.entryAdScenario(getString(R.string.banner_adid), "banner_ad_show_1");

        //开始展示之前设置展示场景,也可以在展示之后设置,如果没有需求，可以忽略
        mBannerView.setShowConfig(getATShowConfig());
    }

    /**
     * 加载Banner广告
     */
    private void loadBannerAd(double left, double top, double right, double bottom) {

        // Returns before any layout change when ads are disabled, so page calls then leave the
        // container as it was.
        if (!isAdEnabled){
            return;
        }
        mBannerView.setVisibility(View.VISIBLE);
        Map<String, Object> localMap = new HashMap<>();
        // A right value of 0 picks the default size, full display width and 60 dp tall, and leaves
        // the container's layout params untouched; left, top and bottom are ignored in that case.
        if (right==0){
            localMap.put("key_width", getResources().getDisplayMetrics().widthPixels);
            localMap.put("key_height", dip2px(60));
        }else{
            // Otherwise every value is a fraction of screen size: with 1080x2400 and (0.05, 0.8,
            // 0.9, 0.1) the banner is 972x240 with margins 54 left and 1920 top. The size hint and
            // the container get the same pixel values.
            localMap.put("key_width", (int) (screenWidth * right));
            localMap.put("key_height", (int) (screenHeight * bottom));
            // The cast needs the container's parent to be a RelativeLayout; with any other parent
            // this line throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBannerViewContainer.getLayoutParams();
            layoutParams.leftMargin = (int) (screenWidth * left);
            layoutParams.topMargin = (int) (screenHeight * top);
            layoutParams.width = (int) (screenWidth * right);
            layoutParams.height = (int) (screenHeight * bottom);
            mBannerViewContainer.setLayoutParams(layoutParams);
        }
        mBannerViewContainer.setVisibility(View.VISIBLE);
        /**
         * you can declare the size of manually programmed floor, (the size of Banner for network)
         */
        mBannerView.setLocalExtra(localMap);
        // The custom renderer is set again on each load; native ads the mediation returns for this
        // banner are turned into views by MediationNativeAdUtil.
        mBannerView.setNativeAdCustomRender(new ATNativeAdCustomRender() {
            @Override
            public View getMediationViewFromNativeAd(ATNativeAdInfo nativeAdInfo, ATAdInfo adInfo) {
                return MediationNativeAdUtil.getViewFromNativeAd(WebviewActivity.this, nativeAdInfo, adInfo, false);
            }
        });

        /**
         * send the banner request
         */
        mBannerView.loadAd();
    }

    /**
     * 将BannerView添加到容器中
     */
    private void addBannerViewToContainer() {
        // Runs once in onCreate after initBannerView; the banner is added only when both the
        // container and the view exist.
        if (mBannerViewContainer != null && mBannerView != null) {
            // The child copies the container's layout height value as it is now; later container
            // changes made by loadBannerAd do not update this child's params.
            mBannerViewContainer.addView(mBannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    mBannerViewContainer.getLayoutParams().height));
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        // Depends on initSplash having run, since mSplashAd is used without a null check.
        if (!isAdEnabled){
            return;
        }

        /**
         * you can declare the size of manually programmed floor, (the size of Splash for network)
         */
        Map<String, Object> localMap = new HashMap<>();
        // The size hint is the full display in pixels, without adding the status bar height used
        // by screenHeight.
        localMap.put("key_width", getResources().getDisplayMetrics().widthPixels);
        localMap.put("key_height", getResources().getDisplayMetrics().heightPixels);
        mSplashAd.setLocalExtra(localMap);

        /**
         * send the Splash request
         */
        mSplashAd.loadAd();
    }

    /**
     * 初始化开屏
     */
    private void initSplash(String adid) {
        // The listener shows the ad as soon as it loads, so loadSplashAd needs no separate show
        // step.
        mSplashAd = new ATSplashAd(this, adid, new ATSplashExListener() {

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isRefresh) {
                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isRefresh);
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
                Log.i(TAG, "onAdLoaded---------isTimeout:" + isTimeout);

                // Shows only when the SDK reports a ready ad; the container is made visible first
                // so the ad has a visible parent.
                if (mSplashAd.isAdReady()) {
                    if (mSplashContainer != null) {
                        mSplashContainer.setVisibility(View.VISIBLE);
                    }
                    mSplashAd.show(WebviewActivity.this, mSplashContainer);
                }
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                // Once a splash ad is on screen spsimg is no longer needed, the same as after the
                // page loads.
                spsimg.setVisibility(View.GONE);
                Log.i(TAG, "onAdShow:\n" + entity.toString());
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                Log.i(TAG, "onAdClick:\n" + entity.toString());
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                // On dismissal the container is emptied and hidden, then any splash eye ad from
                // the extra info is passed on; showSplashEyeAd returns at once for null.
                Log.i(TAG, "onAdDismiss type:" + splashAdExtraInfo.getDismissType() + "\n" + entity.toString());
                if (mSplashContainer != null) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.setVisibility(View.GONE);
                }
                showSplashEyeAd(splashAdExtraInfo.getAtSplashEyeAd());
            }

            @Override
            public void onAdLoadTimeout() {
                Log.i(TAG, "onAdLoadTimeout---------");
            }

            @Override
            public void onNoAdError(AdError adError) {

                Log.i(TAG, "onNoAdError---------:" + adError.getFullErrorInfo());
                // With no splash ad the image and the container are hidden, so the page underneath
                // shows.
                spsimg.setVisibility(View.GONE);
                if (mSplashContainer != null) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }
        }, 5000);

        // Every source status callback only writes to the log; none affects showing.
        mSplashAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {

            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo adInfo) {
                Log.i(TAG, "onAdSourceBiddingAttempt: " + adInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo adInfo) {
                Log.i(TAG, "onAdSourceBiddingFilled: " + adInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError) {
                Log.i(TAG, "onAdSourceBiddingFail Info: " + adInfo.toString());
                Log.i(TAG, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo adInfo) {
                Log.i(TAG, "onAdSourceAttempt: " + adInfo.toString());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo adInfo) {
                Log.i(TAG, "onAdSourceLoadFilled: " + adInfo.toString());
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {
                Log.i(TAG, "onAdSourceLoadFail Info: " + adInfo.toString());
                Log.i(TAG, "onAdSourceLoadFail error: " + adError.getFullErrorInfo());
            }
        });
    }

    /**
     * Shows the small follow-up view that a splash ad may hand over when it is dismissed.
     */
    private void showSplashEyeAd(final IATSplashEyeAd splashEyeAd) {
        if (splashEyeAd == null) {
            return;
        }
        splashEyeAd.show(this, null, new ATSplashEyeAdListener() {
            @Override
            public void onAnimationStart(View animationView) {
                // On animation start the shared zoom-out manager gets the suggested size when the
                // ad gives one, then the splash view and window decor, then animates into the
                // content root.
                SplashZoomOutManager zoomOutManager = SplashZoomOutManager.getInstance(getApplicationContext());
                int[] suggestedSize = splashEyeAd.getSuggestedSize(getApplicationContext());
                if (suggestedSize != null) {
                    zoomOutManager.setSplashEyeAdViewSize(suggestedSize[0], suggestedSize[1]);
                }
                zoomOutManager.setSplashInfo(animationView, getWindow().getDecorView());
                final ViewGroup viewGroup = findViewById(android.R.id.content);
                zoomOutManager.startZoomOut(animationView, viewGroup, viewGroup, new SplashZoomOutManager.AnimationCallBack() {
                    @Override
                    public void animationStart(int animationTime) {

                    }

                    @Override
                    public void animationEnd() {
                        // Once the zoom animation ends the eye ad is told it has finished.
                        Log.i(TAG, "animationEnd---------: eye");
                        /**
                         * The end action of the splash eye ad,you must call this method.
                         */
                        splashEyeAd.onFinished();
                    }
                });
            }

            @Override
            public void onAdDismiss(boolean isActiveCall, String adNetworkInfo) {
                Log.i(TAG, "onAdDismiss---------: eye");
                // On dismiss the zoom manager's shared static data is cleared and the eye ad
                // destroyed, so the next splash starts from a clean state.
                SplashZoomOutManager.getInstance(getApplicationContext()).clearStaticData();
                splashEyeAd.destroy();
            }
        });
    }

    /**
     * Initializer of Native panel AD
     */
    private void initNativePanel() {
        // The panel, the native ad view and the self-render view are looked up once here and
        // reused by showNativeAd for every ad.
        mPanel = findViewById(R.id.rl_panel);
        mATNativeView = findViewById(R.id.native_ad_view);
        mSelfRenderView = findViewById(R.id.native_selfrender_view);

        RecyclerView recyclerView = findViewById(R.id.rv_button);
        // The button grid has two columns and is driven by mNativeAdData through buttonAdapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // A one-element array lets the anonymous callback flip the value; it starts true, so the
        // first VOICE_CHANGE calls setVideoMute(false) and stores false.
        final boolean[] isMute = {true};
        buttonAdapter = new NativeVideoButtonAdapter(mNativeAdData, new NativeVideoButtonAdapter.OnNativeVideoButtonCallback() {
            @Override
            public void onClick(String action) {
                // Each action works only on the current mNativeAd and does nothing when no native
                // ad is shown yet.
                if (action.equals(PanelAction.VOICE_CHANGE)) {
                    if (mNativeAd != null) {
                        mNativeAd.setVideoMute(!isMute[0]);
                        isMute[0] = !isMute[0];
                    }
                } else if (action.equals(PanelAction.VIDEO_RESUME)) {
                    if (mNativeAd != null) {
                        mNativeAd.resumeVideo();
                    }
                } else if (action.equals(PanelAction.VIDEO_PAUSE)) {
                    if (mNativeAd != null) {
                        mNativeAd.pauseVideo();
                    }
                } else if (action.equals(PanelAction.VIDEO_PROGRESS)) {
                    if (mNativeAd != null) {
                        // Duration and progress are read straight from the ad and shown in both
                        // the log and a long toast.
                        String videoProgress = "video duration: " + mNativeAd.getVideoDuration() + ", progress: " + mNativeAd.getVideoProgress();
                        Log.i(TAG, videoProgress);
                        Toast.makeText(WebviewActivity.this, videoProgress, Toast.LENGTH_LONG).show();
                    }
                } else if (action.equals(PanelAction.DOWNLOAD_STATUS)) {
                    if (mNativeAd != null) {
                        String result = "download status: " + mNativeAd.getDownloadStatus();
                        Log.i(TAG, result);
                        Toast.makeText(WebviewActivity.this, result, Toast.LENGTH_LONG).show();
                    }
                } else if (action.equals(PanelAction.DOWNLOAD_PROGRESS)) {
                    if (mNativeAd != null) {
                        String result = "download progress: " + mNativeAd.getDownloadProgress();
                        Log.i(TAG, result);
                        Toast.makeText(WebviewActivity.this, result, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        recyclerView.setAdapter(buttonAdapter);
    }

    /**
     * Initializer of Native Ad
     */
    private void initATNativeAd(String adid) {
        // Each successful load goes straight to showNativeAd; failures are only logged.
        mATNative = new ATNative(this, adid, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Log.i(TAG, "onNativeAdLoaded");
                showNativeAd();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.i(TAG, "onNativeAdLoadFail, " + adError.getFullErrorInfo());
            }
        });

        /**
         * （Optional）set Status stream Listener,Only used in Anythink platform
         */
        mATNative.setAdSourceStatusListener(new ATAdSourceStatusListener() {

            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo adInfo) {
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo adInfo) {
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError) {
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo adInfo) {
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo adInfo) {
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {
            }
        });
    }

    /**
     * Load Native AD
     */
    private void loadNativeAd() {

        // Needs initATNativeAd to have run, since mATNative is used without a null check.
        if (!isAdEnabled){
            return;
        }

        /**
         * you can declare the size of manually programmed floor, (the size of Native Template for network)
         */
        Map<String, Object> localMap = new HashMap<>();
        // Before the native view is laid out its width is 0, so the display width is used instead.
        int width = mATNativeView.getWidth() != 0 ? mATNativeView.getWidth() : getResources().getDisplayMetrics().widthPixels;
        // Height keeps a 4:3 width-to-height ratio with integer division; a width of 1080 gives
        // 810, and 1001 gives 750.
        int height = width * 3 / 4;
        localMap.put("key_width", width);
        localMap.put("key_height", height);
        // The size hint has to be set before makeAdRequest so the request carries it.
        mATNative.setLocalExtra(localMap);
        mATNative.makeAdRequest();
    }

    /**
     * Check if Native Ad is Valid
     */
    private boolean isNativeAdReady() {
        ATAdStatusInfo atAdStatusInfo = mATNative.checkAdStatus();
        boolean isReady = atAdStatusInfo.isReady();
        Log.i(TAG, "isAdReady: " + isReady);

        // Returns a list of valid caches
        List<ATAdInfo> adsCaches = mATNative.checkValidAdCaches();
        int adsCachesSize = adsCaches != null ? adsCaches.size() : 0;
        Log.i(TAG, "Valid Cahce size:" + adsCachesSize);
        if (adsCaches != null) {
            for (ATAdInfo adInfo : adsCaches) {
                Log.i(TAG, "\nCahce detail:" + adInfo.toString());
            }
        }

        return isReady;
    }

    /**
     * display Native AD
     */
    private void showNativeAd() {
        // The show config passed here is the same scenario config the banner uses.
        NativeAd tempNativeAd = mATNative.getNativeAd(getATShowConfig());
        if (tempNativeAd != null) {
            // The previous ad is destroyed only when a new one is available; if none is, the
            // method returns and the old ad stays shown.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = tempNativeAd;
        } else {
            return;
        }
        // Listeners are attached before rendering so impression and click events from the new view
        // are caught.
        mNativeAd.setNativeEventListener(new ATNativeEventExListener() {

            @Override
            public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo adInfo, boolean isDeeplinkSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isDeeplinkSuccess);
            }

            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                Log.i(TAG, "native ad onAdImpressed:\n" + entity.toString());
            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                Log.i(TAG, "native ad onAdClicked:\n" + entity.toString());
            }

            @Override
            public void onAdVideoStart(ATNativeAdView view) {
                Log.i(TAG, "native ad onAdVideoStart");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView view) {
                Log.i(TAG, "native ad onAdVideoEnd");
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView view, int progress) {
                Log.i(TAG, "native ad onAdVideoProgress:" + progress);
            }
        });
        // Tapping the ad's close button tears down the whole panel through exitNativePanel.
        mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                Log.i(TAG, "native ad onAdCloseButtonClick");
                exitNativePanel();
            }
        });
        // Clears the previous ad's views so only the new ad is rendered in the container.
        mATNativeView.removeAllViews();
        ATNativePrepareInfo nativePrepareInfo = null;
        try {
            // The same ExInfo object is kept as nativePrepareInfo, so views bound in the
            // self-render branch are the ones prepare later uses.
            ATNativePrepareExInfo nativePrepareExInfo = new ATNativePrepareExInfo();
            nativePrepareInfo = nativePrepareExInfo;
            // Express ads render their own layout; otherwise material is bound into
            // mSelfRenderView first, and that view is then placed in the container.
            if (mNativeAd.isNativeExpress()) {
                mNativeAd.renderAdContainer(mATNativeView, null);
            } else {
                SelfRenderViewUtil.bindSelfRenderView(this, mNativeAd.getAdMaterial(), mSelfRenderView, nativePrepareExInfo);
                mNativeAd.renderAdContainer(mATNativeView, mSelfRenderView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Download-status labels are attached only for self-rendered ads with interaction type 1
        // whose bound CTA view is a TextView.
        if (!mNativeAd.isNativeExpress() && mNativeAd.getAdMaterial().getNativeAdInteractionType() == 1 && nativePrepareInfo.getCtaView() != null && nativePrepareInfo.getCtaView() instanceof TextView) {
            final TextView ctaTextView = (TextView) nativePrepareInfo.getCtaView();
            // Download callbacks can arrive off the UI thread, so each one posts its label change
            // through runOnUiThread.
            mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                @Override
                public void onDownloadStart(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                    WebviewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ctaTextView.setText("暂停下载");
                        }
                    });
                }

                @Override
                public void onDownloadUpdate(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                    WebviewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ctaTextView.setText("暂停下载");
                        }
                    });
                }

                @Override
                public void onDownloadPause(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                    WebviewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ctaTextView.setText("恢复下载");
                        }
                    });
                }

                @Override
                public void onDownloadFinish(ATAdInfo adInfo, long totalBytes, String fileName, String appName) {
                    WebviewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ctaTextView.setText("立即安装");
                        }
                    });
                }

                @Override
                public void onDownloadFail(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                    WebviewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ctaTextView.setText("开始下载");
                        }
                    });
                }

                @Override
                public void onInstalled(ATAdInfo adInfo, String fileName, String appName) {
                    WebviewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ctaTextView.setText("打开应用");
                        }
                    });
                }
            });
        }
        // Prepare runs after rendering so the ad registers its click and impression views on the
        // rendered container.
        mNativeAd.prepare(mATNativeView, nativePrepareInfo);
        mATNativeView.setVisibility(View.VISIBLE);
        mPanel.setVisibility(View.VISIBLE);
        // The button list is built from the material of the ad just shown.
        initPanelButtonList(mNativeAd.getAdMaterial());
    }

    @Override
    protected void onPause() {
        // The native ad is paused before the activity pauses, and is resumed in onResume below
        // before the activity resumes.
        if (mNativeAd != null) {
            mNativeAd.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mNativeAd != null) {
            mNativeAd.onResume();
        }
        super.onResume();
    }

    /**
     * Initialization of feature button
     *
     * @param nativeMaterial The material used to build adaptive buttons
     */
    private void initPanelButtonList(ATNativeMaterial nativeMaterial) {
        /**
         * Template style has no attributes, no associated information has been showed
         */
        if (mNativeAd == null || mNativeAd.isNativeExpress()) {
            // Express ads and a missing ad add no buttons, and in that case the adapter is not
            // notified.
            return;
        }

        // The network firm id picks the buttons below; the numbers are used as they stand.
        int networkFirmId = mNativeAd.getAdInfo().getNetworkFirmId();

        // Video AD, show different button according different AD platform.
        if (Objects.equals(nativeMaterial.getAdType(), "1")) {
            // Video ads with ad type "1" get video buttons. For example, firm id 66 with
            // interaction type 1 adds VOICE_CHANGE, VIDEO_RESUME, VIDEO_PAUSE, VIDEO_PROGRESS and
            // then DOWNLOAD_STATUS, five buttons in all.
            switch (networkFirmId) {
                case 8:
                case 66:
                case 67:
                    mNativeAdData.add(PanelAction.VOICE_CHANGE);
                    mNativeAdData.add(PanelAction.VIDEO_RESUME);
                    mNativeAdData.add(PanelAction.VIDEO_PAUSE);
                    mNativeAdData.add(PanelAction.VIDEO_PROGRESS);
                    break;

                case 79:
                    mNativeAdData.add(PanelAction.VIDEO_RESUME);
                    mNativeAdData.add(PanelAction.VIDEO_PAUSE);
                    break;

                case 22:
                case 28:
                    mNativeAdData.add(PanelAction.VIDEO_PROGRESS);
                    break;

                default:
                    break;
            }
        }
        // APP download AD, show different button according different AD platform.
        if (nativeMaterial.getNativeAdInteractionType() == 1) {
            // Download ads with interaction type 1 add status or progress buttons; firm ids 8 and
            // 22 get both.
            switch (networkFirmId) {
                case 35:
                case 41:
                case 42:
                case 43:
                case 44:
                case 66:
                case 79:
                    mNativeAdData.add(PanelAction.DOWNLOAD_STATUS);
                    break;
                case 8:
                case 22:
                    mNativeAdData.add(PanelAction.DOWNLOAD_STATUS);
                    mNativeAdData.add(PanelAction.DOWNLOAD_PROGRESS);
                    break;

                default:
                    break;
            }
        }
        // Entries are appended, not replaced, and the grid redraws only after this notify.
        if (buttonAdapter != null) {
            buttonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Exitting Native panel
     */
    private void exitNativePanel() {
        // The button list is emptied before the ad is destroyed and the panel hidden.
        mNativeAdData.clear();
        destroyNativeAd();
        mPanel.setVisibility(View.GONE);
    }

    /**
     * releasing resources of native AD
     */
    private void destroyNativeAd() {
        // Releases the native ad when one exists; mNativeAd keeps its reference after this.
        if (mNativeAd != null) {
            mNativeAd.destory();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Splash references are dropped after super.onDestroy, and the local server is stopped
        // along with the activity.
        mSplashAd = null;
        mSplashContainer = null;
        localServer.stop();
    }

    public int dip2px(float dpValue) {
        // Converts dp to pixels with rounding to nearest: 60 dp at density 2.75 is 165.0, plus
        // 0.5, truncated to 165.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        // Scenario id matches the one entered for the banner in initBannerView; both the banner
        // and the native ad use this config.
        builder.scenarioId("banner_ad_show_1");
        builder.showCustomExt("banner_ad_show_custom_ext");
        return builder.build();
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status bar dimension by name; if the resource is not found the
        // id is 0 and the method returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    // Helper method to send logs to JavaScript
    private void sendLog(String type, String name, String message) {
        // Builds an object with the keys type, callbackName and data, holding the ad type, the
        // event name and any message text.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        jsonObject.put("callbackName", name);
        jsonObject.put("data", message);

        // The JSON text is serialised once more with JSON.toJSONString, which gives a quoted and
        // escaped string literal, so the page function gets a string it has to parse itself.
        String json = jsonObject.toString();
        // The JSON text is passed as a properly escaped JS string literal
        String js = "window.onReceiveDataFromAndroid(" + JSON.toJSONString(json) + ")";
        // Runs the call in the page and ignores the result, since the callback is null.
        mWebView.evaluateJavascript(js, null);
    }

}
