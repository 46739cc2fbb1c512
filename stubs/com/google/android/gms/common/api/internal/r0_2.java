// Stand-in for a Play services lifecycle fragment holder.
package com.google.android.gms.common.api.internal;

public class r0_2 {
    public Object c;
}
