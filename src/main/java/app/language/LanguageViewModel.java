package app.language;

import android.app.Application;

import androidx.lifecycle.u_2;

import app.base.ActionListener;

import collections.Utils;

import com.torlerex.data.model.ItemSearchRefine;

import core.AppRepository;
import core.DayActionListener;

import coroutines.CoroutineExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.ui.LanguageUtil;

import navigation.Navigation;

import repository.LanguageStore;

import runtime.Intrinsics;

/**
 * Offers two fixed entries with codes "fr" and "en", and tracks the chosen code in selectedLang.
 */
public final class LanguageViewModel extends ActionListener implements DayActionListener {
    public final LanguageStore userRepository;
    public final ArrayList<ItemSearchRefine> refineItems;
    public final u_2<List<ItemSearchRefine>> refinesState;
    public String selectedLang;

    public LanguageViewModel(Application application, AppRepository appRepository, LanguageStore userRepository) {
        super(application, appRepository);
        Intrinsics.e(application, "application");
        Intrinsics.e(appRepository, "schedulerProvider");
        Intrinsics.e(userRepository, "userRepository");
        this.userRepository = userRepository;
        String frenchTitle = this.appContext.getString(2131951791);
        Intrinsics.d(frenchTitle, "getString(...)");
        ItemSearchRefine french = new ItemSearchRefine(frenchTitle, "fr", false, false, false, false, null);
        String englishTitle = this.appContext.getString(2131951790);
        Intrinsics.d(englishTitle, "getString(...)");
        this.refineItems = Utils.arrayListOf(new ItemSearchRefine[]{french, new ItemSearchRefine(englishTitle, "en", false, false, false, false, null)});
        // Seeded with the same list object that selectRefine edits in place.
        this.refinesState = new u_2<>(this.refineItems);
        // Stays empty until selectRefine matches one of the entries.
        this.selectedLang = "";
        CoroutineExtensionsKt.launch(this.scope, null, null, new CheckInitLanguage(this, null), 3);
    }

    @Override
    public void onAction(Object obj) {
        ItemSearchRefine itemSearchRefine = (ItemSearchRefine) obj;
        Intrinsics.e(itemSearchRefine, "t");
        // Tapping the language that is already selected does nothing.
        if (!Intrinsics.a(this.selectedLang, itemSearchRefine.secondTitle)) {
            // The selection is updated first, so selectedLang holds the new code before the screen
            // is left.
            selectRefine(itemSearchRefine.secondTitle);
            // Any code other than "fr" is applied as "en".
            String str = !Intrinsics.a(itemSearchRefine.secondTitle, "fr") ? "en" : "fr";
            CoroutineExtensionsKt.launch(this.scope, null, null, new SetLanguageIsChanged(this, null), 3);
            LanguageUtil.applyLanguage(this.appContext, str);
            navigateTo(Navigation.PreviousNavigation.INSTANCE);
        }
    }

    // Marks the entry with the given language code as the only selected one and publishes the list.
    public final void selectRefine(String lang) {
        ArrayList<ItemSearchRefine> items = this.refineItems;
        Iterator<ItemSearchRefine> iterator = items.iterator();
        // The loop keeps the last matching entry. index stays -1 when lang matches none.
        int index = -1;
        while (iterator.hasNext()) {
            ItemSearchRefine refine = iterator.next();
            if (Intrinsics.a(refine.secondTitle, lang)) {
                index = items.indexOf(refine);
            }
        }
        // An unknown code leaves every flag, the published list and selectedLang unchanged.
        if (index >= 0) {
            // All flags are cleared first so that exactly one entry ends up selected.
            for (ItemSearchRefine refine : items) {
                refine.highlighted = false;
                refine.selected = false;
                refine.checked = false;
            }
            items.get(index).selected = true;
            items.get(index).checked = true;
            items.get(index).highlighted = true;
            this.refinesState.k(items);
            this.selectedLang = items.get(index).secondTitle;
        }
    }
}
