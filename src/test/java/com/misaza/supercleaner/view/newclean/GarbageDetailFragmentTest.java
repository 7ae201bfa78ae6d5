/*
 * Shows GarbageDetailFragment as a dialog over a list holding one file and one group of two files,
 * then clicks the rows. It checks that each click on a row's state view flips that entry's flag
 * and posts one CacheChangeEvent. The test registers on the default EventBus only after the dialog
 * is up, so the first click's event is at index 0, and unregisters in finally so the shared bus
 * keeps no reference to this instance after the test.
 */
package com.misaza.supercleaner.view.newclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.misaza.cleaner.R;
import com.misaza.supercleaner.entity.FileCacheGarbage;
import com.misaza.supercleaner.entity.GroupCacheGarbage;
import com.misaza.supercleaner.entity.ICacheGarbage;
import com.misaza.supercleaner.event.CacheChangeEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GarbageDetailFragmentTest {
    private final List<CacheChangeEvent> events = new ArrayList<>();

    @Subscribe
    public void onCacheChange(CacheChangeEvent event) {
        events.add(event);
    }

    @Test
    public void togglesFilesAndGroupsAndPostsTheirChanges() {
        File root = Environment.getExternalStorageDirectory();
        FileCacheGarbage log = new FileCacheGarbage(new File(root, "a.log"), false);
        // The second argument is the starting flag that the state toggle flips, as the asserts
        // show: log goes from false to true and pic from true to false.
        FileCacheGarbage pic = new FileCacheGarbage(new File(root, "pic"), true);
        GroupCacheGarbage group = new GroupCacheGarbage("图片", Arrays.asList(pic, new FileCacheGarbage(new File(root, "pic2"), false)));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GarbageDetailFragment dialog = GarbageDetailFragment.Companion.newInstance("缓存", new ArrayList<ICacheGarbage>(Arrays.asList(log, group)));
        dialog.show(activity.getSupportFragmentManager(), "detail");
        // show() commits the fragment through the main looper, so it must be idled before the root
        // view and its list exist.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.getRootView().findViewById(R.id.garbage_detail_list);
        EventBus.getDefault().register(this);
        try {
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.garbage_detail_item_state).performClick();
            assertTrue(log.getSafeDeleted());
            assertEquals(new CacheChangeEvent("缓存", false, 0, -1, log, 1), events.get(0));

            // Clicking the group row opens it; after idling, the description shows the group name
            // and position 0 holds the group's first child, pic, rather than log.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("图片", ((TextView) dialog.getRootView().findViewById(R.id.garbage_detail_description)).getText().toString());
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.garbage_detail_item_state).performClick();
            assertFalse(pic.getSafeDeleted());
            assertEquals(new CacheChangeEvent("缓存", true, 1, 0, pic, 1), events.get(1));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
