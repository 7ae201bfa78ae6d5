/*
 * Checks the head title text that ResultActivity and ResultFragment show for a freed size. show
 * swaps a fragment into llt_content_container with commitNow, so its view exists as soon as the
 * call returns, and reads that fragment's own head_title.
 */
package com.misaza.supercleaner.view.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.activity.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultFragmentTest {

    private static String show(ResultActivity activity, ResultFragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.llt_content_container, fragment).commitNow();
        return ((TextView) fragment.getView().findViewById(R.id.head_title)).getText().toString();
    }

    @Test
    public void showsTheCleanedSizeOrTheOptimisedState() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("type", 1).putExtra("title", "Cooler");
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.head_title);
        // Opened with type 1 and no size, the activity's own header shows the optimised text.
        assertEquals("Already optimised", title.getText().toString());

        // 3 << 20 is 3,145,728 bytes, shown as 3.0 MB; a size of 0 shows the optimised text
        // instead.
        assertEquals("3.0 MB", show(activity, ResultFragment.newInstance(0, 3 << 20)));
        assertEquals("Already optimised", show(activity, ResultFragment.newInstance(0, 0)));
        // For the memory variant the flag decides: true shows 2 << 20 bytes as 2.0 MB, false shows
        // the optimised text despite the same size.
        assertEquals("2.0 MB", show(activity, ResultFragment.newMemoryInstance(2 << 20, true)));
        assertEquals("Already optimised", show(activity, ResultFragment.newMemoryInstance(2 << 20, false)));
    }
}
