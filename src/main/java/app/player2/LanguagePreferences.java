/*
 * Repository that reads the stored language flag and records that the language was changed, both
 * through the SharedPreferences held by its PreferencesHolder.
 */
package app.player2;

import android.content.SharedPreferences;

import base.BaseRepository;
import app.data.api.ApiService;
import app.navigation.PreferencesHolder;
import settings.LanguageSettings;

import com.torlerex.data.db.Database;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LanguagePreferences extends BaseRepository implements LanguageSettings {
    public LanguagePreferences(ApiService apiClient, PreferencesHolder preferences, Database database) {
        super(apiClient, preferences, database);
    }

    @Override
    public final String getLanguageFlag() {
        String string = ((PreferencesHolder) this.preferencesHolder).preferences.getString("language_flag", "en");
        // Turns a null into an exception so callers always get a non-null String; "en" comes back
        // only when no flag is stored.
        Intrinsics.checkNotNull(string);
        return string;
    }

    @Override
    public final Unit markLanguageChanged() {
        SharedPreferences.Editor editor = ((PreferencesHolder) this.preferencesHolder).preferences.edit();
        editor.putBoolean("language_changed_flag", true);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting a write failure.
        editor.apply();
        return Unit.INSTANCE;
    }
}
