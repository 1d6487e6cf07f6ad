/*
 * Fills a self-render layout from the ad material and records in the prepare info which views
 * react to clicks, which one is the call-to-action and which one closes the ad.
 */
package com.test.ad.demo.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.test.ad.demo.R;

import java.util.ArrayList;
import java.util.List;

public class SelfRenderViewUtil {
    /**
     * Shows the material in the self-render view and registers its views in the prepare info.
     */
    public static void bindSelfRenderView(Context context, ATNativeMaterial adMaterial, View selfRenderView, ATNativePrepareExInfo nativePrepareInfo) {
        // The layout needs these ids; if one is missing, findViewById gives null and its setText
        // below throws.
        TextView titleView = selfRenderView.findViewById(R.id.native_ad_title);
        TextView descView = selfRenderView.findViewById(R.id.native_ad_desc);
        TextView ctaView = selfRenderView.findViewById(R.id.native_ad_cta);
        titleView.setText(adMaterial.getTitle());
        descView.setText(adMaterial.getDescriptionText());
        ctaView.setText(adMaterial.getCallToActionText());

        // Only the title and description go in the click list; the call-to-action is registered on
        // its own through setCtaView.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(titleView);
        clickViewList.add(descView);
        nativePrepareInfo.setClickViewList(clickViewList);
        nativePrepareInfo.setCtaView(ctaView);
        nativePrepareInfo.setCloseView(selfRenderView.findViewById(R.id.native_ad_close));
    }
}
