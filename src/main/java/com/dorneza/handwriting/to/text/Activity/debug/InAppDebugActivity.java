/*
 * Debug screen that adds a debug fragment and an info fragment into two containers and fills a
 * text view with stored counters, identifiers and feature flag values. Some values come from
 * AppPrefs getters and others are read straight from the shared SharedPreferences by key, with a
 * default when a key is absent. After the text is set, it starts a forced config fetch and hands
 * the same text view to the completion handler.
 */
package com.dorneza.handwriting.to.text.Activity.debug;

import util.DebugGate;

import config.ConfigComponent;
import configdata.ConfigFetcher;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.dorneza.handwriting.to.text.R;
import app.ads.AppPrefs;
import ui.TaskCompleteHandler;

import fragments.DebugFragment;
import fragments.InfoFragment;

import flags.FeatureFlag;

import components.AppComponents;

public class InAppDebugActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // finish() does not end this method, so the layout, fragments and info below are still set
        // up before the activity closes.
        if (!DebugGate.isEnabled()) { finish(); }

        setContentView(R.layout.debug_activity_layout);

        // Each fragment is added in its own transaction and committed separately; the debug
        // fragment is given this activity.
        FragmentTransaction debugTransaction = getSupportFragmentManager().beginTransaction();
        debugTransaction.add(R.id.debug_flow_container, new DebugFragment(this), null);
        debugTransaction.commit();

        FragmentTransaction infoTransaction = getSupportFragmentManager().beginTransaction();
        infoTransaction.add(R.id.debug_info_container, new InfoFragment(), null);
        infoTransaction.commit();

        showDebugInfo();
    }

    public final void showDebugInfo() {
        final TextView info = findViewById(R.id.debug_info_textview);
        // Each entry begins with a newline, so the shown text starts with an empty line.
        String infoText = "";
        AppPrefs prefs = AppPrefs.getInstance(this);
        SharedPreferences preferences = AppPrefs.sharedPreferences;

        // Add the total number of awarded scans
        infoText += "\ngetTotalAwardedScans: " + prefs.getTotalAwardedScans();

        // Add the number of text extracts
        infoText += "\ngetNumberOfTextExtract: " + prefs.getNumberOfTextExtract();

        // Add the number of quality text extracts
        infoText += "\ngetNumberOfQualityTextExtract: " + preferences.getInt("NUMBER_OF_QUALITY_EXTRACT", DEFAULT_VALUE);

        // Add the number of app uses
        infoText += "\ngetNumberOfAppUse: " + preferences.getInt("nau", DEFAULT_VALUE);

        // Add the number of used gift scans
        infoText += "\ngetUsedGiftScanNumbers: " + prefs.getUsedGiftScanNumbers();

        infoText += "\ngetTotalSubScans: " + preferences.getInt("tsp", DEFAULT_VALUE);

        // Unlike the counters, this value defaults to 3 when it is unset.
        infoText += "\ngetNotificationDays: " + preferences.getInt("REMINDER_NOTIF_DAYS", 3);

        infoText += "\ngetIMEINumber: " + prefs.getIMEINumber();

        infoText += "\nshouldUseBiggerBannerInTextActivity: " + FeatureFlag.USE_BIGGER_BANNER_IN_TEXT_ACTIVITY.getValue();
        infoText += "\nshouldUseCustomHeightBannerForTextExtract: " + FeatureFlag.USE_CUSTOM_HEIGHT_BANNER_FOR_TEXT_EXTRACT.getValue();

        // This is stored as a long, so it is read with getLong and a 0L default.
        infoText += "\ngetLastUsedFreeTrialTSMS: " + preferences.getLong("luftts", 0L);

        info.setText(infoText);

        // Touch the static field so the fetcher class is initialized first
        Object lock = ConfigFetcher.LOCK;
        // The component looked up by ConfigComponent.class is cast to ConfigFetcher; a registered
        // object of any other type would throw ClassCastException here.
        ConfigFetcher fetcher = (ConfigFetcher) AppComponents.getInstance().get(ConfigComponent.class);
        // The completion handler receives the info view and the value 10.
        fetcher.fetch(true).addOnCompleteListener(new TaskCompleteHandler(info, 10));

    }

}
