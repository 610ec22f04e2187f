/*
 * Maps one-argument callbacks onto a fixed receiver, with the branch chosen by an integer given at
 * construction and dispatched in invoke. Each branch casts the argument and target, then either
 * changes player or navigation UI and returns Unit, or returns a value: a rendered type, a
 * saved-state key check, an alert result or a resolved type parameter. The last branch disposes a
 * handle and also catches every unmatched caseId.
 */
package app.ui.callbacks

import app.base.BaseActivity
import app.base.BaseFragment
import app.navigation.NavigationEvent
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter as TypeParameter
import app.dialogs.DownloadRequest as PlaybackEvent
import com.torlerex.global.listener.PlayerSharedListener
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import com.torlerex.R
import com.torlerex.ui.home.HomeActivity
import com.torlerex.ui.home.player.details.PlayerDetailsActivity
import com.torlerex.ui.home.player.details.audio.AudioFragment
import com.torlerex.ui.home.player.details.image.ImageFragment
import com.torlerex.ui.home.player.details.video.VideoFragment
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.SavedStateHandle as StateKeys
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlinx.coroutines.DisposableHandle as Disposable

class PlayerUiCallback(
    val caseId: Int,
    val target: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val enabled = p1 as Boolean
                val activity = target as HomeActivity
                // One flag sets both checkable and enabled, so a disabled player tab also cannot
                // show as selected.
                activity.getBinding().bottomNav.menu.findItem(R.id.navPlayer).apply {
                    isCheckable = enabled
                    isEnabled = enabled
                }
                return Unit
            }
            1 -> {
                val kotlinType = p1 as KotlinType
                return (target as DescriptorRenderer).renderType(kotlinType)
            }
            2 -> {
                val show = p1 as Boolean
                val activity = target as PlayerDetailsActivity
                // Only visibility changes; the item stays in the menu.
                activity.binding.bottomNavigation.menu.findItem(R.id.action_web).isVisible = show
                return Unit
            }
            3 -> {
                val playWhenReady = p1 as Boolean
                val fragment = target as AudioFragment
                // The flag is copied into playWhenReady; when the fragment has no player, nothing
                // happens.
                if (playWhenReady) {
                    val playWhenReady2 = fragment.player
                    if (playWhenReady2 != null) {
                        playWhenReady2.playWhenReady = true
                    }
                } else {
                    val playWhenReady3 = fragment.player
                    if (playWhenReady3 != null) {
                        playWhenReady3.playWhenReady = false
                    }
                }
                return Unit
            }
            4 -> {
                // Any Number type is accepted and truncated to Int; for example, 2.0 gives page 2.
                val position = (p1 as Number).toInt()
                val fragment = target as ImageFragment
                // The pager moves to the position, while the host activity receives position + 1,
                // so page 0 is reported as 1. The activity must implement PlayerSharedListener.
                fragment.binding.pager.currentItem = position
                (fragment.activity as PlayerSharedListener).setCurrentDestination(position + 1)
                return Unit
            }
            5 -> {
                val position = (p1 as Number).toLong()
                val fragment = target as VideoFragment
                val player2 = fragment.player
                // With no player, the seek is ignored.
                if (player2 != null) {
                    // The first argument is the player's current window, read just before the
                    // seek.
                    player2.seekTo(player2.currentWindowIndex, position)
                }
                return Unit
            }
            6 -> {
                val str = p1 as String
                // Returns true when the saved-state handle holds no entry under that key.
                return (target as StateKeys).keys().contains(str).not()
            }
            7 -> {
                val destination = p1 as NavigationEvent
                (target as BaseActivity).onNavigate(destination)
                return Unit
            }
            8 -> {
                val event = p1 as PlaybackEvent
                // requireActivity throws if the fragment is detached, and the host must be a
                // BaseActivity or the cast fails.
                val activity = (target as BaseFragment).requireActivity() as BaseActivity
                // The event is shown as the default alert, and its
                // result is returned.
                return activity.showDefaultAlert(event)
            }
            9 -> {
                val rawValue = p1 as TypeParameter
                val resolver = target as TypeParameterResolver
                // The index is looked up by the type parameter itself, so a parameter not in
                // typeIndices yields null.
                // Only type parameters known to this resolver get a descriptor
                // (kotlin-reflect's resolver builds it).
                // The descriptor index is the resolver's offset plus the local index, e.g.
                // offset 2 and index 1 give 3.
                val parameter = resolver.resolveTypeParameter(rawValue)

                return parameter
            }
            else -> {
                // The optional Throwable is only type-checked; the handle is disposed in every
                // case. This branch also runs for any caseId outside 0 to 9.
                p1 as Throwable?
                (target as Disposable).dispose()
                return Unit
            }
        }
    }

}
