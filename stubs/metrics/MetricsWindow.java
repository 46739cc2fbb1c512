// Stand-in for the Firebase transport TimeWindow.
package metrics;

public class MetricsWindow {
}
