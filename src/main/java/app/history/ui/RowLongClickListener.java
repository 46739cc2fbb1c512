/*
 * Enters selection mode on a long press. It sets the adapter flag, shows the selected-items action
 * bar, refreshes visible rows so their checkboxes appear, then ticks the pressed row.
 */
package app.history.ui;

import android.view.View;

import com.dorneza.handwriting.to.text.R;

import app.listeners.HistoryActivityCallbacks;

public final class RowLongClickListener implements View.OnLongClickListener {
    public final HistoryItemHolder holder;

    public RowLongClickListener(HistoryItemHolder historyItemHolder) {
        this.holder = historyItemHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        HistoryItemHolder historyItemHolder = this.holder;
        HistoryManager historyManager = historyItemHolder.adapter;
        // Set before the loop, because bindSelectionState reads it to choose between checkbox and
        // arrow.
        historyManager.selectionMode = true;
        HistoryActivityCallbacks actionsController = historyManager.actionsController;
        actionsController.activity.findViewById(R.id.selectedItemsActions).setVisibility(View.VISIBLE);
        // Positions without a holder come back null and are skipped. They get their selection
        // state when HistoryManager.onViewAttachedToWindow passes them to bindSelectionState.
        for (int i = 0; i < historyManager.entryCount(); i++) {
            HistoryItemHolder visibleHolder = (HistoryItemHolder) historyManager.recyclerView.findViewHolderForAdapterPosition(i);
            if (visibleHolder != null) {
                HistoryItemHolder.bindSelectionState(visibleHolder);
            }
        }
        // Ticked after the refresh, which only restores ticks from checkedStates. Returning true
        // consumes the press, so no click follows.
        historyItemHolder.checkBox.setChecked(true);
        return true;
    }
}
