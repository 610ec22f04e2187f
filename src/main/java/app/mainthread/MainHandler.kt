package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/**
 * Dispatcher bound to the main looper, or null when it could not be created.
 */
private val mainDispatcher: HandlerDispatcher? =
    runCatching { HandlerContext(createHandler(Looper.getMainLooper())) }.getOrNull()

/**
 * Creates an asynchronous handler for the looper where the platform allows it.
 */
fun createHandler(looper: Looper): Handler {
    // On API 28 and later the static createAsync factory is looked up by reflection and its result
    // is returned as is, so any reflection failure here is not caught.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        return createAsync.invoke(null, looper) as Handler
    }
    // Older levels try the three-argument constructor, whose last argument asks for an
    // asynchronous handler. If that constructor is absent, a plain synchronous Handler is the
    // fallback.
    return try {
        val ctor = Handler::class.java.getDeclaredConstructor(
          Looper::class.java, Handler.Callback::class.java, Boolean::class.java
        )
        ctor.newInstance(looper, null, true)
    } catch (e: NoSuchMethodException) {
        return Handler(looper)
    }
}
