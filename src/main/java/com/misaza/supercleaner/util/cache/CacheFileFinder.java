/*
 * Builds lists of cache-file entries for a few popular apps, and for thumbnails, from rules in
 * cache_path.json, which is parsed once on first use. Each app method finds its rule by
 * lower-cased app name in popup_app_cache. It joins the rule's short paths onto each configured
 * root directory that exists, adds the rule's public files, and returns the list after
 * ColorUtils.normalizeList. Entries built from private short paths are not checked for existence
 * when they are created. getTotalSize skips missing files when it sums sizes.
 */
package com.misaza.supercleaner.util.cache;

import com.misaza.supercleaner.entity.AssetsCachePath;
import com.misaza.supercleaner.entity.CacheFileInfo;
import com.misaza.supercleaner.entity.PopularAppCache;
import com.misaza.supercleaner.entity.PrivateFile;
import com.misaza.supercleaner.entity.PublicFile;
import com.misaza.supercleaner.newbase.ColorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Regex;

/**
 * 详细缓存文件查找类
 */
public final class CacheFileFinder {

    /**
     * The constructor is private, so INSTANCE is the only object; the find methods can be called
     * through it.
     */
    public static final CacheFileFinder INSTANCE = new CacheFileFinder();

    private CacheFileFinder() {
    }

    // 首次使用时才从 cache_path.json 解析
    private static final Lazy assetsCachePath = LazyKt.lazy(AssetsCachePathLoader.INSTANCE);

    /**
     * The first call runs AssetsCachePathLoader and parses the asset; later calls return the same
     * object. Kotlin's default lazy mode is synchronized, so concurrent first callers parse only
     * once.
     */
    private final AssetsCachePath getAssetsCachePath() {
        return (AssetsCachePath) assetsCachePath.getValue();
    }

    /**
     * Adds ColorUtils.getFileSize for each entry whose file exists. Missing paths add nothing, and
     * an empty list gives 0.
     */
    public final long getTotalSize(List<CacheFileInfo> cacheFiles) {
        long totalSize = 0L;
        for (CacheFileInfo info : cacheFiles) {
            if (info.getCacheFile().exists()) {
                totalSize += ColorUtils.getFileSize(info.getCacheFile());
            }
        }
        return totalSize;
    }

