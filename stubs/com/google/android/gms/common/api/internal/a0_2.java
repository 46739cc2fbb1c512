// Stand-in for Play services' update-dialog holder.
package com.google.android.gms.common.api.internal;

public class a0_2 {
    public Object a;
    public Object b;
}
