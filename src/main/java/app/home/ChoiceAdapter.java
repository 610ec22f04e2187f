/*
 * Feeds a RecyclerView from a list of ChoiceTorlerex entries. setData replaces the whole list and
 * redraws it, onCreateViewHolder inflates a ThumbnailBinding into a ChoiceViewHolder, and
 * onBindViewHolder copies one entry's fields into that binding. The public homeFragmentViewModel
 * field must be set before the RecyclerView first asks for a holder, because each holder takes it
 * as its click presenter. The Glide request manager passed to the constructor goes to every
 * holder.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.torlerex.TorlerexApplication;
import com.torlerex.data.model.home.ChoiceTorlerex;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ThumbnailBinding;
import com.torlerex.global.listener.DataAdapterListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a list of ChoiceTorlerex entries; the list is replaced whole on each update.
 */
public final class ChoiceAdapter extends RecyclerView.Adapter implements DataAdapterListener<ChoiceTorlerex> {

    //<editor-fold desc="Arguments">
    public final RequestManager glide;

    //</editor-fold>

    //<editor-fold desc="Variables">

    public final ArrayList<ChoiceTorlerex> items = new ArrayList<>();

    //</editor-fold>

    //<editor-fold desc="Lifecycle">
    public ChoiceAdapter(RequestManager glide) {
        super();
        Intrinsics.checkNotNullParameter(glide, "glide");
        this.glide = glide;
    }
    //</editor-fold>

    //<editor-fold desc="Methods">

    @Override
    public void setData(List<? extends ChoiceTorlerex> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        items.clear();
        items.addAll(data);
        // There is no diffing, so every row redraws after each update, and an empty list leaves
        // zero rows.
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
        final ChoiceViewHolder vh = (ChoiceViewHolder) holder;
        final ChoiceTorlerex choice = items.get(position);
        final ThumbnailBinding binding = vh.binding;
        binding.setImageRequest(vh.glide);
        // The slots are filled crosswise: the label gets the entry's title, the title gets its
        // source, and the subtitle further down gets its link.
        binding.setLabel(choice.getTitle());
        binding.setTitle(choice.getSource());
        binding.setPlaceholder(ContextCompat.getDrawable(
                TorlerexApplication.Companion.getInstance(),
                2131231006)
        );
        binding.setPresenter(vh.listener);
        binding.setSubtitle(choice.getLink());
        // Applies the bindings now rather than on the next frame, so a recycled row never briefly
        // shows the previous entry's values.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final HomeViewModel viewModel = homeFragmentViewModel;
        // If the late-set view model was never assigned, this fails at the first holder creation
        // with an UninitializedPropertyAccessException that names the property.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeFragmentViewModel");
            throw null;
        }
        final ThumbnailBinding binding = ThumbnailBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ChoiceViewHolder(binding, viewModel, glide);
    }

    //</editor-fold>

    //<editor-fold desc="Dependencies">
    @SuppressWarnings("WeakerAccess")
    public HomeViewModel homeFragmentViewModel;
    //</editor-fold>
}
