package app.player

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import com.bumptech.glide.RequestManager
import com.torlerex.data.db.Database
import java.util.BitSet
import java.util.TreeMap
import ui.search.document.DocumentSearchViewModel

/**
 * Factory that builds one of three objects chosen by id: 0 and 1 wrap the provided RequestManager
 * in a view model, and any other id treats the provided value as a Context and builds the Room
 * database.
 */
class DatabaseBuilder(marker: Any?, val provider: H5.a_2<*>, val id: Int) :
    F5.b_2<Any> {
    override fun get(): Any {
        return when (id) {
            0 -> {
                val requestManager_ = provider.get() as RequestManager
                PlayerDetailsViewModel(requestManager_)
            }
            1 -> {
                val requestManager_ = provider.get() as RequestManager
                DocumentSearchViewModel(requestManager_)
            }
            else -> {
                val context = provider.get() as Context
                if ("torlerex".isBlank()) {
                    throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                }
                val mutableListOf = mutableListOf<Any>()
                val mutableListOf2 = mutableListOf<Any>()
                val mutableListOf3 = mutableListOf<Any>()
                val migrationContainer = y0.l_2.c_2()
                val mutableSetOf = mutableSetOf<Int>()
                // Write-ahead logging is chosen only when the ActivityManager reports a device
                // that is not low on RAM. A null service or a low-RAM device falls back to
                // TRUNCATE journaling.
                val databaseConfiguration = y0.e_2(
                    context,
                    E0.g_2(),
                    migrationContainer,
                    mutableListOf,
                    if ((context.getSystemService("activity") as? ActivityManager)?.isLowRamDevice == false
                    ) y0.l_2.b_2.WRITE_AHEAD_LOGGING
                    else y0.l_2.b_2.TRUNCATE,
                    mutableSetOf,
                    mutableListOf2,
                    mutableListOf3
                )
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
                // With no package, the bare generated name is used, so no leading dot is added.
                val cls = if (pkgName.isEmpty()) {
                    fullName2
                } else {
                    "$pkgName.$fullName2"
                }
                val db = try {
                    // The generated implementation is loaded by reflection with the Database class
                    // loader and created through its no-argument constructor. Each reflection
                    // failure becomes a RuntimeException naming the class.
                    val klass = Class.forName(cls, true, Database::class.java.classLoader)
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
                db.d = db.d(databaseConfiguration)

                val requiredAutoMigrationSpecs = db.g()
                val usedSpecs = BitSet()
                // Each spec the database requires must match a supplied spec by type. When several
                // match, the last one wins, and its index is recorded as used.
                for (klass2 in requiredAutoMigrationSpecs) {
                    val index = databaseConfiguration.g.indexOfLast {
                        klass2.isAssignableFrom(it::class.java)
                    }
                    if (index >= 0) {
                        usedSpecs.set(index)
                    }
                    if (index < 0) {
                        throw IllegalArgumentException("A required auto migration spec (" +
                                "${klass2.canonicalName}) is missing in the database configuration.")
                    } else {
                        db.g[klass2] = databaseConfiguration.g[index]
                    }
                }

                val indices = databaseConfiguration.g.indices
                // Every supplied spec must have been claimed by a required one. Any leftover spec
                // stops the build.
                for (index in indices.reversed()) {
                    if (!usedSpecs.get(index)) {
                        throw IllegalArgumentException("Unexpected auto migration specs found. " +
                                "Annotate AutoMigrationSpec implementation with " +
                                "@ProvidedAutoMigrationSpec annotation or remove this " +
                                "spec from the builder.")
                    }
                }

                for (migration in db.e(db.g)) {
                    // Registers the migration only when the container has none under the same key
                    val container = databaseConfiguration.b
                    val containsKey = if (container.a.containsKey(0)) {
                        (container.a[0] ?: emptyMap()).containsKey(0)
                    } else {
                        false
                    }
                    if (!containsKey) {
                        val migrations = container.a.getOrPut(0) { TreeMap() }
                        if (migrations.containsKey(0)) {
                            Log.w("ROOM", "Overriding migration ${migrations[0]} with $migration")
                        }
                        migrations[0] = migration
                    }
                }
                // Both lookups unwrap the open helper returned by f(). A present auto-closing
                // helper aborts the build with NullPointerException("autoCloser").
                val sqliteDatabase = y0.l_2.m(y0.q_2::class.java, db.f())
                val autoClosingHelper = y0.l_2.m(y0.a_2::class.java, db.f())

                if (autoClosingHelper != null) {
                    throw NullPointerException("autoCloser")
                } else {
                    // The helper's WAL flag must follow the journal mode chosen above, so that the
                    // Room setting and the SQLite setting agree.
                    val writeAheadLogging = databaseConfiguration.d == y0.l_2.b_2.WRITE_AHEAD_LOGGING

                    db.f().setWriteAheadLoggingEnabled(writeAheadLogging)

                    db.f = databaseConfiguration.c

                    db.b = l.c_2.q

                    db.c = y0.t_2()

                    val autoTypeConverters = db.h()
                    val usedTypeConverters = BitSet()

                    // Every converter the database declares for each class must match a supplied
                    // converter instance. As with the migration specs, the last match is the one
                    // kept.
                    for (entry in autoTypeConverters.entries) {
                        val klass = entry.key
                        for (converter in entry.value) {
                            val index = databaseConfiguration.f.indexOfLast {
                                converter.isAssignableFrom(it::class.java)
                            }
                            if (index >= 0) {
                                usedTypeConverters.set(index)
                            }
                            if (index < 0) {
                                throw IllegalArgumentException("A required type converter ($converter) " +
                                        "for ${klass.canonicalName} is missing in the database configuration.")
                            } else {
                                db.k[converter] = databaseConfiguration.f[index]
                            }
                        }
                    }

                    val indices2 = databaseConfiguration.f.indices
                    // Supplied converters that no declared converter claimed are rejected, so
                    // extra builder entries fail the build instead of being ignored.
                    for (fromIndex in indices2.reversed()) {
                        if (!usedTypeConverters.get(fromIndex)) {
                            throw IllegalArgumentException("Unexpected type converter ${databaseConfiguration.f[fromIndex]}. " +
                                    "Annotate TypeConverter class with @ProvidedTypeConverter annotation " +
                                    "or remove this converter from the builder.")
                        }
                    }
                    return db
                }
            }
        }
    }
}
