/*
 * Reads an asset file as UTF-8 text and returns "" for any failure, including a missing file.
 */
package app.ads.util;

import android.content.Context;

import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class AssetReader {

    public static final AssetReader INSTANCE = new AssetReader();

    private AssetReader() {
    }

    public static final String readAsset(Context context, String file) {
        // try-with-resources closes the reader and the asset stream, even when reading throws.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open(file), Charsets.UTF_8), 8192)) {
            return TextStreamsKt.readText(reader);
        } catch (Exception e) {
            return "";
        }
    }
}
