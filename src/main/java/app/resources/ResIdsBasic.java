/*
 * Exposes one layout resource id as a static constant.
 */
package app.resources;

public final class ResIdsBasic {

    public static final int layoutId = R.layout.league_layout_one_ad;
}
