// Stand-in for the Tencent GDT ad SDK (not served by any registry): it serves no ad.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.compliance.ApkDownloadComplianceInterface;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public final class UnifiedInterstitialAD implements ApkDownloadComplianceInterface {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    /** Answers through onNoAD, later, on the main looper. */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(-1, "no ad: stand-in SDK")));
    }

    public void show() {
    }

    public void destroy() {
    }

    @Override
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
