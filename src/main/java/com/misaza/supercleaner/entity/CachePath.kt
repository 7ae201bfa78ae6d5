package com.misaza.supercleaner.entity

import java.io.File

/** assets/cache_path.json, read by Gson: the cache folders of popular apps and the thumbnails. */
class AssetsCachePath(val popup_app_cache: List<PopularAppCache>, val thumbnails: List<String>)

/**
 * One app's caches: private paths under each root (regex ones under the root's children whose
 * names match file_regex) and public files by full path.
 */
class PopularAppCache(
    val app_name: String,
    val root_path: String,
    val inner_root_path: String,
    val extra_root_path: List<String>,
    val extra_inner_root_path: String,
    val file_regex: String,
    val regex_private_files: List<PrivateFile>,
    val non_regex_private_files: List<PrivateFile>,
    val public_files: List<PublicFile>
)

class PrivateFile(val file_short_path: String, val file_description: String, val safe_deleted: Boolean)

class PublicFile(val file_path: String, val file_description: String, val safe_deleted: Boolean)

class CacheFileInfo(val cacheFile: File, val fileDescription: String, val safeDeleted: Boolean)

/** An entry of assets/video_cache_path.json: paths are relative to the external storage root. */
class VideoCacheInfo(val name: String, val image: String, val paths: List<String>)
