// Stand-in for the Unity Ads SCAR adapter's load listener (IScarLoadListener), under the name the decompiler gave it.
package app.adevents;

public interface AdLoadedListener {
    void onAdLoaded();
}
