package app.util.ui

import android.content.Context

/**
 * Keeps the app in the language the user chose: applied when the app starts and again whenever
 * the device configuration changes.
 */
object ConfigurationHelper {
    /**
     * Reapplies the saved language to this context each time it is called.
     */
    fun update(context: Context) {
        LanguageUtil.applySavedLanguage(context)
    }
}
