// Stand-in for constraintlayout-core's ArrayRow.
package s;

import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 {
    public float b;
    public final Variables d = new Variables();

    public static class Variables {
        public final Map<i_2, Float> values = new LinkedHashMap<>();

        public void a(i_2 variable, float value) {
            values.merge(variable, value, Float::sum);
        }
    }
}
