/*
 * Holds the search-refine choices for the category screen and tracks which one is selected. The
 * constructor builds four fixed ItemSearchRefine entries for ALL, CREATOR_CONTRIBUTOR, TITLE and
 * NOTICE, then selects the passed category. selectCategory rewrites the flags so one entry is
 * selected and posts the list to refinesData. Clicking an entry selects it and navigates with the
 * new category, while the save, cancel, done and text callbacks only log the class name.
 */
package app.di.providers;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.ActionListener;
import com.torlerex.data.model.refine.RefineParams;
import app.common.AppRepository;
import app.common.DayActionListener;
import app.core.RefineListener;
import app.navigation.NavigationEvent;

import com.torlerex.data.model.ItemSearchRefine;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.util.ui.ExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CategoryFilterViewModel extends ActionListener implements RefineListener, DayActionListener {
    /**
     * Starts as the constructor argument and is then overwritten by selectCategory with the entry
     * it marks selected.
     */
    public RefineParams category;
    /**
     * Receives the same refines list instance on every selection, not a copy.
     */
    public final MutableLiveData<List<ItemSearchRefine>> refinesData;
    public final ArrayList<ItemSearchRefine> refines;

    public CategoryFilterViewModel(Application application, AppRepository schedulerProvider, RefineParams category) {
        super(application, schedulerProvider);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
        this.refinesData = new MutableLiveData<>();
        String string = this.context.getString(2131951908);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        RefineParams all = RefineParams.ALL;
        // The ALL entry is built with more flags set than the others, but the selectCategory call
        // at the end of the constructor rewrites every entry's flags anyway.
        ItemSearchRefine itemSearchRefine = new ItemSearchRefine(string, "", false, true, true, true, all);
        String string2 = this.context.getString(2131951909);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        RefineParams creatorContributor = RefineParams.CREATOR_CONTRIBUTOR;
        String string3 = this.context.getString(2131951910);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        RefineParams title = RefineParams.TITLE;
        String string4 = this.context.getString(2131951911);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        RefineParams notice = RefineParams.NOTICE;
        this.refines = CollectionsKt.arrayListOf(new ItemSearchRefine[]{itemSearchRefine, new ItemSearchRefine(string2, "", false, false, false, false, creatorContributor), new ItemSearchRefine(string3, "", false, false, false, false, title), new ItemSearchRefine(string4, "", false, false, false, false, notice)});
        // Must come after refines and refinesData are assigned, since it reads the one and
        // publishes to the other.
        selectCategory(category);
    }

    @Override
    public void onRetryClicked() {
        // Retry closes the screen through AudioCloseNavigation.
        navigate(NavigationEvent.AudioCloseNavigation.INSTANCE);
    }

    @Override
    public void onDocumentClicked(Object obj) {
        ItemSearchRefine itemSearchRefine = (ItemSearchRefine) obj;
        Intrinsics.checkNotNullParameter(itemSearchRefine, "t");
        RefineParams item = itemSearchRefine.item;
        // An entry without a RefineParams fails here before any flag changes.
        Intrinsics.checkNotNull(item);
        selectCategory(item);
        // Runs after selectCategory, so the event carries the newly chosen category, not the
        // previous one.
        navigate(new NavigationEvent.CategoryToRefineActivityNavigation(this.category));
    }

    @Override
    public void onSaveClicked() {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public void onCancelClicked() {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public void onDoneClicked() {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public void onTextSubmitted(String str) {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public void onQueryChanged(String str) {
        ExtensionsKt.logSimpleName(this);
    }

    // Marks the refine of the given category as selected and publishes the list.
    public final void selectCategory(RefineParams refineParams) {
        ArrayList<ItemSearchRefine> arrayList = this.refines;
        // Keeps the last matching entry. With no match, index stays 0 and the ALL entry is
        // selected. For example, passing TITLE gives index 2.
        Iterator<ItemSearchRefine> iterator = arrayList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            ItemSearchRefine next = iterator.next();
            if (next.item == refineParams) {
                index = arrayList.indexOf(next);
            }
        }
        // index starts at 0 and only takes positions of found entries, so this block runs on every
        // call.
        if (index >= 0) {
            Iterator<ItemSearchRefine> refineIterator = arrayList.iterator();
            // Clearing every entry first leaves exactly one entry flagged after the three writes
            // below.
            while (refineIterator.hasNext()) {
                ItemSearchRefine itemSearchRefine = refineIterator.next();
                itemSearchRefine.hasEndIcon = false;
                itemSearchRefine.isSelectable = false;
                itemSearchRefine.isSelected = false;
            }
            arrayList.get(index).isSelectable = true;
            arrayList.get(index).isSelected = true;
            arrayList.get(index).hasEndIcon = true;
            // LiveData.setValue must be called on the main thread, and observers get the mutated
            // list at once.
            this.refinesData.setValue(arrayList);
            RefineParams selected = arrayList.get(index).item;
            Intrinsics.checkNotNull(selected);
            // Taken from the chosen entry, so an argument with no matching entry leaves category
            // as ALL.
            this.category = selected;
        }
    }
}
