// Stand-in for Google Mobile Ads (AdMob) RequestConfiguration: the global request settings, which no stand-in reads.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating,
            List<String> testDeviceIds) {
    }
}
