// Stand-in for Play Billing's internal success-log record (zzff): the operation it logs.
package com.google.android.gms.internal.play_billing;

public final class zzff {
    public int operation;

    public static zzfe zzv() {
        return new zzfe();
    }

    @Override
    public String toString() {
        return "success operation=" + operation;
    }
}