    /**
     * Takes the first rule whose app_name lower-cases to "wechat". If there is none, nothing is
     * added and only the normalized empty list is returned. The same two-step scan is then
     * repeated over four roots: root_path, inner_root_path, the chosen extra root and
     * extra_inner_root_path.
     */
    public final List<CacheFileInfo> getWechatCacheFiles() {
        List<CacheFileInfo> result = new ArrayList<>();

        PopularAppCache weChatCache = null;
        for (PopularAppCache entity : getAssetsCachePath().getPopup_app_cache()) {
            String lowerCase = entity.getApp_name().toLowerCase(Locale.getDefault());
            if ("wechat".equals(lowerCase)) {
                weChatCache = entity;
                break;
            }
        }
        if (weChatCache != null) {
            File weChatRootPath = new File(weChatCache.getRoot_path());
            if (weChatRootPath.exists() && weChatRootPath.isDirectory()) {
                //有文件名规则的情况
                File[] files = weChatRootPath.listFiles();
                // If the root cannot be listed, only the regex step is skipped; the non-regex
                // rules below are still added for this root.
                if (files != null) {
                    List<File> matchedDirs = new ArrayList<>();
                    for (File it : files) {
                        // Regex.matches needs the whole child name to match file_regex, not just a
                        // part of it. A new Regex is built for each child, and both files and
                        // directories are tested.
                        if (new Regex(weChatCache.getFile_regex()).matches(it.getName())) {
                            matchedDirs.add(it);
                        }
                    }
                    // Each matched child receives every regex rule. For example, 2 matched
                    // directories and 3 regex rules give 6 entries.
                    for (File matchedDir : matchedDirs) {
                        for (PrivateFile file : weChatCache.getRegex_private_files()) {
                            result.add(new CacheFileInfo(new File(matchedDir, file.getFile_short_path()), file.getFile_description(), file.getSafe_deleted()));
                        }
                    }
                }
                //没有文件名规则的情况
                for (PrivateFile file : weChatCache.getNon_regex_private_files()) {
                    // Non-regex rules are joined directly onto the root, once for each root that
                    // exists.
                    result.add(new CacheFileInfo(new File(weChatRootPath, file.getFile_short_path()), file.getFile_description(), file.getSafe_deleted()));
                }
            }
            // The inner root is handled the same way, independently of the first root, so one rule
            // can yield entries under both roots.
            File weChatInnerRootPath = new File(weChatCache.getInner_root_path());
            if (weChatInnerRootPath.exists() && weChatInnerRootPath.isDirectory()) {
                //有文件名规则的情况
                File[] files = weChatInnerRootPath.listFiles();
                if (files != null) {
                    List<File> matchedDirs = new ArrayList<>();
                    for (File it : files) {
                        if (new Regex(weChatCache.getFile_regex()).matches(it.getName())) {
                            matchedDirs.add(it);
                        }
                    }
                    for (File matchedDir : matchedDirs) {
                        for (PrivateFile file : weChatCache.getRegex_private_files()) {
                            result.add(new CacheFileInfo(new File(matchedDir, file.getFile_short_path()), file.getFile_description(), file.getSafe_deleted()));
                        }
                    }
                }
                //没有文件名规则的情况
                for (PrivateFile file : weChatCache.getNon_regex_private_files()) {
                    result.add(new CacheFileInfo(new File(weChatInnerRootPath, file.getFile_short_path()), file.getFile_description(), file.getSafe_deleted()));
                }
            }
            //第一个额外路径不存在时使用第二个
            File weChatOtherRootPath = new File(weChatCache.getExtra_root_path().get(0));
            // extra_root_path must hold at least one path, and a second one whenever the first
            // does not exist; otherwise get(1) throws.
            if (!weChatOtherRootPath.exists()) {
                weChatOtherRootPath = new File(weChatCache.getExtra_root_path().get(1));
            }
            if (weChatOtherRootPath.exists() && weChatOtherRootPath.isDirectory()) {
                //有文件名规则的情况
                File[] files = weChatOtherRootPath.listFiles();
                if (files != null) {
                    List<File> matchedDirs = new ArrayList<>();
                    for (File it : files) {
                        if (new Regex(weChatCache.getFile_regex()).matches(it.getName())) {
                            matchedDirs.add(it);
                        }
                    }
                    for (File matchedDir : matchedDirs) {
                        for (PrivateFile file : weChatCache.getRegex_private_files()) {
                            result.add(new CacheFileInfo(new File(matchedDir, file.getFile_short_path()), file.getFile_description(), file.getSafe_deleted()));
                        }
                    }
                }
                //没有文件名规则的情况
                for (PrivateFile file : weChatCache.getNon_regex_private_files()) {
                    result.add(new CacheFileInfo(new File(weChatOtherRootPath, file.getFile_short_path()), file.getFile_description(), file.getSafe_deleted()));
                }
            }
            // extra_inner_root_path gets the same regex and non-regex treatment as the other
            // roots.
            File weChatLogPath = new File(weChatCache.getExtra_inner_root_path());
            if (weChatLogPath.exists() && weChatLogPath.isDirectory()) {
                //有文件名规则的情况
                File[] files = weChatLogPath.listFiles();
                if (files != null) {
                    List<File> matchedDirs = new ArrayList<>();
                    for (File it : files) {
                        if (new Regex(weChatCache.getFile_regex()).matches(it.getName())) {
                            matchedDirs.add(it);
                        }
                    }
                    for (File matchedDir : matchedDirs) {
                        for (PrivateFile file : weChatCache.getRegex_private_files()) {
                            result.add(new CacheFileInfo(new File(matchedDir, file.getFile_short_path()), file.getFile_description(), file.getSafe_deleted()));
                        }
                    }
                }
                //没有文件名规则的情况
                for (PrivateFile file : weChatCache.getNon_regex_private_files()) {
                    result.add(new CacheFileInfo(new File(weChatLogPath, file.getFile_short_path()), file.getFile_description(), file.getSafe_deleted()));
                }
            }
            //其他的一些公共文件，仅保留存在的
            List<PublicFile> publicFiles = new ArrayList<>();
            for (PublicFile file : weChatCache.getPublic_files()) {
                // Only public files found on disk at this moment are kept; each is rebuilt into an
                // entry from the same path below.
                if (new File(file.getFile_path()).exists()) {
                    publicFiles.add(file);
                }
            }
            for (PublicFile file : publicFiles) {
                result.add(new CacheFileInfo(new File(file.getFile_path()), file.getFile_description(), file.getSafe_deleted()));
            }
        }
        // Entries from all four roots come first and the public files last; the list then goes
        // through ColorUtils.normalizeList.
        return ColorUtils.normalizeList(result);
    }

