// Stand-in for the ad mediation SDK, which this build cannot have: the splash ad. It shows a plain
// placeholder of the given size in the given layout and removes it a few seconds later.
package com.weltaria.ads.mg.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltaria.ads.mg.util.MgSplashMode;

public class MgSplash {
    private final ViewGroup layout;
    private final TextView placeholder;

    public MgSplash(Activity activity, String appKey, ViewGroup layout, int width, int height, MgSplashMode mode) {
        this.layout = layout;
        placeholder = new TextView(activity);
        placeholder.setText("Splash ad");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(0, 128, 0));
        placeholder.setGravity(Gravity.CENTER);
        layout.addView(placeholder, width, height);
    }

    /** The placeholder is shown already; it closes three seconds after the listener is set. */
    public void setMgSplashListener(final MgSplashListener listener) {
        listener.onSplashSucceed();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                layout.removeView(placeholder);
                listener.onSplashClose();
            }
        }, 3000);
    }
}
