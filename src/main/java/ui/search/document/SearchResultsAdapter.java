/*
 * Pages Record rows into a RecyclerView and adds one footer row after them while a page is loading
 * or a page load failed. Record rows are view type 1 and the footer is type 2; positions below the
 * paged count are records, and the one right after is the footer. onPaginationStateChanged
 * compares the footer before and after a new state to send the matching insert, remove or change
 * notice. typeOfShowingDocument and viewModel must both be set from outside before the first row
 * is created, or onCreateViewHolder throws.
 */
package ui.search.document;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedListAdapter;
import com.bumptech.glide.RequestManager;
import com.torlerex.R;
import com.torlerex.data.model.search.ItemSearchDocument;
import com.torlerex.data.model.search.Record;
import com.torlerex.data.model.search.RecordData;
import com.torlerex.global.enumeration.TypeOfShowingDocument;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import footer.FooterViewHolder;
import app.base.ActionListener;
import app.common.ActionHandler;
import app.common.QueryProvider;
import app.common.RecordActionListener;
import com.torlerex.global.listener.PaginationStateListener;
import app.navigation.LoadStates;

public final class SearchResultsAdapter extends PagedListAdapter<Record, RecyclerView.ViewHolder> implements PaginationStateListener {
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            Record oldItem2 = (Record) oldItem;
            Record newItem2 = (Record) newItem;
            return oldItem2.equals(newItem2);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            Record oldItem2 = (Record) oldItem;
            Record newItem2 = (Record) newItem;
            RecordData recordData = oldItem2.getRecordData();
            if (recordData != null) {
                ItemSearchDocument document = recordData.getItem();
                if (document != null) {
                    List<String> identifieur = document.getIdentifier();
                    if (identifieur != null) {
                        List<String> list = null;
                        RecordData recordData2 = newItem2.getRecordData();
                        if (recordData2 != null) {
                            ItemSearchDocument document2 = recordData2.getItem();
                            if (document2 != null) {
                                list = document2.getIdentifier();
                            }
                        }
                        return identifieur.equals(list);
                    }
                }
            }
            return false;
        }
    };
    public final RequestManager glide;
    public TypeOfShowingDocument typeOfShowingDocument;
    /**
     * Starts idle, so a fresh adapter shows no footer.
     */
    public LoadStates paginationRefreshState = LoadStates.IdleState.instance;
    public ActionListener viewModel;

    public SearchResultsAdapter(RequestManager glide) {
        super(diffCallback);
        this.glide = glide;
    }

    @Override
    public final void onPaginationStateChanged(LoadStates newPaginationRefreshState) {
        Intrinsics.checkNotNullParameter(newPaginationRefreshState, "newPaginationRefreshState");
        LoadStates oldState = this.paginationRefreshState;
        boolean hadFooter = shouldShowFooter();
        this.paginationRefreshState = newPaginationRefreshState;
        boolean hasFooter = shouldShowFooter();
        // The footer row is removed, inserted or refreshed depending on the state change
        if (hadFooter != hasFooter) {
            if (hadFooter) {
                // getItemCount now excludes the footer, so it equals the footer's old position:
                // with 20 records the footer at position 20 is removed.
                notifyItemRangeRemoved(getItemCount(), 1);
                return;
            } else {
                // getItemCount now includes the footer, so with 20 records it is inserted at 21 -
                // 1 = 20.
                notifyItemRangeInserted(getItemCount() - 1, 1);
                return;
            }
        }
        // The footer stays, but moving from loading to an error state needs it redrawn; equal
        // states send nothing.
        if (hasFooter && !Intrinsics.areEqual(oldState, newPaginationRefreshState)) {
            notifyItemRangeChanged(getItemCount() - 1, 1);
        }
    }

    @Override
    public final int getItemCount() {
        return super.getItemCount() + (shouldShowFooter() ? 1 : 0);
    }

    // 1 = record row, 2 = footer row
    @Override
    public final int getItemViewType(int position) {
        // With 20 loaded records, positions 0 to 19 are records and position 20 is the footer.
        return position < super.getItemCount() ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            Object item = getItem(position);
            // Throws if the paged list returns null here, as it can for a placeholder that is not
            // loaded yet.
            Intrinsics.checkNotNull(item);
            ((RecordViewHolder) holder).bind((Record) item, false);
            return;
        }
        ((FooterViewHolder) holder).bind(this.paginationRefreshState);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType != 1) {
            // The footer gets the same view model, cast to ActionHandler.
            return FooterViewHolder.Factory.create(parent, (ActionHandler) getViewModel());
        }
        TypeOfShowingDocument typeOfShowingDocument = this.typeOfShowingDocument;
        if (typeOfShowingDocument == null) {
            Intrinsics.throwUninitializedPropertyAccessException("typeOfShowingDocument");
            throw null;
        }
        // The view model is passed as both RecordActionListener and QueryProvider, so it must
        // implement both; LIST picks the list layout and any other mode picks the gallery layout.
        return RecordViewHolder.Factory.create(parent, (RecordActionListener) getViewModel(), this.glide, (QueryProvider) getViewModel(), typeOfShowingDocument == TypeOfShowingDocument.LIST ? R.layout.item_document_list : R.layout.item_document_gallery);
    }

    public final ActionListener getViewModel() {
        ActionListener searchViewModel = this.viewModel;
        if (searchViewModel != null) {
            return searchViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public final boolean shouldShowFooter() {
        // There is never a footer under an empty list. Otherwise it shows only for LoadingState
        // and LoadingErrorState, and IdleState hides it.
        if (super.getItemCount() == 0) {
            return false;
        }
        // An error state matches by type, so any LoadingErrorState instance shows the footer,
        // while loading is compared with its single instance.
        return Intrinsics.areEqual(this.paginationRefreshState, LoadStates.LoadingState.instance) || (this.paginationRefreshState instanceof LoadStates.LoadingErrorState);
    }
}
