/*
 * Records a new unlock pattern in two passes: draw it, then draw it again to confirm. A
 * PatternListener on the LockPatternView gets a GestureSetStageListener built on this activity as
 * its callback. onStageChanged is the public entry that moves between GestureStage values and sets
 * the hint text, input state and display mode for each one. On ChoiceConfirmed it saves the
 * pattern and sets "has_set_gesture". However the screen closes, onDestroy posts a PassResultEvent
 * carrying that flag, and AppLockActivity uses it to build its tabs or show a failure dialog.
 */
package com.misaza.supercleaner.view.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;

import com.misaza.base_module.ActivityUtils;
import com.misaza.base_module.base_class.BaseActivity;
import com.misaza.base_module.util.PrefsUtils;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.widget.lockPattern.LockPatternView;

import app.shared.cleaner.databinding.GestureSetActivityBinding;
import app.shared.cleaner.event.PassResultEvent;
import app.shared.cleaner.view.activity.ResetPatternRunnable;
import app.shared.cleaner.view.activity.GestureSetStageListener;
import app.shared.cleaner.widget.lock.GestureSaver;
import app.shared.cleaner.widget.lock.PatternListener;
import app.shared.cleaner.widget.lock.GestureStage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GestureSetActivity extends BaseActivity<GestureSetActivityBinding> {

    /**
     * Current step; it starts at Introduction and is changed only through setStage, which
     * onStageChanged calls first.
     */
    public GestureStage stage = GestureStage.Introduction;
    /**
     * First drawn pattern; null until setPattern is called. ChoiceConfirmed saves it exactly as
     * stored.
     */
    public List<LockPatternView.Cell> pattern = null;

    public GestureSaver patternSaver;
    public PatternListener patternListener;

    /**
     * A single shared instance, so removeCallbacks can cancel a reset that is still pending before
     * a new one is posted 500 ms later.
     */
    public Runnable resetRunnable = new ResetPatternRunnable(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_set;
    }

    @Override
    public boolean useToolbar() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Binds this activity to the layout's data binding variable
        binding.setVariable(42, this);
        patternSaver = new GestureSaver(this);
        // Created here so initListener can attach it to the view and give it the stage callback.
        patternListener = new PatternListener(binding.lockPatternView);
        binding.lockPatternView.setTactileFeedbackEnabled(true);
    }

    @Override
    public void initListener() {
        binding.lockPatternView.setOnPatternListener(patternListener);
        patternListener.setCallback(new GestureSetStageListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ActivityUtils.finishActivity(this);
        }
        return true;
    }


    public void setStage(GestureStage state) {
        this.stage = state;
    }


    public void setPattern(List<LockPatternView.Cell> pattern) {
        this.pattern = pattern;
    }


    /**
     * The highlight argument is not used; only the hint text changes.
     */
    public void showMessage(String msg, boolean highlight) {
        binding.hintText.setText(msg);
    }


    public void showMessageId(int resId) {
        binding.hintText.setText(resId);
    }


    /**
     * The animate flag decides only whether the view accepts drawing: true enables input and false
     * disables it. The display mode is applied in both cases.
     */
    public void setPatternMode(boolean animate, LockPatternView.DisplayMode displayMode) {
        if (animate) {
            binding.lockPatternView.enableInput();
        } else {
            binding.lockPatternView.disableInput();
        }
        binding.lockPatternView.setDisplayMode(displayMode);
    }


    /**
     * Stores the stage and picks its hint. It then sets input from stage.animate with Correct
     * mode, and the switch below applies stage-specific changes on top of that. ChoiceTooShort
     * formats its message with the argument 4. FirstChoiceValid calls this method again with
     * NeedToConfirm, so stage and hint end up as NeedToConfirm's.
     */
    public void onStageChanged(GestureStage stageId) {
        setStage(stageId);
        if (stageId == GestureStage.ChoiceTooShort) {
            showMessage(getResources().getString(stageId.messageId,
                    4), true);
        } else {
            if (stageId.messageId == R.string.lock_need_to_unlock_wrong) {
                showMessage(getResources().getString(R.string.lock_need_to_unlock_wrong), true);
                // The wrong-unlock text set just above is replaced at once by the intro header, so
                // only the header remains visible.
                showMessageId(R.string.lock_recording_intro_header);
            } else {
                showMessageId(stageId.messageId);
            }
        }
        boolean animate = stageId.animate;
        setPatternMode(animate, LockPatternView.DisplayMode.Correct);

        switch (stageId) {
            case Introduction:
                binding.resetView.setVisibility(View.GONE);
                // Replaces the hint chosen above with the intro header and clears any drawing, so
                // each restart begins blank.
                binding.hintText.setText(getResources().getString(R.string.lock_recording_intro_header));
                binding.lockPatternView.clearPattern();
                break;
            case ChoiceTooShort:
                // Overrides the Correct mode set by setPatternMode with Wrong. The pending reset
                // is removed before reposting, so only one clear happens, 500 ms later.
                binding.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                binding.lockPatternView.removeCallbacks(resetRunnable);
                binding.lockPatternView.postDelayed(resetRunnable, 500L);
                break;
            case FirstChoiceValid:
                binding.resetView.setVisibility(View.VISIBLE);
                // The recursive call changes the stage to NeedToConfirm right away; the reset link
                // stays visible while the second drawing is awaited.
                onStageChanged(GestureStage.NeedToConfirm);
                break;
            case NeedToConfirm:
                binding.lockPatternView.clearPattern();
                break;

            case ConfirmWrong:
                binding.lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                binding.lockPatternView.removeCallbacks(resetRunnable);
                binding.lockPatternView.postDelayed(resetRunnable, 500L);
                showMessage(getResources().getString(R.string.lock_confirm_wrong), false);
                break;

            case ChoiceConfirmed:
                // Order matters: the pattern and the flag are written before finishing, so
                // onDestroy reads true and posts a success event.
                patternSaver.savePattern(pattern);
                binding.lockPatternView.clearPattern();
                PrefsUtils.putBoolean(this, "has_set_gesture", true);
                ActivityUtils.finishActivity(this);
                break;
            default:
                break;

        }
    }


    /**
     * Click handler for the reset link. It restarts from Introduction, which clears the drawing
     * and hides the link; the extra showMessageId sets the same header again.
     */
    public void resetGesture(View v) {
        onStageChanged(GestureStage.Introduction);
        showMessageId(R.string.lock_recording_intro_header);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is read from preferences, not from the current stage. Leaving before
        // confirming, for example with the up arrow, posts false unless an earlier run had already
        // saved a gesture.
        boolean hasSet = PrefsUtils.getBoolean(this, "has_set_gesture", false);
        if (hasSet) {
            EventBus.getDefault().post(new PassResultEvent(true));
        } else {
            EventBus.getDefault().post(new PassResultEvent(false));
        }
    }


}
