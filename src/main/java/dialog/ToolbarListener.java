/*
 * Full-height bottom sheet that lists refine categories and lets the user pick one of them. The
 * constructor binds the title, the items and the sheet itself as callback into a data-binding
 * layout, routes the adapter's clicks back to onDocumentClicked and opens the sheet expanded. Each
 * click passes the item to the FavActionDispatcher, marks only that item selected in the shared
 * categories list and reloads the adapter from that list. The sheet can't be cancelled by the
 * user; onCancelClicked dismisses it, and the DismissListener of kind 1 then calls
 * selectionCallback.onDismissed unless ignoreDismiss is set.
 */
package dialog;

import app.common.DayActionListener;
import app.core.RefineListener;

import app.util.ui.ExtensionsKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchResultsAdapter;
import app.search.ViewCallback;
import app.ui.binding.ScrollListBinding;

import com.torlerex.data.model.ItemSearchRefine;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import favorites.FavActionDispatcher;

import java.util.ArrayList;

public final class ToolbarListener extends BottomSheetDialog implements RefineListener, DayActionListener {
    public final SearchResultsAdapter adapter;
    /**
     * Holds the caller's list itself, not a copy, so the selection flags set in onDocumentClicked
     * are visible to whoever passed it in.
     */
    public final ArrayList categories;
    /**
     * Read and reset by DismissListener; set it before dismissing to skip selectionCallback for
     * that one dismissal.
     */
    public boolean ignoreDismiss;
    public final FavActionDispatcher itemClickAction;
    public final ViewCallback selectionCallback;

    public ToolbarListener(FragmentActivity activity, String title, ArrayList categoriesItemList, ViewCallback viewCallback, FavActionDispatcher onItemClickedAction) {
        super(activity, 0);
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(new int[]{2130968904});
        // BottomSheetDialog's own constructor keeps this flag (edge-to-edge) in its private field.
        this.categories = categoriesItemList;
        this.selectionCallback = viewCallback;
        this.itemClickAction = onItemClickedAction;
        ScrollListBinding scrollListBinding = (ScrollListBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), 2131558438, null, false, null);
        this.adapter = new SearchResultsAdapter();
        // Back presses and outside taps don't close the sheet, so onCancelClicked is the only way
        // the user can leave it.
        setCancelable(false);
        // The adapter reports item clicks back to onDocumentClicked.
        this.adapter.listener = this;
        scrollListBinding.setTitle(title);
        scrollListBinding.setCallback(this);
        scrollListBinding.setItems(categoriesItemList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, 1, false);
        RecyclerView recyclerView = scrollListBinding.recyclerView;
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(this.adapter);
        // Kind 1 selects the ToolbarListener branch of DismissListener; any value other than 0
        // does.
        setOnDismissListener(new DismissListener(this, 1));
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(-1);
        }
        scrollListBinding.executePendingBindings();
        setContentView(scrollListBinding.getRoot());
        // getBehavior() builds the sheet's container and behavior on first use.
        getBehavior().setState(3);
        // The peek height is the whole screen height, so the collapsed state is not a partial
        // view.
        getBehavior().setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        NestedScrollView nestedScrollView = scrollListBinding.scrollView;
        // The scroll area is sized to the screen height minus a dimension resource, which leaves
        // that much room for the rest of the sheet.
        nestedScrollView.getLayoutParams().height = Resources.getSystem().getDisplayMetrics().heightPixels - ((int) getContext().getResources().getDimension(2131165465));
        nestedScrollView.requestLayout();
    }

    @Override // listeners.DayActionListener
    public final void onSaveClicked() {
        ExtensionsKt.logSimpleName(this);
    }

    @Override // listeners.DayActionListener
    public final void onQueryChanged(String str) {
        ExtensionsKt.logSimpleName(this);
    }

    @Override // listeners.DayActionListener
    public final void onTextSubmitted(String str) {
        ExtensionsKt.logSimpleName(this);
    }

    @Override // listeners.DayActionListener
    public final void onRetryClicked() {
        ExtensionsKt.logSimpleName(this);
    }

    @Override // listeners.RefineListener
    public final void onDocumentClicked(Object obj) {
        ItemSearchRefine refine = (ItemSearchRefine) obj;
        // The dispatcher receives the item before its selection flags are changed below.
        this.itemClickAction.dispatch(refine);
        ArrayList arrayList = this.categories;
        // This relies on equals. If the clicked item is not in categories, indexOf gives -1 and
        // the get calls below throw.
        int index = arrayList.indexOf(refine);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        // Every category is cleared first, so exactly one item ends up selected. For example, with
        // three categories, clicking the second leaves only index 1 selectable, selected and
        // showing its end icon.
        for (ItemSearchRefine itemSearchRefine : (ArrayList<ItemSearchRefine>) arrayList) {
            itemSearchRefine.isSelectable = false;
            itemSearchRefine.isSelected = false;
            itemSearchRefine.hasEndIcon = false;
            arrayList2.add(Unit.INSTANCE);
        }
        ((ItemSearchRefine) arrayList.get(index)).isSelectable = true;
        ((ItemSearchRefine) arrayList.get(index)).isSelected = true;
        ((ItemSearchRefine) arrayList.get(index)).hasEndIcon = true;
        SearchResultsAdapter searchResultsAdapter = this.adapter;
        ArrayList arrayList3 = searchResultsAdapter.items;
        // The adapter's list is refilled with the same objects that were just updated, and then
        // redrawn.
        arrayList3.clear();
        arrayList3.addAll(arrayList);
        searchResultsAdapter.refresh();
    }

    @Override // listeners.DayActionListener
    public final void onDoneClicked() {
        ExtensionsKt.logSimpleName(this);
    }

    // The sheet's toolbar label closes it; the dismiss listener then hands back the category left
    // selected. The other toolbar callbacks only log.
    @Override
    public final void onCancelClicked() {
        ExtensionsKt.logSimpleName(this);
        dismiss();
    }
}
