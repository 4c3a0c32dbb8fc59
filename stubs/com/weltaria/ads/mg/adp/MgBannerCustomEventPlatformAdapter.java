// Stand-in for the ad mediation SDK, which this build cannot have: the base of a custom banner adapter.
package com.weltaria.ads.mg.adp;

public abstract class MgBannerCustomEventPlatformAdapter {
}
