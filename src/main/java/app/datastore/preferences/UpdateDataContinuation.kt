package app.datastore.preferences

/**
 * Applies [transform] to [data] and freezes the result before returning it.
 *
 * The result of [transform] must be a [MutablePreferences].
 */
internal suspend fun updateData(
  data: Preferences,
  transform: suspend (t: Preferences) -> Preferences
): Preferences {
  // The cast throws ClassCastException if transform returns any other Preferences type; freezing
  // blocks later edits to the returned instance.
  return (transform(data) as MutablePreferences).apply { freeze() }
}
