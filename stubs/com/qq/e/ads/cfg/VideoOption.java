// Stand-in for the Tencent GDT ad SDK (not served by any registry): it serves no ad.
package com.qq.e.ads.cfg;

public final class VideoOption {
    VideoOption() {
    }

    public static final class Builder {
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
