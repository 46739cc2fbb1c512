package app.listeners;

import android.app.Dialog;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import adapters.ScanImageAdapter;
import app.ads.BillingManager;
import billing.ProductInfo;
import billing.PurchaseParams;
import billing.PurchaseParamsBuilder;
import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.dorneza.handwriting.to.text.R;
import com.google.common.collect.n0_2;
import model.ScanItem;
import support.ProductEntryBuilder;
import util.StringUtils;
import widget.MessageBar;

import java.util.ArrayList;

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
                int i = MainActivity.NO_FLAGS;
                if (!main.isNetworkAvailable()) {
                    Toast.makeText(main, main.getString(R.string.no_internet_detail_premium), Toast.LENGTH_SHORT).show();
                } else {
                    ((Dialog) arg).dismiss();
                    ProductInfo listener = BillingManager.premiumProduct.details;
                    if (listener != null) {
                        PurchaseParamsBuilder paramsBuilder = new PurchaseParamsBuilder(0);
                        ProductEntryBuilder entryBuilder = new ProductEntryBuilder((StringUtils) null);
                        entryBuilder.setProduct(listener);
                        n0_2 entries = com.google.common.collect.t.t(entryBuilder.build());
                        paramsBuilder.productList = new ArrayList<>(entries);
                        PurchaseParams params = paramsBuilder.build();
                        BillingManager.billingClient.launchPurchase(main, params);
                    }
                }
                break;
            }
            case 1: {
                ScanImageAdapter adapter = (ScanImageAdapter) host;
                ScanItem item = (ScanItem) arg;
                final Dialog dialog = new Dialog(adapter.context, R.style.DialogTheme);
                final View view2 = LayoutInflater.from(adapter.context).inflate(R.layout.image_preview, null, false);
                dialog.setContentView(view2);
                dialog.setCancelable(true);
                dialog.show();
                ImageView imgPreview = view2.findViewById(R.id.imagePreview);
                ImageView ivCross = view2.findViewById(R.id.ivCross);
                imgPreview.setImageURI(Uri.parse(item.imageUri));
                ivCross.setOnClickListener(new DispatchClickListener(2, adapter, dialog));
                break;
            }
            case 2:
                ((Dialog) arg).dismiss();
                break;
            default: {
                MessageBar bottomSheetDialog = (MessageBar) host;
                View.OnClickListener listener = (View.OnClickListener) arg;
                listener.onClick(view);
                bottomSheetDialog.dismiss(1);
                break;
            }
        }
    }
}
