/*
 * Shows a list of search refinement items in a RecyclerView, with one SearchRefineViewHolder per
 * item. setData replaces the whole list and redraws it. The listener field must be assigned before
 * the first row is created, because onCreateViewHolder passes it to each new holder and throws if
 * it is still null.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlerex.data.model.ItemSearchRefine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.torlerex.global.listener.DataAdapterListener;
import dialog.ToolbarListener;
import app.adapter.SearchRefineViewHolder;

public final class SearchResultsAdapter extends RecyclerView.Adapter implements DataAdapterListener<ItemSearchRefine> {
    /**
     * Handed to every view holder this adapter creates, so it must be set before the list shows
     * any rows.
     */
    public ToolbarListener listener;
    /**
     * Owned by the adapter: setData copies the entries of the given list into it instead of
     * keeping the caller's list.
     */
    public final ArrayList<ItemSearchRefine> items = new ArrayList<>();

    @Override
    public final void setData(List list) {
        List data = (List) list;
        Intrinsics.checkNotNullParameter(data, "data");
        ArrayList<ItemSearchRefine> arrayList = this.items;
        arrayList.clear();
        arrayList.addAll((Collection) data);
        // A full redraw, because no per-item difference is computed.
        notifyDataSetChanged();
    }

    // Redraws every row after the sheet changed the items' selection flags in place.
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SearchRefineViewHolder refineViewHolder = (SearchRefineViewHolder) viewHolder;
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        refineViewHolder.bind((ItemSearchRefine) obj);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ToolbarListener toolbarListener = this.listener;
        if (toolbarListener != null) {
            return SearchRefineViewHolder.Companion.create(viewGroup, toolbarListener);
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }
}
