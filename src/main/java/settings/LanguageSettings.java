package settings;

import kotlin.Unit;

/**
 * The interface language kept in the app's preferences.
 */
public interface LanguageSettings {
    String getLanguageFlag();

    /**
     * Returns kotlin.Unit rather than void, so Java implementations must return Unit.INSTANCE.
     */
    Unit markLanguageChanged();
}
