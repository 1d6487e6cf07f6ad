/*
 * One instance per process: getInstance builds it with pixel sizes from the first Context's
 * density. setSplashInfo and setSplashEyeAdViewSize feed it state, and startZoomOut reads that
 * state to animate a view into the corner window. setSplashInfo has to come first, and
 * clearStaticData drops its views afterwards.
 */
package com.test.ad.demo.zoomout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Moves the splash eye ad's view out of the splash into a small window over the page, in the lower right corner.
 */
public class SplashZoomOutManager {
    private static final int ANIMATION_TIME = 300;
    private static SplashZoomOutManager instance;

    private final int margin;
    private int zoomOutWidth;
    private int zoomOutHeight;
    private View splashView;
    private View decorView;

    private SplashZoomOutManager(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to px, truncated: at density 2.0 the margin is 32 px and the default window
        // is 180 by 320 px.
        margin = (int) (16 * density);
        zoomOutWidth = (int) (90 * density);
        zoomOutHeight = (int) (160 * density);
    }

    public static SplashZoomOutManager getInstance(Context context) {
        if (instance == null) {
            instance = new SplashZoomOutManager(context);
        }
        return instance;
    }

    public void setSplashEyeAdViewSize(int width, int height) {
        zoomOutWidth = width;
        zoomOutHeight = height;
    }

    public void setSplashInfo(View splashView, View decorView) {
        this.splashView = splashView;
        this.decorView = decorView;
    }

    /**
     * Puts the splash view over the page at the size of the view that setSplashInfo kept (the whole window when it
     * has none) and shrinks it into the small window.
     */
    public void startZoomOut(final View splash, final ViewGroup pageView, final ViewGroup splashViewContainer,
                             final AnimationCallBack animationCallBack) {
        // A kept view that has not been laid out has width and height 0, so the decor view's size,
        // the whole window, is used instead.
        int width = splashView.getWidth() > 0 ? splashView.getWidth() : decorView.getWidth();
        int height = splashView.getHeight() > 0 ? splashView.getHeight() : decorView.getHeight();
        if (splash.getParent() != null) {
            ((ViewGroup) splash.getParent()).removeView(splash);
        }
        // The view gets this exact size because the scale factors below divide by it.
        splashViewContainer.addView(splash, new FrameLayout.LayoutParams(width, height));
        // A top-left pivot keeps x and y at the scaled view's top-left corner, which the targets
        // below assume.
        splash.setPivotX(0);
        splash.setPivotY(0);
        // Example: density 2 with a 1080 by 1920 start size and page gives scales 180/1080 and
        // 320/1920, about 0.167, ending at x 868 and y 1568, 32 px in from the right and bottom. x
        // and y are in the container's coordinates, so the container must cover pageView.
        splash.animate()
                .scaleX((float) zoomOutWidth / width)
                .scaleY((float) zoomOutHeight / height)
                .x(pageView.getWidth() - margin - zoomOutWidth)
                .y(pageView.getHeight() - margin - zoomOutHeight)
                .setDuration(ANIMATION_TIME)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        animationCallBack.animationStart(ANIMATION_TIME);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animationCallBack.animationEnd();
                    }
                });
    }

    /**
     * Drops the views that setSplashInfo kept.
     */
    public void clearStaticData() {
        // The instance and its sizes stay; startZoomOut needs setSplashInfo again before it can
        // run.
        splashView = null;
        decorView = null;
    }

    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }
}
