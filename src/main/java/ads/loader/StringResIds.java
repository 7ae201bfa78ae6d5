/*
 * Exposes the ad's title, label and action string resource ids as constants.
 */
package ads.loader;

public final class StringResIds {

    public static final int adTitleId = R.string.ad_title;

    public static final int adLabelId = R.string.ad_label;

    public static final int adActionId = R.string.ad_action;
}
