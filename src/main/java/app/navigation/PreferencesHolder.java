/*
 * Holds one mutable SharedPreferences reference, null until assigned.
 */
package app.navigation;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public SharedPreferences preferences;
}
