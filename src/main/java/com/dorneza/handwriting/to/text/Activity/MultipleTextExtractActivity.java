/*
 * Shows text extracted from several images passed in through the intent, using a blocking progress
 * dialog while the scans run. onCreate sets up the toolbar and a RecyclerView whose adapter is
 * bound to the `items` holder. It then reads the serialized list of image URIs and submits one
 * ImageScanTask per image index to a background executor, all sharing one AtomicInteger counter. A
 * HistoryChangeListener is added to ScanHistory on create and removed on destroy, and ScanHistory
 * is refreshed on every pause. Users who are not premium see their remaining scan count in the
 * toolbar.
 */
package com.dorneza.handwriting.to.text.Activity;

import app.ads.AppPrefs;
import app.ads.AsyncExecutors;
import app.ads.ScanHistory;
import app.ads.ScanImageUtility;
import app.listeners.BatchSaveClickListener;
import listeners.HistoryChangeListener;
import app.multi.ScanListHolder;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorneza.handwriting.to.text.R;

import ui.ViewClickHandler;
import androidx.appcompat.app.AlertDialog;
import app.history.ui.MultipleItemAdapter;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import jobs.JobHandle;

import scan.ImageScanTask;

import config.StoragePaths;


public class MultipleTextExtractActivity extends AppCompatActivity {

    /**
     * Added by buildFileName and buildFilePath only while useExtension is true.
     */
    public String extension = ".txt";
    public String baseName = "";
    public boolean useExtension = false;

    public JobHandle disposable = null;

    public Toolbar toolbar;
    public LinearLayout giftStatusLayout;
    public TextView giftCountText;

    public MultipleItemAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * One holder instance lives for the whole activity and is handed to the adapter in onCreate,
     * so replacing it would leave the adapter showing the old list.
     */
    public final ScanListHolder items = new ScanListHolder(new ArrayList());
    public ArrayList imageUris;
    public AlertDialog progressDialog;
    public TextView progressText;
    public Button saveAllButton;

    public AppPrefs prefs;

    /**
     * Starting value of the completion counter that all scan tasks share.
     */
    public static final int initialState = 0;

    public ScanImageUtility imageLoader;
    public HistoryChangeListener historyListener;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_multiple_text_extract);

        prefs = AppPrefs.getInstance(this);

        toolbar = findViewById(R.id.toolbarTextExtract);
        // These views are looked up inside the toolbar and may be absent, which is why onCreate
        // and onResume null-check giftStatusLayout.
        giftStatusLayout = toolbar.findViewById(R.id.giftStatusLayoutToolbar);
        giftCountText = toolbar.findViewById(R.id.tvGiftToolbar);

        if (giftStatusLayout != null) {
            giftStatusLayout.setOnClickListener(new ViewClickHandler(this, 6));
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        imageLoader = new ScanImageUtility(this, 0);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new MultipleItemAdapter(items, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        saveAllButton = findViewById(R.id.btnSaveAll);

        // Scanning starts only when the intent carries the "MULTIPLE_IMAGE_URI" extra and it
        // deserializes to a non-null list; otherwise no dialog is shown and the list stays as
        // constructed.
        if (getIntent() != null && getIntent().hasExtra("MULTIPLE_IMAGE_URI")) {

            // A new counter is made on each onCreate and the same instance goes to every task, so
            // they all count toward one total.
            AtomicInteger completed = new AtomicInteger(initialState);

            imageUris = (ArrayList) getIntent().getSerializableExtra("MULTIPLE_IMAGE_URI");

            if (imageUris != null) {

                AlertDialog.Builder builder = new AlertDialog.Builder(MultipleTextExtractActivity.this);
                @SuppressLint("InflateParams") View dialogView = View.inflate(MultipleTextExtractActivity.this, R.layout.progress_dialog_layout, null);

                progressText = dialogView.findViewById(R.id.textView);
                // The label starts at the first image, e.g. three URIs give the scanning text
                // followed by "1/3".
                progressText.setText(getString(R.string.scanning_images) + "1/" + imageUris.size());

                TextView tvTotalTime = dialogView.findViewById(R.id.textView3);

                tvTotalTime.setVisibility(View.INVISIBLE);

                builder.setView(dialogView);
                progressDialog = builder.create();
                // Back cannot dismiss the dialog, so it stays up until it is dismissed through the
                // public progressDialog field.
                progressDialog.setCancelable(false);
                progressDialog.show();

                // Each image is scanned on the background executor
                for (int index = 0; index < imageUris.size(); index++) {
                    // Each task gets this activity, its index into imageUris and the shared
                    // counter; the loop only submits work and returns without waiting for any
                    // scan.
                    AsyncExecutors.executor.execute(new ImageScanTask(this, index, completed, 2));
                }
            }
        }

        // The save-all listener and the history listener are set up whether or not any scan was
        // started.
        saveAllButton.setOnClickListener(new BatchSaveClickListener(this, 0));

        ScanHistory history = ScanHistory.INSTANCE;
        HistoryChangeListener listener = historyListener = new HistoryChangeListener(this, 1);
        // The add is done while holding the listeners list's own monitor, so it is serialized with
        // any other code that locks on that list.
        synchronized (history.listeners) {
            history.listeners.add(listener);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The historyListener field keeps the exact instance added in onCreate, which is what
        // allows this removal to match it.
        ScanHistory.INSTANCE.removeScanListener(historyListener);
    }

    @Override
    public final void onPause() {
        super.onPause();
        ScanHistory.INSTANCE.refresh();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Premium users get the gift layout hidden; everyone else sees it and gets the count
        // recomputed on every resume, so it reflects scans used elsewhere.
        if (AppPrefs.isPremium()) {
            if (giftStatusLayout != null) {
                giftStatusLayout.setVisibility(View.GONE);
            }
        } else {
            if (giftStatusLayout != null) {
                giftStatusLayout.setVisibility(View.VISIBLE);
            }
            updateRemainingCount();
        }
    }

    public final String buildFileName() {
        // E.g. baseName "notes" gives "notes.txt" with useExtension set and "notes" without it.
        String ext = useExtension ? extension : "";
        return baseName + ext;
    }

    public final String buildFilePath() {
        // Unlike buildFileName, the fallback suffix is a slash, so "notes" gives baseDir +
        // "notes/" without the extension and baseDir + "notes.txt" with it.
        String ext = useExtension ? extension : "/";
        return StoragePaths.baseDir + baseName + ext;
    }

    public final void updateRemainingCount() {
        // Premium remaining count is limit minus used plus the package total minus added scans,
        // e.g. 10 - 4 + 50 - 5 = 51. onResume calls this only for users who are not premium, so
        // from there the plain branch runs, e.g. 10 - 4 = 6.
        if (AppPrefs.isPremium()) {
            giftCountText.setText(String.valueOf(
                    prefs.getScanLimit() - prefs.getUsedScans() + AppPrefs.sharedPrefs.getInt("TOTAL_SCANS_PACKAGE", 0) - AppPrefs.sharedPrefs.getInt("ADD_NEW_SCAN", 0)
            ));
        } else {
            giftCountText.setText(String.valueOf(
                    prefs.getScanLimit() - prefs.getUsedScans()
            ));
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
