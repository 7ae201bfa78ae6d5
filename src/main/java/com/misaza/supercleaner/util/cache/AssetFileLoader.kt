/*
 * Decodes an image from the app's assets and closes the stream afterwards. A missing asset throws,
 * and data that cannot be decoded gives null.
 */
package com.misaza.supercleaner.util.cache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Asset images; asset text comes from BaseApplication.readAssetFile. */
object AssetFileLoader {
    fun readAssetBitmap(context: Context, fileName: String): Bitmap? =
        context.assets.open(fileName).use { BitmapFactory.decodeStream(it) }
}
