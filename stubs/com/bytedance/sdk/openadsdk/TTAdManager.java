// Stand-in for the Pangle (bytedance) ad SDK (not served by any registry): it serves no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
