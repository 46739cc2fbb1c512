/*
 * Shows up to maxCount store entries in a grid, followed by one show-more cell. slotCount sets
 * both the item count and which position is the last cell. Type 1 cells get a GridItemHolder that
 * a HolderBindTask fills on AsyncExecutors.executor. The last cell gets a ShowMoreHolder whose
 * button is wired to a ShowMoreClickListener.
 */
package app.history.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AsyncExecutors;
import app.receivers.HistoryStore;
import app.tasks.HolderBindTask;

import com.dorneza.handwriting.to.text.R;

import android.view.ViewGroup;

public final class GridPagingAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final int maxCount;
    /**
     * Fixed true here, so slotCount always adds the show-more cell.
     */
    public final boolean showMore = true;
    public final HistoryStore source;
    public ScanSelectionListener listener;

    public GridPagingAdapter(Context context, HistoryStore historyStore, int maxCount) {
        this.source = historyStore;
        this.context = context;
        this.maxCount = maxCount;
    }

    /**
     * Caps the entries at maxCount, then adds the show-more slot. For example, maxCount 6 with 10
     * stored entries gives 7 slots, and with 2 stored entries gives 3.
     */
    public final synchronized int slotCount() {
        // one extra slot for the show-more button
        if (this.showMore) {
            return Math.min(this.maxCount, this.source.size()) + 1;
        }
        return Math.min(this.maxCount, this.source.size());
    }

    @Override
    public final int getItemCount() {
        return slotCount();
    }

    @Override
    public final synchronized int getItemViewType(int position) {
        boolean showMore = this.showMore;
        int itemType = 1;
        if (showMore) {
            // Only the last slot is type 2 (show-more); every other slot is type 1. Calling
            // slotCount() again keeps the last index in step with the current store size.
            return position == slotCount() - 1 ? 2 : itemType;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d("HTTGrid", "@@@ scheduling for " + position);
        if (holder.getItemViewType() == 1) {
            Log.d("HTTGrid", "@@@ scheduling for type 1");
            // Binding runs on the executor, so this returns before the cell shows its data; the
            // position is passed on unchanged.
            AsyncExecutors.executor.execute(new HolderBindTask(this, position, holder, 3));
            return;
        }
        ((ShowMoreHolder) holder).showMoreView.setOnClickListener(new ShowMoreClickListener(this, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        // Any view type other than 1 gets the show-more layout.
        if (viewType == 1) {
            return new GridItemHolder(LayoutInflater.from(context).inflate(R.layout.htt_gridview_item, parent, false));
        }
        return new ShowMoreHolder(LayoutInflater.from(context).inflate(R.layout.htt_gridview_showmore, parent, false));
    }
}
