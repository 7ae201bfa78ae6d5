/*
 * Checks the home and settings pages inside MainActivity and the TermServicesActivity web screen.
 * started reduces the next started intent to its class name plus the url extra when present, so
 * one string compares both. The settings test changes static configuration (AppConfig URLs and
 * BaseApplication.channelInfo) and restores the saved values in finally so later tests see the
 * defaults.
 */
package com.misaza.supercleaner.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.demo.kuky.thirdadpart.viewhelper.AdAgreePrivacyStrategySettingsActivity;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.AppConfig;
import com.misaza.supercleaner.BaseApplication;
import com.misaza.supercleaner.channel.ChannelHelper;
import com.misaza.supercleaner.event.UsageRatio;
import com.misaza.supercleaner.view.activity.AntivirusActivity;
import com.misaza.supercleaner.view.activity.JunkFilesActivity;
import com.misaza.supercleaner.view.activity.MainActivity;
import com.misaza.supercleaner.view.activity.MemoryCleanActivity;
import com.misaza.supercleaner.view.activity.TermServicesActivity;
import com.misaza.supercleaner.view.newclean.CleanActivity;
import com.misaza.supercleaner.widget.ReleaseMemoryView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    private static String started(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent.getComponent().getClassName() + (intent.hasExtra("url") ? " " + intent.getStringExtra("url") : "");
    }

    @Test
    public void homeEntriesOpenTheirScreensAndTheGaugeFollowsTheBoost() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The intent started during setup is read and dropped so each click below is compared with
        // its own intent.
        shadowOf(main).getNextStartedActivity();
        // The entry row is the parent of boost_ll; child 0 is skipped and children 1 to 4 map in
        // order onto the four screens.
        ViewGroup entries = (ViewGroup) ((ViewGroup) main.findViewById(R.id.boost_ll).getParent());
        Class<?>[] screens = {AntivirusActivity.class, CleanActivity.class, JunkFilesActivity.class, MemoryCleanActivity.class};
        for (int i = 0; i < screens.length; i++) {
            entries.getChildAt(i + 1).performClick();
            assertEquals(screens[i].getName(), started(main));
        }
        // Posting UsageRatio(1, 4) on the default EventBus sets the gauge to 0.25, compared within
        // 0.001.
        EventBus.getDefault().post(new UsageRatio(1, 4));
        assertEquals(0.25f, ((ReleaseMemoryView) main.findViewById(R.id.boost)).getRatio(), 0.001f);
    }

    @Test
    public void settingsOptionsOpenTheirPagesWithTheChannelOverride() {
        String privacy = AppConfig.privacyUrl;
        String agreement = AppConfig.userAgreementUrl;
        ChannelHelper.ChannelInfo channel = BaseApplication.channelInfo;
        // A channel with a non-empty first field is installed before onCreate runs again on the
        // application, so the URLs built there reflect it; the last assertion checks that the
        // privacy URL now contains that channel's lowercase name.
        BaseApplication.channelInfo = new ChannelHelper.ChannelInfo("VIVO", "", "");
        try {
            ((BaseApplication) RuntimeEnvironment.getApplication()).onCreate();
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            shadowOf(main).getNextStartedActivity();
            // Children 0 to 4 of button_layout open the privacy, user agreement, third-party data
            // and contact pages through TermServicesActivity, then the ad privacy settings screen,
            // which carries no url.
            ViewGroup options = main.findViewById(R.id.button_layout);
            String page = TermServicesActivity.class.getName() + " ";
            // The expected strings are built after onCreate, so they hold the channel-adjusted
            // URLs.
            String[] expected = {page + AppConfig.privacyUrl, page + AppConfig.userAgreementUrl,
                    page + AppConfig.thirdPartyDataUrl, page + AppConfig.contactUsUrl,
                    AdAgreePrivacyStrategySettingsActivity.class.getName()};
            for (int i = 0; i < expected.length; i++) {
                options.getChildAt(i).performClick();
                assertEquals(expected[i], started(main));
            }
            assertEquals(true, AppConfig.privacyUrl.contains("vivo"));
        } finally {
            AppConfig.privacyUrl = privacy;
            AppConfig.userAgreementUrl = agreement;
            BaseApplication.channelInfo = channel;
        }
    }

    @Test
    public void webPageScreenShowsTheGivenPageOrTheUserAgreement() {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), TermServicesActivity.class)
                .putExtra("url", "http://127.0.0.1/terms.html").putExtra("title", "Terms");
        // The url extra is what the WebView shadow reports as last loaded, and the title extra
        // becomes the action bar title.
        TermServicesActivity withUrl = Robolectric.buildActivity(TermServicesActivity.class, page).setup().get();
        assertEquals("http://127.0.0.1/terms.html", shadowOf((WebView) withUrl.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("Terms", withUrl.getSupportActionBar().getTitle());

        // Without extras the screen loads AppConfig.userAgreementUrl.
        TermServicesActivity plain = Robolectric.buildActivity(TermServicesActivity.class).setup().get();
        assertEquals(AppConfig.userAgreementUrl, shadowOf((WebView) plain.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
