// Stand-in for the AdMob Meta Audience Network mediation adapter: only its class names the network extras.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
