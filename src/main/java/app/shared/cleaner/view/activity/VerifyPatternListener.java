package app.shared.cleaner.view.activity;

import com.misaza.base_module.ActivityUtils;
import com.misaza.base_module.util.PrefsUtils;
import com.misaza.base_module.util.ToastUtils;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.view.activity.GestureVerifyActivity;
import com.misaza.supercleaner.widget.lockPattern.LockPatternView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.shared.cleaner.event.LockStateEvent;
import app.shared.cleaner.widget.lock.PatternListener;
import lib.cleaner.app.lock.AppLockManager;

/**
 * Checks a drawn pattern against the saved one. The right one unlocks: app lock itself builds its
 * tabs, a locked app stays open until LockService locks it again. A wrong one shows red, clears
 * after a second and uses up one attempt; with none left the screen is left as Back leaves it.
 */
public class VerifyPatternListener implements PatternListener.Callback {
    private final GestureVerifyActivity activity;

    public VerifyPatternListener(GestureVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternStart() {
        activity.patternListener.lockPatternView.removeCallbacks(activity.clearRunnable);
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        LockPatternView view = activity.patternListener.lockPatternView;
        if (activity.patternSaver.checkPattern(pattern)) {
            activity.unlocked = true;
            if ("lock_from_self".equals(activity.lockFrom)) {
                EventBus.getDefault().post(new LockStateEvent(false));
            } else {
                PrefsUtils.putLong(activity, "last_unlock_time", System.currentTimeMillis());
                PrefsUtils.putString(activity, "last_unlock_pack_name", activity.lockPackageName);
                AppLockManager.getInstance().setLocked(activity.lockPackageName, false);
            }
            ActivityUtils.finishActivity(activity);
            return;
        }
        activity.remainingAttempts--;
        view.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        view.postDelayed(activity.clearRunnable, 1000L);
        ToastUtils.show(activity, activity.getString(R.string.lock_verify_wrong, activity.remainingAttempts));
        if (activity.remainingAttempts <= 0) {
            activity.onBackPressed();
        }
    }
}
