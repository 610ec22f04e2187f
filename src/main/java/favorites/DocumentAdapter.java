/*
 * Shows a list of Document items in a RecyclerView, with each row inflated from PlayerItemBinding
 * and held by a DocumentViewHolder. setData replaces the whole backing list and redraws every row.
 * onCreateViewHolder hands each holder the adapter's FavoritesViewModel and Glide RequestManager,
 * so viewModel must be assigned before the first row is created. onBindViewHolder fills in the
 * title, cover, thumbnail and selection state, and wires the row click. With favoritesMode on, a
 * tap toggles the document's checked flag through FavoriteToggleListener; otherwise the tap runs
 * DocumentClickAction, which reports the document to the view model.
 */
package favorites;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.torlerex.TorlerexApplication;
import com.torlerex.R;
import com.torlerex.data.model.player.Document;

import app.ui.binding.PlayerItemBinding;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.ui.ExtensionsKt;
import com.torlerex.global.listener.DataAdapterListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DataAdapterListener<Document> {
    /**
     * Adapter-owned list that setData refills; its indexes are the adapter positions used by
     * getItemCount and onBindViewHolder.
     */
    public final ArrayList<Document> documents;
    public final RequestManager glide;
    /**
     * The constructor does not set this, and onCreateViewHolder throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public FavoritesViewModel viewModel;
    /**
     * Read only at bind time, so rows already on screen keep their old click behaviour and enabled
     * state until they are bound again.
     */
    public boolean favoritesMode;

    public DocumentAdapter(RequestManager requestManager) {
        Intrinsics.checkNotNullParameter(requestManager, "glide");
        this.glide = requestManager;
        this.documents = new ArrayList<>();
    }

    @Override
    public final void setData(List<? extends Document> list) {
        List items = (List) list;
        Intrinsics.checkNotNullParameter(items, "data");
        ArrayList<Document> documentList = this.documents;
        documentList.clear();
        documentList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.documents.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String title;
        DocumentViewHolder documentViewHolder = (DocumentViewHolder) viewHolder;
        Document item = this.documents.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        Document document = item;
        // Read once so that the enabled flag and the click listener chosen further down agree for
        // this bind.
        boolean selectionMode = this.favoritesMode;
        Drawable drawable;
        String docType = document.docType;
        PlayerItemBinding playerItemBinding = documentViewHolder.binding;
        // Known document types get a localized title, any other type falls back to its capitalized name.
        titleBlock:
        {
            if (docType != null) {
                switch (docType) {
                    case "partition":
                        playerItemBinding.setTitle(TorlerexApplication.Companion.getInstance().getString(R.string.search_item_partition));
                        break titleBlock;
                    case "periodiques":
                        playerItemBinding.setTitle(TorlerexApplication.Companion.getInstance().getString(R.string.search_item_periodique));
                        break titleBlock;
                    case "sonore":
                        playerItemBinding.setTitle(TorlerexApplication.Companion.getInstance().getString(R.string.search_item_sonore));
                        break titleBlock;
                    case "carte":
                        playerItemBinding.setTitle(TorlerexApplication.Companion.getInstance().getString(R.string.search_item_carte));
                        break titleBlock;
                    case "image":
                        playerItemBinding.setTitle(TorlerexApplication.Companion.getInstance().getString(R.string.search_item_image));
                        break titleBlock;
                    case "manuscrit":
                        playerItemBinding.setTitle(TorlerexApplication.Companion.getInstance().getString(R.string.search_item_manuscrit));
                        break titleBlock;
                    case "video":
                        playerItemBinding.setTitle(TorlerexApplication.Companion.getInstance().getString(R.string.search_item_video));
                        break titleBlock;
                    case "monographie":
                        playerItemBinding.setTitle(TorlerexApplication.Companion.getInstance().getString(R.string.search_item_monographie));
                        break titleBlock;
                    default:
                        break;
                }
            }
            // Reached for a null type or a type the switch does not list. For example, "livre"
            // becomes "Livre" in the default locale, and a null type sets a null title.
            String typeText = document.docType;
            if (typeText != null) {
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                title = StringsKt.capitalize(typeText, locale);
            } else {
                title = null;
            }
            playerItemBinding.setTitle(title);
        }
        playerItemBinding.setRequestManager(documentViewHolder.glide);
        playerItemBinding.setDocument(document);
        // The enabled state follows favoritesMode, and the selected state shows the document's own
        // checked flag, so a toggled row keeps its look when it is recycled and rebound.
        playerItemBinding.setEnabled(selectionMode);
        playerItemBinding.setSelected(document.isChecked());
        View root = playerItemBinding.getRoot();
        playerItemBinding.setPlaceholder(AppCompatResources.getDrawable(root.getContext(), R.drawable.cover_default));
        String thumbnailType = document.docType;
        // Null or empty types get the default picture. Of the listed types, only "video" selects a
        // different drawable; every other branch resolves to picture_default.
        if (thumbnailType == null || thumbnailType.length() == 0) {
            drawable = AppCompatResources.getDrawable(root.getContext(), R.drawable.picture_default);
        } else {
            switch (thumbnailType) {
                case "partition":
                    drawable = AppCompatResources.getDrawable(root.getContext(), R.drawable.picture_default);
                    break;
                case "periodiques":
                    drawable = AppCompatResources.getDrawable(root.getContext(), R.drawable.picture_default);
                    break;
                case "video":
                    drawable = AppCompatResources.getDrawable(root.getContext(), R.drawable.video);
                    break;
                case "monographie":
                    drawable = AppCompatResources.getDrawable(root.getContext(), R.drawable.picture_default);
                    break;
                default:
                    drawable = AppCompatResources.getDrawable(root.getContext(), R.drawable.picture_default);
                    break;
            }
        }
        playerItemBinding.setThumbnail(drawable);
        AppCompatResources.getDrawable(root.getContext(), R.drawable.cover_default);
        View view = playerItemBinding.mRoot;
        // setOnClickListener replaces any listener a recycled view kept from the row it showed
        // before.
        if (selectionMode) {
            view.setOnClickListener(new FavoriteToggleListener(documentViewHolder, document));
        } else {
            Intrinsics.checkNotNullExpressionValue(view, "layout");
            // Kind 0 makes DocumentClickAction call onDocumentClicked on the holder's view model
            // with this document; the action is handed to setThrottledClick on the row root.
            ExtensionsKt.setThrottledClick(view, new DocumentClickAction(documentViewHolder, 0, document));
        }
        // Applies the binding changes now instead of on the next frame, so a recycled row does not
        // briefly show the previous document.
        playerItemBinding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int documentViewType = DocumentViewHolder.VIEW_TYPE_DOCUMENT;
        FavoritesViewModel favoritesViewModel = this.viewModel;
        // viewModel has to be assigned before the RecyclerView asks for its first row; otherwise
        // this throws and no holder is built.
        if (favoritesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favFragmentViewModel");
            throw null;
        }
        RequestManager requestManager = this.glide;
        Intrinsics.checkNotNullParameter(requestManager, "glide");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because RecyclerView adds the view itself, while passing the
        // parent still lets the layout params be resolved against it.
        PlayerItemBinding itemBinding = PlayerItemBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
        return new DocumentViewHolder(itemBinding, favoritesViewModel, requestManager);
    }
}
