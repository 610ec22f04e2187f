/*
 * Shows the search-refine entries in a RecyclerView and binds each row through
 * SearchRefineViewHolder. setData replaces the whole list and redraws it, and each view holder
 * gets viewModel so that its clicks reach CategoryFilterViewModel.
 */
package app.di.providers;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchRefineViewHolder;
import com.torlerex.global.listener.DataAdapterListener;

import com.torlerex.data.model.ItemSearchRefine;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SearchRefineAdapter extends RecyclerView.Adapter implements DataAdapterListener<ItemSearchRefine> {
    public final ArrayList<ItemSearchRefine> items = new ArrayList<>();
    /**
     * Must be assigned before the RecyclerView creates its first view holder, or
     * onCreateViewHolder throws.
     */
    public CategoryFilterViewModel viewModel;

    @Override
    public void setData(List<? extends ItemSearchRefine> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        // The list is copied by reference into items, so later adds or removes in the caller's
        // list are not seen until setData runs again.
        this.items.clear();
        this.items.addAll(list);
        // Redraws every row, since no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchRefineViewHolder searchRefineViewHolder = (SearchRefineViewHolder) holder;
        ArrayList<ItemSearchRefine> arrayList = this.items;
        Object item = arrayList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        searchRefineViewHolder.bind((ItemSearchRefine) item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        CategoryFilterViewModel categoryFilterViewModel = this.viewModel;
        if (categoryFilterViewModel == null) {
            // Throws UninitializedPropertyAccessException, so the throw below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return SearchRefineViewHolder.Companion.create(viewGroup, categoryFilterViewModel);
    }
}
