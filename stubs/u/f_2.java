// Stand-in for constraintlayout-core's ConstraintWidgetContainer.
package u;

public class f_2 extends e_2 {
    public int y0;
    public int z0;
    public b_2[] A0 = new b_2[4];
    public b_2[] B0 = new b_2[4];
}
