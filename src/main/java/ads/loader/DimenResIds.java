/*
 * Exposes the banner's dimension resource ids as static constants.
 */
package ads.loader;

public final class DimenResIds {

    public static final int bannerWidth = R.dimen.ad_banner_length;

    public static final int bannerHeight = R.dimen.ad_banner_width;
}
