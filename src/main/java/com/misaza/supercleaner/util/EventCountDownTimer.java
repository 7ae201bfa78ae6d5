/*
 * A countdown timer that posts a PathSizeEvent tagged with its key on every tick, carrying the
 * whole seconds left. When it finishes it posts one more event with zero. The finished flag is
 * false while ticks arrive and true before the first tick and after the end.
 */
package com.misaza.supercleaner.util;

import android.os.CountDownTimer;

import com.misaza.base_module.util.Logger;
import com.misaza.supercleaner.event.PathSizeEvent;

import org.greenrobot.eventbus.EventBus;

public class EventCountDownTimer extends CountDownTimer {

    String tag;

    /**
     * Starts true, so isFinished reports true until the first tick arrives.
     */
    boolean finished = true;

    public boolean isFinished() {
        return finished;
    }

    public EventCountDownTimer(long millisInFuture, long countDownInterval, String tag) {
        super(millisInFuture, countDownInterval);
        this.tag = tag;
    }

    @Override
    public void onFinish() {
        Logger.log("倒计时结束");
        EventBus.getDefault().post(new PathSizeEvent(tag,0));
        finished = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left reports 2 seconds.
        long sec = millisUntilFinished / 1000L;
        Logger.log("倒计时开始" + sec);
        EventBus.getDefault().post(new PathSizeEvent(tag, sec));
        finished = false;
    }
}
