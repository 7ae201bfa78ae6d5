/*
 * Spins a cleaning image for five seconds. When the spin starts, it asks the system to kill the
 * background processes of other packages. When the spin ends, it shows a completion toast and
 * starts a one-second RxJava timer whose result goes to TimerCompleteConsumer. It extends
 * AppCompatActivity directly and sets its own window flags and layout, without the BaseActivity
 * setup the other screens use.
 */
package com.misaza.supercleaner.view.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.misaza.base_module.util.Logger;
import com.misaza.base_module.util.ToastUtils;
import com.misaza.cleaner.R;

import app.shared.cleaner.view.activity.TimerCompleteConsumer;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShortCutCleanActivity extends AppCompatActivity implements Animation.AnimationListener {

    public ImageView cleanImage;
    public RotateAnimation rotateAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 19 and 20 get a translucent status bar through a window flag. API 21 and later lay
        // content out behind transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            getWindow().setAttributes(localLayoutParams);
        } else if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        }
        // Orientation is pinned to portrait only below API 26.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_short_cut_clean);

        cleanImage = findViewById(R.id.clean_im);
        // Fifteen full turns in 5000 ms with a linear interpolator gives a steady three turns per
        // second around the image centre (0.5, 0.5 of its own size).
        rotateAnimation = new RotateAnimation(0, 15 * 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        cleanImage.startAnimation(rotateAnimation);
        // The listener is set after startAnimation, but onAnimationStart still fires because the
        // animation begins on the next drawn frame.
        rotateAnimation.setAnimationListener(this);
    }



    @Override
    public void onAnimationStart(Animation animation) {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcess = activityManager.getRunningAppProcesses();
        if(runningProcess != null){
            for (ActivityManager.RunningAppProcessInfo prs : runningProcess) {
                Logger.log("processName: " + prs.processName +
                        ", importance: " + prs.importance);
                // Larger importance values mean less important processes, so this check matches
                // every process from foreground downward. From API 26 the list contains only this
                // app's own processes, so every package is skipped.
                if (prs.importance >= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String pkg : prs.pkgList){
                        // This app's own package is left running.
                        if (!TextUtils.equals(pkg, getPackageName())) {
                            // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES
                            // permission and ends only processes the system is allowed to kill.
                            activityManager.killBackgroundProcesses(pkg);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ToastUtils.show(this,
                getResources().getString(R.string.boost_completed));
        // The timer waits one second after the toast before TimerCompleteConsumer runs;
        // Observable.timer emits on RxJava's computation scheduler by default.
        Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe(new TimerCompleteConsumer(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastUtils.cancel();
    }
}
