/*
 * Turns a drawn pattern into a digit string, then either stores it under one preferences key or
 * compares it with the stored string. Both use the same encoding, so a check matches a pattern
 * saved earlier with the same cells in the same order.
 */
package app.shared.cleaner.widget.lock;

import android.content.Context;

import com.misaza.base_module.util.PrefsUtils;
import com.misaza.supercleaner.widget.lockPattern.LockPatternView;

import java.util.List;

/**
 * Keeps the unlock pattern in the app's preferences as its cell numbers 0..8 in drawing order.
 */
public class GestureSaver {
    private static final String KEY = "gesture_pattern";
    private final Context context;

    public GestureSaver(Context context) {
        this.context = context;
    }

    public void savePattern(List<LockPatternView.Cell> pattern) {
        PrefsUtils.putString(context, KEY, toText(pattern));
    }

    public boolean checkPattern(List<LockPatternView.Cell> pattern) {
        // toText is the receiver, so a missing stored value just compares as not equal.
        return toText(pattern).equals(PrefsUtils.getString(context, KEY));
    }

    private static String toText(List<LockPatternView.Cell> pattern) {
        StringBuilder sb = new StringBuilder();
        for (LockPatternView.Cell cell : pattern) {
            // Example: row 1, column 2 gives 1*3+2 = 5, so a pattern through (0,0), (1,1), (2,2)
            // becomes "048".
            sb.append(cell.row * 3 + cell.column);
        }
        return sb.toString();
    }
}
