/*
 * Chooses one ad unit for a named position and loads it through the Kuaishou, Tencent or Toutiao
 * SDK, picked by the unit's platform string. Each public load method runs selectAdUnit, which
 * checks every platform through findUnitForPlatform and draws one survivor by quantity, then hands
 * off to a platform loader. Nested listener classes put ad views into the caller's container, map
 * SDK events onto the AdListener, and raise a per-position shown count under the getPrefKey key
 * that the checks read. One shared AdLoader holds the latest ads for the destroy methods, and
 * static bridges expose its private state to the nested classes.
 */
package ads.loader;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.ads.listener.AdListener;
import app.ads.util.ScreenUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.demo.kuky.thirdadpart.entities.AdEntity;
import com.demo.kuky.thirdadpart.entities.AdUnit;
import com.demo.kuky.thirdadpart.viewhelper.DownloadConfirmDialog;
import com.demo.kuky.thirdadpart.viewhelper.KsAdViewHelper;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.compliance.ApkDownloadComplianceInterface;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public final class AdLoader {
    /**
     * Shared instance read by getInstance and written by Companion.getOrCreate; volatile, so the
     * double-checked lock there sees a fully built object when the unlocked read finds it.
     */
    private static volatile AdLoader instance;
    public static final Companion Companion = new Companion();
    private static final AdListener noopListener = new AdListener() { };
    /**
     * Last Toutiao express ad, stored by TtNativeExpressLoadListener and destroyed by
     * destroyExpress; each new express load overwrites it.
     */
    private TTNativeExpressAd ttExpressAd;
    /**
     * Last Tencent express view, stored by the NativeExpressAD onADLoaded callback and destroyed
     * by destroyExpress.
     */
    private NativeExpressADView expressView;
    /**
     * Tencent interstitial created by loadTencentInterstitial; TencentInterstitialListener reads
     * it back through getInterstitialAd to set the download hook and show it, and
     * destroyInterstitial destroys it.
     */
    private UnifiedInterstitialAD interstitialAd;
    /**
     * Toutiao full-screen video stored when it loads; destroyInterstitial only drops this
     * reference and does not call anything on the ad.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * One download confirmation hook shared by every Tencent ad this loader creates; the type
     * argument is forwarded, but showDownloadConfirm does not read it.
     */
    private final DownloadConfirmListener downloadListener = (act, type, url, callback) ->
            showDownloadConfirm(act, type, url, callback);

    private AdLoader() {
    }
    /**
     * Empties the container before adding, so it holds exactly the new ad view, then makes it
     * visible, because the Tencent express close path can leave the container GONE.
     */
    private void replaceChildWith(ViewGroup parent, View child) {
        parent.removeAllViews();
        parent.addView(child);
        showIfHidden(parent);
    }
    /**
     * Collects at most one unit per platform from getPlatforms and returns the weighted pick. A
     * null result means nothing can be shown, and pickWeightedUnit has already called the
     * listener's onAdClicked for that case.
     */
    private AdUnit selectAdUnit(Context ctx, String pos, AdListener listener) {
        List<AdUnit> candidates = new ArrayList<>();
        for (String platform: AdParamUtils.INSTANCE.getPlatforms()) {
            AdUnit u = findUnitForPlatform(ctx, pos, listener, platform);
            if (u != null) candidates.add(u);
        }
        return pickWeightedUnit(candidates, listener);
    }

    /**
     * Weighted random draw by quantity. Units are first filtered to positive quantities, so the
     * running totals strictly increase and indexOf finds one slot. With quantities 2, 3 and 5 the
     * totals are 2, 5 and 10, nextInt(10) yields 0 to 9, and a draw of 4 first falls under total
     * 5, picking the second unit. Each unit therefore wins in proportion to its quantity: 20, 30
     * and 50 percent.
     */
    private AdUnit pickWeightedUnit(List<AdUnit> units, AdListener listener) {
        // remove zero weighted
        units = units.stream().filter(
                o -> o.getQuantity() > 0
        ).collect(Collectors.toList());

        // No eligible unit is reported through onAdClicked, the same call the SDK failure
        // callbacks below use for their failures.
        if (units.isEmpty()) {
            listener.onAdClicked();
            return null;
        }
        // A single unit needs no draw and is returned whatever its positive quantity.
        if (units.size() == 1) {
            return CollectionsKt.first(units);
        }
        // Seeded from the wall clock, so two loads that start in the same millisecond draw the
        // same value.
        Random random = RandomKt.Random(System.currentTimeMillis());

        // cumulative weights
        List<Integer> totals = new ArrayList<>();
        int currentSum = 0;
        for (AdUnit unit: units) {
            currentSum += unit.getQuantity();
            totals.add(currentSum);
        }
        // nextInt excludes its bound, so drawn lies in 0 to currentSum minus 1 and is always below
        // the last total; some total therefore always exceeds it.
        int drawn = random.nextInt(currentSum);
        Integer matchedTotal = totals.stream()
                .filter(total -> total > drawn)
                .findFirst().orElse(null);
        return matchedTotal != null ? units.get(totals.indexOf(matchedTotal)) : null;
    }

    /**
     * Returns this platform's unit for the position, or null when any gate fails. pos must already
     * be lower case, because only the stored position is lower-cased, with the root locale,
     * before the equals check.
     */
    private AdUnit findUnitForPlatform(Context ctx, String pos, AdListener listener, String platform) {
        // Every gate here depends only on AdParamUtils state and the position, not on the
        // platform, so when one fails it fails for every platform in the same selectAdUnit call.
        if (!AdParamUtils.INSTANCE.isPersonalized()) {
            return null;
        }
        if (AdParamUtils.INSTANCE.isCharging() || !AdParamUtils.INSTANCE.isSdkInitialized()) {
            return null;
        }
        // Runs once per platform from selectAdUnit, so with three platforms listed one load
        // request sends the adb warning three times.
        if (AdParamUtils.INSTANCE.isAdbEnabled(ctx)) {
            if (listener != null) listener.onAdbEnabledWarning();
            return null;
        }
        // The entity list is loaded again on every platform pass; an empty list means no position
        // is configured and yields null.
        List<AdEntity> ads = AdParamUtils.loadAdEntities(ctx);
        if (ads.isEmpty()) {
            return null;
        }
        // The first entity whose position matches wins; later entries with the same position are
        // ignored, and the same holds for units of one platform below.
        AdEntity targetEntity = ads.stream().filter(
                ad -> ad.getPosition().toLowerCase(Locale.ROOT).equals(pos)
        ).findFirst().orElse(null);
        if (targetEntity == null) {
            return null;
        }
        AdUnit u = targetEntity.getUnits().stream().filter(
                unit -> unit.getPlatform().equals(platform)
        ).findFirst().orElse(null);

        // A blank unit id or a quantity of zero or less drops this platform; the quantity is also
        // the weight pickWeightedUnit draws with.
        if (u == null || StringsKt.isBlank(u.getAd_unit_id()) || u.getQuantity() <= 0) {
            return null;
        }
        // The shown count is stored under getPrefKey(pos), the same key the loaders pass on as
        // pKey to increaseCount. A count that has reached max stops the position: with max 3, a
        // count of 2 is allowed and a count of 3 is rejected.
        if (AdParamUtils.INSTANCE.getCount(ctx, AdParamUtils.INSTANCE.getPrefKey(pos)) >= targetEntity.getMax()) {
            return null;
        }
        if (targetEntity.getMax() <= 0) {
            return null;
        }
        if (u.getQuantity() == 0) {
            return null;
        }
        return u;
    }

    /**
     * Converts pixels to dp with the system density and adds 0.5, so an int cast rounds to
     * nearest: at density 3, 1082 px gives 361.17, cast to 361. Callers that keep the float, such
     * as the Toutiao express and splash slots, keep the half offset too.
     */
    private float pxToDp(float px) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return px / density + 0.5f;
    }
    /**
     * Inverse of pxToDp with the same half offset: at density 3, 400 dp gives 1200.5, which
     * loadSplash casts to 1200.
     */
    private float dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return dp * density + 0.5f;
    }

    /**
     * Writes visibility only when it is not already VISIBLE.
     */
    private void showIfHidden(View v) {
        if (v.getVisibility() != View.VISIBLE) v.setVisibility(View.VISIBLE);
    }
    public static AdLoader getInstance() {
        return instance;
    }

    /**
     * Used by Companion.getOrCreate; any caller can also replace the shared instance through it.
     */
    public static void setInstance(AdLoader loader) {
        instance = loader;
    }

    /**
     * The static bridges from here on take a specific loader, so the nested static listener
     * classes can reach its private methods and fields.
     */
    public static void attachAdView(AdLoader loader, ViewGroup container, View view) {
        loader.replaceChildWith(container, view);
    }

    public static void bindExpressAd(AdLoader loader,
                                     Activity activity,
                                     TTNativeExpressAd ttAd,
                                     ViewGroup container,
                                     String pKey,
                                     AdListener adListener) {
        loader.setExpressListener(activity, ttAd, container, pKey, adListener);
    }

    public static void showAdView(AdLoader loader, View view) {
        loader.showIfHidden(view);
    }

    public static DownloadConfirmListener getDownloadListener(AdLoader loader) {
        return loader.downloadListener;
    }

    public static UnifiedInterstitialAD getInterstitialAd(AdLoader loader) {
        return loader.interstitialAd;
    }

    public static NativeExpressADView getExpressView(AdLoader loader) {
        return loader.expressView;
    }

    public static TTNativeExpressAd getTtExpressAd(AdLoader loader) {
        return loader.ttExpressAd;
    }

    public static void bindSplashListener(AdLoader loader,
                                          Activity activity,
                                          TTSplashAd ttAd,
                                          AdUnit targetAd,
                                          String positionTag,
                                          AdListener adListener) {
        loader.setSplashListener(activity, ttAd, targetAd, positionTag, adListener);
    }

    public static void setExpressView(AdLoader loader, NativeExpressADView view) {
        loader.expressView = view;
    }

    public static void setFullScreenAd(AdLoader loader, TTFullScreenVideoAd ad) {
        loader.fullScreenAd = ad;
    }

    public static void setTtExpressAd(AdLoader loader, TTNativeExpressAd ad) {
        loader.ttExpressAd = ad;
    }

    public static void presentKsInterstitial(AdLoader loader,
                                             KsInterstitialAd ks,
                                             Activity act,
                                             KsVideoPlayConfig cfg,
                                             String pKey,
                                             AdListener adListener) {
        loader.showKsInterstitialAd(ks, act, cfg, pKey, adListener);
    }

    public static void bindKsNative(AdLoader loader,
                                    Activity act,
                                    ViewGroup adContainer,
                                    KsNativeAd nativeAd,
                                    String positionTag,
                                    AdListener adListener) {
        loader.renderKsNative(act, adContainer, nativeAd, positionTag, adListener);
    }

    /**
     * Selects a unit for the position and dispatches on its platform. pKey is derived from the
     * same position string, so the listeners count shows under the key findUnitForPlatform
     * compares with the entity's max. A null unit ends the call, and a platform string outside the
     * three cases loads nothing and calls no listener method.
     */
    public final void loadInterstitial(Activity activity, String positionTag, AdListener adListener) {
        // Kotlin runtime check that throws when the argument is null; the next two lines check the
        // others the same way.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(positionTag, "positionTag");
        Intrinsics.checkNotNullParameter(adListener, "adListener");

        AdUnit targetUnit = selectAdUnit(activity, positionTag, adListener);
        if (targetUnit == null) {
            return;
        }
        String pKey = AdParamUtils.INSTANCE.getPrefKey(positionTag);
        String platform = targetUnit.getPlatform();
        switch (platform) {
            case "kuaishou":
                loadKsInterstitial(activity, targetUnit, pKey, adListener);
                break;
            case "tencent":
                loadTencentInterstitial(activity, targetUnit, pKey, adListener);
                break;
            case "toutiao":
                loadTtInterstitial(activity, targetUnit, pKey, adListener);
                break;
        }
    }
    /**
     * Same selection and dispatch as loadInterstitial, placing the ad into container. adSize is a
     * width in pixels that the Tencent and Toutiao loaders convert to dp; the Kuaishou path does
     * not use it.
     */
    public final void loadNativeExpress(Activity activity,
           ViewGroup container,
           String positionTag,
           Integer adSize,
           AdListener adListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(positionTag, "positionTag");
        Intrinsics.checkNotNullParameter(adListener, "adListener");

        AdUnit targetUnit = selectAdUnit(activity, positionTag, adListener);
        if (targetUnit == null) {
            return;
        }
        String pKey = AdParamUtils.INSTANCE.getPrefKey(positionTag);
        String platform = targetUnit.getPlatform();
        switch (platform) {
            case "kuaishou":
                loadKsNative(activity, targetUnit, container, pKey, adListener);
                break;
            case "tencent":
                loadTencentNativeExpress(activity, targetUnit, container, pKey, adSize, adListener);
                break;
            case "toutiao":
                loadTtNativeExpress(activity, targetUnit, container, pKey, adSize, adListener);
                break;
        }
    }

    /**
     * Starts a splash load and returns the bottom space to reserve beneath it, or 0 when no unit
     * is selected. The platform loader returns the unit's splash_bottom_space, and the value is
     * then limited against a maximum splash width of 400 dp in pixels.
     */
    public final int loadSplash(Activity activity,
                                ViewGroup container,
                                String positionTag,
                                AdListener adListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(positionTag, "positionTag");
        Intrinsics.checkNotNullParameter(adListener, "adListener");

        AdUnit targetUnit = selectAdUnit(activity, positionTag, adListener);
        if (targetUnit == null) {
            return 0;
        }
        // Width comes from the window's visible display frame, not the full physical display.
        int[] windowSize = getScreenSize(activity);
        int screenWidth = ArraysKt.first(windowSize);
        int maxSplashWidth = (int) dpToPx(400);
        String pKey = AdParamUtils.INSTANCE.getPrefKey(positionTag);
        String platform = targetUnit.getPlatform();
        int bottomSpace = 0;
        switch (platform) {
            case "kuaishou":
                bottomSpace = loadKsSplash(activity, targetUnit, container, pKey, adListener);
                break;
            case "tencent":
                bottomSpace = loadTencentSplash(activity, targetUnit, container, pKey, adListener);
                break;
            case "toutiao":
                bottomSpace = loadTtSplash(activity, targetUnit, container, pKey, adListener);
                break;
        }
        // At density 3, maxSplashWidth is 1200. A screen of 1080 with space 100 gives 1200 > 980,
        // so the space becomes max(1080 - 1200, 0) = 0; a screen of 1440 with space 300 gives 1200
        // > 1140, so 240; 1440 with 100 keeps 100. The loaders have already built their requests
        // with the unit's own value, so only the returned number changes.
        if (maxSplashWidth > screenWidth - bottomSpace) {
            bottomSpace = Math.max(screenWidth - maxSplashWidth, 0);
        }
        return bottomSpace;
    }

    /**
     * Returns the visible frame's width then height, in pixels.
     */
    private int[] getScreenSize(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return new int[]{frame.width(), frame.height()};
    }

    /**
     * Destroys the Tencent interstitial if one was created and drops the Toutiao full-screen
     * reference.
     */
    public final void destroyInterstitial() {
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        this.fullScreenAd = null;
    }

    /**
     * Releases the express ads of both platforms held by the loader, whichever served most
     * recently.
     */
    public final void destroyExpress() {
        NativeExpressADView nativeExpressADView = this.expressView;
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        TTNativeExpressAd ttExpressAd = this.ttExpressAd;
        if (ttExpressAd != null) {
            ttExpressAd.destroy();
        }
    }

    /**
     * Builds a Kuaishou scene from the unit's numeric position id with a back URL and requests an
     * interstitial. Without a load manager nothing is requested and the listener hears nothing.
     */
    private void loadKsInterstitial(Activity activity, AdUnit targetUnit, String pKey, AdListener adListener) {
        Log.e("AdLoader(kuaishou)", "loadKsInterstitialAd");
        KsScene ksScene = new KsScene.Builder(targetUnit.getNumPosId())
                .setBackUrl("ksad://returnback")
                .build();
        if (ksScene == null) {
            return;
        }
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager != null) {
            // KsInterstitialListener shows the ad as soon as it loads, with pKey for counting.
            loadManager.loadInterstitialAd(ksScene, new KsInterstitialListener(adListener, activity, this, pKey));
        }
    }

    private void loadKsNative(Activity activity,
                              AdUnit targetUnit,
                              ViewGroup container,
                              String pKey,
                              AdListener adListener) {
        Log.e("AdLoader(kuaishou)", "loadKsNativeAd");
        // Asks for one native ad; KsNativeListener renders only the first of any it receives.
        KsScene ksScene = new KsScene.Builder(targetUnit.getNumPosId())
                .adNum(1)
                .build();
        if (ksScene == null) {
            return;
        }

        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager != null) {
            loadManager.loadNativeAd(ksScene, new KsNativeListener(adListener, this, activity, container, pKey));
        }
    }

    /**
     * The positionTag parameter receives the pref key from loadSplash, so the splash callbacks
     * count under that key. The returned bottom space is the unit's configured value or 0, whether
     * or not a load was started.
     */
    private int loadKsSplash(Activity activity,
                              AdUnit targetUnit,
                              ViewGroup container,
                              String positionTag,
                              AdListener adListener) {
        Log.e("AdLoader(kuaishou)", "loadKsSplash");
        KsScene ksScene = new KsScene.Builder(targetUnit.getNumPosId())
                .needShowMiniWindow(false)
                .build();
        if (ksScene == null) {
            return targetUnit.getSplash_bottom_space() != null ? targetUnit.getSplash_bottom_space() : 0;
        }
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager != null) {
            loadManager.loadSplashScreenAd(
                    ksScene,
                    new KsSplashLoadListener(adListener,
                            activity,
                            targetUnit,
                            positionTag,
                            this,
                            container));
        }
        return targetUnit.getSplash_bottom_space() != null ? targetUnit.getSplash_bottom_space() : 0;
    }

    /**
     * The interstitial is kept in the field before loading, because
     * TencentInterstitialListener.onADReceive fetches it from there to set the download hook and
     * show it.
     */
    private void loadTencentInterstitial(Activity activity,
                                         AdUnit targetUnit,
                                         String pKey,
                                         AdListener adListener) {
        Log.e("AdLoader(tecent)", "loadTencentInterstitialAd");
        interstitialAd = new UnifiedInterstitialAD(activity, targetUnit.getAd_unit_id(),
                new TencentInterstitialListener(adListener, this, activity, pKey)
        );
        if (interstitialAd != null) {
            interstitialAd.loadAD();
        }
    }

    private void loadTencentNativeExpress(Activity activity,
                                          AdUnit targetUnit,
                                          ViewGroup container,
                                          String pKey,
                                          Integer adSize,
                                          AdListener adListener) {
        Log.e("AdLoader(tecent)", "loadTencentNativeExpressAd");
        // One anonymous listener handles load, render, click, close and exposure for this request,
        // capturing container, activity and pKey.
        NativeExpressAD adLoader = new NativeExpressAD(
                activity,
                new ADSize(adSize != null ? (int) pxToDp(adSize) : -1, -2),
                targetUnit.getAd_unit_id(),
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLeftApplication(NativeExpressADView ad) {
                        Log.w("AdLoader(tecent)", "onADLeftApplication");
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        Log.w("AdLoader(tecent)", "onADLoaded");
                        // A null or empty list returns without any listener call.
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        // Only the first view is used; it replaces the container's children before
                        // render is requested on it.
                        expressView = list.get(0);
                        attachAdView(AdLoader.this, container, expressView);
                        if (expressView != null) {
                            expressView.render();
                        }
                        // The download hook is set on the first list element, the same object just
                        // stored in expressView.
                        ApkDownloadComplianceInterface firstAd = CollectionsKt.firstOrNull(list);
                        if (firstAd != null) {
                            firstAd.setDownloadConfirmListener(downloadListener);
                        }
                    }

                    @Override
                    public void onADClicked(NativeExpressADView ad) {
                        Log.w("AdLoader(tecent)", "onADClicked");
                        // A click on the ad is reported through onAdLoaded, the mapping every
                        // click callback in this class uses.
                        adListener.onAdLoaded();
                    }

                    @Override
                    public void onADClosed(NativeExpressADView ad) {
                        Log.w("AdLoader(tecent)", "onADClosed");
                        // After notifying, the view is destroyed, and the container is cleared and
                        // hidden only when it still has children; attachAdView makes it visible
                        // again on the next load.
                        adListener.onAdClosed();
                        if (ad != null) ad.destroy();
                        if (container.getChildCount() > 0) {
                            container.removeAllViews();
                            container.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onADExposure(NativeExpressADView ad) {
                        Log.w("AdLoader(tecent)", "onADExposure");
                        // Calls onAdExposed with its default argument: mask 1 marks the single
                        // argument as defaulted, so the 0 passed is not used. The count is then
                        // raised under pKey toward the position's max.
                        AdListener.onAdExposed$default(adListener, 0, 1, null);
                        AdParamUtils.INSTANCE.increaseCount(activity, pKey);
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        Log.e("AdLoader(tecent)",
                                "onNoAD: " +
                                        (adError != null ? adError.getErrorCode() : null) +
                                        ", " +
                                        (adError != null ? adError.getErrorMsg() : null));
                        // No fill is reported through onAdClicked, like the other load and render
                        // failures in these listeners.
                        adListener.onAdClicked();
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView ad) {
                        Log.w("AdLoader(tecent)", "onRenderFail");
                        adListener.onAdClicked();
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView ad) {
                        Log.w("AdLoader(tecent)", "onRenderSuccess");
                    }
                });
        // Video options are set before loadAD so they apply to this request, with playback
        // starting muted.
        adLoader.setVideoOption(
                new VideoOption.Builder()
                        .setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true)
                        .build()
        );
        // Requests one ad; onADLoaded would use only the first of several.
        adLoader.loadAD(1);
    }

    /**
     * fetchAndShowIn both loads the splash and places it into container; TencentSplashListener
     * makes the container visible on load and counts on exposure. The download hook is set after
     * that call returns, and the unit's bottom space or 0 is returned.
     */
    private int loadTencentSplash(Activity activity,
                                AdUnit targetUnit,
                                ViewGroup container,
                                String pKey,
                                AdListener adListener) {
        Log.e("AdLoader(tecent)", "loadTencentSplash");
        SplashAD splashAD = new SplashAD(
                activity,
                targetUnit.getAd_unit_id(),
                new TencentSplashListener(activity, pKey, adListener, targetUnit, this, container),
                0
        );
        splashAD.fetchAndShowIn(container);
        splashAD.setDownloadConfirmListener(downloadListener);
        return targetUnit.getSplash_bottom_space() != null ? targetUnit.getSplash_bottom_space() : 0;
    }

    /**
     * Requests a Toutiao full-screen video with an accepted express size of 300 by 450;
     * TtFullScreenLoadListener stores it and shows it straight away on the given activity.
     */
    private void loadTtInterstitial(Activity activity, AdUnit targetUnit, String pKey, AdListener adListener) {
        Log.e("AdLoader(toutiao)", "loadTtInterstitialAd");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(targetUnit.getAd_unit_id())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(300.0f, 450.0f)
                .build();
        // A new TTAdNative is created for each request from the SDK's ad manager.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadFullScreenVideoAd(
                adSlot,
                new TtFullScreenLoadListener(adListener, this, activity, pKey)
        );
    }

    /**
     * The express width is the float from pxToDp with its half offset, or 350 without a size.
     * TtNativeExpressLoadListener stores, binds and renders the first returned ad.
     */
    private void loadTtNativeExpress(Activity activity,
                                     AdUnit targetUnit,
                                     ViewGroup container,
                                     String pKey,
                                     Integer adSize,
                                     AdListener adListener) {
        Log.e("AdLoader(toutiao)", "loadTtNativeExpressedAd");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(targetUnit.getAd_unit_id())
                .setAdCount(1)
                .setExpressViewAcceptedSize((adSize != null ? pxToDp(adSize) : 350), 0.0f)
                .build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadNativeExpressAd(adSlot, new TtNativeExpressLoadListener(adListener, this, activity, container, pKey));
    }

    /**
     * Splash slot sizes. Example at density 3 with fullHeight 2340 px and a bottom space of 100:
     * fullHeightDp is 780.5, imageHeightDp is 680.5, and realImageHeight is 2340 - 300.5 = 2039.5,
     * cast to 2039.
     */
    private int loadTtSplash(Activity activity, AdUnit targetUnit, ViewGroup container, String pKey, AdListener adListener) {
        Log.e("AdLoader(toutiao)", "loadTtSplash");
        ScreenUtils screenUtils = ScreenUtils.INSTANCE;
        // The express size is in dp and the image size in pixels, so each side is computed in its
        // own unit, and both widths add 100 in that unit.
        float imageWidth = screenUtils.getWidthDp(activity);
        int expImageWidth = screenUtils.getScreenWidth(activity) + 100;
        float expImageHeight = screenUtils.getFullHeight(activity);
        float fullHeightDp = pxToDp(expImageHeight);
        // The bottom space is treated as dp: it is converted to pixels before being taken from the
        // pixel height, and taken straight from the dp height.
        float realImageHeight = expImageHeight - dpToPx(targetUnit.getSplash_bottom_space() != null ? targetUnit.getSplash_bottom_space() : 0);
        float imageHeightDp = fullHeightDp - (targetUnit.getSplash_bottom_space() != null ? targetUnit.getSplash_bottom_space() : 0);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(targetUnit.getAd_unit_id())
                .setExpressViewAcceptedSize(imageWidth + 100, imageHeightDp)
                .setImageAcceptedSize(expImageWidth, (int) realImageHeight)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // TtSplashLoadListener attaches the splash view and binds the interaction listener that
        // counts shows under pKey.
        adNative.loadSplashAd(adSlot, new TtSplashLoadListener(adListener, this, container, activity, targetUnit, pKey));
        return targetUnit.getSplash_bottom_space() != null ? targetUnit.getSplash_bottom_space() : 0;
    }
    /**
     * Opens the download confirmation dialog with the info URL and the SDK's callback; type is not
     * used.
     */
    private static void showDownloadConfirm(Activity act,
                                     int type,
                                     String infoUrl,
                                     DownloadConfirmCallBack callback) {
        new DownloadConfirmDialog(act, infoUrl, callback).show();
    }
    /**
     * Binds the express interaction listener, which TtNativeExpressLoadListener does before
     * calling render, so onRenderSuccess can put the view into container. A null ad gets no
     * listener.
     */
    private void setExpressListener(Activity activity,
                                    TTNativeExpressAd ttAd,
                                    ViewGroup container,
                                    String pKey,
                                    AdListener adListener) {
        if (ttAd == null) {
            return;
        }
        ttAd.setExpressInteractionListener(new ExpressAdListener(adListener, activity, pKey, this, container, ttAd));
    }

    /**
     * Binds the splash interaction listener after the splash view has been attached; it carries
     * the unit for its bottom space and the pref key for counting.
     */
    private void setSplashListener(Activity activity,
                                   TTSplashAd ttAd,
                                   AdUnit targetAd,
                                   String positionTag,
                                   AdListener adListener) {
        ttAd.setSplashInteractionListener(new TtSplashInteractionListener(adListener, activity, positionTag, targetAd));
    }

    /**
     * The interaction listener is attached first, then the ad is shown on the activity with the
     * given play config.
     */
    private void showKsInterstitialAd(KsInterstitialAd ks,
                                      Activity act,
                                      KsVideoPlayConfig cfg,
                                      String pKey,
                                      AdListener adListener) {

        ks.setAdInteractionListener(new KsInterstitialInteractionListener(adListener, act, pKey));
        ks.showInterstitialAd(act, cfg);
    }
    /**
     * Chooses a view builder by material type: 1 createVideoView, 2 createSingleImageView, 3
     * createImageGroupView, any other value createPlaceholderView. positionTag carries the pref
     * key into the helpers, and the chosen view replaces the container's content.
     */
    private void renderKsNative(Activity act,
                                ViewGroup adContainer,
                                KsNativeAd nativeAd,
                                String positionTag,
                                AdListener adListener) {
        int type = nativeAd.getMaterialType();
        View adView;
        switch (type) {
            case 1:
                adView = KsAdViewHelper.INSTANCE.createVideoView(act, adContainer, nativeAd, positionTag, adListener);
                break;
            case 2:
                adView = KsAdViewHelper.INSTANCE.createSingleImageView(act, adContainer, nativeAd, positionTag, adListener);
                break;
            case 3:
                adView = KsAdViewHelper.INSTANCE.createImageGroupView(act, adContainer, nativeAd, positionTag, adListener);
                break;
            default:
                adView = KsAdViewHelper.INSTANCE.createPlaceholderView(act, adContainer);
        }
        replaceChildWith(adContainer, adView);
    }

    /**
     * Holder for getOrCreate; its private constructor leaves the public Companion field as the
     * instance.
     */
    public static final class Companion {
        private Companion() { }
        /**
         * Double-checked creation: the unlocked read returns an existing loader cheaply, and the
         * second read inside the lock on this Companion stops two threads that both saw null from
         * each creating a loader.
         */
        public final AdLoader getOrCreate() {
            AdLoader l = getInstance();
            if (l == null) {
                synchronized (this) {
                    l = getInstance();
                    if (l == null) {
                        l = new AdLoader();
                        AdLoader.setInstance(l);
                    }
                }
            }
            return l;
        }
    }
    /**
     * Load callback for Toutiao full-screen video. positionTag holds the pref key from
     * loadTtInterstitial and is passed on to the interaction listener for counting.
     */
    public static final class TtFullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {
        final AdListener adListener;
        final AdLoader loader;
        final Activity activity;
        final String positionTag;


        TtFullScreenLoadListener(AdListener adListener,
                                 AdLoader loader,
                                 Activity activity,
                                 String positionTag) {
            this.adListener = adListener;
            this.loader = loader;
            this.activity = activity;
            this.positionTag = positionTag;
        }

        @Override
        public void onError(int code, String message) {
            Log.e("AdLoader(toutiao)", "onError: " + code + ", " + message);
            adListener.onAdClicked();
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            // A null ad is ignored without notifying the listener. Otherwise the ad is stored on
            // the loader, shown at once, and its interaction listener is set after the show call.
            if (ttFullScreenVideoAd != null) {
                AdLoader.setFullScreenAd(loader, ttFullScreenVideoAd);
                ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TtFullScreenInteractionListener(activity, positionTag, adListener));
            }
        }

        /**
         * Both cached overloads only log, since the ad is already shown at load time.
         */
        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenAd) {
            Log.w("AdLoader", "onFullScreenVideoCached");
        }

        @Override
        public void onFullScreenVideoCached() {
            Log.w("AdLoader", "onFullScreenVideoCached");
        }

        /**
         * Maps video events: a show counts an impression and reports exposure, a bar click goes to
         * onAdLoaded, close to onAdClosed and skip to onAdError; completion only logs.
         */
        public static final class TtFullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            final Activity activity;
            final String positionTag;
            final AdListener adListener;

            TtFullScreenInteractionListener(Activity activity, String positionTag, AdListener adListener) {
                this.activity = activity;
                this.positionTag = positionTag;
                this.adListener = adListener;
            }

            @Override
            public void onAdShow() {
                Log.w("AdLoader(toutiao)", "onAdShow");
                // The count is raised under the pref key before exposure is reported.
                AdParamUtils.INSTANCE.increaseCount(activity, positionTag);
                AdListener.onAdExposed$default(adListener, 0, 1, null);
            }

            @Override
            public void onAdVideoBarClick() {
                Log.w("AdLoader(toutiao)", "onAdClicked");
                adListener.onAdLoaded();
            }

            @Override
            public void onAdClose() {
                Log.w("AdLoader(toutiao)", "onAdClose");
                adListener.onAdClosed();
            }

            @Override
            public void onVideoComplete() {
                Log.w("AdLoader(toutiao)", "onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.w("AdLoader(toutiao)", "onSkippedVideo");
                adListener.onAdError();
            }
        }
    }

    /**
     * Load callback for Toutiao express ads; positionTag holds the pref key that is handed to
     * ExpressAdListener.
     */
    public static final class TtNativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {
        final AdListener adListener;
        final AdLoader loader;
        final Activity activity;
        final ViewGroup container;
        final String positionTag;

        TtNativeExpressLoadListener(AdListener adListener,
                                    AdLoader loader,
                                    Activity activity,
                                    ViewGroup container,
                                    String positionTag) {
            this.adListener = adListener;
            this.loader = loader;
            this.activity = activity;
            this.container = container;
            this.positionTag = positionTag;
        }

        @Override
        public void onError(int code, String message) {
            Log.e("AdLoader(toutiao)", "onError: " + code + ", " + message);
            adListener.onAdClicked();
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            Log.w("AdLoader(toutiao)", "onNativeExpressAdLoad");
            // An empty result returns without a listener call, unlike onError, which reports
            // through onAdClicked.
            if (ads == null || ads.isEmpty()) {
                return;
            }
            // Stored on the loader first so destroyExpress can release it; the interaction
            // listener is bound before render so onRenderSuccess attaches the rendered view.
            AdLoader.setTtExpressAd(loader, CollectionsKt.first(ads));
            AdLoader.bindExpressAd(loader, activity, AdLoader.getTtExpressAd(loader), container, positionTag, adListener);
            TTNativeExpressAd ttExpressAd = AdLoader.getTtExpressAd(loader);
            if (ttExpressAd != null) {
                ttExpressAd.render();
            }
        }
    }
    /**
     * Load callback for Toutiao splash ads; positionTag holds the pref key.
     */
    public static final class TtSplashLoadListener implements TTAdNative.SplashAdListener {
        final AdListener adListener;
        final AdLoader loader;
        final ViewGroup container;
        final Activity activity;
        final AdUnit unit;
        final String positionTag;

        TtSplashLoadListener(AdListener adListener, AdLoader loader, ViewGroup container, Activity activity, AdUnit unit, String positionTag) {
            this.adListener = adListener;
            this.loader = loader;
            this.container = container;
            this.activity = activity;
            this.unit = unit;
            this.positionTag = positionTag;
        }

        @Override
        public void onError(int code, String message) {
            Log.e("AdLoader(toutiao)", "onError: " + code + ", " + message);
            adListener.onAdClicked();
        }
        @Override
        public void onSplashAdLoad(TTSplashAd ttSplashAd) {
            Log.w("AdLoader(toutiao)", "onSplashAdLoad");
            // The splash view replaces the container's content, then the interaction listener is
            // bound; a null ad ends without any listener call.
            if (ttSplashAd != null) {
                View splashView = ttSplashAd.getSplashView();
                attachAdView(loader, container, splashView);
                AdLoader.bindSplashListener(loader, activity, ttSplashAd, unit, positionTag, adListener);
            }
        }

        /**
         * A load timeout is reported the same way as an error.
         */
        @Override
        public void onTimeout() {
            Log.w("AdLoader(toutiao)", "onTimeout");
            adListener.onAdClicked();
        }
    }

    /**
     * Splash events: a show counts under the pref key and reports exposure with the unit's bottom
     * space or 0; a skip goes to onAdError and the end of the countdown to onAdClicked.
     */
    public static final class TtSplashInteractionListener implements TTSplashAd.AdInteractionListener {
        final AdListener adListener;
        final Activity activity;
        final String positionTag;
        final AdUnit unit;


        TtSplashInteractionListener(AdListener adListener, Activity activity, String positionTag, AdUnit unit) {
            this.adListener = adListener;
            this.activity = activity;
            this.positionTag = positionTag;
            this.unit = unit;
        }
        @Override
        public void onAdClicked(View view, int i) {
            Log.w("AdLoader(toutiao)", "onAdClicked");
            adListener.onAdLoaded();
        }

        @Override
        public void onAdShow(View view, int i) {
            Log.w("AdLoader(toutiao)", "onAdShow");
            AdParamUtils.INSTANCE.increaseCount(activity, positionTag);
            Integer bottomSpace = unit.getSplash_bottom_space();
            adListener.onAdExposed(bottomSpace != null ? bottomSpace : 0);
        }

        @Override
        public void onAdSkip() {
            Log.w("AdLoader(toutiao)", "onAdSkip");
            adListener.onAdError();
        }

        @Override
        public void onAdTimeOver() {
            Log.w("AdLoader(toutiao)", "onAdTimeOver");
            adListener.onAdClicked();
        }
    }
    /**
     * Interaction listener for one Toutiao express ad; it keeps the ad so a dislike callback can
     * be bound once the view has rendered.
     */
    public static final class ExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
        final AdListener adListener;
        final Activity activity;
        final String positionTag;
        final AdLoader loader;
        final ViewGroup container;
        final TTNativeExpressAd ad;


        ExpressAdListener(AdListener adListener,
                          Activity activity,
                          String positionTag,
                          AdLoader loader,
                          ViewGroup container,
                          TTNativeExpressAd ad) {
            this.adListener = adListener;
            this.activity = activity;
            this.positionTag = positionTag;
            this.loader = loader;
            this.container = container;
            this.ad = ad;
        }

        @Override
        public void onAdClicked(View view, int i) {
            Log.w("AdLoader(toutiao)", "onAdClicked");
            adListener.onAdLoaded();
        }

        @Override
        public void onAdShow(View view, int i) {
            Log.w("AdLoader(toutiao)", "onAdShow");
            AdListener.onAdExposed$default(adListener, 0, 1, null);
            // The impression is counted on show, after exposure is reported.
            AdParamUtils.INSTANCE.increaseCount(activity, positionTag);
        }

        @Override
        public void onRenderFail(View view, String message, int code) {
            Log.w("AdLoader(toutiao)", "onRenderFail: " + message + ", " + code);
            adListener.onAdClicked();
        }

        @Override
        public void onRenderSuccess(View view, float v, float v1) {
            Log.w("AdLoader(toutiao)", "onRenderSuccess");
            // A null rendered view leaves the container untouched and binds no dislike callback.
            if (view != null) {
                attachAdView(loader, container, view);
                ad.setDislikeCallback(activity, new DislikeCallback(container));
            }
        }

        /**
         * Empties the container when the user picks a dislike option; its visibility is left as it
         * was, unlike the Tencent close path, which also hides it.
         */
        public static final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
            final ViewGroup container;

            DislikeCallback(ViewGroup container) {
                this.container = container;
            }

            @Override
            public void onShow() { }

            @Override
            public void onSelected(int i, String s, boolean b) {
                container.removeAllViews();
            }

            @Override
            public void onCancel() { }
        }
    }
    /**
     * Splash events for Tencent: onADLoaded makes the container visible, onADPresent reports
     * exposure with the unit's bottom space or 0, and onADExposure counts under the pref key held
     * in positionTag, so reporting and counting happen in separate callbacks.
     */
    public static final class TencentSplashListener implements SplashADListener {

        final Activity activity;
        final String positionTag;
        final AdListener adListener;
        final AdUnit unit;
        final AdLoader loader;
        final ViewGroup container;


        TencentSplashListener(Activity activity,
                              String positionTag,
                              AdListener adListener,
                              AdUnit unit,
                              AdLoader loader,
                              ViewGroup container) {
            this.activity = activity;
            this.positionTag = positionTag;
            this.adListener = adListener;
            this.unit = unit;
            this.loader = loader;
            this.container = container;
        }

        @Override
        public void onADDismissed() {
            Log.w("AdLoader(tecent)", "onADDismissed");
            adListener.onAdClosed();
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.e("AdLoader(tecent)",
                    "onNoAD: " +
                            (adError != null ? adError.getErrorCode() : null) +
                            ", " +
                            (adError != null ? adError.getErrorMsg() : null));
            adListener.onAdClicked();
        }

        @Override
        public void onADPresent() {
            Log.w("AdLoader(tecent)", "onADPresent");
            Integer bottomSpace = unit.getSplash_bottom_space();
            adListener.onAdExposed(bottomSpace != null ? bottomSpace : 0);
        }

        @Override
        public void onADClicked() {
            Log.w("AdLoader(tecent)", "onADClicked");
            adListener.onAdLoaded();
        }

        /**
         * Countdown ticks are only logged.
         */
        @Override
        public void onADTick(long l) {
            Log.w("AdLoader(tecent)", "onADTick: " + l);
        }

        @Override
        public void onADExposure() {
            Log.w("AdLoader(tecent)", "onADExposure");
            AdParamUtils.INSTANCE.increaseCount(activity, positionTag);
        }

        @Override
        public void onADLoaded(long l) {
            Log.w("AdLoader(tecent)", "onADLoaded: " + l);
            showAdView(loader, container);
        }
    }
    /**
     * Interstitial events for Tencent; the ad itself is read from the loader's field rather than
     * passed in.
     */
    public static final class TencentInterstitialListener implements UnifiedInterstitialADListener {
        final AdListener adListener;
        final AdLoader loader;
        final Activity activity;
        final String positionTag;


        TencentInterstitialListener(AdListener adListener,
                                    AdLoader loader,
                                    Activity activity,
                                    String positionTag) {
            this.adListener = adListener;
            this.loader = loader;
            this.activity = activity;
            this.positionTag = positionTag;
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.e("AdLoader(tecent)",
                    "onNoAD: " +
                            (adError != null ? adError.getErrorCode() : null) +
                            ", " +
                            (adError != null ? adError.getErrorMsg() : null));
            adListener.onAdClicked();
        }

        /**
         * Sets the download hook on the stored ad, then hands the show to runOnUiThread, which
         * runs it at once when already on the UI thread and queues it otherwise.
         */
        @Override
        public void onADReceive() {
            UnifiedInterstitialAD unifiedInterstitialAD = AdLoader.getInterstitialAd(loader);
            if (unifiedInterstitialAD != null) {
                unifiedInterstitialAD.setDownloadConfirmListener(AdLoader.getDownloadListener(loader));
            }
            activity.runOnUiThread(() -> showLoadedAd(loader, activity, positionTag));
        }

        /**
         * Shows the stored interstitial and counts the impression as soon as the ad is received,
         * not in onADExposure, so the count has already risen if a render failure is reported
         * later.
         */
        private static void showLoadedAd(AdLoader loader, Activity activity, String positionTag) {
            // The parameter names match the variables captured by the posting lambda; each check
            // throws on null.
            Intrinsics.checkNotNullParameter(loader, "this$0");
            Intrinsics.checkNotNullParameter(activity, "$activity");
            Intrinsics.checkNotNullParameter(positionTag, "$positionTag");
            UnifiedInterstitialAD interstitialAd = AdLoader.getInterstitialAd(loader);
            if (interstitialAd != null) {
                interstitialAd.show();
            }
            AdParamUtils.INSTANCE.increaseCount(activity, positionTag);
        }

        @Override
        public void onVideoCached() {
            Log.w("AdLoader(tecent)", "onVideoCached");
        }

        /**
         * Exposure is only reported here; counting already happened in showLoadedAd.
         */
        @Override
        public void onADExposure() {
            Log.w("AdLoader(tecent)", "onADExposure");
            AdListener.onAdExposed$default(adListener, 0, 1, null);
        }

        @Override
        public void onADClicked() {
            Log.w("AdLoader(tecent)", "onADClicked");
            adListener.onAdLoaded();
        }

        @Override
        public void onADClosed() {
            Log.w("AdLoader(tecent)", "onADClosed");
            adListener.onAdClosed();
        }

        @Override
        public void onADOpened() {
            Log.w("AdLoader(tecent)", "onADOpened");
        }

        @Override
        public void onRenderSuccess() {
            Log.w("AdLoader(tecent)", "onRenderSuccess");
        }

        @Override
        public void onRenderFail() {
            Log.w("AdLoader(tecent)", "onRenderFail");
            adListener.onAdClicked();
        }

        @Override
        public void onADLeftApplication() {
            Log.w("AdLoader(tecent)", "onADLeftApplication");
        }
    }
    /**
     * Kuaishou native load callback; renderKsNative draws the first ad into container under the
     * pref key held in positionTag.
     */
    public static final class KsNativeListener implements KsLoadManager.NativeAdListener {
        final AdListener adListener;
        final AdLoader loader;
        final Activity activity;
        final ViewGroup container;
        final String positionTag;


        KsNativeListener(AdListener adListener, AdLoader loader, Activity activity, ViewGroup container, String positionTag) {
            this.adListener = adListener;
            this.loader = loader;
            this.activity = activity;
            this.container = container;
            this.positionTag = positionTag;
        }

        @Override
        public void onError(int code, String message) {
            Log.e("AdLoader(kuaishou)", "onError: " + code + ", " + message);
            adListener.onAdClicked();
        }

        @Override
        public void onNativeAdLoad(List<KsNativeAd> ksNativeAds) {
            Log.w("AdLoader(kuaishou)", "onNativeAdLoad");
            // Unlike the Kuaishou interstitial path, an empty result is reported through
            // onAdClicked.
            if (ksNativeAds == null || ksNativeAds.isEmpty()) {
                adListener.onAdClicked();
                return;
            }
            AdLoader.bindKsNative(loader, activity, container, CollectionsKt.first(ksNativeAds), positionTag, adListener);
        }
    }
    /**
     * Kuaishou interstitial load callback; it builds a play config and shows the first ad at once
     * through presentKsInterstitial.
     */
    public static final class KsInterstitialListener implements KsLoadManager.InterstitialAdListener {
        final AdListener adListener;
        final Activity activity;
        final AdLoader loader;
        final String positionTag;


        KsInterstitialListener(AdListener adListener, Activity activity, AdLoader loader, String positionTag) {
            this.adListener = adListener;
            this.activity = activity;
            this.loader = loader;
            this.positionTag = positionTag;
        }

        @Override
        public void onError(int code, String message) {
            Log.e("AdLoader(kuaishou)", "onError: " + code + ", " + message);
            adListener.onAdClicked();
        }

        @Override
        public void onRequestResult(int i) {
            Log.w("AdLoader(kuaishou)", "onRequestResult");
        }

        @Override
        public void onInterstitialAdLoad(List<KsInterstitialAd> ksInterstitialAds) {
            Log.w("AdLoader(kuaishou)", "onInterstitialAdLoad");
            // An empty result returns without a listener call.
            if (ksInterstitialAds == null || ksInterstitialAds.isEmpty()) {
                return;
            }
            KsInterstitialAd ks = ksInterstitialAds.get(0);

            // Sound is on; landscape is requested only when the activity's requested orientation
            // is exactly SCREEN_ORIENTATION_LANDSCAPE, so other landscape constants, such as the
            // sensor one, give false.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .videoSoundEnable(true)
                    .showLandscape(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    .build();
            // Throws if the builder returned null.
            Intrinsics.checkNotNullExpressionValue(videoPlayConfig, "videoPlayConfig");
            AdLoader.presentKsInterstitial(loader, ks, activity, videoPlayConfig, positionTag, adListener);
        }
    }
    /**
     * Kuaishou splash load callback; it asks the ad for its view with an interaction listener and
     * attaches that view to the container.
     */
    public static final class KsSplashLoadListener implements KsLoadManager.SplashScreenAdListener {
        final AdListener adListener;
        final Activity activity;
        final AdUnit unit;
        final String positionTag;
        final AdLoader loader;
        final ViewGroup container;

        KsSplashLoadListener(AdListener adListener,
                             Activity activity,
                             AdUnit unit,
                             String positionTag,
                             AdLoader loader,
                             ViewGroup container) {
            this.adListener = adListener;
            this.activity = activity;
            this.unit = unit;
            this.positionTag = positionTag;
            this.loader = loader;
            this.container = container;
        }

        @Override
        public void onError(int code, String message) {
            Log.e("AdLoader(kuaishou)", "onError: " + code + ", " + message);
            adListener.onAdClicked();
        }

        @Override
        public void onRequestResult(int i) {
            Log.w("AdLoader(kuaishou)", "onRequestResult, " + i);
        }

        @Override
        public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
            // A null ad or null view leaves the container as it was and the listener unnotified.
            if (ksSplashScreenAd != null) {
                View ksSplashView = ksSplashScreenAd.getView(
                        activity,
                        new KsSplashInteractionListener(adListener, unit, activity, positionTag)
                );
                if (ksSplashView != null) {
                    attachAdView(loader, container, ksSplashView);
                }
            }
        }

        /**
         * Splash events for Kuaishou: the start of a show reports exposure with the unit's bottom
         * space or 0 and then counts under the pref key. The end of the show closes, a skip goes
         * to onAdError and a show failure to onAdClicked; download dialog events only log.
         */
        public static final class KsSplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
            final AdListener adListener;
            final AdUnit unit;
            final Activity activity;
            final String positionTag;


            KsSplashInteractionListener(AdListener adListener,
                                        AdUnit unit,
                                        Activity activity,
                                        String positionTag) {
                this.adListener = adListener;
                this.unit = unit;
                this.activity = activity;
                this.positionTag = positionTag;
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                Log.w("AdLoader(kuaishou)", "onDownloadTipsDialogCancel");
            }

            @Override
            public void onAdShowError(int code, String message) {
                Log.e("AdLoader(kuaishou)", "onAdShowError: " + code + ", " + message);
                adListener.onAdClicked();
            }

            @Override
            public void onAdClicked() {
                Log.w("AdLoader(kuaishou)", "onAdClicked");
                adListener.onAdLoaded();
            }

            @Override
            public void onDownloadTipsDialogShow() {
                Log.w("AdLoader(kuaishou)", "onDownloadTipsDialogShow");
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                Log.w("AdLoader(kuaishou)", "onDownloadTipsDialogDismiss");
            }

            @Override
            public void onSkippedAd() {
                Log.w("AdLoader(kuaishou)", "onSkippedAd");
                adListener.onAdError();
            }

            @Override
            public void onAdShowStart() {
                Log.w("AdLoader(kuaishou)", "onAdShowStart");
                Integer bottomSpace = unit.getSplash_bottom_space();
                adListener.onAdExposed(bottomSpace != null ? bottomSpace : 0);
                AdParamUtils.INSTANCE.increaseCount(activity, positionTag);
            }

            @Override
            public void onAdShowEnd() {
                Log.w("AdLoader(kuaishou)", "onAdShowEnd");
                adListener.onAdClosed();
            }
        }
    }
    /**
     * Interstitial events for Kuaishou: a show reports exposure then counts under the pref key, a
     * click goes to onAdLoaded, a skip to onAdError and close to onAdClosed. Page dismiss and
     * video play events, including play errors, only log.
     */
    public static final class KsInterstitialInteractionListener implements KsInterstitialAd.AdInteractionListener {
        final AdListener adListener;
        final Activity activity;
        final String positionTag;


        KsInterstitialInteractionListener(AdListener adListener, Activity activity, String positionTag) {
            this.adListener = adListener;
            this.activity = activity;
            this.positionTag = positionTag;
        }

        @Override
        public void onPageDismiss() {
            Log.w("AdLoader(kuaishou)", "onPageDismiss");
        }

        @Override
        public void onSkippedAd() {
            Log.w("AdLoader(kuaishou)", "onSkippedAd");
            adListener.onAdError();
        }

        @Override
        public void onVideoPlayEnd() {
            Log.w("AdLoader(kuaishou)", "onVideoPlayEnd");
        }

        @Override
        public void onVideoPlayStart() {
            Log.w("AdLoader(kuaishou)", "onVideoPlayStart");
        }

        @Override
        public void onVideoPlayError(int code, int extra) {
            Log.e("AdLoader(kuaishou)", "onVideoPlayError: " + code + ", " + extra);
        }

        @Override
        public void onAdClicked() {
            Log.w("AdLoader(kuaishou)", "onAdClicked");
            adListener.onAdLoaded();
        }

        @Override
        public void onAdShow() {
            Log.w("AdLoader(kuaishou)", "onAdShow");
            AdListener.onAdExposed$default(adListener, 0, 1, null);
            AdParamUtils.INSTANCE.increaseCount(activity, positionTag);
        }

        @Override
        public void onAdClosed() {
            Log.w("AdLoader(kuaishou)", "onAdClosed");
            adListener.onAdClosed();
        }
    }

}
