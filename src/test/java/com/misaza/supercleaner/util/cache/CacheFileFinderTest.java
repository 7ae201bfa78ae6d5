/*
 * Checks which WeChat cache entries the finder reports under a MicroMsg folder built on the
 * emulated external storage. By reflection, the WeChat root from the bundled asset is swapped for
 * that folder and restored afterwards, because the lazily loaded asset value stays in place for
 * later tests. Per-user folders are expected only under the child whose whole name matches; the
 * copy with a leading x and the uppercase copy get none.
 */
package com.misaza.supercleaner.util.cache;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.misaza.supercleaner.entity.AssetsCachePath;
import com.misaza.supercleaner.entity.CacheFileInfo;
import com.misaza.supercleaner.entity.PopularAppCache;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import kotlin.Lazy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheFileFinderTest {
    @Test
    public void weChatRegexPathsHangOffTheChildrenWhoseWholeNameMatches() throws Exception {
        File root = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg");
        // Thirty-two lowercase hex characters; its variants check that the match covers the whole
        // name and is case-sensitive.
        String user = "0123456789abcdef0123456789abcdef";
        for (String child : new String[]{user, "x" + user, user.toUpperCase(), "CDNTemp"}) {
            new File(root, child).mkdirs();
        }
        // assetsCachePath is a private static Lazy, so reflection reaches it and getValue loads
        // the asset.
        Field lazy = CacheFileFinder.class.getDeclaredField("assetsCachePath");
        lazy.setAccessible(true);
        PopularAppCache weChat = ((AssetsCachePath) ((Lazy<?>) lazy.get(null)).getValue()).getPopup_app_cache().get(0);
        Field rootPath = PopularAppCache.class.getDeclaredField("root_path");
        rootPath.setAccessible(true);
        Object assetRoot = rootPath.get(weChat);
        rootPath.set(weChat, root.getPath());
        try {
            Set<String> found = new TreeSet<>();
            for (CacheFileInfo info : CacheFileFinder.INSTANCE.getWechatCacheFiles()) {
                // Each entry becomes its path relative to the root, its description and its
                // safe-delete flag.
                found.add(info.getCacheFile().getPath().substring(root.getPath().length() + 1) + " " + info.getFileDescription() + " " + info.getSafeDeleted());
            }
            // xlog and the per-user folders are expected even though none were created, so the
            // entries don't depend on existing on disk.
            assertEquals(new TreeSet<>(Arrays.asList(
                    "CDNTemp 临时缓存 true", "xlog 日志 true",
                    user + "/image2 聊天图片 false", user + "/video 聊天视频 false",
                    user + "/voice2 语音消息 false", user + "/sns 朋友圈缓存 true")), found);
        } finally {
            rootPath.set(weChat, assetRoot);
        }
    }
}
