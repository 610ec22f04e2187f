/*
 * Shows a list of ItemSearchRefine entries in a RecyclerView, each row bound by a
 * SearchRefineViewHolder. setData replaces the adapter's own copy of the entries and triggers a
 * full rebind. Every view holder is built with the viewModel field, so that field must be assigned
 * before the RecyclerView first asks for a holder.
 */
package app.language;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlerex.data.model.ItemSearchRefine;

import com.torlerex.global.listener.DataAdapterListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.SearchRefineViewHolder;

public final class LanguageAdapter extends RecyclerView.Adapter<SearchRefineViewHolder> implements DataAdapterListener<ItemSearchRefine> {
    /**
     * Assigned from outside after construction; onCreateViewHolder reads it and fails while it is
     * still null.
     */
    public LanguageViewModel viewModel;
    public final ArrayList<ItemSearchRefine> items = new ArrayList<>();

    @Override
    public void setData(List<? extends ItemSearchRefine> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(SearchRefineViewHolder viewHolder, int i) {
        ItemSearchRefine item = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        viewHolder.bind(item);
    }

    @Override
    public SearchRefineViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LanguageViewModel obj = this.viewModel;
        if (obj != null) {
            return SearchRefineViewHolder.Companion.create(viewGroup, obj);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
