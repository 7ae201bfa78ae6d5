package lib.cleaner.app.util;

import java.lang.reflect.Field;

/**
 * Robolectric closes every database after a test, so a test that goes through DbManager first
 * drops the session a previous test opened.
 */
public class TestDb {
    public static void reset() throws Exception {
        Field instance = DbManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
