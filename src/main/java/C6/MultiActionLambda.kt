/*
 * Packs many unrelated one-argument callbacks into one function class. invoke runs the branch that
 * caseIndex selects, and that branch casts both the argument and the captured target to the types
 * it expects. The branches cover player full-screen toggles, seeking, search back handling,
 * key-absence checks, descriptor lookups, downloads and paging. Each instance behaves as one fixed
 * callback. A caseIndex paired with the wrong argument or target types fails with
 * ClassCastException at the casts.
 */
package C6

import B1.DocumentFilter
import B1.RefineSortOrder
import D1.DownloadRequest
import D1.PlaybackEvent
import E1.PlayerSharedListener
import K6.FqName
import K6.Name
import Z6.ValueSupplier
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torlerex.global.enumeration.TypeOfShowingDocument
import com.torlerex.ui.home.HomeActivity
import com.torlerex.ui.home.player.details.PlayerDetailsActivity
import com.torlerex.ui.home.player.details.audio.AudioFragment
import com.torlerex.ui.home.player.details.image.ImageFragment
import com.torlerex.ui.home.player.details.video.VideoFragment
import com.torlerex.ui.home.search.SearchFragment
import kotlin.jvm.internal.Lambda
import l6.CallableDescriptor
import l6.ValueParameterDescriptor
import m0.StateKeys
import o6.JvmPackageFragment
import app.base.BaseActivity
import app.base.BaseFragment
import y6.ClassResolver
import z5.PagingPresenter

// Shared one-argument function object: caseIndex selects which callback body runs,
// target holds the object that callback captured.
class MultiActionLambda(
    val caseIndex: Int,
    val target: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Any caseIndex outside 0..15, negatives included, falls to the else branch, which expects a
     * PagingPresenter target.
     */
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> {
            val descriptor = value as CallableDescriptor
            // The captured parameter's index selects the entry in the called descriptor's own
            // parameter list. An index past that list's size throws.
            descriptor.valueParameters[(target as ValueParameterDescriptor).index].type
        }
        1 -> {
            val fullScreen = value as Boolean
            val activity = target as PlayerDetailsActivity
            if (fullScreen) {
                // Hide system bars and action bar, force landscape and give the player the full height
                activity.window.decorView.systemUiVisibility = 4102
                activity.supportActionBar?.hide()
                activity.requestedOrientation = 0
                // Reassigning layoutParams below makes the view request a new layout. Editing the
                // field alone would not.
                val layoutParams = activity.binding.playerContainer.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.O = 1.0f
                activity.binding.playerContainer.layoutParams = layoutParams
            } else {
                activity.window.decorView.systemUiVisibility = 0
                activity.supportActionBar?.show()
                // The orientation restored on exit depends on a boolean resource, so it can differ
                // by device configuration.
                activity.requestedOrientation = if (!activity.resources.getBoolean(2131034115)) 4 else 1
                val layoutParams = activity.binding.playerContainer.layoutParams as ConstraintLayout.LayoutParams
                // Both branches assign the same field, so switching back always leaves it at 0.5f,
                // whatever it held before.
                layoutParams.O = 0.5f
                activity.binding.playerContainer.layoutParams = layoutParams
            }
            Unit
        }
        2 -> {
            val positionMs = (value as Number).toLong()
            val player = (target as AudioFragment).player
            // Before a player exists the seek is dropped. Otherwise the position is passed
            // together with the current value of F().
            if (player != null) {
                player.H(positionMs, player.F())
            }
            Unit
        }
        3 -> {
            // A detached fragment has a null activity, and the cast to the listener then throws.
            val fullScreen = value as Boolean
            ((target as ImageFragment).activity as PlayerSharedListener).onImageFullScreenChanged(fullScreen)
            Unit
        }
        4 -> {
            val fullScreen = value as Boolean
            val fragment = target as VideoFragment
            // The button icon inside the player view is swapped by the flag before the host
            // activity is notified.
            fragment.binding.playerView.findViewById<AppCompatImageView>(2131362124)
                .setImageDrawable(C.a_2.b_2.b(fragment.requireActivity(), if (fullScreen) 2131230967 else 2131230945))
            (fragment.activity as PlayerSharedListener).onVideoFullScreenChanged(fullScreen)
            Unit
        }
        5 -> {
            val error = value as Throwable?
            val dataStore = target as V.m_2
            // A null error leaves the stored value unchanged. In both cases the entry for d()'s
            // absolute path is removed from the shared j while holding k.
            if (error != null) {
                dataStore.g.value = V.i_2(error)
            }
            synchronized(V.m_2.k) {
                V.m_2.j.remove(dataStore.d().absolutePath)
            }
            Unit
        }
        6 -> {
            val callback = value as OnBackPressedCallback
            val fragment = target as SearchFragment
            val viewModel = fragment.viewModel
            // A pending search is cleared first; only an empty search lets back leave the screen
            val queryNotEmpty = viewModel.isQueryEmpty.d() == false
            if (queryNotEmpty) {
                viewModel.query.k("")
                viewModel.sortOrder = RefineSortOrder.RELEVANCE
                viewModel.selectedPosition = -1
                viewModel.showingDocumentType.k(TypeOfShowingDocument.LIST)
                viewModel.setDocumentFilter(DocumentFilter.ALL)
                viewModel.periodStart = null
                viewModel.periodEnd = null
                viewModel.authorFilter = null
                viewModel.languageFilter = null
                viewModel.sourceFilter = null
                viewModel.resultsFactory.currentSource.d()?.invalidate()
            }
            if (queryNotEmpty) {
                (fragment.activity as HomeActivity).updateSearchQuery("")
            } else {
                // Disabling this callback first stops it from catching the same press again, so
                // onBackPressed reaches the next handler.
                callback.isEnabled = false
                fragment.requireActivity().onBackPressed()
            }
            Unit
        }
        7 -> (target as ValueSupplier).compute()
        // Cases 8 to 10 each return true when the key is absent.
        8 -> !(target as androidx.navigation.c_2).l.containsKey((value as androidx.navigation.g_2).u)
        9 -> !(target as Bundle).containsKey(value as String)
        10 -> !(target as StateKeys).keys().contains(value as String)
        // IntRange is inclusive at both ends, so 1..3 on "abcde" gives "bcd". Bounds outside the
        // string throw.
        11 -> (target as String).substring(value as IntRange)
        12 -> {
            val fqName = value as FqName
            val module = target as JvmPackageFragment
            // The package fragment passes itself and its own storage to its factory.
            module.descriptorFactory.create(module, fqName, module.storage)
        }
        13 -> {
            // Only the type check uses the event. An argument of another type throws before
            // notImplemented is called.
            value as PlaybackEvent
            (target as BaseActivity).notImplemented()
        }
        14 -> {
            // The fragment must be attached, or requireActivity throws. The request's five fields
            // are passed to the host activity in this order.
            val request = value as DownloadRequest
            ((target as BaseFragment).requireActivity() as BaseActivity)
                .startDownload(request.url, request.title, request.description, request.mimeType, request.fileName)
            Unit
        }
        // The captured resolver is passed as the first argument rather than used as a receiver.
        15 -> ClassResolver.resolve(target as ClassResolver, value as Name)
        else -> {
            value as Unit
            val presenter = target as PagingPresenter
            // The flag is already true while loadNextPage runs with the last visible position.
            presenter.isLoadingMore = true
            presenter.loadNextPage(presenter.lastVisible)
            Unit
        }
    }
}
