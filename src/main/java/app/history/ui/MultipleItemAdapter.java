package app.history.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.multi.TaggedWrapper;
import app.receivers.HistoryStore;
import app.listeners.DispatchClickListener;

import com.dorneza.handwriting.to.text.R;

import java.util.HashMap;

import scan.cache.ScanItem;

import t1.f1_2;
import t1.h0_2;

/**
 * Adapter over a TaggedWrapper whose target must be a HistoryStore, as the count cast requires.
 */
public final class MultipleItemAdapter extends h0_2 {
    public final HashMap checkedStates = new HashMap<>();
    public final TaggedWrapper dataSource;
    public final Context context;

    public MultipleItemAdapter(TaggedWrapper taggedWrapper, Context context) {
        this.dataSource = taggedWrapper;
        this.context = context;
    }

    @Override
    public final int a() {
        return ((HistoryStore) this.dataSource.target).size();
    }

    @Override
    public final void e(int i, f1_2 holder) {
        MultipleItemHolder multipleItemHolder = (MultipleItemHolder) holder;
        // The item is fetched during the bind itself, whereas HistoryManager defers this to an
        // executor.
        ScanItem scanItem = this.dataSource.itemAt(i).get();
        if (scanItem == null) {
            p9.c_2.a().b(new Exception("Invalid position"));
        }
        multipleItemHolder.item = scanItem;
        multipleItemHolder.nameText.setText(scanItem.getTitle());
        com.bumptech.glide.p_2 requests = com.bumptech.glide.b_2.e(this.context);
        Uri uri = Uri.parse(scanItem.label);
        requests.getClass();
        // Glide loads the item's label URI into the thumbnail view.
        com.bumptech.glide.n_2 request = (com.bumptech.glide.n_2) new com.bumptech.glide.n_2(requests.a, requests, Drawable.class,
                requests.b).w(uri).h();
        ImageView thumbnail = multipleItemHolder.thumbnail;
        request.u(thumbnail);
        // Thumbnail and row taps are separate: the thumbnail goes to DispatchClickListener and the
        // row to OpenItemClickListener.
        thumbnail.setOnClickListener(new DispatchClickListener(1, this, scanItem));
        multipleItemHolder.a.setOnClickListener(new OpenItemClickListener(this, multipleItemHolder, i));
        // Replaced on every bind, so a recycled checkbox never reports to its previous item. It is
        // set before bindSelectionState calls setChecked, so a changed restore also passes through
        // it.
        multipleItemHolder.checkBox.setOnCheckedChangeListener(new SelectionCheckListener(this, scanItem));
        MultipleItemHolder.bindSelectionState(multipleItemHolder);
    }

    @Override
    public final f1_2 f(RecyclerView recyclerView, int i) {
        Context context = this.context;
        return new MultipleItemHolder(this, LayoutInflater.from(context).inflate(R.layout.item_list_multiple, recyclerView, false));
    }

    @Override
    public final void g(f1_2 holder) {
        MultipleItemHolder.bindSelectionState((MultipleItemHolder) holder);
    }
}
