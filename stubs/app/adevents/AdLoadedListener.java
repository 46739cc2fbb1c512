// Stand-in for the Unity Ads SCAR adapter's load listener (IScarLoadListener).
package app.adevents;

public interface AdLoadedListener {
    void onAdLoaded();
}
