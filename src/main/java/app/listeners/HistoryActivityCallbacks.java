package app.listeners;

import android.content.Intent;

import app.history.ui.HistoryStoreApi;

import com.dorneza.handwriting.to.text.Activity.HTTHistoryActivity;
import com.dorneza.handwriting.to.text.Activity.TextExtractActivity;

import scan.cache.ScanItem;

/**
 * Callbacks of the history list: its rows open their scan on the text screen.
 */
public final class HistoryActivityCallbacks implements HistoryStoreApi {
    public final HTTHistoryActivity activity;

    public HistoryActivityCallbacks(HTTHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(ScanItem scanItem) {
        Intent intent = new Intent(this.activity, TextExtractActivity.class);
        intent.putExtra("MODEL_KEY", scanItem.uuid);
        this.activity.storageListener.launch(intent);
    }
}
