// Stand-in for the ad mediation SDK, which this build cannot have: an interstitial. It shows a plain
// placeholder in the view that its listener's onInterstitialGetView gives.
package com.weltaria.ads.mg.itl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class MgInterstitial {
    private final TextView placeholder;
    private MgInterstitialListener listener;
    private boolean showAsked;

    MgInterstitial(Context ctx) {
        placeholder = new TextView(ctx);
        placeholder.setText("Interstitial ad");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.BLUE);
        placeholder.setGravity(Gravity.CENTER);
    }

    public void setMgInterstitialListener(MgInterstitialListener listener) {
        this.listener = listener;
        if (showAsked) {
            interstitialShow(false);
        }
    }

    /** Before a listener is set there is no view to show in, so the show waits for the listener. */
    public void interstitialShow(boolean isWait) {
        showAsked = listener == null;
        if (listener != null && placeholder.getParent() == null) {
            ((ViewGroup) listener.onInterstitialGetView()).addView(placeholder,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onShowInterstitialScreen("placeholder");
        }
    }

    public void interstitialCancel() {
        if (placeholder.getParent() != null) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
            listener.onInterstitialCloseAd(false);
        }
    }
}
