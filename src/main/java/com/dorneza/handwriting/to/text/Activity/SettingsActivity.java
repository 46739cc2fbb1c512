/*
 * Hosts the settings screen: it sets up the toolbar with an up arrow and puts a SettingsFragment,
 * built with this activity, into the settings container.
 */
package com.dorneza.handwriting.to.text.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.dorneza.handwriting.to.text.R;

import listeners.SettingsFragment;

public class SettingsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbarSettings);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Replace the container content with the settings fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The replace is not added to the back stack, so back leaves the activity rather than
        // popping the fragment. Because it runs on every onCreate, it also swaps out any fragment
        // restored after recreation.
        transaction.replace(R.id.settings_container, new SettingsFragment(this), null);
        transaction.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Unlike the scan screen, this falls through to the superclass and returns its result
            // rather than returning true.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
