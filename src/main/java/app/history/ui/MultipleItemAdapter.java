package app.history.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.multi.ScanListHolder;
import app.receivers.HistoryStore;
import app.listeners.DispatchClickListener;

import com.dorneza.handwriting.to.text.R;

import java.util.HashMap;

import scan.cache.ScanItem;

import android.view.ViewGroup;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Adapter over a ScanListHolder whose target must be a HistoryStore, as the count cast requires.
 */
public final class MultipleItemAdapter extends RecyclerView.Adapter {
    /**
     * Maps item uuid to a Boolean tick. SelectionCheckListener writes it and
     * MultipleItemHolder.bindSelectionState reads it; a missing key reads as unchecked.
     */
    public final HashMap checkedStates = new HashMap<>();
    public final ScanListHolder dataSource;
    public final Context context;

    public MultipleItemAdapter(ScanListHolder scans, Context context) {
        this.dataSource = scans;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // The count comes from the holder's target and the items from getItemAt, so both must
        // describe the same list.
        return ((HistoryStore) this.dataSource.target).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MultipleItemHolder multipleItemHolder = (MultipleItemHolder) holder;
        ScanItem scanItem = this.dataSource.getItemAt(position).get();
        if (scanItem == null) {
            // A missing item is logged to Crashlytics, and the holder keeps whatever it showed
            // before.
            FirebaseCrashlytics.getInstance().recordException(new Exception("Invalid position"));
            return;
        }
        multipleItemHolder.item = scanItem;
        multipleItemHolder.nameText.setText(scanItem.getTitle());
        com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with(this.context);
        Uri uri = Uri.parse(scanItem.source);
        // Glide loads the item's source URI into the thumbnail view.
        com.bumptech.glide.RequestBuilder request = requests.load(uri)
                .centerCrop();
        ImageView thumbnail = multipleItemHolder.thumbnail;
        // Glide ties the request to this ImageView, so a recycled holder gets the new thumbnail
        // rather than a late result for its old item.
        request.into(thumbnail);
        // Thumbnail and row taps differ: the thumbnail goes to DispatchClickListener, while the
        // row opens the item by position through OpenItemClickListener.
        thumbnail.setOnClickListener(new DispatchClickListener(1, this, scanItem));
        multipleItemHolder.itemView.setOnClickListener(new OpenItemClickListener(this, multipleItemHolder, position));
        // The listener is replaced before bindSelectionState calls setChecked, so the restored
        // tick is written back under this item's uuid, not the previous item's.
        multipleItemHolder.checkBox.setOnCheckedChangeListener(new SelectionCheckListener(this, scanItem));
        MultipleItemHolder.bindSelectionState(multipleItemHolder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        return new MultipleItemHolder(this, LayoutInflater.from(context).inflate(R.layout.item_list_multiple, parent, false));
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        MultipleItemHolder.bindSelectionState((MultipleItemHolder) holder);
    }
}
