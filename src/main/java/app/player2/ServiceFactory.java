/*
 * Dagger factory whose get builds one of two objects, chosen by which constructor made it. Mode 0
 * pulls an ApiService, a PreferencesHolder and a Database from its providers and builds a
 * LanguagePreferences. Mode 1 pulls a Context and a Moshi and builds a PreferencesHolder backed by
 * the "torlerex_file_flag" SharedPreferences file. Each get call builds a new instance in either
 * mode.
 */
package app.player2;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.api.ApiService;
import app.navigation.PreferencesHolder;

import com.torlerex.data.db.Database;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceFactory implements Factory {
    // 0 builds the language repository, 1 builds the shared preferences holder
    public final int factoryId;
    public final Provider firstProvider;
    public final Provider secondProvider;
    /**
     * Typed as Object because it is a Provider in one mode and the module in the other; the
     * cast in get must match the constructor used.
     */
    public final Object thirdProvider;

    /**
     * Sets mode 0; given three arguments typed Provider, Java picks this constructor over the
     * Object one, so the module constructor is chosen only when the first argument's static type
     * is not Provider.
     */
    public ServiceFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        this.factoryId = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        PreferencesHolder preferencesHolder;
        // Any factoryId other than 0 falls to the default branch, and only 0 and 1 are ever set.
        switch (this.factoryId) {
            case 0:
                ApiService apiClient = (ApiService) this.firstProvider.get();
                PreferencesHolder preferences = (PreferencesHolder) this.secondProvider.get();
                Database database = (Database) ((Provider) this.thirdProvider).get();
                Intrinsics.checkNotNullParameter(apiClient, "apiClient");
                Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
                Intrinsics.checkNotNullParameter(database, "database");
                return new LanguagePreferences(apiClient, preferences, database);
            default:
                Context context = (Context) this.firstProvider.get();
                Moshi moshi = (Moshi) this.secondProvider.get();
                // Throws NullPointerException when the module is null, acting as a null check on
                // it.
                this.thirdProvider.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(moshi, "moshi");
                preferencesHolder = new PreferencesHolder();
                SharedPreferences sharedPreferences = context.getSharedPreferences("torlerex_file_flag", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                preferencesHolder.preferences = sharedPreferences;
                return preferencesHolder;
        }
    }

    public ServiceFactory(Object appModule, Provider provider, Provider provider2) {
        this.factoryId = 1;
        this.thirdProvider = appModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }
}
