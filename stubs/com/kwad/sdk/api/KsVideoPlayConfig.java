// Stand-in for the Kuaishou ad SDK (not served by any registry): it serves no ad.
package com.kwad.sdk.api;

public final class KsVideoPlayConfig {
    KsVideoPlayConfig() {
    }

    public static final class Builder {
        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
