package ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dorneza.handwriting.to.text.Activity.HTTContactUsActivity;
import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.dorneza.handwriting.to.text.Activity.TextExtractActivity;
import com.dorneza.handwriting.to.text.Activity.UpgradeActivityNew;

import app.ads.BillingManager;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.Collections;
import java.util.HashMap;

/**
 * Click listeners of the app's screens, told apart by kind.
 * Kind 4: the contact form's submit button.
 * Kind 5: MainActivity's gift counter; a free user is taken to the upgrade screen for more scans.
 * Kind 6: the same for the batch screen's gift counter.
 * Kind 7: the same for the text screen's gift counter.
 * Kind 8: the upgrade screen's purchase button.
 */
public final class ViewClickHandler implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ViewClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 3's target is a FreeTrialActivity, handed to FreeTrialClickListener.openMain.
            case 3:
                listeners.FreeTrialClickListener.openMain((com.dorneza.handwriting.to.text.Activity.FreeTrialActivity) this.target);
                return;
            case 4:
                submitContactForm((HTTContactUsActivity) this.target);
                return;
            // Kinds 5 and 7 start the upgrade screen through the activity's upgradeLauncher, so
            // that activity gets a result back. Kind 6 uses startActivity and gets none.
            case 5: {
                MainActivity activity = (MainActivity) this.target;
                activity.upgradeLauncher.launch(new Intent(activity, UpgradeActivityNew.class));
                return;
            }
            case 6: {
                // The batch screen's gift counter: more scans come with the upgrade.
                Activity activity = (Activity) this.target;
                activity.startActivity(new Intent(activity, UpgradeActivityNew.class));
                return;
            }
            case 7: {
                TextExtractActivity activity = (TextExtractActivity) this.target;
                activity.upgradeLauncher.launch(new Intent(activity, UpgradeActivityNew.class));
                return;
            }
            case 8:
                // Kind 8 accepts any Activity, which is passed to the billing flow.
                launchLifetimePurchase((Activity) this.target);
                return;
            default:
                return;
        }
    }

    /**
     * Starts the store's purchase flow for the lifetime product; the answer reaches
     * BillingManager.onPurchasesUpdated. Nothing happens until the product details have arrived.
     */
    public static void launchLifetimePurchase(Activity activity) {
        // A null value means the product details have not arrived yet, and the click is ignored
        // without any message.
        ProductDetails details = BillingManager.Instance.purchaseListener;
        if (details != null) {
            // The flow carries exactly one product, the one whose details were loaded.
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
                    .build();
            BillingManager.billingClient.launchBillingFlow(activity, params);
        }
    }

    /** Sends name, email and message to the database under contact_us, once all three are filled. */
    public static void submitContactForm(final HTTContactUsActivity activity) {
        // Values are trimmed first, so a field holding only spaces counts as empty and spaces are
        // never stored.
        String name = activity.nameInput.getText().toString().trim();
        String email = activity.emailInput.getText().toString().trim();
        String message = activity.messageInput.getText().toString().trim();
        // || stops at the first empty field, so only one field at a time, in the order name,
        // email, message, gets the error and the focus.
        if (isEmpty(activity.nameInput, name) || isEmpty(activity.emailInput, email)
                || isEmpty(activity.messageInput, message)) {
            return;
        }

        // The dialog cannot be cancelled and is dismissed in both outcomes, so the form stays
        // blocked until the write finishes.
        activity.progressDialog.setMessage("Sending...");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();

        HashMap<String, Object> contactMessage = new HashMap<>();
        contactMessage.put("name", name);
        contactMessage.put("email", email);
        contactMessage.put("message", message);
        // push() adds a child with a new generated key, so each submission is stored as a separate
        // record.
        activity.contactApi.child("contact_us").push().setValue(contactMessage).addOnCompleteListener(task -> {
            activity.progressDialog.dismiss();
            if (task.isSuccessful()) {
                // The fields are cleared only on success. After a failure the user can resend
                // without retyping.
                activity.nameInput.setText("");
                activity.emailInput.setText("");
                activity.messageInput.setText("");
                Toast.makeText(activity, "Message sent. Thank you!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "Message could not be sent. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true after marking the field. The error text stays until the field's error is set
     * again.
     */
    private static boolean isEmpty(EditText field, String text) {
        if (text.isEmpty()) {
            field.setError("Required");
            field.requestFocus();
            return true;
        }
        return false;
    }
}
