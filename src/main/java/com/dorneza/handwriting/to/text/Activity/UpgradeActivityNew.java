/*
 * Upgrade screen that attaches the shared BillingManager to this activity and shows the user's
 * membership and the lifetime price. Purchase taps go to a ViewClickHandler of kind 8. The price
 * comes from the billing manager's purchase listener when one exists, otherwise from a cached
 * preference.
 */
package com.dorneza.handwriting.to.text.Activity;

import app.ads.AppPrefs;
import app.ads.BillingManager;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorneza.handwriting.to.text.R;

import app.licenses.ServiceCallback;

import com.android.billingclient.api.BillingClient;

import ui.ViewClickHandler;

public class UpgradeActivityNew extends AppCompatActivity {
    /**
     * Passed to BillingManager in onCreate as its callback.
     */
    public final ServiceCallback purchaseCallback = new ServiceCallback(this,18);
    public static final int DEFAULT_VALUE = 0;

    public Button purchaseButton;
    public TextView memberText, lifetimeText;
    public BillingClient billing = null;
    public AppPrefs prefs;
    @Override
    public final void onBackPressed() {
        // Returns result code 112 to the screen that launched the upgrade.
        super.setResult(DEFAULT_VALUE + 112);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_new);
        setSupportActionBar(findViewById(R.id.toolbarUpgrade));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        BillingManager billingManager = BillingManager.Instance;
        billingManager.initBillingClient(UpgradeActivityNew.this);
        // The shared manager is pointed at this activity and callback, replacing whatever context
        // and callback it held before.
        billingManager.context = UpgradeActivityNew.this;
        billingManager.callback = purchaseCallback;
        billing = billingManager.getBillingClient();
        purchaseButton = findViewById(R.id.buttonPurchase);
        memberText = findViewById(R.id.member_text);
        lifetimeText = findViewById(R.id.tvLifeTime);
        prefs=AppPrefs.get(this);
        updateLifetimeText();
        // With a ready client and a purchase listener, the price refreshes through the callback's
        // target unless its kind is 14. Otherwise pending is set on the manager.
        if (BillingManager.billingClient.isReady()) {
            if (billingManager.purchaseListener != null) {
                switch (purchaseCallback.kind){
                    case 14:{
                        break;
                    }
                    default:{
                        ((UpgradeActivityNew) purchaseCallback.target).updateLifetimeText();
                    }
                    break;
                }
            } else {
                billingManager.pending = true;
            }
        } else {
            billingManager.pending = true;
        }

        purchaseButton.setOnClickListener(new ViewClickHandler(this,8));
        updateMemberText();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home behaves like back, returning 112; the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    public final void updateMemberText() {
        if (AppPrefs.isPremium()) {
            memberText.setText(getString(R.string.your_are_premium_member));
        } else {
            memberText.setText(getString(R.string.your_are_free_member));
        }
    }
    /**
     * With no purchase listener the label uses OFFLINE_KEY_4, defaulting to "$4.99", as in
     * "Lifetime Premium - $4.99". Any exception is printed and the label keeps its previous text.
     */
    public final void updateLifetimeText() {
        try {
            BillingManager billingManager = BillingManager.Instance;
            if (billingManager.purchaseListener == null) {
                lifetimeText.setText("Lifetime Premium - " + AppPrefs.sharedPreferences.getString("OFFLINE_KEY_4", "$4.99"));
            } else
                lifetimeText.setText("Lifetime Premium - " + billingManager.purchaseListener.getOneTimePurchaseOfferDetails().getFormattedPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Premium status also refreshes the membership text.
        if (AppPrefs.isPremium()) {
            updateMemberText();
        }
    }
}
