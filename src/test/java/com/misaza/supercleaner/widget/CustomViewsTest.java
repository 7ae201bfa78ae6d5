/*
 * Builds three custom views directly in a Robolectric activity and checks what they expose.
 * HomeItemView maps attributes onto its binding. GesturePassView reports touched dots as a digit
 * string and toasts a pattern that is too short. PasswordView draws its keys in the given colours.
 * The Rx plugins are reset after each test because the gesture test swaps the computation
 * scheduler.
 */
package com.misaza.supercleaner.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.misaza.cleaner.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The custom views from another version, inflated with their styleable attributes.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity.
     */
    private final Activity context = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void resetRx() {
        // Undoes setComputationSchedulerHandler so later tests get the normal computation
        // scheduler again.
        RxJavaPlugins.reset();
    }

    /**
     * At xhdpi the density is 2, so "16dp" becomes a 32 px title.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void homeItemShowsItsTitleContentAndImage() {
        HomeItemView item = new HomeItemView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.homeTitle, "Junk files")
                .addAttribute(R.attr.homeContent, "120 MB")
                .addAttribute(R.attr.homeImage, "@drawable/ic_junk")
                .addAttribute(R.attr.homeTitleColor, "#FF0000")
                .addAttribute(R.attr.homeTitleSize, "16dp")
                .build());
        assertEquals("Junk files", item.binding.titleText.getText().toString());
        assertEquals("120 MB", item.binding.contentText.getText().toString());
        assertEquals(32f, item.binding.titleText.getTextSize(), 0.01f);
        // No content size is given, so 28 px here is the view's own default size, 14dp at this
        // density.
        assertEquals(28f, item.binding.contentText.getTextSize(), 0.01f);
        assertEquals(0xFFFF0000, item.binding.titleText.getCurrentTextColor());
        // The shadow drawable remembers the resource id it was loaded from, which proves the
        // "@drawable/ic_junk" reference was resolved.
        assertEquals(R.drawable.ic_junk, shadowOf(item.binding.leftImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void gesturePassReportsTheDrawnPatternAndToastsATooShortOne() {
        // The TestScheduler is never advanced, so any work the view puts on the computation
        // scheduler stays queued during the test.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        GesturePassView view = new GesturePassView(context);
        // The test reads the dot positions only after this unspecified measure, relying on the
        // view having placed its dots by then.
        view.measure(0, 0);
        List<String> patterns = new ArrayList<>();
        view.setOnGesturePassListener(patterns::add);

        touch(view, MotionEvent.ACTION_DOWN, view.dots.get(0));
        touch(view, MotionEvent.ACTION_MOVE, view.dots.get(1));
        touch(view, MotionEvent.ACTION_MOVE, view.dots.get(4));
        touch(view, MotionEvent.ACTION_UP, view.dots.get(4));
        // Dots at indexes 0, 1 and 4 give "125", so each dot is reported as its index plus one, in
        // touch order, once on ACTION_UP.
        assertEquals("[125]", patterns.toString());

        touch(view, MotionEvent.ACTION_DOWN, view.dots.get(8));
        touch(view, MotionEvent.ACTION_UP, view.dots.get(8));
        // A single-dot pattern reaches no listener and only shows the toast.
        assertEquals(1, patterns.size());
        assertEquals("Connect at least 2 dots. Try again.", ShadowToast.getTextOfLatestToast());

        // a stroke that starts between the dots draws nothing until it reaches one
        long now = SystemClock.uptimeMillis();
        // Midway between the first two dots at y 0 touches no dot, and neither does the move to y
        // 1.
        float x = (view.dots.get(0).x + view.dots.get(1).x) / 2;
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 0, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, 1, 0));
        assertTrue(view.path.isEmpty());
    }

    @Test
    public void passwordViewDrawsItsKeysInItsColours() {
        PasswordView keypad = new PasswordView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.keyBorderColor, "#00FF00")
                .addAttribute(R.attr.keyTextColor, "#0000FF")
                .build());
        keypad.measure(0, 0);
        Canvas canvas = new Canvas();
        keypad.draw(canvas);

        ShadowCanvas drawn = shadowOf(canvas);
        // Eleven circles are drawn: digits 1 to 9, then 0 at index 9 centred under key 1's x, then
        // Del at index 10.
        assertEquals(11, drawn.getCirclePaintHistoryCount());
        ShadowCanvas.CirclePaintHistoryEvent zero = drawn.getDrawnCircle(9);
        assertEquals(keypad.keys.get(1).x, zero.centerX, 0.01f);
        assertEquals(0xFF00FF00, zero.paint.getColor());
        assertEquals("0", drawn.getDrawnTextEvent(9).text);
        assertEquals("Del", drawn.getDrawnTextEvent(10).text);
        assertEquals(0xFF0000FF, drawn.getDrawnTextEvent(10).paint.getColor());
    }

    /**
     * Sends one synthetic event at a dot's centre, with down time and event time both set to now
     * and meta state 0.
     */
    private static void touch(View view, int action, GesturePassView.GesturePoint at) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, at.x, at.y, 0));
    }
}
