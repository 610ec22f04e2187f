package app.ui.type;

import android.app.Application;

import app.common.AppRepository;

import com.torlerex.data.model.refine.RefineInfoTypeItem;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.ArrayList;

import javax.inject.Provider;

import periodic.days.SwitchingProvider;

/**
 * Builds a TypeViewModel from the application, the scheduler and the list and result code the
 * TypeActivity was started with; each get() builds a new one.
 */
public final class TypeViewModelFactory implements Factory {
    /**
     * The fields are typed, but get() still casts the scheduler; a wrong type fails only then.
     */
    public final InstanceFactory app;
    public final SwitchingProvider schedulerProvider;
    public final Provider<ArrayList<RefineInfoTypeItem>> itemsProvider;
    public final Provider<Integer> codeProvider;

    public TypeViewModelFactory(InstanceFactory app, SwitchingProvider schedulerProvider, Provider itemsProvider, Provider codeProvider) {
        this.app = app;
        this.schedulerProvider = schedulerProvider;
        this.itemsProvider = itemsProvider;
        this.codeProvider = codeProvider;
    }

    @Override
    public Object get() {
        // The code is unboxed from Integer, so a null code throws NullPointerException. A new view
        // model is built on each call.
        return new TypeViewModel((Application) app.get(), (AppRepository) schedulerProvider.get(),
                itemsProvider.get(), codeProvider.get());
    }
}
