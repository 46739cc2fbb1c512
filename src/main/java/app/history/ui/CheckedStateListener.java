/*
 * Records a checkbox toggle into the history adapter's shared checkedStates map under the scan
 * item's uuid, so bindSelectionState can restore the tick when a row is shown again.
 */
package app.history.ui;

import android.widget.CompoundButton;

import scan.cache.ScanItem;

public final class CheckedStateListener implements CompoundButton.OnCheckedChangeListener {
    public final HistoryManager adapter;
    public final ScanItem item;

    public CheckedStateListener(HistoryManager historyManager, ScanItem scanItem) {
        this.adapter = historyManager;
        this.item = scanItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        this.adapter.checkedStates.put(this.item.uuid, checked);
    }
}
