/*
 * Watches which app is in front and enforces the app lock, from a foreground IntentService.
 * onStartCommand sets running, fetches AppLockManager and ActivityManager, registers a screen
 * receiver once and shows a persistent notification with shortcut buttons; the base call then
 * queues the intent for onHandleIntent. That method polls every 500 ms while running: it relocks
 * the last unlocked package when the user moves to another app or stays longer than a minute,
 * opens the gesture screen for a locked app when a gesture is set, and records the open time. A
 * screen-off broadcast also relocks the last unlocked package.
 */
package com.misaza.supercleaner.service;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.misaza.supercleaner.BaseApplication;
import com.misaza.supercleaner.view.activity.AntivirusActivity;
import com.misaza.supercleaner.view.activity.CpuCoolerActivity;
import com.misaza.supercleaner.view.activity.GestureVerifyActivity;
import com.misaza.supercleaner.view.activity.JunkFilesActivity;
import com.misaza.supercleaner.view.activity.MainActivity;
import com.misaza.supercleaner.view.activity.MemoryCleanActivity;
import com.misaza.base_module.util.PrefsUtils;
import com.misaza.cleaner.R;

import lib.cleaner.app.lock.AppLockManager;

import java.util.ArrayList;
import java.util.List;

public class LockService extends IntentService {

    /**
     * volatile because onStartCommand and onDestroy write it on the main thread while the polling
     * loop reads it on the worker thread.
     */
    public static volatile boolean running = false;

    public ActivityManager activityManager;
    public boolean hasGestureSet;
    /**
     * Refreshed from preferences on every poll and also read by ScreenOffReceiver on the main
     * thread.
     */
    public String lastUnlockPackName;
    public AppLockManager appLockManager;

    public ScreenOffReceiver screenReceiver;
    public IntentFilter screenFilter;

