/*
 * Routes clicks for several unrelated screens through one listener class, using the action code to
 * decide how host and arg are cast. Action 0 starts a purchase from MainActivity, action 1 opens
 * an image preview dialog for an adapter item, and action 2 closes that preview. Any other code
 * runs a wrapped listener and then dismisses a Snackbar. Action 1 creates the action 2 instance
 * for the preview's close icon. A host or arg of the wrong type for its code fails at the cast
 * with ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.history.ui.MultipleItemAdapter;
import app.ads.BillingManager;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.dorneza.handwriting.to.text.R;
import com.google.android.material.snackbar.Snackbar;
import scan.cache.ScanItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DispatchClickListener implements View.OnClickListener {
    public final int action;
    public final Object host;
    public final Object arg;

    public DispatchClickListener(int action, Object host, Object arg) {
        this.action = action;
        this.host = host;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                MainActivity main = (MainActivity) host;
                // Without a connection the dialog stays open and only a toast is shown.
                if (!main.isNetworkAvailable()) {
                    Toast.makeText(main, main.getString(R.string.no_internet_detail_premium), Toast.LENGTH_SHORT).show();
                } else {
                    ((Dialog) arg).dismiss();
                    ProductDetails listener = BillingManager.Instance.purchaseListener;
                    // The product must already be loaded into BillingManager. If it is null, the
                    // dialog is dismissed but no billing flow starts.
                    if (listener != null) {
                        BillingFlowParams.Builder paramsBuilder = BillingFlowParams.newBuilder();
                        BillingFlowParams.ProductDetailsParams.Builder entryBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                        entryBuilder.setProductDetails(listener);
                        // The flow is built for exactly one product.
                        List<BillingFlowParams.ProductDetailsParams> entries = Collections.singletonList(entryBuilder.build());
                        paramsBuilder.setProductDetailsParamsList(new ArrayList<>(entries));
                        BillingFlowParams params = paramsBuilder.build();
                        BillingManager.billingClient.launchBillingFlow(main, params);
                    }
                }
                break;
            }
            case 1: {
                MultipleItemAdapter adapter = (MultipleItemAdapter) host;
                ScanItem item = (ScanItem) arg;
                final Dialog dialog = new Dialog(adapter.context, R.style.DialogTheme);
                final View view2 = LayoutInflater.from(adapter.context).inflate(R.layout.image_preview, null, false);
                dialog.setContentView(view2);
                dialog.setCancelable(true);
                dialog.show();
                ImageView imgPreview = view2.findViewById(R.id.imagePreview);
                ImageView ivCross = view2.findViewById(R.id.ivCross);
                // item.source holds a URI string, which is parsed and loaded straight into the
                // preview.
                imgPreview.setImageURI(Uri.parse(item.source));
                ivCross.setOnClickListener(new DispatchClickListener(2, adapter, dialog));
                break;
            }
            case 2:
                ((Dialog) arg).dismiss();
                break;
            default: {
                Snackbar bottomSheetDialog = (Snackbar) host;
                View.OnClickListener listener = (View.OnClickListener) arg;
                // The wrapped listener runs first with the same clicked view, and only then is the
                // snackbar dismissed.
                listener.onClick(view);
                bottomSheetDialog.dismiss();
                break;
            }
        }
    }
}
