/*
 * Opens TextExtractActivity for the item at a position captured when the row was bound. It passes
 * the item's uuid under MODEL_KEY and marks the request as coming from the multiple-item list.
 */
package app.history.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorneza.handwriting.to.text.Activity.TextExtractActivity;

import scan.cache.ScanItem;

public final class OpenItemClickListener implements View.OnClickListener {
    public final MultipleItemAdapter adapter;
    public final int position;

    public OpenItemClickListener(MultipleItemAdapter multipleItemAdapter, MultipleItemHolder multipleItemHolder, int position) {
        this.adapter = multipleItemAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The item is looked up again at tap time; a null item throws NullPointerException when
        // uuid is read.
        ScanItem scanItem = this.adapter.dataSource.getItemAt(this.position).get();
        Context context = this.adapter.context;
        Intent intent = new Intent(context, TextExtractActivity.class);
        intent.putExtra("FROM_MULTIPLE_ACTIVITY", true);
        intent.putExtra("MODEL_KEY", scanItem.uuid);
        context.startActivity(intent);
    }
}
