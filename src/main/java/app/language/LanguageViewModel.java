/*
 * Backs a language picker with two fixed entries, French ("fr") and English ("en"), whose display
 * titles come from string resources. The list is published through refinesState. A click on an
 * entry calls selectRefine to move the selection marks, launches a coroutine, stores the chosen
 * code with LanguageUtil and navigates back. selectedLang starts empty and is changed only by
 * selectRefine, which lets onDocumentClicked ignore clicks on the entry already chosen. The
 * constructor also launches a CheckInitLanguage coroutine on the inherited scope.
 */
package app.language;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.ActionListener;

import kotlin.collections.CollectionsKt;

import com.torlerex.data.model.ItemSearchRefine;

import app.common.AppRepository;
import app.common.DayActionListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.ui.LanguageUtil;

import app.navigation.NavigationEvent;

import settings.LanguageSettings;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageViewModel extends ActionListener implements DayActionListener {
    public final LanguageSettings userRepository;
    public final ArrayList<ItemSearchRefine> refineItems;
    public final MutableLiveData<List<ItemSearchRefine>> refinesState;
    /**
     * Language code of the entry currently marked; stays empty until selectRefine finds a matching
     * entry.
     */
    public String selectedLang;

    public LanguageViewModel(Application application, AppRepository appRepository, LanguageSettings userRepository) {
        super(application, appRepository);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(appRepository, "schedulerProvider");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        String frenchTitle = this.appContext.getString(2131951791);
        Intrinsics.checkNotNullExpressionValue(frenchTitle, "getString(...)");
        ItemSearchRefine french = new ItemSearchRefine(frenchTitle, "fr", false, false, false, false, null);
        String englishTitle = this.appContext.getString(2131951790);
        Intrinsics.checkNotNullExpressionValue(englishTitle, "getString(...)");
        // Order is French then English, so index 0 holds "fr" and index 1 holds "en".
        this.refineItems = CollectionsKt.arrayListOf(new ItemSearchRefine[]{french, new ItemSearchRefine(englishTitle, "en", false, false, false, false, null)});
        this.refinesState = new MutableLiveData<>(this.refineItems);
        this.selectedLang = "";
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckInitLanguage(this)::invoke);
    }

    @Override
    public void onDocumentClicked(Object obj) {
        ItemSearchRefine itemSearchRefine = (ItemSearchRefine) obj;
        Intrinsics.checkNotNullParameter(itemSearchRefine, "t");
        if (!Intrinsics.areEqual(this.selectedLang, itemSearchRefine.getSecondTitle())) {
            selectRefine(itemSearchRefine.secondTitle);
            String str = !Intrinsics.areEqual(itemSearchRefine.getSecondTitle(), "fr") ? "en" : "fr";
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetLanguageIsChanged(this)::invoke);
            LanguageUtil.saveLanguage(this.appContext, str);
            navigate(NavigationEvent.PreviousNavigation.INSTANCE);
        }
    }

    // Marks the entry with the given language code as the only selected one and publishes the list.
    public final void selectRefine(String lang) {
        ArrayList<ItemSearchRefine> items = this.refineItems;
        Iterator<ItemSearchRefine> iterator = items.iterator();
        // Ends as the index of the last entry whose code equals lang, or -1 when none does; for
        // lang "en" it becomes 1.
        int index = -1;
        while (iterator.hasNext()) {
            ItemSearchRefine refine = iterator.next();
            if (Intrinsics.areEqual(refine.getSecondTitle(), lang)) {
                index = items.indexOf(refine);
            }
        }
        // An unknown code such as "de" leaves every flag, the published value and selectedLang
        // unchanged.
        if (index >= 0) {
            // Clears the end icon, selected and selectable flags on all entries first, so only the
            // matched entry carries them afterwards.
            for (ItemSearchRefine refine : items) {
                refine.setHasEndIcon(false);
                refine.setSelected(false);
                refine.setSelectable(false);
            }
            items.get(index).setSelected(true);
            items.get(index).setSelectable(true);
            items.get(index).setHasEndIcon(true);
            // Publishes the same ArrayList instance that was changed in place; LiveData's setValue
            // must be called on the main thread.
            this.refinesState.setValue(items);
            this.selectedLang = items.get(index).secondTitle;
        }
    }
}
