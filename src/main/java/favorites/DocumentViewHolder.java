/*
 * Keeps one inflated PlayerItemBinding row together with the FavoritesViewModel that receives its
 * clicks and the Glide RequestManager it loads images with. DocumentAdapter creates it and reads
 * these fields while binding, and the view model and request manager are checked for null at
 * construction.
 */
package favorites;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import app.ui.binding.PlayerItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_DOCUMENT;
    public final FavoritesViewModel listener;
    public final RequestManager glide;
    public final PlayerItemBinding binding;

    public DocumentViewHolder(PlayerItemBinding binding, FavoritesViewModel onItemClickedListener, RequestManager glide) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onItemClickedListener, "onItemClickedListener");
        Intrinsics.checkNotNullParameter(glide, "glide");
        this.binding = binding;
        this.listener = onItemClickedListener;
        this.glide = glide;
    }

    static {
        VIEW_TYPE_DOCUMENT = 0;
    }
}
