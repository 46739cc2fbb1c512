// Stand-in for iText 7's UnitValue: a length in points.
package values;

public final class Measure {
    public final float value;

    private Measure(float value) {
        this.value = value;
    }

    public static Measure of(float value) {
        return new Measure(value);
    }
}
