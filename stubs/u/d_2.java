// Stand-in for constraintlayout-core's ConstraintAnchor.
package u;

public class d_2 {
    public e_2 d;
    public d_2 f;
    public s.i_2 i;
    public int margin;

    /**
     * The gone margin is ignored here.
     */
    public int d() {
        return margin;
    }
}
