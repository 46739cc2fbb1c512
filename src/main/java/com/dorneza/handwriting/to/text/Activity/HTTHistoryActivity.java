/*
 * Shows the scan history with multi-select actions and, for non-premium users, a native ad.
 * onCreate loads the history in the background through HistoryLoadTask, wires the selection
 * buttons, and registers a HistoryChangeListener with the shared ScanHistory. onDestroy removes
 * that same listener under the same lock and then refreshes ScanHistory. Back first leaves
 * selection mode, and an activity-result launcher registered in the constructor passes results to
 * ResultHandler.
 */
package com.dorneza.handwriting.to.text.Activity;

import app.ads.ScanHistory;
import app.ads.AppPrefs;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorneza.handwriting.to.text.R;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import android.util.Log;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.history.ui.HistoryManager;
import app.handlers.ResultHandler;

import com.google.android.gms.ads.AdLoader;
import android.content.Intent;
import com.google.android.gms.ads.AdRequest;

import app.multi.ScanListHolder;
import androidx.activity.result.contract.ActivityResultContracts;

import listeners.HistoryAdListener;
import listeners.HistoryChangeListener;
import app.listeners.HistoryClickListener;
import listeners.HistoryLoadTask;


public class HTTHistoryActivity extends AppCompatActivity {

    /**
     * onBackPressed dereferences historyManager, so it must be assigned before back is pressed;
     * nothing in this file assigns it.
     */
    public HistoryManager historyManager;
    public HistoryChangeListener historyListener;

    public HistoryManager historyAdapter;
    public static final int initialState = 0;
    public final ActivityResultLauncher<Intent> openScanLauncher;

    public HTTHistoryActivity() {
        super();
        // registerForActivityResult must be called before the activity reaches STARTED, and
        // calling it in the constructor meets that rule.
        openScanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(this, 12));
    }

    @Override
    public final void onBackPressed() {

        HistoryManager manager = historyManager;
        boolean handled = false;
        // In selection mode, back only clears the selection and hides selectedItemsActions; the
        // activity stays open.
        if (manager.selectionMode) {
            manager.clearSelection();
            handled = true;
        }
        if (!handled) {
            super.onBackPressed();
        } else findViewById(R.id.selectedItemsActions).setVisibility(View.GONE);


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        Toolbar toolbar = findViewById(R.id.toolbarHistory);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AppPrefs.getInstance(this);
        if (!AppPrefs.isPremium()) {

            // The loader uses the history native ad unit. ScanListHolder, built with code 11,
            // receives the loaded native ad, and HistoryAdListener receives the load events.
            final AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.history_native_ad_unit));
            ScanListHolder nativeAdHandler = new ScanListHolder(this, 11);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                builder.forNativeAd(nativeAdHandler);
            } catch (RemoteException e) {
                Log.w("HTTHistoryActivity", "Failed to add google native ad listener", e);
            }
            builder.withAdListener(new HistoryAdListener(this, 0));

            try {
                if (false) {
                    throw (RemoteException) null;
                }
                builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
            } catch (RemoteException e) {
                Log.w("HTTHistoryActivity", "Failed to specify native ad options", e);
            }

            final AdLoader adLoader = builder.build();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // The static FacebookExtras flag is set, and the same value is put into the extras
            // bundle keyed to FacebookAdapter, so the mediated request carries "native_banner" =
            // true.
            FacebookExtras.nativeBanner = true;

            Bundle extras = new Bundle();
            extras.putBoolean("native_banner", FacebookExtras.nativeBanner);
            requestBuilder.addNetworkExtrasBundle(FacebookAdapter.class, extras);
            adLoader.loadAd(requestBuilder.build());
        }

        // The selected-items bar starts hidden, and onBackPressed hides it again after clearing a
        // selection.
        findViewById(R.id.selectedItemsActions).setVisibility(View.GONE);

        // AsyncTask.execute runs the task on AsyncTask's shared serial background executor, off
        // the UI thread.
        AsyncTask.execute(new HistoryLoadTask(this, 0));

        // Codes 0 and 1 tell the two buttons apart inside HistoryClickListener.
        findViewById(R.id.disableSelectionsButton).setOnClickListener(new HistoryClickListener(this, 0));

        findViewById(R.id.deleteButton).setOnClickListener(new HistoryClickListener(this, 1));

        // The listener is kept in historyListener so onDestroy can remove this exact instance.
        // Both add and remove synchronize on the same listeners collection of the shared
        // ScanHistory.
        HistoryChangeListener listener = historyListener = new HistoryChangeListener(this, 0);
        ScanHistory scanHistory = ScanHistory.INSTANCE;
        synchronized (scanHistory.listeners) {
            scanHistory.listeners.add(listener);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        ScanHistory scanHistory = ScanHistory.INSTANCE;
        HistoryChangeListener listener = historyListener;
        synchronized (scanHistory.listeners) {
            scanHistory.listeners.remove(listener);
        }
        scanHistory.refresh();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // ScanHistory is refreshed on every pause, not only in onDestroy.
        ScanHistory.INSTANCE.refresh();
    }

}
