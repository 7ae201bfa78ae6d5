/*
 * Checks that the data binding mapper binds a root only when its tag names the requested layout. A
 * tag for another layout is refused with an exception when activity_main is requested, and gives
 * null for dialog_exit. getLayoutId maps a layout tag to its id and returns 0 for an unknown tag.
 */
package com.misaza.supercleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.misaza.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void bindsOnlyARootTaggedForItsOwnLayout() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag("layout/activity_splash_0");
        try {
            // The tag names the splash layout while activity_main is asked for, so the mapper must
            // throw, and with a message.
            mapper.getDataBinder(null, view, R.layout.activity_main);
            throw new AssertionError("a wrong tag was accepted");
        } catch (IllegalArgumentException expected) {
            assertNotNull(expected.getMessage());
        }
        // For dialog_exit the same mismatch yields null instead of an exception.
        assertNull(mapper.getDataBinder(null, view, R.layout.dialog_exit));
        assertEquals(R.layout.activity_main, mapper.getLayoutId("layout/activity_main_0"));
        assertEquals(0, mapper.getLayoutId("binding_1"));
    }
}
