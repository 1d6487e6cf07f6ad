/*
 * Only constants: the click callback receives the button's text, which is one of these strings, so
 * comparing it with them tells which action was tapped.
 */
package com.test.ad.demo;

/**
 * The native panel's actions; each is also its button's label.
 */
public class PanelAction {
    public static final String VOICE_CHANGE = "Voice change";
    public static final String VIDEO_RESUME = "Video resume";
    public static final String VIDEO_PAUSE = "Video pause";
    public static final String VIDEO_PROGRESS = "Video progress";
    public static final String DOWNLOAD_STATUS = "Download status";
    public static final String DOWNLOAD_PROGRESS = "Download progress";
}
