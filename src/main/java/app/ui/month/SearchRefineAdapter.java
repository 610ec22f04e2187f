/*
 * RecyclerView adapter that keeps its own list of search refinements. setData replaces the whole
 * list and redraws every row. Each view holder gets the view model when it is created, so clicks
 * on a row reach that model.
 */
package app.ui.month;

import com.torlerex.global.listener.DataAdapterListener;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlerex.data.model.ItemSearchRefine;

import app.adapter.SearchRefineViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the list of search refinements.
 */
public final class SearchRefineAdapter extends RecyclerView.Adapter
        implements DataAdapterListener<ItemSearchRefine> {
    public final ArrayList<ItemSearchRefine> items = new ArrayList<>();
    /**
     * Read whenever a holder is created; a holder keeps the value that was present at that moment,
     * even if this field changes later.
     */
    public DocumentViewModel viewModel;

    @Override
    public void setData(final List<? extends ItemSearchRefine> data) {
        // The caller's items are copied in, so later changes to the caller's list do not change
        // the rows.
        this.items.clear();
        this.items.addAll(data);
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SearchRefineViewHolder.
        final SearchRefineViewHolder viewHolder = (SearchRefineViewHolder) holder;
        final ItemSearchRefine item = items.get(position);
        viewHolder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type yields the same holder class, which the cast in onBindViewHolder relies
        // on.
        return SearchRefineViewHolder.Companion.create(parent, this.viewModel);
    }

}
