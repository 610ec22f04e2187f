/*
 * Reacts to a new display mode for the linked-document list. It stores the mode on the fragment's
 * adapter, replaces the RecyclerView's layout manager with a list or a grid, attaches the adapter
 * again and scrolls back to the item that was first fully visible. The fragment's adapter must be
 * initialised before this runs, or an uninitialised-property exception is thrown.
 */
package app.search.linked;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ui.TextUtil;
import ui.search.document.SearchResultsAdapter;

import com.torlerex.R;
import com.torlerex.global.enumeration.TypeOfShowingDocument;
import com.torlerex.ui.home.search.linked.LinkedDocumentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LayoutModeObserver extends Lambda implements Function1 {
    public final LinkedDocumentFragment $this_apply;

    public LayoutModeObserver(LinkedDocumentFragment linkedDocumentFragment) {
        super(1);
        this.$this_apply = linkedDocumentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        TypeOfShowingDocument typeOfShowingDocument = (TypeOfShowingDocument) obj;
        LinkedDocumentFragment linkedDocumentFragment = this.$this_apply;
        SearchResultsAdapter linkedDocumentAdapter = linkedDocumentFragment.linkedDocumentsListAdapter;
        if (linkedDocumentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("linkedDocumentsListAdapter");
            throw null;
        }
        Intrinsics.checkNotNull(typeOfShowingDocument);
        // Stored before the layout manager is swapped and the adapter is set again below.
        linkedDocumentAdapter.typeOfShowingDocument = typeOfShowingDocument;
        // Stays -1 when there is no LinearLayoutManager or no item is fully visible, and then no
        // scroll position is restored.
        int firstVisiblePosition = -1;
        RecyclerView.LayoutManager layoutManager2 = linkedDocumentFragment.getBinding().recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        // GridLayoutManager extends LinearLayoutManager, so the position is captured in both list
        // and grid mode.
        if (layoutManager2 instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager2;
        }
        if (linearLayoutManager != null) {
            int childCount = linearLayoutManager.getChildCount();
            // Read from the old layout manager before it is replaced, because the new one has not
            // laid out any children yet.
            firstVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        }
        if (typeOfShowingDocument == TypeOfShowingDocument.LIST) {
            linkedDocumentFragment.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(linkedDocumentFragment.requireContext()));
        } else if (linkedDocumentFragment.getResources().getBoolean(R.bool.isTablet)) {
            linkedDocumentFragment.getBinding().recyclerView.setLayoutManager(new GridLayoutManager(linkedDocumentFragment.requireContext(), 2));
        } else {
            linkedDocumentFragment.getBinding().recyclerView.setLayoutManager(new GridLayoutManager(linkedDocumentFragment.requireContext(), TextUtil.computeColumnCount(linkedDocumentFragment.requireContext(), R.dimen.grid_cell_width_provider)));
        }
        RecyclerView recyclerView = linkedDocumentFragment.getBinding().recyclerView;
        SearchResultsAdapter linkedDocumentAdapter2 = linkedDocumentFragment.linkedDocumentsListAdapter;
        if (linkedDocumentAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("linkedDocumentsListAdapter");
            throw null;
        }
        // The adapter is set again after the layout manager swap, so its items are laid out in the
        // new arrangement.
        recyclerView.setAdapter(linkedDocumentAdapter2);
        // For example, if item 12 was first fully visible in list mode, the new grid opens
        // scrolled to item 12.
        if (firstVisiblePosition >= 0) {
            linkedDocumentFragment.getBinding().recyclerView.scrollToPosition(firstVisiblePosition);
        }
        return Unit.INSTANCE;
    }
}
