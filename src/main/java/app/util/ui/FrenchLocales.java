/*
 * Holds the locale strings that LanguageUtil maps to French. A match must be exact, such as fr_FR.
 */
package app.util.ui;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class FrenchLocales {
    public static final List<String> FRENCH_LOCALES;

    static {
        List localesStringsList = CollectionsKt.listOf(new String[]{"fr", "fr_FR", "fr_BE", "fr_CA", "fr_CH"});
        FRENCH_LOCALES = localesStringsList;
    }
}
