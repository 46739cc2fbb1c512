// Stand-in for the Firebase transport ClientMetrics.
package metrics;

import java.util.List;

public class ClientReport {
    public final MetricsWindow window;
    public final List sources;
    public final OverallMetrics overall;
    public final String packageName;

    public ClientReport(MetricsWindow window, List sources, OverallMetrics overall, String packageName) {
        this.window = window;
        this.sources = sources;
        this.overall = overall;
        this.packageName = packageName;
    }
}
