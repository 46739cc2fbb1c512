/*
 * Holds one row's views for MultipleItemAdapter and the ScanItem bound to it, and restores that
 * item's tick from the adapter's checkedStates. Unlike the history row, it wires no long press.
 */
package app.history.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorneza.handwriting.to.text.R;

import scan.cache.ScanItem;

import androidx.recyclerview.widget.RecyclerView;

public final class MultipleItemHolder extends RecyclerView.ViewHolder {
    public final MultipleItemAdapter adapter;
    public final View arrow;
    public final CheckBox checkBox;
    public ScanItem item;
    public final TextView nameText;
    public final ImageView thumbnail;

    public MultipleItemHolder(MultipleItemAdapter multipleItemAdapter, View view) {
        super(view);
        this.adapter = multipleItemAdapter;
        this.thumbnail = (ImageView) view.findViewById(R.id.image_thumbnail);
        this.nameText = (TextView) view.findViewById(R.id.filename);
        this.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        this.arrow = view.findViewById(R.id.imageArrow);
    }

    public static void bindSelectionState(MultipleItemHolder multipleItemHolder) {
        // Does nothing until onBindViewHolder sets item, so attaching an unbound holder changes
        // nothing.
        if (multipleItemHolder.item != null) {
            MultipleItemAdapter multipleItemAdapter = multipleItemHolder.adapter;
            // Here the checkbox is always hidden and the arrow shown; only the tick value follows
            // checkedStates.
            multipleItemHolder.checkBox.setVisibility(View.GONE);
            multipleItemHolder.arrow.setVisibility(View.VISIBLE);
            Boolean bool = (Boolean) multipleItemAdapter.checkedStates.get(multipleItemHolder.item.uuid);
            multipleItemHolder.checkBox.setChecked(bool != null ? bool.booleanValue() : false);
        }
    }
}
