package com.dorneza.handwriting.to.text.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AsyncExecutors;
import app.ads.ScanHistory;

import app.scan.ScanResultHandler;

import com.dorneza.handwriting.to.text.R;

import app.receivers.HistoryStore;
import support.ViewSetupTask;

import listeners.HistoryChangeListener;

import app.history.ui.ShowMoreClickListener;
import app.history.ui.ScanSelectionListener;
import app.history.ui.GridPagingAdapter;

/**
 * The HTTGridView class represents a custom LinearLayout view that displays a grid of scans in a RecyclerView.
 * It handles scan data retrieval, adapter setup, and user interactions such as clicking "See More" and "All Scans" buttons.
 */
public class HTTGridView extends LinearLayout {
    /**
     * Not used within this class.
     */
    public static final int defaultIndex = 0;

    public final HistoryStore pool;
    public final HistoryChangeListener scanListener;
    public final int columnCount;

    public ScanResultHandler seeMoreListener;
    public final GridPagingAdapter adapter;


    /**
     * Constructs a HTTGridView instance with the specified context and attribute set.
     *
     * @param context the context in which the view is running
     * @param attrs the attribute set from XML
     */
    public HTTGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.htt_gridview, this, true);
        RecyclerView recycler = findViewById(R.id.gridRecyclerView);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = metrics.widthPixels / metrics.density;
        // About one column per 80 dp of screen width; for example 411 dp gives 5 columns, and
        // widths under 80 dp give 0.
        columnCount = (int) (screenWidthDp / 80); // divide by 80 for some extra space to padding

        pool = new HistoryStore(15);
        // The adapter gets one less than the column count and never a negative value, so 5 columns
        // pass 4 and 0 columns pass 0.
        adapter = new GridPagingAdapter(context, pool, Math.max(columnCount - 1, 0));

        // Start the background setup task for this view
        AsyncExecutors.executor.execute(new ViewSetupTask(7, this, context));

        scanListener = new HistoryChangeListener(this, 2);
        // register for scan history listener
        synchronized (ScanHistory.INSTANCE.listeners) {
            ScanHistory.INSTANCE.listeners.add(scanListener);
        }

        findViewById(R.id.all_scans_button).setOnClickListener(new ShowMoreClickListener(this, 1));
    }

    /**
     * Sets the activity launcher to be used by the adapter for launching activities.
     *
     * @param launcher the ScanSelectionListener to manage activity launches
     */
    public void setActivityLauncher(ScanSelectionListener launcher) {
        // Only takes effect after the constructor has created the adapter; calling it later
        // replaces the launcher for all later clicks.
        adapter.listener = launcher;
    }

    /**
     * Sets a listener to be called when the "See More" button is clicked.
     *
     * @param listener the ScanResultHandler to handle the action
     */
    public void setOnSeeMoreClickedListener(ScanResultHandler listener) {
        this.seeMoreListener = listener;
    }
}
