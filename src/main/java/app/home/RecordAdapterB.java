/*
 * Behaves like RecordAdapter: setData replaces the Record list whole and redraws it,
 * RecordViewHolder.Factory builds the holders, and each holder's bind fills its row. The public
 * viewModel field has to be assigned before the RecyclerView first asks for a holder, since it
 * becomes every holder's click listener. The request manager from the constructor is shared by all
 * holders.
 */
package app.home;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.torlerex.data.model.search.Record;

import java.util.ArrayList;
import java.util.List;

import com.torlerex.global.listener.DataAdapterListener;
import kotlin.jvm.internal.Intrinsics;

public final class RecordAdapterB
        extends RecyclerView.Adapter
        implements DataAdapterListener<Record> {

    //<editor-fold desc="Dependencies">
    @SuppressWarnings("WeakerAccess")
    public HomeViewModel viewModel;
    //</editor-fold>

    //<editor-fold desc="Arguments">
    public final RequestManager glide;

    //</editor-fold>

    //<editor-fold desc="Variables">

    public final ArrayList<Record> items = new ArrayList<>();

    //</editor-fold>

    //<editor-fold desc="Lifecycle">
    public RecordAdapterB(RequestManager glide) {
        super();
        Intrinsics.checkNotNullParameter(glide, "glide");
        this.glide = glide;
    }
    //</editor-fold>

    //<editor-fold desc="Methods">

    @Override
    public void setData(List<? extends Record> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        items.clear();
        items.addAll(data);
        // Without diffing, every row rebinds after each call, and an empty list leaves the
        // RecyclerView with zero rows.
        notifyDataSetChanged();
    }

    //</editor-fold>

    //<editor-fold desc="Overrides">

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RecordViewHolder vh = (RecordViewHolder) holder;
        vh.bind(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final HomeViewModel model = viewModel;
        // An unassigned view model fails here with an UninitializedPropertyAccessException when
        // the first holder is created.
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeFragmentViewModel");
            throw null;
        }
        return RecordViewHolder.Factory.create(
                parent,
                model,
                glide
        );
    }

    //</editor-fold>
}
