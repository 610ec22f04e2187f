package app.ui.type;

import android.app.Application;

import app.common.AppRepository;

import com.torlerex.data.model.refine.RefineInfoTypeItem;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Builds the type picker's view model from the Application, the scheduler, the items the screen
 * was opened with and the code it answers with.
 */
public final class TypeViewModelFactory implements Factory<TypeViewModel> {
    public final Provider applicationHolder;
    public final Provider schedulerProvider;
    public final Provider<ArrayList<RefineInfoTypeItem>> itemsProvider;
    public final Provider<Integer> codeProvider;

    public TypeViewModelFactory(Provider applicationHolder, Provider schedulerProvider,
            Provider<ArrayList<RefineInfoTypeItem>> itemsProvider, Provider<Integer> codeProvider) {
        this.applicationHolder = applicationHolder;
        this.schedulerProvider = schedulerProvider;
        this.itemsProvider = itemsProvider;
        this.codeProvider = codeProvider;
    }

    @Override
    public TypeViewModel get() {
        return new TypeViewModel((Application) applicationHolder.get(), (AppRepository) schedulerProvider.get(),
                itemsProvider.get(), codeProvider.get());
    }
}
