/*
 * Broadcast receiver with two kinds fixed by the constructor. Kind 0 hands a SMART_CORRECTION
 * broadcast to TextExtractActivity.parseSmartCorrection only when its SCAN_ID extra equals the
 * scan id held in holder. Kind 1 reacts when the intent's data names com.google.android.gms: it
 * clears manager.b, posts message 3 to manager.f.B, dismisses the dialog if it is showing, and
 * unregisters itself from the Context in holder.
 */
package app.listeners;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.dorneza.handwriting.to.text.Activity.TextExtractActivity;
import com.google.android.gms.common.api.internal.UpdateDialogHolder;
import com.google.android.gms.common.api.internal.ResolutionManager;
import com.google.android.gms.common.api.internal.LifecycleFragmentHolder;

public final class ScanBroadcastReceiver extends BroadcastReceiver {
    public final Object owner;
    /**
     * Holds the scan id for kind 0 and a Context for kind 1; the kind 1 constructor leaves it
     * null, and while it is null no unregister happens.
     */
    public Object holder;
    public final int kind;

    /** Smart-correction match: the intent's SCAN_ID equals {@code scanId}. */
    public ScanBroadcastReceiver(TextExtractActivity activity, String scanId) {
        this.kind = 0;
        this.owner = activity;
        this.holder = scanId;
    }

    /** Google Play services update receiver ({@code holder} holds the Context it is registered with). */
    public ScanBroadcastReceiver(UpdateDialogHolder dialog) {
        this.kind = 1;
        this.owner = dialog;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0: {
                if (intent.getAction().equals("com.dorneza.handwriting.to.text.SMART_CORRECTION")) {
                    String scanID = intent.getStringExtra("SCAN_ID");
                    // A broadcast without SCAN_ID, or with another scan's id, is ignored.
                    if (scanID != null) {
                        if (scanID.equals(holder)) {
                            ((TextExtractActivity) owner).parseSmartCorrection(intent);
                        }
                    }
                }
                break;
            }
            default: {
                Uri packageName = intent.getData();
                // For a data Uri package:com.google.android.gms, the scheme-specific part is the
                // package name; a missing Uri gives null, which the constant-first equals treats
                // as no match.
                String packageNameString = packageName != null ? packageName.getSchemeSpecificPart() : null;
                if ("com.google.android.gms".equals(packageNameString)) {
                    UpdateDialogHolder dialog = (UpdateDialogHolder) owner;
                    ResolutionManager manager = (ResolutionManager) ((LifecycleFragmentHolder) dialog.b).c;
                    manager.b.set(null);
                    Handler handler = manager.f.B;
                    handler.sendMessage(handler.obtainMessage(3));
                    Dialog d = (Dialog) dialog.a;
                    if (d.isShowing()) {
                        d.dismiss();
                    }
                    // Because holder is cleared inside the lock, a later matching broadcast
                    // repeats the steps above but does not unregister a second time.
                    synchronized (this) {
                        Context context1 = (Context) holder;
                        if (context1 != null) {
                            context1.unregisterReceiver(this);
                        }
                        holder = null;
                    }
                }
                break;
            }
        }
    }
}
