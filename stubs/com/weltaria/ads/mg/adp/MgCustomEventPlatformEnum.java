// Stand-in for the ad mediation SDK, which this build cannot have: the custom platforms AdsManager names.
package com.weltaria.ads.mg.adp;

public enum MgCustomEventPlatformEnum {
    MgCustomEventPlatform_1, MgCustomEventPlatform_2, MgCustomEventPlatform_3
}
