// Stand-in for the Google Mobile Ads SDK's VideoOptions: whether ad videos start muted.
package com.google.android.gms.ads;

public final class VideoOptions {
    /**
     * Read through getStartMuted() in the SDK, not a public field.
     */
    public final boolean startMuted;

    public VideoOptions(Builder builder) {
        this.startMuted = builder.startMuted;
    }

    public static final class Builder {
        public boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
