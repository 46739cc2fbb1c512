/*
 * Handles a tap on a scan item for one of two adapters, chosen by type. The target is cast to
 * match the type, so a mismatched pair throws ClassCastException. The grid path only calls an
 * optional listener. The list path builds a cancelable dialog from the image_preview layout, loads
 * the item's image and a close button, then shows it.
 */
package app.history.ui;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dorneza.handwriting.to.text.R;

import scan.cache.ScanItem;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialogDismissListener;

public final class ItemClickListener implements View.OnClickListener {
    public final ScanItem item;
    /**
     * Its concrete class is decided by type; it is not checked before the cast.
     */
    public final RecyclerView.Adapter target;
    public final int type;

    public ItemClickListener(RecyclerView.Adapter target, ScanItem scanItem, int type) {
        this.type = type;
        this.target = target;
        this.item = scanItem;
    }

    @Override
    public final void onClick(View view) {
        // type 0 forwards a grid selection, any other type opens the image preview dialog
        switch (this.type) {
            case 0:
                ScanSelectionListener selectionListener = ((GridPagingAdapter) this.target).listener;
                // With no listener set, the tap is ignored.
                if (selectionListener != null) {
                    selectionListener.onItemSelected(this.item);
                    return;
                }
                return;
            default:
                HistoryManager historyManager = (HistoryManager) this.target;
                Context context = historyManager.context;
                Dialog dialog = new Dialog(context, R.style.DialogTheme);
                // The RecyclerView supplies layout params only; the view is not attached to it and
                // belongs to the dialog.
                View inflate = LayoutInflater.from(context).inflate(R.layout.image_preview, historyManager.recyclerView, false);
                dialog.setContentView(inflate);
                // Both the back press and a touch outside the dialog dismiss it.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                try {
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.imagePreview);
                    // The crop_image_in_preview flag picks the cropped load path. Otherwise the
                    // item's source is parsed as the image URI.
                    if (com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("crop_image_in_preview")) {
                        util.AppUtils.loadScanBitmap(context, this.item, new callbacks.MultiCallback(imageView, 5));
                    } else {
                        imageView.setImageURI(Uri.parse(this.item.source));
                    }
                    ((ImageView) inflate.findViewById(R.id.ivCross)).setOnClickListener(new DialogDismissListener(dialog, 3));
                } catch (SecurityException e) {
                    // On SecurityException the image is swapped for the load-failed view, and the
                    // dialog is still shown.
                    inflate.findViewById(R.id.loadFailed).setVisibility(View.VISIBLE);
                    inflate.findViewById(R.id.imagePreview).setVisibility(View.GONE);
                    // The failure is reported to Crashlytics and not rethrown.
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                }
                dialog.show();
                return;
        }
    }
}
