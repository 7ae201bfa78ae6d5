/*
 * Drives the notification cleaner end to end. Three notifications are put in the listener's active
 * list and reported to the service as posted, then one of them is reported removed. After that the
 * cleaner screen's clean button is pressed. The order matters: the service must exist and must
 * have seen the notifications before the screen opens and the click runs. The check then reads the
 * active list and expects only the notification reported removed to be left.
 */
package com.misaza.supercleaner.service;

import static org.junit.Assert.assertArrayEquals;

import android.app.Notification;
import android.content.ComponentName;
import android.databinding.DataBindingUtil;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.binding.ActivityNotificationCleanerBinding;
import com.misaza.supercleaner.view.activity.NotificationCleanerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanServiceTest {

    @Test
    public void cleanButtonCancelsEveryPostedNotificationThatWasNotRemoved() {
        ServiceController<NotificationCleanService> controller = Robolectric.buildService(NotificationCleanService.class).create();
        NotificationCleanService service = controller.get();
        // The shadow holds the active list that getActiveNotifications returns, so the test can
        // fill it without a real status bar.
        ShadowNotificationListenerService shadow = Shadow.extract(service);
        Notification notification = new Notification.Builder(service, "c").setContentTitle("t").build();
        // Ids 1 to 3 under one package, all sharing the same Notification object.
        for (int id = 1; id <= 3; id++) {
            shadow.addActiveNotification("pkg", id, notification);
        }
        StatusBarNotification[] posted = service.getActiveNotifications();
        for (StatusBarNotification sbn : posted) {
            service.onNotificationPosted(sbn);
        }
        // The third one stays in the shadow's active list; only the service is told that it went.
        service.onNotificationRemoved(posted[2]);

        // Names this service in the enabled notification listeners setting, the grant a listener
        // normally needs, before the screen is built.
        Settings.Secure.putString(service.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(service, NotificationCleanService.class).flattenToString());
        ActivityController<NotificationCleanerActivity> screen = Robolectric.buildActivity(NotificationCleanerActivity.class).setup();
        // The binding is looked up from the toolbar, a view inside the layout that the binding
        // inflated.
        ActivityNotificationCleanerBinding binding = DataBindingUtil.findBinding(screen.get().findViewById(R.id.toolbar));
        binding.cleanButton.performClick();
        screen.destroy();
        controller.destroy();

        // the removed one is no longer kept, so the clean leaves it
        assertArrayEquals(new StatusBarNotification[] {posted[2]}, service.getActiveNotifications());
    }
}
