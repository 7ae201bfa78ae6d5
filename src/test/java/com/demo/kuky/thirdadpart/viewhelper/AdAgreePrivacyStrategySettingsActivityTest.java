/*
 * Drives the privacy consent settings screen: it opens with the switch on and the toolbar in the
 * app's colour with an up arrow. Turning the switch off stores false under the consent key and
 * shows a notice that cannot be cancelled, and confirming the notice finishes the screen. A second
 * instance then reads the stored choice, and the home item closes it.
 */
package com.demo.kuky.thirdadpart.viewhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.widget.Switch;

import ads.loader.ViewIds;
import com.misaza.cleaner.R;
import app.ads.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdAgreePrivacyStrategySettingsActivityTest {

    /**
     * The preference the screen reads and writes; its default is true, so the switch starts
     * checked while nothing is stored.
     */
    private static final String KEY = "com.ad.qq.agree_privacy_strategy";

    @Test
    public void switchStoresTheChoiceAndTheNoticeClosesTheScreen() {
        AdAgreePrivacyStrategySettingsActivity activity =
                Robolectric.buildActivity(AdAgreePrivacyStrategySettingsActivity.class).setup().get();
        Switch privacySwitch = activity.findViewById(ViewIds.privacy_switch);
        assertTrue(privacySwitch.isChecked());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The app's theme: its blue primary under the toolbar's white title.
        assertEquals(activity.getColor(R.color.colorPrimary),
                ((ColorDrawable) activity.findViewById(ViewIds.toolbar).getBackground()).getColor());

        privacySwitch.performClick();
        // Reading with a default of true proves the click actually wrote false.
        assertFalse(PrefsHelper.INSTANCE.getBoolean(activity, KEY, true));
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // The notice cannot be cancelled, so its positive button is the only way out.
        assertFalse(shadowOf(notice).isCancelable());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the finish triggered by the button take effect before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        AdAgreePrivacyStrategySettingsActivity again =
                Robolectric.buildActivity(AdAgreePrivacyStrategySettingsActivity.class).setup().get();
        // A fresh instance shows the stored false, so the choice persists across screens.
        assertFalse(((Switch) again.findViewById(ViewIds.privacy_switch)).isChecked());
        again.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(again.isFinishing());
    }
}
