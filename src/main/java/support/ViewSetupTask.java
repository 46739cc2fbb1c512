package support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ScanHistory;

import com.dorneza.handwriting.to.text.R;
import com.dorneza.handwriting.to.text.views.HTTGridView;

import scan.cache.ScanEntry;

/**
 * Kind 7 fills the recent-scans grid: the scan history is read off the UI thread into the grid's
 * store, then the grid's list gets its layout and adapter on the UI thread.
 */
public final class ViewSetupTask implements Runnable {
    public final int kind;
    public final HTTGridView gridView;
    public final Context context;

    public ViewSetupTask(int kind, HTTGridView gridView, Context context) {
        this.kind = kind;
        this.gridView = gridView;
        this.context = context;
    }

    @Override
    public final void run() {
        // The history is read on the calling thread; only the handler step below touches views.
        for (Object scan : ScanHistory.INSTANCE.loadScans()) {
            ScanEntry handle = (ScanEntry) scan;
            // Entries are keyed by getName, the same key HistoryChangeListener uses to add and
            // remove grid entries.
            gridView.pool.put(handle, handle.getName());
        }
        // Through the main looper, not View.post: a view that is being attached on the UI thread
        // meanwhile could drop an action posted from this thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            RecyclerView recyclerView = gridView.findViewById(R.id.gridRecyclerView);
            // The span count is gridView.columnCount as it stands when this step runs on the UI
            // thread.
            recyclerView.setLayoutManager(new GridLayoutManager(this.context, gridView.columnCount));
            recyclerView.setAdapter(gridView.adapter);
        });
    }
}
