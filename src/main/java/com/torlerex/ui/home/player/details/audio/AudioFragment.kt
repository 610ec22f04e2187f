/*
 * Runs an ExoPlayer audio player against an AudioViewModel shared at activity scope and keeps a
 * remaining-time label ticking. onCreateView binds the layout and pins the controller on screen,
 * onViewCreated wires observers and restores isPlaying and lastPosition, and the player itself is
 * built only when onNavigate receives an InitAudioPlayerNavigation event. updateProgress writes
 * the remaining time into the exo_duration view and reposts itself on a main-looper handler while
 * the player is neither idle nor ended. onDestroyView cancels pending ticks and releases the
 * player, so a later init event builds a new one.
 */
package com.torlerex.ui.home.player.details.audio

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import app.base.BaseFragment
import app.extensions.color
import app.navigation.CallbackObserver
import app.navigation.NavigationEvent
import app.navigation.ViewModelFactory
import app.ui.binding.PlayerLayoutBinding
import app.util.ui.createMediaSource
import app.util.ui.formatDuration
import app.util.ui.observeData
import audio.AudioPlayerListener
import audio.AudioViewModel
import audio.PlayerPreparer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.torlerex.global.listener.PlayerSharedListener
import com.torlerex.BR
import com.torlerex.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import javax.inject.Inject

class AudioFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * activityViewModels ties the view model to the activity, and viewModelFactory must be
     * injected before viewModel is first read.
     */
    private val viewModelDelegate = activityViewModels<AudioViewModel> { viewModelFactory }

    private lateinit var binding: PlayerLayoutBinding

    val viewModel
        get() = viewModelDelegate.value

    @JvmField
    var player: SimpleExoPlayer? = null

    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single runnable instance lets removeCallbacks cancel exactly the pending tick.
     */
    private val progressRunnable = Runnable { updateProgress() }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
                R.layout.fragment_audio,
                container,
                false
        )

        binding = PlayerLayoutBinding.bind(view)

        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.root.context.color(R.color.black)

        binding.playerView.also {
            it.apply {
                // A timeout of 0 plus no hide on touch keeps the playback controls visible.
                controllerShowTimeoutMs = 0
                controllerHideOnTouch = false
            }
            it.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
        }

        return view
    }

    override fun onDestroyView() {
        // A null token drops every pending progressRunnable, so no tick touches the binding after
        // the view is gone.
        handler.removeCallbacksAndMessages(null)
        player?.let {
            it.stop()
            it.release()
        }
        // Clearing the field lets initPlayer's null check build a fresh player next time.
        player = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.isPlaying.value = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // With no player the saved position is 0.
        val position = player?.currentPosition ?: 0L

        viewModel.lastPosition.value = position

        outState.apply {
            // The !! requires isPlaying to hold a value, which onViewCreated assigns.
            putBoolean("is_playing", viewModel.isPlaying.value!!)
            putLong("last_position", viewModel.lastPosition.value!!)
        }

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.observeViewModel(viewModel)
        // The current track is shown in the detail header.
        viewModel.item.observeData(viewLifecycleOwner) { item -> (activity as PlayerSharedListener).setAudioItem(item) }
        // Any change to the item list refreshes the remaining-time label.
        viewModel.items.observeData(viewLifecycleOwner) { updateProgress() }

        viewModel.lastPosition.observe(
                viewLifecycleOwner,
                CallbackObserver { _ -> updateProgress() }
        )
        viewModel.isPlaying.observe(
                viewLifecycleOwner,
                CallbackObserver { _ -> updateProgress() }
        )

        val initIsPlaying = true
        val initLastPosition = 0L

        // Without saved state playback starts as playing at position 0; a bundle lacking the keys
        // yields false and 0 instead.
        viewModel.isPlaying.value = savedInstanceState?.getBoolean("is_playing") ?: initIsPlaying
        viewModel.lastPosition.value = savedInstanceState?.getLong("last_position") ?: initLastPosition
    }

    override fun onNavigate(navigationTo: NavigationEvent) {
        when (navigationTo) {
            is NavigationEvent.InitAudioPlayerNavigation -> initPlayer(navigationTo)
        }
    }

    /**
     * Does nothing while a player exists, so repeated init events are ignored; itemIndex selects
     * an item by its position in audioItems, which are concatenated in list order.
     */
    private fun initPlayer(initNavigation: NavigationEvent.InitAudioPlayerNavigation) {
        if (player == null) {
            val playerOption = AudioAttributes.Builder().setContentType(C.CONTENT_TYPE_MUSIC).build()

            val playerBuilder = SimpleExoPlayer.Builder(requireActivity())
            val newPlayer = playerBuilder.build()

            // Keeping content on reset leaves the last shown artwork or frame in the view when the
            // player is reset.
            binding.playerView.setKeepContentOnPlayerReset(true)
            binding.playerView.player = newPlayer

            newPlayer.setAudioAttributes(playerOption, false)

            player = newPlayer

            val concatenatedSource = ConcatenatingMediaSource()

            initNavigation.audioItems.forEach { item ->
                val uri = Uri.parse(item.url)
                val mediaSource = createMediaSource(uri, item.tag)
                concatenatedSource.addMediaSource(mediaSource)
            }

            // The seek is issued before prepare so playback starts at the requested item from its
            // default position: the source is set with resetPosition false, which keeps that seek.
            player!!.seekTo(initNavigation.itemIndex, C.TIME_UNSET)
            player!!.playWhenReady = true
            player!!.setMediaSource(concatenatedSource, false)
            player!!.prepare()

            // The preparer gets the same concatenated source that the player is playing.
            binding.playerView.setPlaybackPreparer(PlayerPreparer(this, concatenatedSource))

            // Registered last, once the player is prepared and attached to the view.
            player?.addListener(AudioPlayerListener(this))
        }
    }

    /**
     * Remaining time is duration minus position; the next tick is aligned to whole seconds of
     * position. E.g. at 3100 ms the delay is 900; at 3850 ms it is 150, which is under 200, so
     * 1150, landing the tick at 5000.
     */
    fun updateProgress() {
        val position = player?.currentPosition ?: 0L
        // With no player, or when the duration is unknown, this falls back to 0 rather than a
        // negative remainder from an unset duration.
        val remainingDuration = player?.duration?.takeIf { it != C.TIME_UNSET }?.minus(position) ?: 0L

        val remainingTextView = binding.playerView.findViewById<AppCompatTextView>(R.id.exo_duration)
        // With no player the state counts as idle, so nothing is rescheduled.
        val playerState = player?.playbackState ?: Player.STATE_IDLE

        // Show the remaining duration.
        remainingTextView!!.text = formatDuration(remainingDuration, requireContext())

        // Removing first keeps at most one tick pending, whoever calls this.
        handler.removeCallbacks(progressRunnable)

        if (playerState != Player.STATE_IDLE && playerState != Player.STATE_ENDED) {
            // A non-idle state comes only from an existing player, so the !! does not meet null
            // here.
            val isPlaying = this.player?.playWhenReady!!
            var delayMs: Long

            if (isPlaying && playerState == Player.STATE_READY) {
                // Aim at the next full second, skipping it when it is less than 200 ms away.
                delayMs = 1000 - position % 1000
                if (delayMs < 200) {
                    delayMs += 1000
                }
            } else {
                // When paused or buffering, it polls once a second.
                delayMs = 1000
            }

            handler.postDelayed(progressRunnable, delayMs)
        }
    }
}
