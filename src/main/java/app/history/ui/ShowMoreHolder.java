/*
 * Holds the show-more button that GridPagingAdapter wires to a ShowMoreClickListener when it binds
 * the last grid slot.
 */
package app.history.ui;

import android.view.View;

import com.dorneza.handwriting.to.text.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ShowMoreHolder extends RecyclerView.ViewHolder {
    public final View showMoreView;

    public ShowMoreHolder(View view) {
        super(view);
        this.showMoreView = view.findViewById(R.id.showMoreButton);
    }
}
