// Stand-in for the ad mediation SDK, which this build cannot have: the splash modes AdsManager names.
package com.weltaria.ads.mg.util;

public enum MgSplashMode {
    FULLSCREEN
}
