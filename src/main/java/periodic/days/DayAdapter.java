/*
 * Binds a list of Day items into RecyclerView rows. setData replaces the contents of days and asks
 * for a full redraw, getItemCount reports its size, and onBindViewHolder puts the Day at each
 * position and the holder's listener into the row binding. Every holder is created with viewModel
 * as its click listener, so viewModel has to be assigned before the RecyclerView first asks for a
 * holder.
 */
package periodic.days;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torlerex.global.listener.DataAdapterListener;

import app.ui.binding.DayItemBinding;

import com.torlerex.data.model.periodic.Day;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one row per Day. The adapter owns its list and replaces it wholesale through setData;
 * it is never patched in place.
 */
public final class DayAdapter extends RecyclerView.Adapter implements DataAdapterListener<Day> {
    public final ArrayList<Day> days = new ArrayList<>();
    /**
     * If this is still null when onCreateViewHolder runs, that method throws an
     * uninitialized-property exception.
     */
    public ResultsViewModel viewModel;

    @Override
    public final void setData(List data) {
        List list = (List) data;
        Intrinsics.checkNotNullParameter(list, "data");
        ArrayList<Day> arrayList = this.days;
        // Clearing first means an empty data list leaves zero rows instead of keeping the old
        // ones; a null list fails the check above before anything is cleared.
        arrayList.clear();
        arrayList.addAll((Collection) list);
        // Redraws every row, because the old and new lists are never compared.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.days.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayViewHolder dayViewHolder = (DayViewHolder) holder;
        // The position indexes days directly, so days should change only through setData,
        // which notifies the view in the same call.
        Day item = this.days.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        Day day = item;
        DayItemBinding dayItemBinding = dayViewHolder.binding;
        dayItemBinding.setDay(day);
        dayItemBinding.setListener(dayViewHolder.clickListener);
        // Applies the bindings immediately, so the row shows this Day now rather than on a later
        // frame.
        dayItemBinding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int holderType = DayViewHolder.VIEW_TYPE;
        ResultsViewModel resultsViewModel = this.viewModel;
        if (resultsViewModel != null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // 2131558488 is the day item layout.
            DayItemBinding dayItemBinding = (DayItemBinding) DataBindingUtil.inflate(inflater, 2131558488, parent, false);
            Intrinsics.checkNotNullExpressionValue(dayItemBinding, "inflate(...)");
            return new DayViewHolder(dayItemBinding, resultsViewModel);
        }
        // This is reached only when viewModel is null. The call always throws, and the throw after
        // it just ends the method without a return value.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
