// Stand-in for Play services' update-dialog holder.
package com.google.android.gms.common.api.internal;

public class UpdateDialogHolder {
    public Object a;
    public Object b;
}
