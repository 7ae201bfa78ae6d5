/*
 * Tests the Kuaishou native ad binding and the download confirmation dialog from AdLoader. Proxies
 * stand in for KsNativeAd and KsImage and answer only the calls the binder makes, and the native
 * ad captures the interaction listener passed to registerViewForInteraction so the test can fire
 * show and click events itself. Both tests log callbacks into the shared calls list and check
 * their order at the end.
 */
package com.demo.kuky.thirdadpart.viewhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.loader.AdLoader;
import ads.loader.AdParamUtils;
import ads.loader.ViewIds;
import app.ads.listener.AdListener;

import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The stand-in SDKs serve no ad, so these tests hand the loader an ad of their own.
 */
@RunWith(RobolectricTestRunner.class)
public class KsAdViewHelperTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    /** A Kuaishou native ad of the given material type that records its interaction listener. */
    private KsNativeAd nativeAd(int materialType, KsNativeAd.AdInteractionListener[] registered) {
        // Every image reports itself valid, and any other call on it returns an empty string.
        KsImage image = (KsImage) Proxy.newProxyInstance(KsImage.class.getClassLoader(), new Class<?>[]{KsImage.class},
                (proxy, method, args) -> method.getName().equals("isValid") ? (Object) true : "");
        // Answers the calls the binder makes with fixed values; the fourth argument of
        // registerViewForInteraction is kept in registered[0] so the test can raise onAdShow and
        // onAdClicked later.
        return (KsNativeAd) Proxy.newProxyInstance(KsNativeAd.class.getClassLoader(), new Class<?>[]{KsNativeAd.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getMaterialType": return materialType;
                        case "getInteractionType": return 1;
                        case "getAppName": return "App";
                        case "getImageList": return Collections.nCopies(3, image);
                        case "getVideoView": return new View(activity);
                        case "registerViewForInteraction": registered[0] = (KsNativeAd.AdInteractionListener) args[3];
                            return null;
                        case "getAppPackageSize": return 0L;
                        case "getAppScore": return 0f;
                    }
                    // Any other String getter answers "" and everything else null.
                    return method.getReturnType() == String.class ? "" : null;
                });
    }

    @Test
    public void nativeAdViewIsBuiltForItsMaterialTypeAndReportsShowsAndClicks() {
        FrameLayout container = new FrameLayout(activity);
        AdListener listener = new AdListener() {
            @Override
            public void onAdLoaded() {
                calls.add("click");
            }

            @Override
            public void onAdExposed(int i) {
                calls.add("exposed " + i);
            }
        };
        // Index is the material type; each entry is a view id that the layout built for that type
        // must contain, so type 0 needs tv, 1 video_container, 2 ad_image and 3 ad_image_right.
        int[] marks = {ViewIds.tv, ViewIds.video_container, ViewIds.ad_image, ViewIds.ad_image_right};
        for (int type = 0; type < marks.length; type++) {
            KsNativeAd.AdInteractionListener[] registered = new KsNativeAd.AdInteractionListener[1];
            KsNativeAd ad = nativeAd(type, registered);
            // Each bind leaves exactly one child in the container, so the previous ad view is
            // replaced and not stacked.
            AdLoader.bindKsNative(AdLoader.Companion.getOrCreate(), activity, container, ad, "com.ad.preference.ks", listener);
            assertEquals(1, container.getChildCount());
            View adView = container.getChildAt(0);
            assertNotNull(adView.findViewById(marks[type]));
            // Type 0 is checked only for its layout and fires no events, so it adds nothing to
            // calls.
            if (type == 0) continue;
            assertEquals("App", ((TextView) adView.findViewById(ViewIds.app_title)).getText().toString());
            // A show reaches the listener as onAdExposed(0); a click reaches it through
            // onAdLoaded, logged here as "click".
            registered[0].onAdShow(ad);
            registered[0].onAdClicked(adView, ad);
            // The dislike button hides the whole ad view.
            adView.findViewById(ViewIds.ad_dislike).performClick();
            assertEquals(View.GONE, adView.getVisibility());
        }
        // Types 1 to 3 each add one exposure and one click, in that order, giving three pairs.
        assertEquals(Arrays.asList("exposed 0", "click", "exposed 0", "click", "exposed 0", "click"), calls);
        // The counter kept under the preference key stands at 3 after the three rounds of events.
        assertEquals(3, AdParamUtils.INSTANCE.getCount(activity, "com.ad.preference.ks"));
    }

    @Test
    public void downloadConfirmDialogShowsTheInfoPageAndHandsOnTheAnswer() {
        DownloadConfirmListener confirm = AdLoader.getDownloadListener(AdLoader.Companion.getOrCreate());
        DownloadConfirmCallBack callBack = new DownloadConfirmCallBack() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        };
        // The same dialog is opened twice: the confirm button must reach onConfirm and the close
        // button onCancel, and both must dismiss it.
        for (int button : new int[]{ViewIds.download_confirm, ViewIds.download_close}) {
            confirm.onDownloadConfirm(activity, 1, "http://127.0.0.1/info", callBack);
            Dialog dialog = ShadowDialog.getLatestDialog();
            WebView info = dialog.findViewById(ViewIds.download_info);
            // The dialog's web view loads the info URL handed to onDownloadConfirm.
            assertEquals("http://127.0.0.1/info", shadowOf(info).getLastLoadedUrl());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(Arrays.asList("confirm", "cancel"), calls);
    }
}
