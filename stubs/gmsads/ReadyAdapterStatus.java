// Stand-in for the Mobile Ads adapter status that reports an adapter as ready,.
package gmsads;

public class ReadyAdapterStatus implements com.google.android.gms.ads.initialization.AdapterStatus {
}
