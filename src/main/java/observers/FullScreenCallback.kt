package observers

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.torlerex.R
import com.torlerex.global.listener.PlayerSharedListener
import com.torlerex.ui.home.player.details.video.VideoFragment
import kotlin.jvm.internal.Lambda

/**
 * The video fragment's full-screen observer (case 4 of the merged C6.MultiActionLambda, which stays
 * out of the build with its library cases): swaps the full-screen icon, then tells the activity.
 */
class FullScreenCallback(
    val caseIndex: Int,
    val target: VideoFragment
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The icon is swapped first, then the activity is told. The cast throws if the activity is not
     * a PlayerSharedListener.
     */
    override fun invoke(value: Any?): Any? {
        // The observed value must be a Boolean; any other type throws ClassCastException.
        val fullScreen = value as Boolean
        // The !! throws if the player view has no exo_fullscreen.
        target.binding.playerView.findViewById<AppCompatImageView>(R.id.exo_fullscreen)!!
            .setImageDrawable(ContextCompat.getDrawable(target.requireActivity(),
                if (fullScreen) R.drawable.exo_ic_fullscreen_exit else R.drawable.exo_ic_fullscreen_enter))
        (target.activity as PlayerSharedListener).onVideoFullScreenChanged(fullScreen)
        return Unit
    }
}
