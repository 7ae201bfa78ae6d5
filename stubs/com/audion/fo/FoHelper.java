// Stand-in for the outside com.audion.fo helper library, which no registry serves.
// fz() is the ad loader's "personalised ads enabled" flag; fo() is the library's decoder of hidden
// asset text, which is not rebuilt: the project's assets are plain JSON, so it hands text back as is.
package com.audion.fo;

public final class FoHelper {
    private FoHelper() {
    }

    public static boolean fz() {
        return true;
    }

    public static String fo(String text) {
        return text;
    }
}