    public LockService() {
        super(LockService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag ends the polling loop at its next check.
        running = false;
        // Pairs with the single registration made in onStartCommand.
        unregisterReceiver(screenReceiver);
        stopForeground(true);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // onHandleIntent does not return while running is true, so intents queued later wait until
        // the loop ends.
        while (running) {
            String pkgName = getForegroundPackage(this, activityManager);
            if (!TextUtils.isEmpty(pkgName) && !isExcludedPackage(pkgName)) {
                long lastUnlockTime= PrefsUtils.getLong(this, "last_unlock_time");
                lastUnlockPackName = PrefsUtils.getString(this, "last_unlock_pack_name");
                // Nothing is relocked while a home screen is in front, so pressing Home leaves the
                // last app unlocked until another app comes up.
                if (!getLauncherPackages().contains(pkgName) && !TextUtils.isEmpty(pkgName) && !TextUtils.isEmpty(lastUnlockPackName)) {
                    // Example: same package 70,000 ms after the unlock exceeds the 60,000 ms limit
                    // and relocks; at 30,000 ms it stays unlocked, while any other package relocks
                    // at once.
                    if (TextUtils.equals(pkgName, lastUnlockPackName) && (System.currentTimeMillis() - lastUnlockTime) > 1*60*1000) {
                        appLockManager.setLocked(lastUnlockPackName, true);
                    } else if (!TextUtils.equals(pkgName, lastUnlockPackName)) {
                        appLockManager.setLocked(lastUnlockPackName, true);
                    }
                }
                hasGestureSet = PrefsUtils.getBoolean(this, "has_set_gesture", false);
                if (hasGestureSet) {
                    // A package relocked just above is checked right away, so staying in an app
                    // past the minute brings the gesture screen back.
                    if (appLockManager.isLocked(pkgName)) {
                        startGestureVerify(pkgName);
                    }
                }
                // Recorded for every non-excluded foreground package, whether or not a gesture is
                // set.
                AppLockManager.getInstance().setLastOpenTime(pkgName, System.currentTimeMillis());
            }
            try {
                // The 500 ms sleep sets how quickly an app switch is noticed.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Set before the base onStartCommand queues the intent, so the loop sees true when it
        // starts.
        running = true;
        appLockManager = AppLockManager.getInstance();
        activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
        // Registered once per service and unregistered in onDestroy.
        if (screenReceiver == null) {
            screenReceiver = new ScreenOffReceiver();
            screenFilter = new IntentFilter();
            screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
            screenFilter.addAction(Intent.ACTION_SCREEN_ON);
            registerReceiver(screenReceiver, screenFilter);
        }
        Intent mainIntent = new Intent(this, MainActivity.class);
        Notification notification = null;
        // Notification.Builder is used above API 16; from API 26 it needs a channel id, created
        // first.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            Notification.Builder builder = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                        LockService.class.getSimpleName(),
                        getResources().getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                );
                channel.enableLights(true);
                channel.setLightColor(getResources().getColor(com.misaza.cleaner.R.color.colorRed, null));
                channel.setShowBadge(false);
                ((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
                // The channel id passed here is the same class simple name used to create the
                // channel above.
                builder = new Notification.Builder(BaseApplication.getContext(), LockService.class.getSimpleName());
            } else {
                builder = new Notification.Builder(BaseApplication.getContext());
            }
            notification = builder
                    .setContentIntent(PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), com.misaza.cleaner.R.drawable.ic_desk))
                    .setSmallIcon(com.misaza.cleaner.R.drawable.ic_desk)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(getResources().getString(com.misaza.cleaner.R.string.running))
                    .setShowWhen(false)
                    .setContent(buildRemoteViews())
                    .build();
        } else {
            notification = new Notification();
            notification.contentIntent = PendingIntent.getActivity(this, 0, mainIntent, 0);
            notification.largeIcon = BitmapFactory.decodeResource(getResources(), com.misaza.cleaner.R.drawable.ic_desk);
            notification.icon = com.misaza.cleaner.R.drawable.ic_desk;
            notification.tickerText = getResources().getString(com.misaza.cleaner.R.string.running);
            notification.contentView = buildRemoteViews();
        }
        // Marks the notification as belonging to a foreground service and keeps it from being
        // cleared by the user.
        notification.flags = Notification.FLAG_FOREGROUND_SERVICE | Notification.FLAG_NO_CLEAR;
        // Keeps the service in the foreground under notification id 1001.
        startForeground(1001, notification);

        // The base call hands the intent to the worker thread that runs onHandleIntent.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final String getForegroundPackage(Context context, ActivityManager activityManager) {
        String foregroundPackage = "";
        // Below API 21 the top task is read directly. From API 21, where it lists only this app's
        // own tasks, usage events from the last 10 seconds are scanned instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
            if (runningTasks == null || runningTasks.isEmpty()) {
               return foregroundPackage;
            }
            foregroundPackage = runningTasks.get(0).topActivity.getPackageName();
        } else {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            long current = System.currentTimeMillis();
            UsageEvents.Event event = new UsageEvents.Event();
            // Scans the last 10 seconds of usage events; the latest MOVE_TO_FOREGROUND wins, and a
            // window with none returns "", which the loop skips.
            UsageEvents usageEvents = usageStatsManager.queryEvents(current - 10 * 1000, current);
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    foregroundPackage = event.getPackageName();
                }
            }
            if (TextUtils.isEmpty(foregroundPackage)) return foregroundPackage;
        }
        return foregroundPackage;
    }


    public final RemoteViews buildRemoteViews() {
        RemoteViews views =  new RemoteViews(getPackageName(), com.misaza.cleaner.R.layout.view_remote_notification);
        // All four buttons use request code 0, but each Intent targets a different activity, so
        // they remain separate PendingIntents.
        views.setOnClickPendingIntent(com.misaza.cleaner.R.id.remote_junk_file, PendingIntent.getActivity(this, 0, new Intent(this, JunkFilesActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(com.misaza.cleaner.R.id.remote_cooler, PendingIntent.getActivity(this, 0, new Intent(this, CpuCoolerActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(com.misaza.cleaner.R.id.remote_anti_virus, PendingIntent.getActivity(this, 0, new Intent(this, AntivirusActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(com.misaza.cleaner.R.id.remote_phone_boost, PendingIntent.getActivity(this, 0, new Intent(this, MemoryCleanActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        return views;
    }

    /**
     * Returns the packages whose activities answer ACTION_MAIN with CATEGORY_HOME, that is the
     * home screen apps; it is queried anew on every poll.
     */
    public final List<String> getLauncherPackages() {
        List<String> packageNames = new ArrayList<>();
        final PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfoList) {
            packageNames.add(resolveInfo.activityInfo.packageName);
        }
        return packageNames;
    }


    class ScreenOffReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only screen-off relocks; screen-on is registered but does nothing here.
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_SCREEN_OFF) && !TextUtils.isEmpty(lastUnlockPackName)) {
                appLockManager.setLocked(lastUnlockPackName, true);
            }
        }
    }

    public final void startGestureVerify(String pkgName) {
        Intent intent = new Intent(this, GestureVerifyActivity.class);
        intent.putExtra("lock_pack_name", pkgName);
        intent.putExtra("lock_from", "lock_from_apps");
        // A Service has no task of its own to start an activity into, so FLAG_ACTIVITY_NEW_TASK is
        // required.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public final boolean isExcludedPackage(String pkgName) {
        // Excludes the settings package and this app itself, so its own gesture screen does not
        // trigger a lock check.
        return TextUtils.equals(pkgName, "com.android.settings") || TextUtils.equals(pkgName, getPackageName());
    }
}
