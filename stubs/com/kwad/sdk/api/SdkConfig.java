// Stand-in for the Kuaishou ad SDK (not served by any registry): it serves no ad.
package com.kwad.sdk.api;

public final class SdkConfig {
    final String appId;

    SdkConfig(String appId) {
        this.appId = appId;
    }

    public static final class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder nightThemeStyleAssetsFileName(String fileName) {
            return this;
        }

        /**
         * This stub drops the callback, unlike the Kuaishou SDK, which reports init results
         * through it.
         */
        public Builder setInitCallback(KsInitCallback callback) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(appId);
        }
    }
}
