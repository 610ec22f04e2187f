package app.datastore.preferences

/**
 * Edits a collection of preferences.
 *
 * The entries of [current] are copied into a new, unfrozen [MutablePreferences] instance, which is
 * then modified by [block].
 *
 * @param current The current collection of preferences.
 *
 * @return The new [MutablePreferences] instance with the applied edits.
 */
internal suspend fun editPreferences(
  current: Preferences, block: suspend MutablePreferences.() -> Unit
): Preferences {
  // The map is copied, so edits made by block never reach current; the false flag leaves the copy
  // unfrozen while block runs.
  return MutablePreferences(current.asMap().toMutableMap(), false).apply { block() }
}
