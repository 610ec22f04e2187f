/*
 * Maps a requested view-model class to a provider: an exact key match wins, otherwise the first
 * registered class that is a subtype of the requested one is used, and a class with neither throws
 * IllegalArgumentException.
 */
package app.navigation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates a screen's view models from the providers its injector registers, keyed by view-model
 * class.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<? extends Class<?>, ? extends Provider> creators;

    public ViewModelFactory(Map<? extends Class<?>, ? extends Provider> creators) {
        this.creators = creators;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider creator = creators.get(modelClass);
        if (creator == null) {
            // Example: asking for ViewModel.class finds no exact key, so the first entry the map
            // yields is used, since every registered view-model class is assignable to ViewModel.
            for (Map.Entry<? extends Class<?>, ? extends Provider> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        return (T) creator.get();
    }
}
