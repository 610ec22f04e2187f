/*
 * Holds one row's ThumbnailBinding together with the presenter and Glide request manager that
 * ChoiceAdapter reads back when it binds an entry.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import app.ui.binding.ThumbnailBinding;
import app.common.ImagePresenter;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceViewHolder
        extends RecyclerView.ViewHolder {

    //<editor-fold desc="Constants">
    public static final int VIEW_TYPE = 0;
    //</editor-fold>

    //<editor-fold desc="Arguments">
    public final ThumbnailBinding binding;
    public final ImagePresenter listener;
    public final RequestManager glide;
    //</editor-fold>

    //<editor-fold desc="Lifecycle">
    public ChoiceViewHolder(
            ThumbnailBinding binding,
            ImagePresenter onItemClickListener,
            RequestManager glide) {
        // The binding's root view becomes the row view that the RecyclerView recycles. Only the
        // presenter and request manager are null-checked.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        Intrinsics.checkNotNullParameter(glide, "glide");
        this.binding = binding;
        this.listener = onItemClickListener;
        this.glide = glide;
    }
    //</editor-fold>

}
