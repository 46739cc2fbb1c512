// Stand-in for constraintlayout-core's ChainHead.
package u;

import java.util.ArrayList;

public class b_2 {
    public e_2 a;
    public e_2 b;
    public e_2 c;
    public e_2 d;
    public e_2 e;
    public e_2 f;
    public e_2 g;
    public ArrayList h;
    public int i;
    public int j;
    public float k;
    public int l;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean q;
}
