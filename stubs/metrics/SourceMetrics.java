// Stand-in for the Firebase transport LogSourceMetrics.
package metrics;

import java.util.List;

public class SourceMetrics {
    public static int code;

    public final String source;
    public final List drops;

    public SourceMetrics(String source, List drops) {
        this.source = source;
        this.drops = drops;
    }
}
