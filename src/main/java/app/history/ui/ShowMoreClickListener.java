package app.history.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorneza.handwriting.to.text.Activity.HTTHistoryActivity;
import com.dorneza.handwriting.to.text.views.HTTGridView;

/**
 * Opens the whole history from the recent-scans grid. Kind 0 is the grid's show-more cell (target
 * is the GridPagingAdapter), kind 1 its all-scans button (target is the HTTGridView, whose
 * see-more listener does it).
 */
public final class ShowMoreClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ShowMoreClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // For kind 0, target must be a GridPagingAdapter, or the cast throws
                // ClassCastException. The adapter's context starts the history screen.
                Context context = ((GridPagingAdapter) this.target).context;
                context.startActivity(new Intent(context, HTTHistoryActivity.class));
                return;
            default:
                ((HTTGridView) this.target).seeMoreListener.onSeeMoreClicked();
                return;
        }
    }
}
