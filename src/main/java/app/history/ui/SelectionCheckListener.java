/*
 * Writes each checkbox change into MultipleItemAdapter.checkedStates under the item's uuid, so the
 * tick outlasts view recycling and MultipleItemHolder.bindSelectionState can restore it.
 */
package app.history.ui;

import android.widget.CompoundButton;

import scan.cache.ScanItem;

public final class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MultipleItemAdapter adapter;
    public final ScanItem item;

    public SelectionCheckListener(MultipleItemAdapter multipleItemAdapter, ScanItem scanItem) {
        this.adapter = multipleItemAdapter;
        this.item = scanItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        this.adapter.checkedStates.put(this.item.uuid, checked);
    }
}
