/*
 * Steps the CPU cooler screen's animation by hand and checks it at two points. Midway, the fan
 * carries an animation, the cooler view draws four bitmaps and no result exists yet. After 4000 ms
 * in all, the fan's animation is cleared and a ResultFragment of type 0 with the cooled title
 * fills the result container.
 */
package com.misaza.supercleaner.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.Frames;
import com.misaza.supercleaner.view.fragment.ResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CpuCoolerActivityTest {
    /**
     * Counts drawBitmap calls made by the cooler view during one draw.
     */
    private int iconsDrawn;

    @Test
    public void coolerFliesIconsIntoTheTurningFanThenShowsTheResult() {
        Frames.pause();
        CpuCoolerActivity activity = Robolectric.buildActivity(CpuCoolerActivity.class).setup().get();
        View fan = activity.findViewById(R.id.iv_winnower);
        View cooler = activity.findViewById(R.id.cooler);
        assertNotNull(fan.getAnimation());

        // Halfway through, the four icons (launcher icons standing in for apps) are on their way in.
        Frames.advance(1500);
        // Drawing into a Canvas subclass that counts instead of painting shows how many icons the
        // view draws at this moment; only the drawBitmap overload taking two Rects is counted.
        cooler.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                iconsDrawn++;
            }
        });
        assertEquals(4, iconsDrawn);
        // No result yet while the icons are still flying.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.llt_result_container));

        // 1500 plus 2500 is 4000 ms from the start, by which time the cooling has finished.
        Frames.advance(2500);
        assertNull(fan.getAnimation());
        ViewGroup result = activity.findViewById(R.id.llt_result_container);
        TextView title = result.getChildAt(0).findViewById(R.id.head_title);
        assertEquals(activity.getString(R.string.cpu_cooled), title.getText().toString());
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.llt_result_container);
        assertTrue(fragment instanceof ResultFragment);
        assertEquals(0, fragment.getArguments().getInt("type"));
    }
}
