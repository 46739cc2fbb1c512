/*
 * Shows the upgrade offer screen with a free-trial button, a continue-with-ads option, a close
 * button, package choices and a lifetime card. onCreate points the shared BillingManager at this
 * activity and its callback, then reads the billing client, and wires each view to a listener told
 * apart by an integer code. The lifetime label is built from the product details the manager
 * holds: the formatted price is cut down to digits and dots, reformatted, and followed by the
 * currency code. If no details exist, or parsing fails, the label falls back to a fixed "$4.99"
 * text.
 */
package com.dorneza.handwriting.to.text.Activity;

import app.ads.AppPrefs;
import app.ads.BillingManager;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.dorneza.handwriting.to.text.R;
import com.google.android.material.card.MaterialCardView;

import java.text.DecimalFormat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import app.licenses.ServiceCallback;
import listeners.FreeTrialClickListener;
import listeners.OfferCheckedChangeListener;
import ui.ViewClickHandler;

public class FreeTrialActivity extends AppCompatActivity {
    public BillingClient billingClient = null;


    public TextView lifetimeText,continueWithAdsButton;
    public ImageView closeButton;
    public AppPrefs prefs;
    public AppCompatButton startTrialButton;
    public RadioGroup packageGroup;
    public MaterialCardView lifetimeCard;

    /**
     * Built with this activity and code 14, and installed as BillingManager's callback in
     * onCreate.
     */
    public final ServiceCallback purchaseCallback = new ServiceCallback(this, 14);

    public static final int initialState = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_free_trial);
        prefs = AppPrefs.getInstance(this);

        BillingManager manager = BillingManager.Instance;
        // BillingManager.Instance is shared, so setting context and callback here means the most
        // recently created FreeTrialActivity replaces any earlier one as the receiver.
        manager.initBillingClient(this);
        manager.context = this;
        manager.callback = purchaseCallback;
        billingClient = manager.getBillingClient();

        startTrialButton = findViewById(R.id.start_free_trial);
        continueWithAdsButton = findViewById(R.id.tvConWithAds);
        closeButton = findViewById(R.id.close_btn);
        packageGroup = findViewById(R.id.radioOfferPage);
        RadioButton rb500 = findViewById(R.id.rb_500_package);
        RadioButton rb1500 = findViewById(R.id.rb_1500_package);
        lifetimeText = findViewById(R.id.tvLifeTime);
        lifetimeCard = findViewById(R.id.cardUseFree);

        // All three buttons share FreeTrialClickListener and differ only in the integer code
        // passed with this activity.
        startTrialButton.setOnClickListener(new FreeTrialClickListener(this,0));
        continueWithAdsButton.setOnClickListener(new FreeTrialClickListener(this,1));
        closeButton.setOnClickListener(new FreeTrialClickListener(this,2));

        packageGroup.setOnCheckedChangeListener(new OfferCheckedChangeListener(this));
        lifetimeCard.setOnClickListener(new ViewClickHandler(this,3));

        // "##.##" prints at most two fraction digits and drops trailing zeros. For example, 4.50
        // prints as "4.5", 1299.0 as "1299", and 4.999 rounds to "5".
        DecimalFormat formatter = new DecimalFormat("##.##");

        // set the lifetime price from the product details
        if (manager.purchaseListener != null) {
            ProductDetails details = manager.purchaseListener;
            String priceString = details.getOneTimePurchaseOfferDetails().getFormattedPrice();

            // eliminate non-numeric
            priceString = priceString.replaceAll("[^\\d.]", "");

            // convert localized digits to ASCII digits
            if (priceString != null && !priceString.isEmpty()) {
                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < priceString.length(); i++) {
                    char c = priceString.charAt(i);

                    // if this is a non-ASCII digit, append its numeric value
                    if (Character.isDigit(c) && !(c >= 48 && c <= 57)) {
                        int value = Character.getNumericValue(c);
                        // getNumericValue returns -1 or -2 when there is no usable integer value,
                        // so such characters are dropped.
                        if (value >= 0)
                            sb.append(value);
                    } else {
                        sb.append(c);
                    }
                }
                priceString = sb.toString();
            }
            try {
                // An empty string or one with several dots, such as "1.2.3", makes parseDouble
                // throw, which lands in the fallback label.
                double price = Double.parseDouble(priceString);
                lifetimeText.setText("Lifetime Premium - " + formatter.format(price) + " " + BillingManager.Instance.purchaseListener.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
            }catch (Exception e){
                lifetimeText.setText("Lifetime Premium - $4.99");
            }
        }else {
            lifetimeText.setText("Lifetime Premium - $4.99");
        }
    }

}
