package ui.search.document;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.l_2;
import com.torlerex.data.model.search.ItemSearchDocument;
import com.torlerex.data.model.search.Record;
import com.torlerex.data.model.search.RecordData;
import com.torlerex.global.enumeration.TypeOfShowingDocument;

import java.util.List;

import W5.j_2;

import footer.FooterViewHolder;
import listeners.PaginationRefreshTarget;
import app.navigation.LoadStates;
import paging.PagedAdapter;
import app.search.SearchViewModel;

public final class SearchResultsAdapter extends PagedAdapter<Record, RecyclerView.ViewHolder> implements PaginationRefreshTarget {
    /**
     * Records compare equal in the first method only when Record.equals holds. The second method
     * matches on the document identifier lists, so two records with equal identifiers match even
     * if other fields differ.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public final boolean a(Object oldItem, Object newItem) {
            Record oldItem2 = (Record) oldItem;
            Record newItem2 = (Record) newItem;
            return oldItem2.equals(newItem2);
        }

        @Override
        public final boolean b(Object oldItem, Object newItem) {
            Record oldItem2 = (Record) oldItem;
            Record newItem2 = (Record) newItem;
            RecordData recordData = oldItem2.getRecordData();
            if (recordData != null) {
                ItemSearchDocument document = recordData.getDocument();
                if (document != null) {
                    List<String> identifieur = document.getIdentifier();
                    if (identifieur != null) {
                        List<String> list = null;
                        RecordData recordData2 = newItem2.getRecordData();
                        if (recordData2 != null) {
                            ItemSearchDocument document2 = recordData2.getDocument();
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
    public final l_2 glide;
    public TypeOfShowingDocument typeOfShowingDocument;
    public LoadStates paginationRefreshState = LoadStates.IdleState.INSTANCE;
    public SearchViewModel viewModel;

    public SearchResultsAdapter(l_2 glide) {
        super(diffCallback);
        this.glide = glide;
    }

    @Override
    public final void setPaginationRefreshState(LoadStates newPaginationRefreshState) {
        j_2.e(newPaginationRefreshState, "newPaginationRefreshState");
        LoadStates oldState = this.paginationRefreshState;
        // Footer visibility depends on the current state field, so it must be read before the
        // field is replaced. Read afterwards, the before-value would be lost.
        boolean hadFooter = shouldShowFooter();
        this.paginationRefreshState = newPaginationRefreshState;
        boolean hasFooter = shouldShowFooter();
        // The footer row is removed, inserted or refreshed depending on the state change
        if (hadFooter != hasFooter) {
            if (hadFooter) {
                // The footer is gone, and getItemCount() no longer counts it, so the count is the
                // footer's old index. With 20 records the footer sat at 20 and the count is now
                // 20.
                a.f(getItemCount(), 1);
                return;
            } else {
                // The footer is now counted, so its index is count - 1. With 20 records the count
                // is 21 and the footer is at 20.
                a.e(getItemCount() - 1, 1);
                return;
            }
        }
        // Visibility is unchanged, so the footer is refreshed only when the state really differs.
        if (hasFooter && !j_2.a(oldState, newPaginationRefreshState)) {
            a.d(getItemCount() - 1, 1);
        }
    }

    @Override
    public final int getItemCount() {
        return differ.getItemCount() + (shouldShowFooter() ? 1 : 0);
    }

    // 1 = record row, 2 = footer row
    @Override
    public final int getItemViewType(int position) {
        // Positions past the last record belong to the single footer row.
        return position < differ.getItemCount() ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            // The holder kind follows typeOfShowingDocument when it was created. Any record holder
            // that is not a RecordViewHolder is treated as a grid holder.
            if (holder instanceof RecordViewHolder) {
                Object item = getItem(position);
                j_2.b(item);
                ((RecordViewHolder) holder).bind((Record) item, false);
                return;
            } else {
                Object item = getItem(position);
                j_2.b(item);
                ((GridRecordViewHolder) holder).bind((Record) item, false);
                return;
            }
        }
        ((FooterViewHolder) holder).bind(this.paginationRefreshState);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j_2.e(parent, "parent");
        if (viewType != 1) {
            return FooterViewHolder.Factory.create(parent, getViewModel());
        }
        // typeOfShowingDocument and viewModel must be assigned before the first record row is
        // created, otherwise this path ends in a throw.
        TypeOfShowingDocument typeOfShowingDocument = this.typeOfShowingDocument;
        if (typeOfShowingDocument == null) {
            j_2.i("typeOfShowingDocument");
            throw null;
        }
        // The view model serves as both the action listener and the query provider.
        return typeOfShowingDocument == TypeOfShowingDocument.LIST ? RecordViewHolder.Factory.create(parent, getViewModel(), this.glide, getViewModel()) : GridRecordViewHolder.Factory.create(parent, getViewModel(), this.glide, getViewModel());
    }

    public final SearchViewModel getViewModel() {
        SearchViewModel searchViewModel = this.viewModel;
        if (searchViewModel != null) {
            return searchViewModel;
        }
        j_2.i("viewModel");
        throw null;
    }

    public final boolean shouldShowFooter() {
        // There is never a footer under an empty list. Otherwise it shows only for NotLoadingState
        // and LoadingErrorState, and IdleState hides it.
        if (differ.getItemCount() == 0) {
            return false;
        }
        return j_2.a(this.paginationRefreshState, LoadStates.NotLoadingState.INSTANCE) || (this.paginationRefreshState instanceof LoadStates.LoadingErrorState);
    }
}
