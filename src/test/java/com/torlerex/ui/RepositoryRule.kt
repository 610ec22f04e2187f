package com.torlerex.ui

import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.base.ActionListener
import app.data.api.ApiService
import app.navigation.PreferencesHolder
import app.network.RestClientFactory
import app.player2.PlayerRepository
import app.player2.ServiceFactory
import com.squareup.moshi.Moshi
import com.torlerex.data.db.Database
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.catalogue.CatalogueServer

/**
 * For one test: the repository the screens' view models use, on the catalogue stand-in and on Room
 * with an executor of its own. At the end it stops the tracked view models and lets the database
 * work they started finish before the database closes (a first open racing Room's close deadlocks).
 */
class RepositoryRule : ExternalResource() {
    lateinit var server: CatalogueServer
    lateinit var repo: PlayerRepository
    private lateinit var db: Database
    /**
     * The pool is cast to ThreadPoolExecutor so that after() can read its active count and queue.
     */
    private val dbWork = Executors.newFixedThreadPool(4) as ThreadPoolExecutor
    private val models = mutableListOf<ActionListener>()

    override fun before() {
        server = CatalogueServer.start()
        val context: Context = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().build()
        val prefs = ServiceFactory(Any(), { context }, { moshi }).get() as PreferencesHolder
        // base_url goes through the same PreferencesHolder the repository is given.
        prefs.preferences.edit().putString("base_url", server.baseUrl()).commit()
        val retrofit = RestClientFactory(null, { OkHttpClient() }, { moshi }, { context }).get()
        db = Room.databaseBuilder(context, Database::class.java, "torlerex")
            .setQueryExecutor(dbWork).setTransactionExecutor(dbWork).build()
        repo = PlayerRepository(retrofit.create(ApiService::class.java), prefs, db)
    }

    override fun after() {
        // Cancelling comes first, then the wait. Closing the database while a tracked job still
        // opens it is the deadlock named above.
        models.forEach { it.job.cancel() }
        // The main looper runs inside await, so continuations posted back to the main thread can
        // finish too.
        await { true.takeIf { models.all { it.job.isCompleted } && dbWork.activeCount == 0 && dbWork.queue.isEmpty() } }
        dbWork.shutdown()
        // The database closes only after the pool is shut down, and the server last.
        db.close()
        server.close()
    }

    /** Stops [vm]'s work at the end of the test. */
    fun <T : ActionListener> track(vm: T): T = vm.also { models += it }
}

/** Runs the main looper until [read] gives a value, or fails after 20 s. */
fun <T : Any> await(read: () -> T?): T {
    // This is wall-clock time. idle() runs only what is due now and never moves Robolectric's
    // clock.
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        // Null means "not yet", which is why callers write true.takeIf { ... }.
        read()?.let { return it }
        // The sleep lets OkHttp and Room threads make progress between rounds.
        Thread.sleep(5)
    }
    throw AssertionError("no value in time")
}

/** For one test: the catalogue stand-in, with the app's preferences pointing at it. */
class StandInRule : ExternalResource() {
    lateinit var server: CatalogueServer

    override fun before() {
        server = CatalogueServer.start()
        // Written before the test body, so every activity the test builds reads this base_url.
        RuntimeEnvironment.getApplication().getSharedPreferences("torlerex_file_flag", 0).edit()
            .putString("base_url", server.baseUrl()).commit()
    }

    override fun after() = server.close()
}
