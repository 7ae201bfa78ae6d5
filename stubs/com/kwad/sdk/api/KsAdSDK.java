// Stand-in for the Kuaishou ad SDK (not served by any registry): it serves no ad.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private KsAdSDK() {
    }

    public static void init(Context context, SdkConfig config) {
    }

    public static void setPersonalRecommend(boolean enabled) {
    }
}
