/* Stand-in for Google Mobile Ads (not served here): how video creatives start; the stand-in's ads carry no video. */
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
