// Stand-in for a Mobile Ads internal latency reporter.
package adstats;

public class LatencyReporter {
    public Tracker tracker;

    public interface Tracker {
        void zzd(int event, long elapsed);

        void zze(int event, long elapsed, String label);
    }
}
