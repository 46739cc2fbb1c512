// Stand-in for the Firebase transport TimeWindow under the decompiler's name.
package metrics;

public class MetricsWindow {
}
