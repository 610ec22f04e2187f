/*
 * Keeps a row's DayItemBinding together with the DayActionListener that DayAdapter writes into the
 * binding on each bind. The binding's root view becomes the holder's item view.
 */
package periodic.days;

import androidx.recyclerview.widget.RecyclerView;

import app.common.DayActionListener;

import app.ui.binding.DayItemBinding;

import com.torlerex.data.model.periodic.Day;

import kotlin.jvm.internal.Intrinsics;

public final class DayViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final DayItemBinding binding;
    public final DayActionListener clickListener;

    public DayViewHolder(DayItemBinding dayItemBinding, DayActionListener dayActionListener) {
        super(dayItemBinding.getRoot());
        // A null listener throws here. A null binding would already have failed on getRoot in the
        // super call.
        Intrinsics.checkNotNullParameter(dayActionListener, "onItemClickListener");
        this.binding = dayItemBinding;
        this.clickListener = dayActionListener;
    }
}
