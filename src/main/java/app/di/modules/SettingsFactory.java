package app.di.modules;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

/**
 * Builds the app's Moshi; the models' JSON adapters are found through their @JsonClass.
 */
public final class SettingsFactory implements Factory<Moshi> {
    @Override
    public final Moshi get() {
        // No adapters are added here, and every get() builds a fresh Moshi.
        return new Moshi.Builder().build();
    }
}
