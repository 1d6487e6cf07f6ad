/*
 * Builds the view in code from a single TextView, with no layout resource, so a Context and the
 * material are all it needs.
 */
package com.test.ad.demo.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.nativead.api.ATNativeMaterial;

public class MediationNativeAdUtil {
    /**
     * The view shown in place of a banner whose ad is a native one: its title, description and call-to-action.
     * The banner, its only caller, passes false as the last argument; the view does not depend on it.
     */
    public static View getViewFromNativeAd(Context context, ATNativeAdInfo nativeAdInfo, ATAdInfo adInfo, boolean isSplash) {
        ATNativeMaterial material = nativeAdInfo.getAdMaterial();
        TextView textView = new TextView(context);
        // Joins the three fields into one text. For example, title "Run", description "Go fast"
        // and call-to-action "Get" give the lines "Run" and "Go fast  [Get]".
        textView.setText(material.getTitle() + "\n" + material.getDescriptionText() + "  [" + material.getCallToActionText() + "]");
        return textView;
    }
}
