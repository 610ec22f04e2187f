/*
 * Reads and writes one boolean under a fixed key in the owner's SharedPreferences, and keeps an
 * in-memory copy.
 */
package app.analytics;

import android.content.SharedPreferences;

public final class BooleanPreference {
    public final String key;
    public final DocumentItemBindingBase owner;
    public final boolean defaultValue;
    public boolean cachedValue;
    public boolean valueLoaded;

    public BooleanPreference(DocumentItemBindingBase owner, String key, boolean defaultValue) {
        this.owner = owner;
        v3.g_2.d(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor edit = this.owner.getPreferences().edit();
        edit.putBoolean(this.key, value);
        edit.apply();
        this.cachedValue = value;
    }

    public final boolean getValue() {
        // Only the first call reads storage, using defaultValue if the key is absent. Later calls
        // return the cached value.
        if (!this.valueLoaded) {
            this.valueLoaded = true;
            this.cachedValue = this.owner.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }
}
