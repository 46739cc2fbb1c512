/*
 * Handles a tap on a history row. In selection mode it flips the row's checkbox; otherwise it
 * passes the item to the adapter's selection listener.
 */
package app.history.ui;

import android.view.View;
import android.widget.CompoundButton;

import scan.cache.ScanItem;

public final class RowClickListener implements View.OnClickListener {
    public final HistoryManager adapter;
    public final HistoryItemHolder holder;
    public final ScanItem item;

    public RowClickListener(HistoryManager historyManager, HistoryItemHolder historyItemHolder, ScanItem scanItem) {
        this.adapter = historyManager;
        this.holder = historyItemHolder;
        this.item = scanItem;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.selectionMode) {
            CompoundButton checkBox = this.holder.checkBox;
            // Toggling through the checkbox fires any change listener on it, just as a direct tap
            // would.
            checkBox.setChecked(!checkBox.isChecked());
            return;
        }
        this.adapter.listener.onItemSelected(this.item);
    }
}
