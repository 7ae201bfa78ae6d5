/*
 * Formats a byte count as B, KB, MB or GB text, using steps of 1024, with one decimal or none.
 */
package com.misaza.supercleaner.util;

public class SizeFormatter {
    public static String formatSize(long size) {
        if (size >= 1024 * 1024 * 1024) {
            return String.format("%.1f GB", (float) size / (1024 * 1024 * 1024));
        } else if (size >= 1024 * 1024) {
            float value = (float) size / (1024 * 1024);
            // Values above 100 drop the decimal, so 150 MB prints "150 MB" while 5.5 MB prints
            // "5.5 MB". The format follows the default locale, which may use a comma as the
            // decimal separator.
            return String.format(value > 100 ? "%.0f MB" : "%.1f MB", value);
        } else if (size >= 1024) {
            float value = (float) size / 1024;
            return String.format(value > 100 ? "%.0f KB" : "%.1f KB", value);
        } else {
            return String.format("%d B", size);
        }
    }
}
