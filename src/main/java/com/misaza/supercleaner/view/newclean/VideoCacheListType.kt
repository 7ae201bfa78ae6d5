package com.misaza.supercleaner.view.newclean

import com.google.gson.reflect.TypeToken
import com.misaza.supercleaner.entity.VideoCacheInfo

// Gson type token for deserializing a list of video cache entries.
internal class VideoCacheListType : TypeToken<List<VideoCacheInfo?>?>()
