/*
 * Tracks posted notifications in two shared-preference string sets and cancels every recorded one
 * when a scan starts. On Lollipop and later each notification is recorded by its key in
 * "kitkat_notifications"; on older releases it is recorded as package|tag|id in
 * "before_kitkat_notifications". Removals delete the matching entry, and a ScanStateEvent with
 * scanning true replays the stored set through cancelNotification. The service registers with
 * EventBus on create and exposes a static running flag. On releases before KitKat, where
 * Notification.extras does not exist, extractTexts reads the text by reflection.
 */
package com.misaza.supercleaner.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.misaza.base_module.util.Logger;
import com.misaza.base_module.util.PrefsUtils;
import com.misaza.supercleaner.BaseApplication;
import com.misaza.supercleaner.event.ScanStateEvent;
import com.misaza.supercleaner.event.SelectionEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationCleanService extends NotificationListenerService {

    /**
     * Static so other components can check whether the listener is alive; set in onCreate and
     * cleared in onDestroy.
     */
    public static boolean running = false;

    /**
     * Holds only the most recent notification and is overwritten on every post.
     */
    private StatusBarNotification lastNotification;

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        // Both sets are read on every post and written back at the end, so each post persists both
        // even though only one changes.
        Set<String> kitKatNotifications = PrefsUtils.getStringSet(BaseApplication.getContext(), "kitkat_notifications");
        Set<String> beforeNotifications = PrefsUtils.getStringSet(BaseApplication.getContext(), "before_kitkat_notifications");
        lastNotification = sbn;
        final Notification notification = lastNotification.getNotification();
        if (null == notification) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Bundle extras = notification.extras;
            if (null != extras) {
                String title = "";
                String content = "";
                title = extras.getString(Notification.EXTRA_TITLE, "");
                content = extras.getString(Notification.EXTRA_TEXT, "");
                Logger.info("Notification title is " + title + ", and content is " + content);
                // getKey exists only from Lollipop on, so KitKat falls back to the composite
                // package|tag|id string.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    kitKatNotifications.add(sbn.getKey());
                } else {
                    // String concatenation writes a null tag as "null", which the cancel path
                    // turns back into null.
                    beforeNotifications.add(sbn.getPackageName() + "|" + sbn.getTag() + "|" + sbn.getId());
                }
            }
        } else {
            // Recorded before text extraction, so the entry is kept even when no text is found.
            beforeNotifications.add(sbn.getPackageName() + "|" + sbn.getTag() + "|" + sbn.getId());
            List<String> texts = extractTexts(notification);
            // This early return saves both sets first, so it persists the same result as the
            // normal path.
            if (null == texts || texts.isEmpty()) {
                PrefsUtils.putStringSet(BaseApplication.getContext(), "kitkat_notifications", kitKatNotifications);
                PrefsUtils.putStringSet(BaseApplication.getContext(), "before_kitkat_notifications", beforeNotifications);
                return;
            } else {
                // Only the first non-empty text is logged
                for (String text : texts) {
                    if (!TextUtils.isEmpty(text)) {
                        Logger.info("text is " + text);
                        break;
                    }
                }
            }
        }
        PrefsUtils.putStringSet(BaseApplication.getContext(), "kitkat_notifications", kitKatNotifications);
        PrefsUtils.putStringSet(BaseApplication.getContext(), "before_kitkat_notifications", beforeNotifications);
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
    }

    /**
     * Runs on the main thread and acts only when isScanning is true. The stored set is not cleared
     * here; each completed cancel triggers onNotificationRemoved, which prunes its entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cleanNotification(ScanStateEvent event) {
        if (event.isScanning()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (PrefsUtils.getStringSet(BaseApplication.getContext(), "kitkat_notifications").size() > 0) {
                    for (String notification : PrefsUtils.getStringSet(BaseApplication.getContext(), "kitkat_notifications")) {
                        cancelNotification(notification);
                    }
                }
            } else {
                if (PrefsUtils.getStringSet(BaseApplication.getContext(), "before_kitkat_notifications").size() > 0) {
                    for (String notification : PrefsUtils.getStringSet(BaseApplication.getContext(), "before_kitkat_notifications")) {
                        // Splitting "com.app|null|7" gives the package com.app, the tag "null" and
                        // the id 7.
                        String packageName = notification.split("\\|")[0];
                        String tag = notification.split("\\|")[1];
                        // A missing tag was stored as the text "null"
                        if ("null".equals(tag)) {
                            tag = null;
                        }
                        int id = Integer.valueOf(notification.split("\\|")[2]);
                        // The three-argument cancel is the pre-Lollipop form, matching how entries
                        // are keyed on those releases.
                        cancelNotification(packageName, tag, id);
                    }
                }
            }
        }
    }

    /**
     * Returns null when there is no notification or no RemoteViews, and otherwise a list that may
     * be empty. Any reflection or parcel error is printed, and the texts gathered so far are
     * returned.
     */
    private List<String> extractTexts(Notification notification) {
        if (notification == null) {
            return null;
        }
        // The expanded layout is tried first, and the collapsed one is the fallback.
        RemoteViews views = notification.bigContentView;
        if (views == null) {
            views = notification.contentView;
        }
        if (views == null) {
            return null;
        }

        List<String> text = new ArrayList<String>();
        try {
            // Reads the private action list of RemoteViews by reflection; if the field is absent
            // the exception is caught and an empty list comes back.
            Field field = views.getClass().getDeclaredField("mActions");
            field.setAccessible(true);

            @SuppressWarnings("unchecked")
            ArrayList<Parcelable> actions = (ArrayList<Parcelable>) field
                    .get(views);

            for (Parcelable p : actions) {
                // Each action is written into a fresh parcel and read back from position 0, so its
                // fields come out in write order.
                Parcel parcel = Parcel.obtain();
                p.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);

                // The tag tells which type of action it is
                int tag = parcel.readInt();
                // Only actions whose leading int equals 2 are read further; the parcel is recycled
                // on every path out of the loop body.
                if (tag != 2) {
                    parcel.recycle();
                    continue;
                }

                // View ID
                parcel.readInt();

                // Only setText calls add text; any other method name just recycles the parcel.
                String methodName = parcel.readString();
                if (null == methodName) {
                    parcel.recycle();
                    continue;
                } else if (methodName.equals("setText")) {
                    // Parameter type
                    parcel.readInt();

                    // Store the actual string
                    String t = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(
                            parcel).toString().trim();
                    // Trimmed text may be empty; the caller skips empty entries when logging.
                    text.add(t);
                }

                // Recycle the parcel
                parcel.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        Set<String> set4Remove;
        // Removal builds the same key form used when posting on the running release, so it matches
        // the stored entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Logger.info(sbn.getKey() + " is remove");
            set4Remove = PrefsUtils.getStringSet(BaseApplication.getContext(), "kitkat_notifications");
            if (set4Remove.size() > 0 && set4Remove.contains(sbn.getKey())) {
                set4Remove.remove(sbn.getKey());
            }
            // Written back even when nothing was removed.
            PrefsUtils.putStringSet(BaseApplication.getContext(), "kitkat_notifications", set4Remove);
        } else {
            Logger.info(sbn.getPackageName() + "|" + sbn.getTag() + "|" + sbn.getId() + " is remove");
            set4Remove = PrefsUtils.getStringSet(BaseApplication.getContext(), "before_kitkat_notifications");
            if (set4Remove.size() > 0 && set4Remove.contains(sbn.getPackageName() + "|" + sbn.getTag() + "|" + sbn.getId())) {
                set4Remove.remove(sbn.getPackageName() + "|" + sbn.getTag() + "|" + sbn.getId());
            }
            PrefsUtils.putStringSet(BaseApplication.getContext(), "before_kitkat_notifications", set4Remove);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets cleanNotification receive ScanStateEvent posts; onDestroy unregisters
        // so a destroyed listener gets no events.
        EventBus.getDefault().register(this);
        Logger.info("Create Service");
        // Posts SelectionEvent(true) so subscribers learn the listener has been created.
        EventBus.getDefault().post(new SelectionEvent(true));
        running = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        running = false;
        Logger.info("Service Destroy");
    }
}
