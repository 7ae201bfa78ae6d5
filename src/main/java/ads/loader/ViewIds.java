/*
 * Collects view ids as static int constants, each read from the R.id entry of the same name; the
 * class keeps no other state, nothing is computed beyond that lookup, and there is no call order
 * to respect.
 */
package ads.loader;

/**
 * Declared final and holds only static fields; callers read the ids directly without creating an
 * instance.
 */
public final class ViewIds {

    /**
     * View ids looked up in the layouts of LayoutIds.
     */
    public static final int toolbar = R.id.toolbar;

    public static final int privacy_switch = R.id.privacy_switch;

    public static final int ad_desc = R.id.ad_desc;

    public static final int app_icon = R.id.app_icon;

    public static final int app_title = R.id.app_title;

    public static final int app_desc = R.id.app_desc;

    public static final int app_download_btn = R.id.app_download_btn;

    public static final int ad_dislike = R.id.ad_dislike;

    public static final int ksad_logo_icon = R.id.ksad_logo_icon;

    public static final int ksad_logo_text = R.id.ksad_logo_text;

    public static final int ad_image = R.id.ad_image;

    public static final int image_root = R.id.image_root;

    public static final int ad_image_left = R.id.ad_image_left;

    public static final int ad_image_mid = R.id.ad_image_mid;

    public static final int ad_image_right = R.id.ad_image_right;

    public static final int group_root = R.id.group_root;

    public static final int video_container = R.id.video_container;

    public static final int video_root = R.id.video_root;

    public static final int tv = R.id.tv;

    public static final int download_info = R.id.download_info;

    public static final int download_confirm = R.id.download_confirm;

    public static final int download_close = R.id.download_close;
}
