/*
 * Switches the search results list between a single-column layout and a grid when the display type
 * changes, and tries to keep the reader near the same place. invoke receives the new display type
 * and stores it on the fragment's adapter. It then replaces the RecyclerView's layout manager and
 * attaches the adapter again. Finally it either restores a layout state saved in the fragment's
 * view model or scrolls to the position it captured before the swap. The fragment's adapter must
 * already be set, or invoke throws an uninitialized property exception.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlerex.global.enumeration.TypeOfShowingDocument;
import com.torlerex.ui.home.search.SearchFragment;

import app.ui.binding.ProgressButtonsBinding;
import ui.search.document.SearchResultsAdapter;
import app.util.ui.TextUtil;

public final class DocumentLayoutUpdater extends Lambda implements Function1 {
    /**
     * The fragment whose binding, adapter, resources and view model are read and changed on every
     * call.
     */
    public final SearchFragment fragment;

    public DocumentLayoutUpdater(SearchFragment searchFragment) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.fragment = searchFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        TypeOfShowingDocument typeOfShowingDocument = (TypeOfShowingDocument) obj;
        SearchFragment searchFragment = this.fragment;
        SearchResultsAdapter documentsListAdapter = searchFragment.documentsListAdapter;
        // The adapter is checked before anything else, so a missing adapter throws before the list
        // layout is touched.
        if (documentsListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("documentsListAdapter");
            throw null;
        }
        Intrinsics.checkNotNull(typeOfShowingDocument);
        // The type is stored before the swap, so it is already on the adapter when setAdapter
        // below makes the list bind its rows again.
        documentsListAdapter.typeOfShowingDocument = typeOfShowingDocument;
        RecyclerView.LayoutManager layoutManager = searchFragment.getBinding().firstList.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        // GridLayoutManager extends LinearLayoutManager, so both list and grid managers pass this
        // check. Any other manager leaves the captured position at -1.
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        // Remember the first completely visible position to restore it after the switch
        int i = -1;
        if (linearLayoutManager != null) {
            // The fully visible position is turned into a view and then back into a position. If
            // no item is fully visible, or that item has no attached view, the lookup gives null
            // and i stays -1.
            View findOneVisibleChild = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
            if (findOneVisibleChild != null) {
                i = linearLayoutManager.getPosition(findOneVisibleChild);
            }
        }
        // LIST gets a single column. Any other type gets a grid whose column count comes from a
        // boolean resource or, when that resource is false, from TextUtil.computeColumnCount with
        // a dimension resource.
        if (typeOfShowingDocument == TypeOfShowingDocument.LIST) {
            ProgressButtonsBinding binding = searchFragment.getBinding();
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(searchFragment.requireContext());
            binding.firstList.setLayoutManager(linearLayoutManager2);
        } else if (searchFragment.getResources().getBoolean(2131034115)) {
            ProgressButtonsBinding binding2 = searchFragment.getBinding();
            // A fixed two columns when the boolean resource is true.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(searchFragment.requireContext(), 2);
            binding2.firstList.setLayoutManager(gridLayoutManager);
        } else {
            ProgressButtonsBinding binding3 = searchFragment.getBinding();
            GridLayoutManager gridLayoutManager2 = new GridLayoutManager(searchFragment.requireContext(), TextUtil.computeColumnCount(searchFragment.requireContext(), 2131165798));
            binding3.firstList.setLayoutManager(gridLayoutManager2);
        }
        ProgressButtonsBinding binding4 = searchFragment.getBinding();
        SearchResultsAdapter documentsListAdapter2 = searchFragment.documentsListAdapter;
        if (documentsListAdapter2 != null) {
            // Setting the adapter after the new manager is in place makes the list lay out its
            // rows again under that manager.
            binding4.firstList.setAdapter(documentsListAdapter2);
            // A saved state takes precedence over the captured position. With i = 4 and no saved
            // state, the list scrolls to 4. When there is a saved state, or when i is -1, the
            // saved state is restored if present and no scroll happens.
            if (i < 0 || searchFragment.getViewModel().savedListState != null) {
                Parcelable parcelable = searchFragment.getViewModel().savedListState;
                if (parcelable != null) {
                    RecyclerView.LayoutManager layoutManager2 = searchFragment.getBinding().firstList.getLayoutManager();
                    if (layoutManager2 != null) {
                        layoutManager2.onRestoreInstanceState(parcelable);
                    }
                    // Cleared after use so that it applies once and later switches fall back to
                    // the captured position.
                    searchFragment.getViewModel().savedListState = null;
                }
            } else {
                searchFragment.getBinding().firstList.scrollToPosition(i);
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("documentsListAdapter");
        throw null;
    }
}
