/*
 * Shows the rewards screen only when the rewards feature flag is on; otherwise it opens
 * MainActivity and closes itself. When shown, it logs a page-view analytics event, registers a
 * back-press callback and looks up two layouts, two buttons and a title into public fields. Each
 * button gets a click listener that receives this activity and a fixed index.
 */
package com.dorneza.handwriting.to.text.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorneza.handwriting.to.text.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import flags.FeatureFlag;

public class HTTRewardActivity extends AppCompatActivity {

    public LinearLayout firstLayout;
    public LinearLayout secondLayout;
    public View firstButton;
    public View secondButton;
    public TextView titleView;
    public int selectedOption;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rewards_layout);

        // With rewards turned off, the user is sent to the main screen and this activity is
        // closed before it is set up.
        if (!FeatureFlag.ENABLE_REWARDS.isEnabled()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        // This is logged after the flag check, so launches that are redirected are not counted.
        FirebaseAnalytics.getInstance(this).logEvent("reward_page_seen", new Bundle());

        initBackPressCallback();

        firstLayout = findViewById(R.id.layout_first);
        secondLayout = findViewById(R.id.layout_second);
        firstButton = findViewById(R.id.button_first);
        secondButton = findViewById(R.id.button_second);
        titleView = findViewById(R.id.title_view);

        // Listeners are attached only after the views above have been looked up; the first button
        // carries index 0 and the second index 1.
        firstButton.setOnClickListener(new ClickListener(this, 0));
        secondButton.setOnClickListener(new ClickListener(this, 1));

    }

    private void initBackPressCallback() {
        // The callback is registered with this activity as the lifecycle owner, so the dispatcher
        // uses it only while the activity is started and drops it when the activity is destroyed.
        BackPressCallback callback = new BackPressCallback(true);
        getOnBackPressedDispatcher().addCallback(this, callback);
    }
}
