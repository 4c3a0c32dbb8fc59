// Stand-in for the ad mediation SDK, which this build cannot have: the banner view. It shows a plain
// placeholder bar with a word in place of a fetched ad.
package com.weltaria.ads.mg.av;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weltaria.ads.mg.controller.listener.MgListener;

public class MgLayout extends FrameLayout {

    public MgLayout(Activity activity, String appKey, boolean expressMode) {
        super(activity);
        TextView bar = new TextView(activity);
        bar.setText("Ad");
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(Color.DKGRAY);
        bar.setGravity(Gravity.CENTER);
        addView(bar, ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density));
    }

    /** The placeholder is there at once, so the listener hears that an ad was received. */
    public void setMgListener(MgListener listener) {
        listener.onReceiveAd(this, "placeholder");
    }

    /** The stand-in keeps no state shared between banners. */
    public static void clear() {
    }

    /** Stops this banner: the placeholder goes. */
    public void clearThread() {
        removeAllViews();
    }
}
