package ads.loader;

public final class LayoutIds {

    /**
     * Layout resource ids of the privacy settings screen, the native ad views and the download
     * confirmation dialog.
     */
    public static final int privacy_settings = R.layout.ad_privacy_settings;

    public static final int singleImageLayout = R.layout.ad_single_image;

    public static final int threeImageLayout = R.layout.ad_three_image;

    public static final int videoLayout = R.layout.ad_video;

    public static final int placeholderLayout = R.layout.ad_placeholder;

    public static final int downloadConfirmLayout = R.layout.ad_download_confirm;
}