        /**
         * Looks up the rules for "qq" and "tim" separately but collects both into one list. A
         * missing rule only drops its own part, and QQ entries always come before TIM entries.
         * Only non_regex_private_files are used here, so any file_regex or regex_private_files in
         * these rules have no effect.
         */
        public final List<CacheFileInfo> getQqAndTimCacheFiles() {
            List<CacheFileInfo> result = new ArrayList<CacheFileInfo>();
            PopularAppCache qqCache = null;
            for (PopularAppCache entity : getAssetsCachePath().getPopup_app_cache()) {
                String lowerCase = entity.getApp_name().toLowerCase(Locale.getDefault());
                if ("qq".equals(lowerCase)) {
                    qqCache = entity;
                    break;
                }
            }
            if (qqCache != null) {
                File rootPath = new File(qqCache.getRoot_path());
                if (rootPath.exists() && rootPath.isDirectory()) {
                    for (PrivateFile file : qqCache.getNon_regex_private_files()) {
                        result.add(INSTANCE.buildCacheFileInfo(rootPath, file));
                    }
                }
                // Unlike TIM below, QQ also scans its inner root path.
                File innerRootPath = new File(qqCache.getInner_root_path());
                if (innerRootPath.exists() && innerRootPath.isDirectory()) {
                    for (PrivateFile file : qqCache.getNon_regex_private_files()) {
                        result.add(INSTANCE.buildCacheFileInfo(innerRootPath, file));
                    }
                }
                // This has the same fallback as WeChat: the second extra root is used when the
                // first does not exist, which needs the list to hold two entries.
                File extraRootPath = new File(qqCache.getExtra_root_path().get(0));
                if (!extraRootPath.exists()) {
                    extraRootPath = new File(qqCache.getExtra_root_path().get(1));
                }
                if (extraRootPath.exists() && extraRootPath.isDirectory()) {
                    for (PrivateFile file : qqCache.getNon_regex_private_files()) {
                        result.add(INSTANCE.buildCacheFileInfo(extraRootPath, file));
                    }
                }

                // Unlike WeChat, public files here are added without an existence check, so
                // missing paths still appear in the list.
                for (PublicFile file : qqCache.getPublic_files()) {
                    result.add(new CacheFileInfo(new File(file.getFile_path()), file.getFile_description(), file.getSafe_deleted()));
                }
            }

            PopularAppCache timCache = null;
            for (PopularAppCache entity : getAssetsCachePath().getPopup_app_cache()) {
                String lowerCase = entity.getApp_name().toLowerCase(Locale.getDefault());
                if ("tim".equals(lowerCase)) {
                    timCache = entity;
                    break;
                }
            }
            if (timCache != null) {
                // TIM uses only its root and extra root; inner_root_path is never read for it.
                File rootPath = new File(timCache.getRoot_path());
                if (rootPath.exists() && rootPath.isDirectory()) {
                    for (PrivateFile file : timCache.getNon_regex_private_files()) {
                        result.add(INSTANCE.buildCacheFileInfo(rootPath, file));
                    }
                }
                File extraRootPath = new File(timCache.getExtra_root_path().get(0));
                if (!extraRootPath.exists()) {
                    extraRootPath = new File(timCache.getExtra_root_path().get(1));
                }
                if (extraRootPath.exists() && extraRootPath.isDirectory()) {
                    for (PrivateFile file : timCache.getNon_regex_private_files()) {
                        result.add(INSTANCE.buildCacheFileInfo(extraRootPath, file));
                    }
                }
                for (PublicFile file : timCache.getPublic_files()) {
                    result.add(new CacheFileInfo(new File(file.getFile_path()), file.getFile_description(), file.getSafe_deleted()));
                }
            }

        return ColorUtils.normalizeList(result);
    }

    /**
     * Joins a rule's short path onto the given root and copies the rule's description and
     * safe-delete flag unchanged.
     */
    private CacheFileInfo buildCacheFileInfo(File currentPath,PrivateFile file){
        return  new CacheFileInfo(new File(currentPath, file.getFile_short_path()), file.getFile_description(), file.getSafe_deleted());
    }

    /**
     * Public files are added only when the root path exists.
     */
    public final List<CacheFileInfo> getWeiboCacheFiles() {
        // Only the first rule named "weibo" and its root_path are used; inner and extra roots are
        // not consulted.
        List<CacheFileInfo> result = new ArrayList<>();
        PopularAppCache weiboCache = null;
        for (PopularAppCache entity : getAssetsCachePath().getPopup_app_cache()) {
            String lowerCase = entity.getApp_name().toLowerCase(Locale.getDefault());
            if ("weibo".equals(lowerCase)) {
                weiboCache = entity;
                break;
            }
        }
        if (weiboCache != null) {
            File rootPath = new File(weiboCache.getRoot_path());
            if (rootPath.exists() && rootPath.isDirectory()) {
                for (PrivateFile file : weiboCache.getNon_regex_private_files()) {
                    result.add(new CacheFileInfo(new File(rootPath, file.getFile_short_path()), file.getFile_description(), file.getSafe_deleted()));
                }
                // The public files are added without an existence check, but only inside the
                // branch where the root exists.
                for (PublicFile file : weiboCache.getPublic_files()) {
                    result.add(new CacheFileInfo(new File(file.getFile_path()), file.getFile_description(), file.getSafe_deleted()));
                }
            }
        }
        return ColorUtils.normalizeList(result);
    }

    /**
     * Turns each path listed under thumbnails that exists on disk into an entry. Every such entry
     * gets the fixed description "缩略图" and safe-delete true, because the config supplies only bare
     * paths.
     */
    public final List<CacheFileInfo> getThumbnailCacheFiles() {
        List<CacheFileInfo> result = new ArrayList<>();

        List<String> thumbnailFiles = new ArrayList<>();
        for (String path : getAssetsCachePath().getThumbnails()) {
            if (new File(path).exists()) {
                thumbnailFiles.add(path);
            }
        }
        for (String file : thumbnailFiles) {
            result.add(new CacheFileInfo(new File(file),"缩略图",true));
        }
        return ColorUtils.normalizeList(result);
    }
}
