package app.tasks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.history.ui.CheckedStateListener;
import app.history.ui.GridItemHolder;
import app.history.ui.GridPagingAdapter;
import app.history.ui.HistoryItemHolder;
import app.history.ui.HistoryManager;
import app.history.ui.ItemClickListener;
import app.history.ui.RowClickListener;
import app.receivers.HistoryStore;

import callbacks.MultiCallback;

import scan.cache.ScanItem;
import scan.cache.ScanEntry;

/**
 * Binds one row off the UI thread: the scan is read (from its file if not loaded yet), then title,
 * thumbnail and listeners are set on the UI thread; a scan that cannot be read is left unbound.
 * Kind 3 is a grid cell, newest scan first; kind 4 a history row at the given store index.
 */
public final class HolderBindTask implements Runnable {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public HolderBindTask(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                // For kind 3 the adapter must be a GridPagingAdapter and the holder a
                // GridItemHolder.
                GridPagingAdapter gridAdapter = (GridPagingAdapter) this.adapter;
                HistoryStore source = gridAdapter.source;
                // Reversed index so that the newest scan comes first. For example, with 5 stored,
                // position 0 reads index 4 and position 4 reads index 0. get() may read the file,
                // which is why this runs off the UI thread.
                ScanItem item = ((ScanEntry) source.getAt(source.size() - 1 - this.position)).get();
                // A scan whose file could not be read stays unbound.
                if (item == null) return;
                // Views may only be touched on the main thread, so the bind is posted to its
                // looper.
                new Handler(Looper.getMainLooper()).post(() -> bindGridCell(gridAdapter, (GridItemHolder) this.holder, item));
                return;
            }
            // Any kind other than 3, including 4, is bound as a history row.
            default: {
                HistoryManager historyManager = (HistoryManager) this.adapter;
                // Here the position is used as the store index as it is, oldest first.
                ScanItem item = ((ScanEntry) historyManager.dataSource.getAt(this.position)).get();
                if (item == null) return;
                new Handler(Looper.getMainLooper()).post(() -> bindHistoryRow(historyManager, (HistoryItemHolder) this.holder, item));
                return;
            }
        }
    }

    public static void bindGridCell(GridPagingAdapter adapter, GridItemHolder holder, ScanItem item) {
        holder.loadingText.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new ItemClickListener(adapter, item, 0));
        // Grid thumbnails are loaded at 80 by 80.
        util.AppUtils.loadScanBitmap(adapter.context, item, new MultiCallback(holder, 3), 80, 80);
    }

    public static void bindHistoryRow(HistoryManager historyManager, HistoryItemHolder holder, ScanItem item) {
        holder.item = item;
        holder.nameText.setText(item.getTitle());
        holder.itemView.setOnClickListener(new RowClickListener(historyManager, holder, item));
        holder.thumbnail.setOnClickListener(new ItemClickListener(historyManager, item, 1));
        // The listener is replaced before the stored check is applied, so the row reports to its
        // current item only.
        holder.checkBox.setOnCheckedChangeListener(new CheckedStateListener(historyManager, item));
        HistoryItemHolder.bindSelectionState(holder);
        // History row thumbnails are loaded at 56 by 56, smaller than the grid's.
        util.AppUtils.loadScanBitmap(historyManager.context, item, new MultiCallback(holder, 4), 56, 56);
    }
}
