/*
 * Tests how the notification cleaner screen handles notification listener access, granted by
 * writing the listener's flattened component name into the enabled_notification_listeners secure
 * setting. Without access a non-cancelable dialog appears. Yes opens the listener settings for
 * result with request code 1001, and a progress dialog shows once access exists on return; no
 * finishes the screen. With access the listener component is enabled at once, and the progress
 * dialog is closed after the service is created and destroyed.
 */
package com.misaza.supercleaner.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.misaza.supercleaner.service.NotificationCleanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerActivityTest {
    /**
     * This app's NotificationCleanService component, in the form used both in the setting and in
     * component-enabled queries.
     */
    private final ComponentName listener = new ComponentName(RuntimeEnvironment.getApplication(), NotificationCleanService.class);

    private void grantAccess() {
        // Written as the whole setting value, so this service is the only listener named there.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "enabled_notification_listeners", listener.flattenToString());
    }

    private AlertDialog accessDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // It must be showing and not cancelable, so the user has to pick yes or no.
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }

    @Test
    public void withoutAccessYesOpensTheSettingsAndTheirReturnBringsTheServiceUp() {
        ActivityController<NotificationCleanerActivity> screen = Robolectric.buildActivity(NotificationCleanerActivity.class).setup();
        accessDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's effects are posted; idling runs them before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(screen.get()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.intent.getAction());
        assertEquals(1001, settings.requestCode);

        // the settings screen sets no result, so it always comes back cancelled
        grantAccess();
        // Access is granted before the cancelled result arrives, so the screen, reading the
        // setting itself, goes on to the progress dialog.
        shadowOf(screen.get()).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        screen.destroy();
    }

    @Test
    public void withoutAccessNoLeavesTheScreen() {
        ActivityController<NotificationCleanerActivity> screen = Robolectric.buildActivity(NotificationCleanerActivity.class).setup();
        accessDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No leaves by finishing the activity.
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void withAccessTheServiceIsToggledAndItsStartClosesTheProgress() {
        grantAccess();
        ActivityController<NotificationCleanerActivity> screen = Robolectric.buildActivity(NotificationCleanerActivity.class).setup();
        // With access, the listener component is switched to enabled during setup.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                screen.get().getPackageManager().getComponentEnabledSetting(listener));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());

        // The service goes through create and destroy before the screen is destroyed; afterwards
        // the progress dialog must be closed.
        Robolectric.buildService(NotificationCleanService.class).create().destroy();
        screen.destroy();
        assertFalse(progress.isShowing());
    }
}
