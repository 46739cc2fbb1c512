// Stand-in for Play Billing's internal success-log builder (zzfe).
package com.google.android.gms.internal.play_billing;

public final class zzfe {
    private final zzff record = new zzff();

    public zzfe zzi(int operation) {
        record.operation = operation;
        return this;
    }

    public zzff zzc() {
        return record;
    }
}
