/*
 * Shared UI-layer helpers: ExoPlayer media sources, logging, null-skipping LiveData observation,
 * throttling, duration formatting and a suspend try/catch. Each throttle keeps its timestamp in a
 * file-level variable, so all its callers share one 500 ms window.
 */
package app.util.ui

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.torlerex.TorlerexApplication
import com.torlerex.R
import com.google.android.exoplayer2.C.TIME_UNSET
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import java.util.concurrent.CancellationException
import kotlin.math.abs

/**
 * The tag is stored on the MediaItem, so it can be read back from the player's item.
 */
fun createMediaSource(uri: Uri, tag: String) : ProgressiveMediaSource {
    val context = TorlerexApplication.instance
    val userAgent = Util.getUserAgent(context, "ExoPlayerInfo")
    val application = TorlerexApplication.instance
    val factory = DefaultDataSourceFactory(application, userAgent)

    val mediaItem = MediaItem.Builder()
        .setUri(uri)
        .setTag(tag)
        .build()
    return ProgressiveMediaSource.Factory(factory).createMediaSource(mediaItem)
}

// Class name cut to the maximum log tag length, for use as a log tag.
fun Any.logSimpleName(): String =
    this::class.java.simpleName.take(MAX_LOG_TAG_LENGTH)

fun logDebug(tag: String, message: String) {
    Log.d(tag, message)
}

fun logDebug(message: String) = logDebug(LOG_TAG, message)

fun String.logD() = logDebug(this)

/**
 * A null message is logged as an empty string.
 */
fun Any.logError(message: String?) {
    Log.e(logSimpleName(), message.orEmpty())
}

// Applies the saved app language to this context before it is used.
fun Context.inject() = LanguageUtil.applySavedLanguage(this)

/**
 * A null list yields an empty string.
 */
fun List<String?>?.joinLines(): String = TextUtils.join("\n", this.orEmpty()).orEmpty()

/**
 * Null emissions are dropped, so block only receives non-null values.
 */
fun <T> LiveData<T>.observeData(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner) {
        it?.let(
            block
        )
    }

}



private const val MAX_LOG_TAG_LENGTH = 23

private const val LOG_TAG = "Torlerex"

/**
 * Starting at zero lets the first call through.
 */
private var lastActionTime = 0L

private var lastClickTime = 0L

// Skips the action when the previous one ran less than 500 ms ago.
fun runThrottled(action: () -> Unit) {
    val elapsed = SystemClock.elapsedRealtime() - lastActionTime
    if (abs(elapsed) < 500) return
    // The timestamp is taken after the action, so a slow action extends the window.
    action()
    lastActionTime = SystemClock.elapsedRealtime()
}

fun View.setThrottledClick(action: () -> Unit) {
    setOnClickListener {
        val elapsed = SystemClock.elapsedRealtime() - lastClickTime
        if (abs(elapsed) < 500) return@setOnClickListener
        action()
        lastClickTime = SystemClock.elapsedRealtime()
    }
}



/**
 * Adds 500 ms before dividing to round to the nearest second. For example, 3,725,400 ms becomes
 * 3725 s, which splits into hours 1, minutes 2 and seconds 5 for hours_format. Under an hour,
 * minutes_format is used instead.
 */
fun formatDuration(
    duration: Long,
    context: Context
): String {
    var duration: Long = duration
    // TIME_UNSET counts as zero length.
    if (duration == TIME_UNSET) {
        duration = 0
    }
    var totalSeconds = (duration + 500) / 1000
    val seconds = totalSeconds % 60
    totalSeconds /= 60
    val minutes = totalSeconds % 60
    totalSeconds /= 60
    val hours = totalSeconds
    val finalResult: String = if (hours > 0) {
        String.format(
            context.getString(R.string.hours_format), abs(
                hours
            ), abs(minutes), abs(
                seconds
            )
        )
    } else {
        String.format(
            context.getString(R.string.minutes_format), abs(
                minutes
            ), abs(seconds)
        )
    }
    return if (duration > 200) {
        """-${finalResult}"""
    } else {
        finalResult
    }
}

/**
 * Every throwable goes to catchBlock, except a CancellationException when catchCancellation is
 * false. That one is rethrown so coroutine cancellation still propagates.
 */
suspend fun tryCatchSuspend(tryBlock: suspend () -> Unit, catchBlock: suspend (Throwable) -> Unit, catchCancellation: Boolean) {
    try {
        tryBlock()
    } catch (e: Throwable) {
        if (e is CancellationException && !catchCancellation) {
            throw e
        } else {
            catchBlock(e)
        }
    }
}
