/*
 * Reads one string from the online_config preferences through the Application that UserApp stored,
 * so UserApp.onCreate must have run first.
 */
package com.weltaria.common;

import android.content.Context;

/**
 * The online parameters live in the app's SharedPreferences file "online_config".
 */
public class BaseActivityHelper {

    /** Returns the online parameter's value, or null when it is not set. */
    public static String getOnlineConfigParams(String key) {
        return UserApp.app.getSharedPreferences("online_config", Context.MODE_PRIVATE).getString(key, null);
    }
}
