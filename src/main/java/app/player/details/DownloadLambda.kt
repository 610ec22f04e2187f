/*
 * Acts as a one-argument callback bound to a PlayerViewModel, with index choosing what it does:
 * index 0 treats the argument as a URL and queues a system download of it, and every other index
 * ignores the argument and asks the view model to update visibility.
 */
package app.player.details

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 1 and implements (Any) -> Unit, so it can be passed wherever a
 * single-argument callback is expected.
 */
class DownloadLambda(val viewModel1: PlayerViewModel, val index: Int): Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(p1: Any) {
        with(viewModel1) {
            when (index) {
                // Enqueue a download of the given URL
                0 -> {
                    try {
                        val downloadManager =
                            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                        // A non-String argument makes this cast throw, and that goes to the catch
                        // below.
                        val downloadUri = Uri.parse(p1 as String)
                        downloadManager.enqueue(DownloadManager.Request(downloadUri).apply {
                            setNotificationVisibility(
                                DownloadManager.Request.VISIBILITY_VISIBLE
                            ).setNotificationVisibility(
                                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                            )
                        })
                    } catch (e: Exception) {
                        // Failures from the service lookup, the cast or the enqueue go to the view
                        // model's handleError and do not reach the caller.
                        handleError(e)
                    }

                }

                // Visibility change
                else -> {
                    PlayerViewModel.updateVisibility(viewModel1)
                }
            }
        }
    }

}
