// Stand-in for the Google Mobile Ads mediation AbstractAdViewAdapter: only its type is used.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
