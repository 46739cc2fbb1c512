/*
 * Adapts a HistoryStore to the history list, one row per stored entry. Binding shows a loading
 * placeholder and hands the real fill to a HolderBindTask on AsyncExecutors.executor. Selection
 * state lives here as selectionMode plus checkedStates. HistoryItemHolder.bindSelectionState reads
 * it when a row is attached, and clearSelection and RowLongClickListener reapply it to the visible
 * rows.
 */
package app.history.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AsyncExecutors;
import app.listeners.HistoryActivityCallbacks;
import app.receivers.HistoryStore;
import app.tasks.HolderBindTask;

import com.dorneza.handwriting.to.text.Activity.HTTHistoryActivity;
import com.dorneza.handwriting.to.text.R;

import java.util.HashMap;

import android.view.ViewGroup;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class HistoryManager extends RecyclerView.Adapter {
    /**
     * Maps item uuid to its Boolean tick; a missing key reads as unchecked.
     */
    public final HashMap checkedStates = new HashMap<>();
    public final HistoryActivityCallbacks actionsController;
    public final HistoryStore dataSource;
    public final Context context;
    public final RecyclerView recyclerView;
    public boolean selectionMode = false;
    public final ScanSelectionListener listener;

    public HistoryManager(RecyclerView recyclerView, HistoryStore historyStore, HTTHistoryActivity activity, HistoryActivityCallbacks actionsController, HistoryActivityCallbacks listener) {
        this.recyclerView = recyclerView;
        this.dataSource = historyStore;
        this.context = activity;
        this.actionsController = actionsController;
        this.listener = listener;
    }

    public final synchronized int entryCount() {
        return this.dataSource.size();
    }

    @Override
    public final int getItemCount() {
        return entryCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryItemHolder historyItemHolder = (HistoryItemHolder) holder;
        if (FirebaseRemoteConfig.getInstance().getBoolean("flip_history_order")) {
            // With the flip_history_order flag on, positions are mirrored. With 5 entries,
            // position 0 loads entry 4 and position 4 loads entry 0.
            position = (entryCount() - position) - 1;
        }
        // Placeholder state shown until the background task fills the row; a recycled holder stops
        // showing the previous item's name.
        historyItemHolder.checkBox.setVisibility(View.GONE);
        historyItemHolder.nameText.setText("Loading...");
        AsyncExecutors.executor.execute(new HolderBindTask(this, position, historyItemHolder, 4));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryItemHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_list_multiple, parent, false));
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        HistoryItemHolder.bindSelectionState((HistoryItemHolder) holder);
    }

    public final void clearSelection() {
        this.selectionMode = false;
        synchronized (this.checkedStates) {
            this.checkedStates.clear();
        }
        // Only rows that have a live holder are refreshed now; the rest get the cleared state when
        // they are attached.
        for (int i = 0; i < entryCount(); i++) {
            HistoryItemHolder historyItemHolder = (HistoryItemHolder) this.recyclerView.findViewHolderForAdapterPosition(i);
            if (historyItemHolder != null) {
                HistoryItemHolder.bindSelectionState(historyItemHolder);
            }
        }
    }
}
