/*
 * Picks the app language and applies it to a context. applySavedLanguage uses the saved
 * language_flag when language_changed_flag is set, and otherwise maps the device's first locale to
 * fr or en. It always ends in saveLanguage, which stores the code and then calls setLocale.
 * setLocale changes the JVM default locale and updates the context's resources configuration,
 * including its layout direction. Each preference read throws through Intrinsics if the
 * application's sharedPreferences holder is null.
 */
package app.util.ui;

import app.navigation.PreferencesHolder;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.torlerex.TorlerexApplication;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageUtil {

    public static void applySavedLanguage(Context context) {
        String localeString;
        Intrinsics.checkNotNullParameter(context, "context");
        PreferencesHolder holder = TorlerexApplication.Companion.getInstance().sharedPreferences;
        String str = null;

        if(holder == null){
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        }

        // A language_flag that was never saved falls back to en here.
        if (holder.preferences.getBoolean("language_changed_flag", false)) {
            PreferencesHolder preferences = TorlerexApplication.Companion.getInstance().sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            } else {
                str = preferences.preferences.getString("language_flag", "en");
                Intrinsics.checkNotNull(str);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 24) {
                LocaleList locales = TorlerexApplication.Companion.getInstance().getResources().getConfiguration().getLocales();
                localeString = locales.get(0).toString();
                Intrinsics.checkNotNull(localeString);
            } else {
                String locale = TorlerexApplication.Companion.getInstance().getResources().getConfiguration().locale.toString();
                Intrinsics.checkNotNullExpressionValue(locale, "toString(...)");
                localeString = locale;
            }
            // Only an exact entry of FrenchLocales gives fr. For example, fr_FR yields fr, while
            // fr_LU or de_DE yield en.
            str = (FrenchLocales.FRENCH_LOCALES.contains(localeString)) ? "fr" : "en";
        }
        // Even a value just read from preferences is written back before it is applied.
        saveLanguage(context, str);

    }

    public static void saveLanguage(Context context, String selectedLanguage) {
        String str = "sharedPreferences";
        Intrinsics.checkNotNullParameter(context, "context");

        PreferencesHolder holder = TorlerexApplication.Companion.getInstance().sharedPreferences;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException(str);
            return;
        }

        // apply() queues the preference write in the background, so setLocale does not wait for
        // it.
        SharedPreferences.Editor editor = holder.preferences.edit();
        editor.putString("language_flag", selectedLanguage);
        editor.apply();
        // Both branches make the same setLocale call.
        if (Build.VERSION.SDK_INT >= 24) {
            setLocale(context, selectedLanguage);
        } else {
            setLocale(context, selectedLanguage);
        }
    }

    public static void setLocale(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");

        // The locale and the layout direction are set on the same configuration before
        // updateConfiguration, so text and direction change together.
        configuration.locale = locale;

        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
