package com.torlerex.ui.home.player.details.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton

/**
 * The video controller's 5-second seek buttons (video_controller.xml). They carry the ids exo_play
 * and exo_pause, which VideoFragment puts the seeks on; PlayerControlView shows only one of those
 * two at a time, by the play state, so this button ignores that and stays shown.
 */
class SeekButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs) {
    /**
     * Ignores the requested value and always stays VISIBLE. GONE or INVISIBLE set from anywhere,
     * including the player control view, has no effect.
     */
    override fun setVisibility(visibility: Int) = super.setVisibility(View.VISIBLE)
}
