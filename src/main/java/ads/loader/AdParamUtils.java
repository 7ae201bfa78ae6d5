/*
 * Keeps the app's ad configuration and shared ad state. setup records the charging state and
 * starts a download when no cached parameter file exists. loadAdEntities reads
 * filesDir/ad_cache/ad_params.json, or falls back to the bundled ad_default.json asset when that
 * file is missing or shorter than ten characters, and starts a background refresh when the cache
 * is missing or stale. The download goes from requestAdParams to AdParamsCallback, which rewrites
 * the file and the "ad_params_exits" flag that loadAdEntities reads. initSdks starts each ad SDK
 * whose app id is given and stores flags in static fields that the getters read.
 */
package ads.loader;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.provider.Settings;
import android.util.Log;

import app.ads.util.AssetReader;
import app.ads.util.PrefsHelper;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.demo.kuky.thirdadpart.entities.AdEntity;
import com.google.gson.Gson;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public final class AdParamUtils {

    /**
     * Singleton instance; the static entry points reach the private helpers through it.
     */
    public static final AdParamUtils INSTANCE = new AdParamUtils();

    /**
     * Stays false until initSdks runs, so before that isAdbEnabled reports the real system
     * setting.
     */
    private static boolean skipAdbCheck;
    private static final List<String> adPlatforms = CollectionsKt.listOf("tencent", "kuaishou", "toutiao");
    private static boolean personalized;
    private static boolean charging;
    /**
     * Set to true when any non-blank app id reaches initSdks, and never set back to false.
     */
    private static boolean sdkInitialized;

    private AdParamUtils() {
    }

    /**
     * Only checks that the file exists here; age and size are checked later in loadAdEntities.
     */
    public static final void setup(Context context) {
        INSTANCE.initChargingState(context);
        if (INSTANCE.isCacheMissing(context)) {
            INSTANCE.requestAdParams(context);
        }
    }

    /**
     * Compares today's day of year with the stored "ad_day". When they differ, it stores the new
     * day and zeroes each tag's counter under getPrefKey(tag); on first use the stored day is 0,
     * so the first call on day 45 resets. getCount and increaseCount use the key exactly as given,
     * so a counter is only reset here if callers pass getPrefKey(tag) to them. With no tags, only
     * the day is updated.
     */
    public static final void resetDailyCount(Context context, String... tags) {
        int cachedDay = PrefsHelper.INSTANCE.getInt(context, "ad_day", 0);
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        if (currentDay != cachedDay) {
            PrefsHelper.INSTANCE.putInt(context, "ad_day", currentDay);

            for (String tag : tags) {
                INSTANCE.saveInt(context, INSTANCE.getPrefKey(tag), 0);
            }
        }
    }

    public static final List<AdEntity> loadAdEntities(Context context) {
        String json = "";
        File file = new File(context.getFilesDir(), "ad_cache" + File.separator + "ad_params.json");
        // A missing file or one under 10 bytes counts as no cache: the default asset is used now,
        // the flag is cleared, and a download is started in the background.
        if (!file.exists() || file.length() < 10L) {
            json = AssetReader.readAsset(context, "ad_default.json");
            PrefsHelper.INSTANCE.putBoolean(context, "ad_params_exits", false);
            INSTANCE.requestAdParams(context);
        } else {
            // The flag is true only after a download passed the checks in AdParamsCallback.
            boolean hasAdCache = PrefsHelper.INSTANCE.getBoolean(context, "ad_params_exits", false);
            // A valid cache is refreshed once it is older than 720 minutes (720 * 60 * 1000 =
            // 43,200,000 ms, twelve hours).
            if (hasAdCache && System.currentTimeMillis() - file.lastModified() > 720 * 60 * 1000)
                INSTANCE.requestAdParams(context);
            // A cache not marked valid is retried sooner: for example, a file written five minutes
            // ago is 300,000 ms old, which is over 60,000, so a new request starts.
            if (!hasAdCache && System.currentTimeMillis() - file.lastModified() > 60 * 1000)
                INSTANCE.requestAdParams(context);

            // The refresh is asynchronous, so this call still reads the current file, not the new
            // response.
            json = FilesKt.readText(file, Charsets.UTF_8);

            if (json.length() < 10) {
                json = AssetReader.readAsset(context, "ad_default.json");
                PrefsHelper.INSTANCE.putBoolean(context, "ad_params_exits", false);
            }
        }


        // A parse failure clears the flag and returns an empty list, so the next load retries
        // within a minute.
        try {
            return new Gson().fromJson(json, new AdEntityListType().getType());
        } catch (Exception ex) {
            ex.printStackTrace();
            PrefsHelper.INSTANCE.putBoolean(context, "ad_params_exits", false);
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Each of the three SDKs starts only when its app id is not blank. The stored privacy choice
     * (default true) drives every SDK's personalization settings. enablePersonalized only sets the
     * value returned by isPersonalized.
     */
    public static final void initSdks(Context context, String appId, String ttAppId,
                                      String ksAppId, boolean enablePersonalized,
                                      boolean bypassAdb, boolean debug) {
        boolean agreePersonal = PrefsHelper.INSTANCE.getBoolean(context, "com.ad.qq.agree_privacy_strategy", true);
        KsAdSDK.setPersonalRecommend(agreePersonal);

        // The same choice is encoded here as 0 when agreed and 1 otherwise.
        com.qq.e.comm.managers.setting.GlobalSetting.setPersonalizedState(agreePersonal ? 0 : 1);

        if (!StringsKt.isBlank(appId)) {
            sdkInitialized = true;
            GDTAdSdk.init(context, appId);
        }

        if (!StringsKt.isBlank(ttAppId)) {
            sdkInitialized = true;
            // With asyncInit on, the result arrives only through the callback below, which just
            // logs it.
            TTAdSdk.init(context,
                    new TTAdConfig.Builder()
                            .appId(ttAppId)
                            .useTextureView(true)
                            .allowShowNotify(true)
                            .debug(debug)
                            .directDownloadNetworkType(4)
                            .supportMultiProcess(false)
                            .needClearTaskReset()
                            .asyncInit(true)
                            .data("[{\"name\":  \"personal_ads_type\", \"value\": \"" + (agreePersonal ? "1" : "0") + "\"}]")
                            .build(), new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            android.util.Log.d("TouTiaoInit", "success");
                        }

                        @Override
                        public void fail(int code, String message) {
                            android.util.Log.d("TouTiaoInit", "fail: " + code + ", " + message);
                        }
                    });
        }

        if (!StringsKt.isBlank(ksAppId)) {
            sdkInitialized = true;
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(ksAppId)
                    .showNotification(true)
                    .nightThemeStyleAssetsFileName("ks_adsdk_night_styles.xml")
                    .setInitCallback(new KsInitCallback() {
                        @Override
                        public void onSuccess() {
                            android.util.Log.d("KSInit", "ad init success");
                        }

                        @Override
                        public void onFail(int code, String message) {
                            android.util.Log.d("KSInit", "ad init fail: " + code + ", " + message);
                        }
                    })
                    .debug(debug)
                    .build());
        }

        // These flags are stored after the SDK calls, so isAdbEnabled keeps using the old value
        // until this point.
        AdParamUtils.skipAdbCheck = bypassAdb;
        personalized = enablePersonalized;
    }

    /**
     * Registering a null receiver returns the sticky battery intent without leaving a receiver
     * registered. A missing intent gives status -1, which counts as not charging. This is a
     * one-time reading taken at setup, not kept up to date.
     */
    private void initChargingState(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        int status;

        if (intent == null) {
            status = -1;
        } else {
            status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        }

        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
        charging = isCharging;
        Log.e("AdParamUtils", "initChargingState: " + isCharging);
    }

    private boolean isCacheMissing(Context context) {
        return !new File(context.getFilesDir(), "ad_cache" + File.separator + "ad_params.json").exists();
    }


    /**
     * Reads the ad_configs.json asset and returns paramKey's value. The result is "" when the
     * asset is missing or blank, when the object has no "ad_param_url" key (even when asking for a
     * different key), or when paramKey is absent. A JSON parse error is rethrown without being
     * wrapped.
     */
    private String getConfigValue(Context context, String paramKey) {
        try {
            String result = "";
            String config = AssetReader.readAsset(context, "ad_configs.json");
            if (!StringsKt.isBlank(config)) {
                JSONObject obj = new JSONObject(config);
                if (obj.has("ad_param_url")) {
                    result = obj.optString(paramKey);
                } else {
                    result = "";
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so this cast never fails at run time and the original exception
        // propagates unchanged.
        throw (T) thrown;
    }

    private void saveInt(Context context, String key, int value) {
        PrefsHelper.INSTANCE.putInt(context, key, value);
    }

    /**
     * With no configured URL, nothing is requested and the existing cache or default stays in use.
     */
    private void requestAdParams(Context context) {
        String adParamUrl = getConfigValue(context, "ad_param_url");
        if (StringsKt.isBlank(adParamUrl)) return;


        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(adParamUrl)
                .build();

        // enqueue returns at once; OkHttp calls the callback later on one of its own worker
        // threads.
        client.newCall(request).enqueue(new AdParamsCallback(context));
    }

    public final boolean isAdbEnabled(Context context) {
        // Reported as enabled only when the bypass is off and the system setting is above zero.
        return !AdParamUtils.skipAdbCheck && Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    /**
     * For example, "banner" becomes "com.ad.preference.banner".
     */
    public final String getPrefKey(String tag) {
        return "com.ad.preference." + tag;
    }

    public final List<String> getPlatforms() {
        return adPlatforms;
    }

    public final int getCount(Context context, String tag) {
        return PrefsHelper.INSTANCE.getInt(context, tag, 0);
    }

    /**
     * Reads, adds one and writes back; a counter never set starts from 0, so the first call stores
     * 1.
     */
    public final void increaseCount(Context context, String tag) {
        saveInt(context, tag, getCount(context, tag) + 1);
    }

    public final boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public final boolean isCharging() {
        return charging;
    }

    public final boolean isPersonalized() {
        return personalized;
    }
}
