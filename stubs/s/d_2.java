// Stand-in for constraintlayout-core's LinearSystem: it only collects the rows it is given.
package s;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final List<c_2> rows = new ArrayList<>();

    /**
     * Empty here, though LinearSystem adds a row.
     */
    public void f(i_2 a, i_2 b, int margin, int strength) {
    }

    public void e(i_2 a, i_2 b, int margin, int strength) {
    }

    public void g(i_2 a, i_2 b, int margin, int strength) {
    }

    public void b(i_2 a, i_2 b, int margin, float bias, i_2 c, i_2 d, int margin2, int strength) {
    }

    public c_2 l() {
        return new c_2();
    }

    public void c(c_2 row) {
        rows.add(row);
    }
}
