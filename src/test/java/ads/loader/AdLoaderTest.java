/*
 * Robolectric tests of AdLoader that observe it only through listener callbacks. setUp writes
 * PARAMS as the cached ad-params file, sets the preference flag, then calls AdParamUtils.setup and
 * initSdks, so each test starts from the same known positions. The tests check when failures are
 * delivered, which conditions fail a load at once, the daily count limit and its reset, and which
 * splash units the weighted draw can pick.
 */
package ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.FrameLayout;

import app.ads.listener.AdListener;
import app.ads.util.PrefsHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h1600dp")
public class AdLoaderTest {

    /** One position per platform, and "mix": weight 0, two weighted units and an unknown platform. */
    static final String PARAMS = "[{position:'tencent',max:2,units:[{platform:'tencent',ad_unit_id:'11',quantity:1}]},"
            + "{position:'kuaishou',max:2,units:[{platform:'kuaishou',ad_unit_id:'12',quantity:1}]},"
            + "{position:'toutiao',max:2,units:[{platform:'toutiao',ad_unit_id:'13',quantity:1}]},"
            + "{position:'mix',max:9,units:[{platform:'tencent',ad_unit_id:'21',quantity:0,splash_bottom_space:1},"
            + "{platform:'kuaishou',ad_unit_id:'22',quantity:1,splash_bottom_space:2},"
            + "{platform:'toutiao',ad_unit_id:'23',quantity:1,splash_bottom_space:3},"
            + "{platform:'baidu',ad_unit_id:'24',quantity:5,splash_bottom_space:4}]}]";

    private Activity activity;
    private FrameLayout container;
    /**
     * getOrCreate is shared by every test, and the first test checks that a second call returns
     * this same instance.
     */
    private final AdLoader loader = AdLoader.Companion.getOrCreate();

    /** Counts failures (onAdClicked, by the loader's mapping) and adb warnings. */
    static final class Recorder extends AdListener {
        int failures;
        int adbWarnings;

        @Override
        public void onAdClicked() {
            failures++;
        }

        @Override
        public void onAdbEnabledWarning() {
            adbWarnings++;
        }
    }

    /** A fresh, valid cache, so no load fetches; not charging; SDK initialised and personalised. */
    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        File file = new File(activity.getFilesDir(), "ad_cache/ad_params.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), PARAMS.getBytes(StandardCharsets.UTF_8));
        PrefsHelper.INSTANCE.putBoolean(activity, "ad_params_exits", true);
        AdParamUtils.setup(activity);
        AdParamUtils.initSdks(activity, "1", "", "", true, false, false);
    }

    /**
     * Returns the failures recorded right after the call, without idling the main looper, so only
     * failures raised during the call itself are counted.
     */
    private int failuresNow(String position) {
        Recorder recorder = new Recorder();
        loader.loadInterstitial(activity, position, recorder);
        return recorder.failures;
    }

    @Test
    public void everyLoadOnEveryPlatformFailsOnceLaterOnTheMainLooper() {
        assertSame(loader, AdLoader.Companion.getOrCreate());
        for (String platform : AdParamUtils.INSTANCE.getPlatforms()) {
            Recorder splash = new Recorder();
            Recorder insert = new Recorder();
            Recorder express = new Recorder();
            loader.loadSplash(activity, container, platform, splash);
            loader.loadInterstitial(activity, platform, insert);
            loader.loadNativeExpress(activity, container, platform, 600, express);
            // No failure is reported while the load calls themselves run.
            assertEquals(0, splash.failures + insert.failures + express.failures);
            // Running the queued main-looper tasks delivers exactly one failure per load, on every
            // platform.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(platform, Arrays.asList(1, 1, 1),
                    Arrays.asList(splash.failures, insert.failures, express.failures));
        }
        // Each destroy method is called twice, so a second call after the first must not throw.
        loader.destroyExpress();
        loader.destroyExpress();
        loader.destroyInterstitial();
        loader.destroyInterstitial();
    }

    @Test
    public void gatesFailAtOnce() {
        // An unknown position fails at once, while a configured position raises no failure during
        // the call.
        assertEquals(1, failuresNow("nowhere"));
        assertEquals(0, failuresNow("tencent"));

        // With ADB enabled, the same load fails at once and triggers the adb warning. Calling
        // initSdks again with its sixth argument true makes the load pass again.
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        Recorder recorder = new Recorder();
        loader.loadInterstitial(activity, "tencent", recorder);
        assertEquals(1, recorder.failures);
        assertTrue(recorder.adbWarnings > 0);
        AdParamUtils.initSdks(activity, "1", "", "", true, true, false);
        assertEquals(0, failuresNow("tencent"));

        // Setting initSdks' fifth argument to false makes loads fail at once; it is set back to
        // true right after.
        AdParamUtils.initSdks(activity, "1", "", "", false, true, false);
        assertEquals(1, failuresNow("tencent"));
        AdParamUtils.initSdks(activity, "1", "", "", true, true, false);

        // The charging state takes effect once setup runs again after the sticky broadcast.
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        AdParamUtils.setup(activity);
        assertEquals(1, failuresNow("tencent"));
    }

    @Test
    public void dailyCountGateAndItsResetOnANewDay() {
        String key = AdParamUtils.INSTANCE.getPrefKey("tencent");
        // The tencent position has max 2, so a stored count of 1 still loads and a count of 2
        // fails at once.
        PrefsHelper.INSTANCE.putInt(activity, key, 1);
        assertEquals(0, failuresNow("tencent"));
        PrefsHelper.INSTANCE.putInt(activity, key, 2);
        assertEquals(1, failuresNow("tencent"));

        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // today % 365 + 1 always differs from today: 100 gives 101, 365 gives 1 and 366 gives 2.
        // So resetDailyCount sees a new day and sets the count to zero.
        PrefsHelper.INSTANCE.putInt(activity, "ad_day", today % 365 + 1);
        AdParamUtils.resetDailyCount(activity, "tencent");
        assertEquals(0, AdParamUtils.INSTANCE.getCount(activity, key));
        assertEquals(0, failuresNow("tencent"));

        // A second reset on the same day must leave the count of 3 unchanged.
        PrefsHelper.INSTANCE.putInt(activity, key, 3);
        AdParamUtils.resetDailyCount(activity, "tencent");
        assertEquals(3, AdParamUtils.INSTANCE.getCount(activity, key));
    }

    @Test
    public void unitIsDrawnByWeightAmongKnownPlatforms() throws Exception {
        // The draw must only ever return 2 or 3, matching the splash_bottom_space of the kuaishou
        // and toutiao units. So neither the zero-weight tencent unit nor the weight-5 baidu unit
        // may ever be picked.
        Set<Integer> drawn = new HashSet<>();
        // The loop ends as soon as both values have appeared, or after 200 tries, so a missing
        // value fails the test instead of looping on.
        for (int i = 0; i < 200 && drawn.size() < 2; i++) {
            drawn.add(loader.loadSplash(activity, container, "mix", new Recorder()));
            Thread.sleep(1);
        }
        assertEquals(new HashSet<>(Arrays.asList(2, 3)), drawn);
    }
}
