/*
 * Builds, by integer id, either an image adapter or the app's Room database for a
 * dependency-injection factory. Ids 0 and 1 cast the provider's value to a RequestManager. Any
 * other id casts it to a Context and goes through the same steps Room's builder takes: assemble a
 * DatabaseConfiguration, load the generated implementation class by reflection, init it, and then
 * check auto migration specs and type converters against the configuration. Nothing is cached, so
 * each get() call builds a fresh object, including a new database instance.
 */
package app.player

import android.app.ActivityManager
import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.bumptech.glide.RequestManager
import com.torlerex.data.db.Database
import dagger.internal.Factory
import java.util.BitSet
import javax.inject.Provider
import ui.search.document.SearchResultsAdapter

/**
 * Factory that builds one of three objects chosen by id: 0 and 1 wrap the provided RequestManager
 * in a list adapter, and any other id treats the provided value as a Context and builds the Room
 * database.
 */
class DatabaseBuilder<T>(marker: Any?, val provider: Provider<*>, val id: Int) :
    Factory<T> {
    // The Java components create it raw, so each provider field takes the type its id builds.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    /**
     * If the provider's value has the wrong type for the id, the cast throws ClassCastException
     * before any object is built.
     */
    private fun build(): Any {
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
                if ("torlerex".isBlank()) {
                    throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                }
                // The callback, type converter and auto migration spec lists start empty, and so
                // does the migration container. The only additions made here are the auto
                // migrations registered in the loop further down.
                val mutableListOf = mutableListOf<RoomDatabase.Callback>()
                val mutableListOf2 = mutableListOf<Any>()
                val mutableListOf3 = mutableListOf<AutoMigrationSpec>()
                val migrationContainer = RoomDatabase.MigrationContainer()
                val mutableSetOf = mutableSetOf<Int>()
                // Queries and transactions both run on the shared IO executor, as Room's builder
                // does when none is given.
                val ioExecutor = ArchTaskExecutor.getIOThreadExecutor()
                // Journal mode is WAL unless ActivityManager reports a low-RAM device. When the
                // service is missing or not an ActivityManager, the safe call yields null rather
                // than false, so TRUNCATE is chosen.
                val databaseConfiguration = DatabaseConfiguration(
                    context,
                    "torlerex",
                    FrameworkSQLiteOpenHelperFactory(),
                    migrationContainer,
                    mutableListOf,
                    false,
                    if ((context.getSystemService("activity") as? ActivityManager)?.isLowRamDevice == false
                    ) RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING
                    else RoomDatabase.JournalMode.TRUNCATE,
                    ioExecutor,
                    ioExecutor,
                    null,
                    true,
                    false,
                    mutableSetOf,
                    null,
                    null,
                    null,
                    null,
                    mutableListOf2,
                    mutableListOf3
                )
                // The !! operators throw NullPointerException when the class has no package object
                // or no canonical name.
                val pkg = Database::class.java.`package`!!
                val pkgName = pkg.name
                val subclassName = Database::class.java.canonicalName!!

                // The generated class name is the canonical name relative to the package. For
                // com.torlerex.data.db.Database this gives "Database", and nested classes such as
                // Outer.Inner become "Outer_Inner_Impl".
                val fullName = if (pkgName.isNotEmpty()) {
                    subclassName.substring(pkgName.length + 1)
                } else {
                    subclassName
                }
                val fullName2 = fullName.replace('.', '_') + "_Impl"
                // The package is put back in front of the derived name. For example, package a.b
                // with canonical name a.b.Db gives substring(4) = "Db", then "Db_Impl", then
                // "a.b.Db_Impl". An empty package leaves the bare name.
                val cls = if (pkgName.isEmpty()) {
                    fullName2
                } else {
                    "$pkgName.$fullName2"
                }
                val db = try {
                    // Passing true runs the generated class's static initializers. Using
                    // Database's own class loader looks the class up where Database itself was
                    // loaded.
                    val klass = Class.forName(cls, true, Database::class.java.classLoader)
                    // getDeclaredConstructor can throw NoSuchMethodException, and newInstance can
                    // throw InvocationTargetException. Neither is caught below, so both propagate
                    // unchanged.
                    klass.getDeclaredConstructor().newInstance() as Database
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException("Cannot find implementation for ${Database::class.java.canonicalName}. $fullName2 does not exist")
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot access the constructor ${Database::class.java.canonicalName}")
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to create an instance of ${Database::class.java.canonicalName}")
                }
                // The open helper must be created from the configuration before the auto migration
                // specs and migrations are read from the instance.
                // Room's init does so and also takes the callbacks, executors and type converters,
                // which it keeps private; the steps below check the same inputs again.
                db.init(databaseConfiguration)

                // Each spec class the generated database requires must match a provided spec
                // instance by assignability. indexOfLast picks the last matching instance, so when
                // several fit, the one added later wins. With the empty spec list built above, any
                // required spec throws here.
                val requiredAutoMigrationSpecs = db.requiredAutoMigrationSpecs
                val autoMigrationSpecs = HashMap<Class<out AutoMigrationSpec>, AutoMigrationSpec>()
                // Records which provided spec indices were matched, so the next loop can reject
                // any that are left over.
                val usedSpecs = BitSet()
                for (klass2 in requiredAutoMigrationSpecs) {
                    val index = databaseConfiguration.autoMigrationSpecs.indexOfLast {
                        klass2.isAssignableFrom(it::class.java)
                    }
                    if (index >= 0) {
                        usedSpecs.set(index)
                    }
                    if (index < 0) {
                        throw IllegalArgumentException("A required auto migration spec (" +
                                "${klass2.canonicalName}) is missing in the database configuration.")
                    } else {
                        autoMigrationSpecs[klass2] = databaseConfiguration.autoMigrationSpecs[index]
                    }
                }

                val indices = databaseConfiguration.autoMigrationSpecs.indices
                // Walking down from the highest index, the first unmatched spec throws. With an
                // empty spec list this loop does nothing.
                for (index in indices.reversed()) {
                    if (!usedSpecs.get(index)) {
                        throw IllegalArgumentException("Unexpected auto migration specs found. " +
                                "Annotate AutoMigrationSpec implementation with " +
                                "@ProvidedAutoMigrationSpec annotation or remove this " +
                                "spec from the builder.")
                    }
                }

                // The matched specs, keyed by their required class, are handed to the generated
                // database, which returns the auto migrations to merge.
                for (migration in db.getAutoMigrations(autoMigrationSpecs)) {
                    // Registers the migration only when the container has none under the same key
                    val container = databaseConfiguration.migrationContainer
                    // For example, an auto migration from 3 to 4 is skipped if the container
                    // already maps start version 3 to a map that contains key 4.
                    val containsKey = if (container.migrations.containsKey(migration.startVersion)) {
                        (container.migrations[migration.startVersion] ?: emptyMap()).containsKey(migration.endVersion)
                    } else {
                        false
                    }
                    if (!containsKey) {
                        container.addMigrations(migration)
                    }
                }
                // Derived from the journal mode chosen above, so the helper enables WAL only when
                // that mode is WRITE_AHEAD_LOGGING.
                val writeAheadLogging = databaseConfiguration.journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING

                db.openHelper.setWriteAheadLoggingEnabled(writeAheadLogging)

                // Maps each DAO class to the converter classes it needs. Every needed converter
                // must match a provided instance by assignability, again with the last match
                // winning. Unlike specs, the matched instance is not stored here.
                val autoTypeConverters = db.requiredTypeConvertersByDao()
                val usedTypeConverters = BitSet()

                for (entry in autoTypeConverters.entries) {
                    val klass = entry.key
                    for (converter in entry.value) {
                        val index = databaseConfiguration.typeConverters.indexOfLast {
                            converter.isAssignableFrom(it::class.java)
                        }
                        if (index >= 0) {
                            usedTypeConverters.set(index)
                        }
                        if (index < 0) {
                            throw IllegalArgumentException("A required type converter ($converter) " +
                                    "for ${klass.canonicalName} is missing in the database configuration.")
                        }
                    }
                }

                val indices2 = databaseConfiguration.typeConverters.indices
                // This mirrors the spec check: the highest-index unused converter throws first,
                // and an empty converter list skips the loop entirely.
                for (fromIndex in indices2.reversed()) {
                    if (!usedTypeConverters.get(fromIndex)) {
                        throw IllegalArgumentException("Unexpected type converter ${databaseConfiguration.typeConverters[fromIndex]}. " +
                                "Annotate TypeConverter class with @ProvidedTypeConverter annotation " +
                                "or remove this converter from the builder.")
                    }
                }
                return db
            }
        }
    }
}
