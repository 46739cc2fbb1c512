// Stand-in for constraintlayout-core's ConstraintWidget (fields read by the chain solver in c_2).
package u;

public class e_2 {
    public e_2[] l0 = new e_2[2];
    public e_2[] k0 = new e_2[2];
    public int f0;
    public d_2[] P = new d_2[6];
    public int[] o0 = new int[2];
    public int[] t = new int[2];
    public float[] j0 = new float[2];
    public int h0;
    public int i0;
    public float c0 = 0.5F;
    public float d0 = 0.5F;
    public boolean[] R = new boolean[2];

    public void h(int orientation) {
    }
}
