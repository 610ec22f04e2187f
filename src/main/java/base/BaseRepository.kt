package base

import app.data.api.ApiService
import app.navigation.PreferencesHolder
import com.torlerex.data.db.Database

/** What every repository reads from: the catalogue API, the app's preferences and the database. */
abstract class BaseRepository(
    @JvmField val api: ApiService,
    @JvmField val preferencesHolder: PreferencesHolder,
    @JvmField val database: Database
)
