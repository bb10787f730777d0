package com.google.ads.mediation.admob;

/**
 * Stand-in for the ad SDK's AdMob mediation adapter: the ad service is not rebuilt here. Only its
 * class is used, as the key of an ad request's extras.
 */
public class AdMobAdapter {
}
