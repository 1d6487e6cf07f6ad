/*
 * Launches WebviewActivity under Robolectric before each test and drives three pieces directly
 * rather than through the page: the button adapter with a recording callback, the self-render
 * binding against the activity's own layout, and the zoom-out with the main looper advanced by
 * hand.
 */
package com.test.ad.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.test.ad.demo.util.SelfRenderViewUtil;
import com.test.ad.demo.zoomout.SplashZoomOutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The parts of the native panel and the splash eye ad, which the app reaches only behind isAdEnabled. */
@RunWith(RobolectricTestRunner.class)
public class AdPartsTest {
    private WebviewActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(WebviewActivity.class).setup().get();
    }

    @Test
    public void panelButtonHandsOnItsAction() {
        List<String> clicked = new ArrayList<>();
        // clicked::add is the callback, recording each action in click order.
        NativeVideoButtonAdapter adapter = new NativeVideoButtonAdapter(
                Arrays.asList(PanelAction.VIDEO_PAUSE, PanelAction.DOWNLOAD_STATUS), clicked::add);
        // The adapter ignores viewType, so 0 does as well as any value.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Binding index 1, not 0, shows that the label and the click come from the bound position.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(PanelAction.DOWNLOAD_STATUS, ((TextView) holder.itemView).getText().toString());
        // performClick runs the listener at once, so the list can be checked on the next line.
        holder.itemView.performClick();
        assertEquals(Arrays.asList(PanelAction.DOWNLOAD_STATUS), clicked);
    }

    @Test
    public void selfRenderViewShowsTheMaterial() {
        View selfRenderView = activity.findViewById(R.id.native_selfrender_view);
        ATNativeMaterial material = new ATNativeMaterial("p1");
        ATNativePrepareExInfo prepareInfo = new ATNativePrepareExInfo();
        SelfRenderViewUtil.bindSelfRenderView(activity, material, selfRenderView, prepareInfo);
        // The text is compared with the material's own getters, so the test holds for whatever
        // text the material carries.
        assertEquals(material.getTitle(), ((TextView) activity.findViewById(R.id.native_ad_title)).getText().toString());
        // assertSame, because the prepare info must hold the very view from the layout.
        assertSame(activity.findViewById(R.id.native_ad_cta), prepareInfo.getCtaView());
        assertEquals(material.getCallToActionText(), ((TextView) prepareInfo.getCtaView()).getText().toString());
        assertSame(activity.findViewById(R.id.native_ad_close), prepareInfo.getCloseView());
    }

    @Test
    public void eyeAdZoomsOutOverThePage() {
        // The content view is both page and container, so x and y are computed in the same frame
        // they apply to.
        ViewGroup content = activity.findViewById(android.R.id.content);
        View eyeView = new View(activity);
        List<String> calls = new ArrayList<>();
        SplashZoomOutManager manager = SplashZoomOutManager.getInstance(activity);
        // eyeView has not been laid out, so startZoomOut takes the decor view's size as the start
        // size.
        manager.setSplashInfo(eyeView, activity.getWindow().getDecorView());
        manager.startZoomOut(eyeView, content, content, new SplashZoomOutManager.AnimationCallBack() {
            @Override
            public void animationStart(int animationTime) {
                calls.add("start " + animationTime);
            }

            @Override
            public void animationEnd() {
                calls.add("end");
            }
        });
        // The animation runs only as the paused main looper advances; one second covers its 300 ms
        // and both callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("start 300", "end"), calls);
        assertSame(content, eyeView.getParent());
        // x plus the scaled width plus the 16 dp margin reaches the page's right edge, within 1 px
        // to allow for int and float rounding.
        assertEquals(content.getWidth(), eyeView.getX() + eyeView.getWidth() * eyeView.getScaleX() + 16 * activity.getResources().getDisplayMetrics().density, 1);
    }
}
