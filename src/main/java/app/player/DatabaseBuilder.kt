package app.player

import android.content.Context
import androidx.room.Room
import com.bumptech.glide.RequestManager
import com.torlerex.data.db.Database
import dagger.internal.Factory
import javax.inject.Provider
import ui.search.document.SearchResultsAdapter

/**
 * Factory that builds one of three objects chosen by id: 0 and 1 wrap the provided RequestManager
 * in a list adapter, and any other id treats the provided value as a Context and builds the Room
 * database.
 */
class DatabaseBuilder(marker: Any?, val provider: Provider<*>, val id: Int) :
    Factory<Any> {
    override fun get(): Any {
        return when (id) {
            0 -> {
                val requestManager_ = provider.get() as RequestManager
                PlayerImageAdapter(requestManager_)
            }
            1 -> {
                val requestManager_ = provider.get() as RequestManager
                SearchResultsAdapter(requestManager_)
            }
            else -> {
                val context = provider.get() as Context
                // Write-ahead logging unless the device is low on RAM; no migrations, no callbacks.
                Room.databaseBuilder(context, Database::class.java, "torlerex").build()
            }
        }
    }
}
