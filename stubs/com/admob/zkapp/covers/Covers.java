// Stand-in for the cover-ad SDK, which this build cannot have: it only logs that it started.
package com.admob.zkapp.covers;

import android.content.Context;
import android.util.Log;

public class Covers {

    public Covers(Context ctx, String appKey) {
        Log.d("Covers", "started with key " + appKey);
    }
}
