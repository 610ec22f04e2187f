/*
 * RecyclerView adapter that shows a list of ItemSearchRefine rows. Each holder is created through
 * SearchRefineViewHolder with the adapter's viewModel and bound to the item at its position.
 * viewModel must be assigned before the first holder is created, or creation throws.
 */
package search;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlerex.data.model.ItemSearchRefine;

import com.torlerex.global.listener.DataAdapterListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.SearchRefineViewHolder;

public final class ItemSearchRefineAdapter extends RecyclerView.Adapter implements DataAdapterListener<ItemSearchRefine> {

    public ListViewModel viewModel;
    public final ArrayList<ItemSearchRefine> items = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return SearchRefineViewHolder.Companion.create(parent, viewModel);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            // Never reached, because the helper above always throws; it only ends the branch
            // without a return value.
            throw null;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SearchRefineViewHolder) holder).bind(items.get(position));
    }

    @Override
    public final void setData(List<? extends ItemSearchRefine> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Copies into the adapter's own list, so later changes to the caller's list are not shown
        // until setData runs again. notifyDataSetChanged then rebinds every visible row.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }
}
