/* Stand-in for Google Mobile Ads (not served here): a native ad's media, a still placeholder. */
package com.google.android.gms.ads;

public class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}
