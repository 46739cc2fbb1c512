/*
 * Runs posted to the UI thread by the history screen, because views and the adapter may only be
 * touched there. Kind 0 attaches the activity's historyManager as the list's adapter. Any other
 * kind only tells that same adapter its data changed.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorneza.handwriting.to.text.Activity.HTTHistoryActivity;
import com.dorneza.handwriting.to.text.R;

/**
 * UI-thread step of the history screen: kind 0 puts the loaded list on screen, kind 1 redraws it.
 */
public final class HistoryUiUpdate implements Runnable {
    public final HTTHistoryActivity activity;
    public final int kind;

    public HistoryUiUpdate(HTTHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.activity.findViewById(R.id.historyRecyclerView);
                // A vertical linear layout is set before the adapter so that the rows can be laid
                // out.
                recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                recyclerView.setAdapter(this.activity.historyManager);
                return;
            default:
                // This redraws every row because no change positions are given.
                this.activity.historyManager.notifyDataSetChanged();
                return;
        }
    }
}
