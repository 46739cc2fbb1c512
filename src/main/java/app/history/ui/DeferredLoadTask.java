package app.history.ui;

import app.receivers.HistoryStore;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the store entry at position and then refreshes the adapter. Both mode branches do the
 * same thing.
 */
public final class DeferredLoadTask implements Runnable {
    public final int mode;
    public final HistoryStore store;
    public final RecyclerView.Adapter adapter;
    public final int position;

    /**
     * position goes to store.load unchanged, with no bounds check here.
     */
    public DeferredLoadTask(HistoryStore historyStore, int position, RecyclerView.Adapter adapter, int mode) {
        this.mode = mode;
        this.store = historyStore;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // loads the entry, then refreshes the adapter
        switch (this.mode) {
            case 0:
                this.store.load(this.position);
                this.adapter.notifyDataSetChanged();
                return;
            default:
                this.store.load(this.position);
                this.adapter.notifyDataSetChanged();
                return;
        }
    }
}
