/*
 * Tests the big-file cleaner with real files on Robolectric's external storage. Files above and at
 * a ten-mebibyte limit are written inside and outside the Download folder. The screen scans
 * through a CleanerService bound to a local instance and is expected to list only files strictly
 * over the limit under Download. It deletes them once the dialog is confirmed and reports their
 * summed size. The other tests cover a timer started as after a recent clean, which shows the
 * result at once, and a denied permission, which only toasts and leaves nothing bound.
 */
package com.misaza.supercleaner.view.activity;

import static com.misaza.supercleaner.view.activity.JunkFilesActivityTest.newFile;
import static com.misaza.supercleaner.view.activity.JunkFilesActivityTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.binding.BigFilesCleanBinding;
import com.misaza.supercleaner.service.CleanerService;
import com.misaza.supercleaner.util.CountDownManager;
import com.misaza.supercleaner.util.EventCountDownTimer;
import com.misaza.supercleaner.util.SizeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class BigFilesCleanActivityTest {
    /**
     * The Robolectric application, used by the tests for permissions and service binding.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // The method name becomes part of the storage path: it must not contain the Download word.
    @Test
    public void listsFilesOverTenMebibytesOfTheDlPathAndDeletesThemOnConfirm() throws Exception {
        // Granted before the activity is built; the third test shows that without it the screen
        // asks for permission instead.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CleanerService service = Robolectric.setupService(CleanerService.class);
        // Binding CleanerService hands back this local instance's binder, so the scan runs in the
        // test process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CleanerService.class), service.onBind(null));
        File ext = Environment.getExternalStorageDirectory();
        // One byte over 10 MiB (10,485,761 bytes): expected in the list.
        File big = newFile(new File(ext, "Download"), "game.apk", 10 * 1024 * 1024 + 1);
        // Exactly 10 MiB: neither listed nor deleted, so the limit is strictly greater than.
        File limit = newFile(new File(ext, "Download"), "limit.mp4", 10 * 1024 * 1024);
        // 20 MiB but under Movies: left out and kept, since only the Download path is listed.
        File elsewhere = newFile(new File(ext, "Movies"), "film.mp4", 20 * 1024 * 1024);
        // The list is keyed by name: of two movies with one name, one is listed, counted and cleaned.
        File movie = newFile(new File(ext, "Download"), "movie-big.mp4", 12_582_913);
        // A second movie-big.mp4 in a subfolder; 15,000,000 and 12,582,913 bytes are both over
        // 10,485,760.
        File oldMovie = newFile(new File(ext, "Download/old"), "movie-big.mp4", 15_000_000);

        ActivityController<BigFilesCleanActivity> controller = Robolectric.buildActivity(BigFilesCleanActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        BigFilesCleanBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        // Rows appear only when the background scan posts them; runUntil polls the main looper
        // until then.
        runUntil(() -> binding.fileContainer.getChildCount() > 0);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < binding.fileContainer.getChildCount(); i++) {
            names.add(((TextView) binding.fileContainer.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("game.apk", "movie-big.mp4")), names);
        // Two rows, not three: both files named movie-big.mp4 share one row.
        assertEquals(2, binding.fileContainer.getChildCount());
        // Robolectric draws no frames, so the rows' layout animation is ended the way a frame would.
        binding.fileContainer.getLayoutAnimationListener().onAnimationEnd(null);
        assertEquals(View.VISIBLE, binding.cleanLayout.getVisibility());

        // Opens the confirm dialog; its positive button starts the delete.
        binding.cleanLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm is followed by another row animation, which is ended here as well.
        binding.fileContainer.getLayoutAnimationListener().onAnimationEnd(null);
        // Waits for the result view, game.apk gone, and at least one of the two same-named movies
        // gone.
        runUntil(() -> binding.resultContainer.getChildCount() == 1 && !big.exists() && !(movie.exists() && oldMovie.exists()));
        assertTrue(movie.exists() || oldMovie.exists());
        // The surviving movie shows which one was cleaned. If movie still exists, oldMovie's
        // 15,000,000 bytes were counted, otherwise movie's 12,582,913, each added to game.apk's
        // 10,485,761.
        long cleaned = 10 * 1024 * 1024 + 1 + (movie.exists() ? 15_000_000 : 12_582_913);
        // The header must show that sum in SizeFormatter's format.
        assertEquals(SizeFormatter.formatSize(cleaned), ((TextView) controller.get().findViewById(R.id.head_title)).getText().toString());
        assertTrue(limit.exists() && elsewhere.exists());
        controller.pause().stop().destroy();
    }

    @Test
    public void theCountdownOfARecentCleanPlaysTheCleanAtOnce() throws Exception {
        ActivityController<BigFilesCleanActivity> controller = Robolectric.buildActivity(BigFilesCleanActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        BigFilesCleanBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        // The timer stored under this screen's TAG is started by hand, as a recent clean would
        // leave it; the screen is then expected to show the result with the clean button
        // invisible.
        EventCountDownTimer timer = CountDownManager.getInstance().getTimer(BigFilesCleanActivity.TAG);
        timer.start();
        runUntil(() -> binding.resultContainer.getChildCount() == 1);
        assertEquals(View.INVISIBLE, binding.cleanLayout.getVisibility());
        // The timer comes from a shared manager instance, so it is cancelled before the next test.
        timer.cancel();
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutPermissionItOnlyToasts() {
        ActivityController<BigFilesCleanActivity> controller = Robolectric.buildActivity(BigFilesCleanActivity.class).setup();
        BigFilesCleanActivity activity = controller.get();
        // The request code is read back from the request made during setup, so the answer matches
        // what the screen asked for.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Failed to obtain permission", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
        // Never bound, so nothing may be unbound (a device throws there).
        assertTrue(shadowOf(app).getUnboundServiceConnections().isEmpty());
    }
}
