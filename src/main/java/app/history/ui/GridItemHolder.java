/*
 * Holds one grid cell's thumbnail and loading-text views, looked up by id once when the holder is
 * created so that binding code can reuse them.
 */
package app.history.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorneza.handwriting.to.text.R;

import androidx.recyclerview.widget.RecyclerView;

public final class GridItemHolder extends RecyclerView.ViewHolder {
    public final TextView loadingText;
    public final ImageView thumbnail;

    public GridItemHolder(View view) {
        super(view);
        this.thumbnail = (ImageView) view.findViewById(R.id.gridViewItemThumbnail);
        this.loadingText = (TextView) view.findViewById(R.id.gridViewItemLoading);
    }
}
