package app.player.details

import android.content.Intent
import android.net.Uri
import app.navigation.NavigationEvent
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.launch

/**
 * The share of the detail screen: marks the share as under way, asks Firebase Dynamic Links for a
 * short link to the document's own URL and, once it is built, hands it with a text/plain SEND
 * intent to the screen (ShareDocument), clearing the flag a second later; a failed build only
 * clears it. (The completion case stood in the R8-merged app/nav/CallbackAdapter.)
 */
fun PlayerViewModel.shareDocument() {
    // Raised before the asynchronous link request, so the screen shows the share as under way
    // while the link is built.
    onShareClicked(true)
    FirebaseDynamicLinks.getInstance().createDynamicLink()
        .setLink(Uri.parse(documentUrl))
        .buildShortDynamicLink()
        .addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // A successful task is taken to carry a short link.
                val uri = task.result?.shortLink!!
                val intent = Intent(Intent.ACTION_SEND)
                // The link goes out as plain text, so any app that accepts shared text can receive
                // it.
                intent.type = "text/plain"
                navigate(NavigationEvent.ShareDocument(uri, intent))
                scope.launch { shareClickedContinuation(this@shareDocument) }
            } else {
                // On failure no intent is sent; only the loading state is cleared.
                setLoading(false)
            }
        }
}
