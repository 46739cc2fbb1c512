/*
 * Holds one history row's views and the ScanItem it currently shows. It syncs the checkbox and
 * arrow to the adapter's selection mode and checked map. A long press on the row is wired at
 * creation to switch the adapter into selection mode.
 */
package app.history.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorneza.handwriting.to.text.R;

import scan.cache.ScanItem;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryItemHolder extends RecyclerView.ViewHolder {
    public final HistoryManager adapter;
    public final View arrow;
    public final CheckBox checkBox;
    /**
     * While this is null, bindSelectionState only updates visibility and leaves the checkbox tick
     * alone.
     */
    public ScanItem item;
    public final TextView nameText;
    public final ImageView thumbnail;

    public HistoryItemHolder(HistoryManager historyManager, View view) {
        super(view);
        this.adapter = historyManager;
        this.thumbnail = (ImageView) view.findViewById(R.id.image_thumbnail);
        this.nameText = (TextView) view.findViewById(R.id.filename);
        this.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        this.arrow = view.findViewById(R.id.imageArrow);
        view.setOnLongClickListener(new RowLongClickListener(this));
    }

    public static void bindSelectionState(HistoryItemHolder historyItemHolder) {
        boolean checked;
        HistoryManager historyManager = historyItemHolder.adapter;
        boolean selectionMode = historyManager.selectionMode;
        // Checkbox and arrow swap: in selection mode the checkbox shows and the arrow hides, and
        // the reverse otherwise.
        int visibility = View.GONE;
        historyItemHolder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        View view = historyItemHolder.arrow;
        if (!historyManager.selectionMode) {
            visibility = View.VISIBLE;
        }
        view.setVisibility(visibility);
        if (historyItemHolder.item != null) {
            Boolean bool = (Boolean) historyManager.checkedStates.get(historyItemHolder.item.uuid);
            if (bool != null) {
                checked = bool.booleanValue();
            } else {
                checked = false;
            }
            historyItemHolder.checkBox.setChecked(checked);
        }
    }
}
