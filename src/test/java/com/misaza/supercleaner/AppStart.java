/*
 * Runs the app from the splash screen to the main screen and saves screenshots along the way. The
 * fixed screen qualifiers and native graphics mode give real pixels at a set size. Agreeing in the
 * permission dialog may lead to a runtime permission request, which is granted here; the test then
 * lets time pass so the splash can start its next activity. It then builds MainActivity from that
 * intent and captures each pager page.
 */
package com.misaza.supercleaner;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.activity.MainActivity;
import com.misaza.supercleaner.view.activity.SplashActivity;
import com.misaza.supercleaner.view.dialog.PermissionRequestDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): launches the app as a user would, with Robolectric as its host,
 * agrees in the first-run dialog, follows the splash to the main screen and saves what each tab
 * shows as a PNG under target/screens/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first-run agreement is shown as a dialog fragment under the "permission" tag.
        PermissionRequestDialog dialog = (PermissionRequestDialog) splash.getSupportFragmentManager().findFragmentByTag("permission");
        save(dialog.getDialog().getWindow().getDecorView(), "agreement");
        dialog.getDialog().findViewById(R.id.tv_agree).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Agreeing may or may not request runtime permissions; when it does, the request is
        // answered with a single grant.
        if (request != null) {
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }
        // Real time first, then three seconds of looper time, so the splash's delayed steps run
        // and it starts the next screen.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened " + next.getComponent().getClassName());
        // The main screen is built from the splash's own intent, so any extras it passes carry
        // over.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        String[] tabs = {"home", "me"};
        for (int i = 0; i < tabs.length; i++) {
            // Switching without smooth scroll and then idling a second lets the page settle before
            // it is drawn.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            save(main.getWindow().getDecorView(), "tab-" + tabs[i]);
        }
    }

    private static void save(View view, String name) throws Exception {
        // The bitmap takes the view's laid-out size, so the view must have been measured before it
        // is drawn.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative, so screenshots go under the working directory the run starts in.
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
