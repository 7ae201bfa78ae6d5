/*
 * Tests the ad parameter loader against a local HTTP server bound to the URL in the
 * ad_configs.json asset, so the loader's real fetches land here and are counted. The tests check
 * three pieces of shared state: the fetch counter, the cached params file under the app's files
 * directory and the "ad_params_exits" preference flag. writeCache sets the cache content, its age
 * and the flag together before a loadAdEntities call, and awaitFetch polls until a background
 * fetch has finished writing. The callback is also driven directly with built OkHttp responses,
 * and initSdks is checked for the flags it records.
 */
package ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;

import app.ads.util.AssetReader;
import app.ads.util.PrefsHelper;

import com.demo.kuky.thirdadpart.entities.AdEntity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad params are served by a local server on the loopback address that assets/ad_configs.json
 * names.
 */
@RunWith(RobolectricTestRunner.class)
public class AdParamUtilsTest {

    /**
     * The one body the server returns, a single entry at "served_insert"; awaitFetch compares the
     * cache file to this exact text, so the stored copy must match it byte for byte.
     */
    static final String SERVED = "[{position:'served_insert',max:1,units:[]}]";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Counts requests the server has answered; the handler bumps it only after closing the
     * exchange, so the client may see the body before the count rises.
     */
    private final AtomicInteger fetches = new AtomicInteger();
    private File cache;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Reading the URL from the same asset the loader uses makes the server listen at the host,
        // port and path the loader fetches from.
        URL url = new URL(new JSONObject(AssetReader.readAsset(context, "ad_configs.json")).getString("ad_param_url"));
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            byte[] body = SERVED.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            fetches.incrementAndGet();
        });
        server.start();
        // The file the loader caches params in; the tests both plant content here and read back
        // what a fetch stored.
        cache = new File(context.getFilesDir(), "ad_cache/ad_params.json");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, then asserts once more, so a timeout
        // fails on the condition's final value.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) Thread.sleep(10);
        assertTrue(condition.getAsBoolean());
    }

    /** Waits until the callback has stored the served params and marked them usable. */
    private void awaitFetch(int count) throws Exception {
        // All three must hold, because the count alone can rise before the callback has written
        // the file and set the flag.
        await(() -> fetches.get() >= count && usable() && cacheText().equals(SERVED));
    }

    private boolean usable() {
        return PrefsHelper.INSTANCE.getBoolean(context, "ad_params_exits", false);
    }

    private String cacheText() {
        try {
            return new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A missing or unreadable file reads as empty text, so polling before the first write
            // yields false instead of throwing.
            return "";
        }
    }

    /**
     * The file is backdated by ageMillis, so the tests can pose as a fresh, two-minute, 11-hour or
     * 13-hour old cache without waiting.
     */
    private void writeCache(String text, long ageMillis, boolean usable) throws Exception {
        cache.getParentFile().mkdirs();
        Files.write(cache.toPath(), text.getBytes(StandardCharsets.UTF_8));
        cache.setLastModified(System.currentTimeMillis() - ageMillis);
        PrefsHelper.INSTANCE.putBoolean(context, "ad_params_exits", usable);
    }

    private static List<String> positions(List<AdEntity> entities) {
        return entities.stream().map(AdEntity::getPosition).collect(Collectors.toList());
    }

    @Test
    public void setupReadsChargingAndFetchesOnlyWhenTheCacheIsMissing() throws Exception {
        // A sticky battery broadcast with status FULL is what setup reads when it decides that the
        // device is charging.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL));
        AdParamUtils.setup(context);
        assertTrue(AdParamUtils.INSTANCE.isCharging());
        awaitFetch(1);
        assertEquals(Collections.singletonList("served_insert"), positions(AdParamUtils.loadAdEntities(context)));

        // The cache now exists, so a second setup must not fetch; the 300 ms sleep gives a stray
        // request time to show up in the count.
        AdParamUtils.setup(context);
        Thread.sleep(300);
        assertEquals(1, fetches.get());
    }

    @Test
    public void loadAdEntitiesFollowsTheCacheRules() throws Exception {
        // With no cache yet, the built-in default positions come back, and the same call starts
        // the first fetch.
        List<String> defaults = positions(AdParamUtils.loadAdEntities(context));
        assertTrue(defaults.containsAll(Arrays.asList("splash", "main_insert2.0", "main_native",
                "exit_dialog_native2.0", "home_native2.0", "result_native")));
        awaitFetch(1);

        // An empty cached list, even when flagged usable, falls back to the defaults and sets off
        // another fetch.
        writeCache("[]", 0, true);
        assertEquals(defaults, positions(AdParamUtils.loadAdEntities(context)));
        awaitFetch(2);

        // An unparseable cache yields an empty list whether it is fresh or two minutes old, and
        // across these two calls one more fetch is made.
        writeCache("not json at all", 0, false);
        assertTrue(AdParamUtils.loadAdEntities(context).isEmpty());
        writeCache("not json at all", 2 * 60 * 1000L, false);
        assertTrue(AdParamUtils.loadAdEntities(context).isEmpty());
        awaitFetch(3);

        String valid = "[{position:'cached_insert',max:1,units:[]}]";
        // A valid 11-hour-old cache is used as is with no fetch; at 13 hours a fetch follows, and
        // the final sleep shows it is the only one.
        writeCache(valid, 11 * 3600 * 1000L, true);
        assertEquals(Collections.singletonList("cached_insert"), positions(AdParamUtils.loadAdEntities(context)));
        writeCache(valid, 13 * 3600 * 1000L, true);
        AdParamUtils.loadAdEntities(context);
        awaitFetch(4);
        Thread.sleep(300);
        assertEquals(4, fetches.get());
    }

    private void respond(int code, String body) throws Exception {
        // Calls the callback straight away with a hand-built response; the Call argument is passed
        // as null.
        new AdParamsCallback(context).onResponse(null, new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("status")
                .body(ResponseBody.create(MediaType.get("application/json"), body)).build());
    }

    @Test
    public void callbackMarksOnlyANonEmptyListWithAnInsertUsable() throws Exception {
        // Each pair is a body and whether it should be marked usable: blank, the served insert, a
        // splash-only list, an empty list and broken JSON, with only the served insert expected
        // true.
        String[][] cases = {{" ", "false"}, {SERVED, "true"}, {"[{position:'splash',max:1,units:[]}]", "false"},
                {"[]", "false"}, {"{oops", "false"}};
        for (String[] c : cases) {
            respond(200, c[0]);
            // The body serves as the assertion message, so a failure names its case; the file
            // always holds the trimmed body, which for the blank case is empty.
            assertEquals(c[0], Boolean.parseBoolean(c[1]), usable());
            assertEquals(c[0].trim(), cacheText());
        }

        // an error page keeps the good cache
        respond(200, SERVED);
        // A 500 response must change neither the flag nor the file stored by the good response
        // before it.
        respond(500, "<html><body>Internal Server Error</body></html>");
        assertTrue(usable());
        assertEquals(SERVED, cacheText());
    }

    @Test
    public void initSdksRecordsItsFlags() {
        // With ADB switched on in the global settings, isAdbEnabled follows the flags given to
        // initSdks: after the first call it reports false, after the second true, while
        // isPersonalized follows the fifth argument.
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        AdParamUtils.initSdks(context, "gdt", "tt", "1", false, true, true);
        assertTrue(AdParamUtils.INSTANCE.isSdkInitialized());
        assertFalse(AdParamUtils.INSTANCE.isPersonalized());
        assertFalse(AdParamUtils.INSTANCE.isAdbEnabled(context));
        AdParamUtils.initSdks(context, "", "", "", true, false, false);
        assertTrue(AdParamUtils.INSTANCE.isPersonalized());
        assertTrue(AdParamUtils.INSTANCE.isAdbEnabled(context));
    }
}
