/*
 * A Kotlin Function0 that reads cache_path.json from the app assets and parses it with Gson into
 * an AssetsCachePath. Content that is not valid JSON is first passed through FoHelper.fo, and that
 * result is parsed. The single instance serves as the initializer of a lazy value.
 */
package com.misaza.supercleaner.util.cache;

import android.content.Context;

import com.audion.fo.FoHelper;
import com.misaza.supercleaner.BaseApplication;
import com.misaza.supercleaner.entity.AssetsCachePath;
import com.misaza.supercleaner.util.GsonHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AssetsCachePathLoader extends Lambda<AssetsCachePath> implements Function0<AssetsCachePath> {
    public static final AssetsCachePathLoader INSTANCE = new AssetsCachePathLoader();

    AssetsCachePathLoader() {
        // The 0 is the function's arity, matching Function0, which takes no arguments.
        super(0);
    }

    @Override
    public final AssetsCachePath invoke() {
        Context context = BaseApplication.getContext();
        String jsonFileContent = BaseApplication.readAssetFile(context, "cache_path.json");
        // 内容不是合法 JSON 时先经 FoHelper 转换
        return GsonHelper.getGson().fromJson(
                GsonHelper.isValidateJson(jsonFileContent) ? jsonFileContent : FoHelper.fo(jsonFileContent),
                AssetsCachePath.class
        );
    }
}
