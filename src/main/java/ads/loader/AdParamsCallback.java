/*
 * Handles the ad-parameter download. A successful, non-blank body is written to
 * ad_cache/ad_params.json before it is checked. "ad_params_exits" is set to true only when the
 * body parses to a non-empty list and contains "insert" or "interstitial". A network failure is
 * only logged.
 */
package ads.loader;

import android.content.Context;
import android.util.Log;

import app.ads.util.PrefsHelper;

import com.google.gson.Gson;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class AdParamsCallback implements Callback {
    final Context context;

    AdParamsCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.i("AdParamUtils", "Get ad params from net error: " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // string() reads and closes the body, so it is read here before any early return.
        String json = body == null ? null : body.string();
        // An error status is handled like a failure: the cache file and the valid flag stay.
        if (!response.isSuccessful()) return;
        File folder = new File(context.getFilesDir(), "ad_cache");
        if (!folder.exists()) folder.mkdirs();

        File adParamsFile = new File(folder, "ad_params.json");
        // When the body is blank, the empty file created here stays, and loadAdEntities treats it
        // as too short to use.
        if (!adParamsFile.exists()) adParamsFile.createNewFile();


        if (json == null || StringsKt.isBlank(json)) {
            PrefsHelper.INSTANCE.putBoolean(context, "ad_params_exits", false);
            return;
        }

        // Invalid JSON still replaces the cache; loadAdEntities then catches the parse error and
        // falls back.
        FilesKt.writeText(adParamsFile, json, Charsets.UTF_8);

        try {
            List adList = new Gson().fromJson(json, new AdEntityListType().getType());
            boolean usable = (adList != null && !adList.isEmpty());
            // The match is case-sensitive. A parsed non-empty list without either word is marked
            // unusable, which triggers the one-minute retry.
            if (usable && (StringsKt.contains(json, "insert", false) || StringsKt.contains(json, "interstitial", false)))
                usable = true;
            else usable = false;
            PrefsHelper.INSTANCE.putBoolean(context, "ad_params_exits", usable);
        } catch (Exception ex) {
            PrefsHelper.INSTANCE.putBoolean(context, "ad_params_exits", false);
        }
    }
}
