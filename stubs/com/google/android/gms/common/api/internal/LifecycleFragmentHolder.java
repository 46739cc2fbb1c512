// Stand-in for a Play services lifecycle fragment holder.
package com.google.android.gms.common.api.internal;

public class LifecycleFragmentHolder {
    public Object c;
}
