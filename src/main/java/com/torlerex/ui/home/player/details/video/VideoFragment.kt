package com.torlerex.ui.home.player.details.video

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import app.base.BaseFragment
import app.ui.binding.VideoPlayerBinding
import callbacks.PlayingStateCallback
import callbacks.PositionCallback
import callbacks.ProgressRunnable
import com.torlerex.R
import javax.inject.Inject
import app.navigation.CallbackObserver
import app.navigation.NavigationEvent
import app.navigation.ViewModelFactory
import observers.FullScreenCallback
import util.createMediaSource
import util.formatDuration
import videoplayer.FullScreenClickListener
import videoplayer.PauseClickListener
import videoplayer.PlayClickListener
import videoplayer.PlaybackPreparerCallback
import videoplayer.PlayerEventListener
import videoplayer.VisibilityListener
import V2.g_2
import actions.b0_2

/**
 * Plays a single video URL and shares playing, position and full-screen state with the host
 * activity through an activity-scoped view model.
 */
class VideoFragment : BaseFragment() {

  @Inject
  lateinit var viewModelFactory: ViewModelFactory
  val viewModel: VisibilityListener by activityViewModels {
    viewModelFactory
  }

  lateinit var binding: VideoPlayerBinding
  private var player: b0_2? = null
  private val handler = Handler(Looper.getMainLooper())

  private val progressRunnable = ProgressRunnable(1, this)



  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.video_player, container, false)
    binding = VideoPlayerBinding.bind(view)
    binding.setVisibilityListener(viewModel)
    binding.P(o())

    // 1: buffering indicator shown only while playing
    binding.playerView.setShowBuffering(1)

    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops pending progress updates so the runnable cannot touch the binding after the view is
    // gone.
    handler.removeCallbacksAndMessages(null)
    player?.let {
      it.Z()
      it.R()
    }
    player = null
  }

  override fun onPause() {
    super.onPause()
    viewModel.isPlaying.k(false)
  }

  override fun onSaveInstanceState(savedInstanceState: Bundle) {
    // The current player position is copied into the view model first, so the saved value is
    // fresh; with no player it is 0.
    viewModel.lastPosition.k(player?.K() ?: 0L)
    savedInstanceState.putBoolean("is_playing", viewModel.isPlaying.d()!!)
    savedInstanceState.putLong("last_position", viewModel.lastPosition.d()!!)
    savedInstanceState.putBoolean("is_full_screen", viewModel.isFullScreen.d()!!)
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    observeViewModel(viewModel)

    viewModel.navigate(NavigationEvent.InitVideoPlayerNavigation(viewModel.videoUrl))

    viewModel.isFullScreen.e(
      o(), CallbackObserver(
        FullScreenCallback(4, this)
      )
    )

    viewModel.lastPosition.e(
      o(), CallbackObserver(
        PositionCallback(5, this)
      )
    )

    viewModel.isPlaying.e(
      o(), CallbackObserver(
        PlayingStateCallback(3, this)
      )
    )


    // With no saved state, playback starts playing from position 0 in normal (not full-screen)
    // mode.
    viewModel.isPlaying.k(savedInstanceState?.getBoolean("is_playing") ?: true)
    viewModel.lastPosition.k(savedInstanceState?.getLong("last_position", 0L) ?: 0L)
    viewModel.isFullScreen.k(savedInstanceState?.getBoolean("is_full_screen", false) ?: false)

  }


  override fun onNavigate(navigationTo: NavigationEvent) {
    when (navigationTo) {
      is NavigationEvent.InitVideoPlayerNavigation -> {
        // The player is built only once per view; a repeated init event while it exists does
        // nothing.
        if (player == null) {
          val playerOptions = z2.d_2(3)
          val builder = b0_2.a_2(requireActivity())
          // The builder may be used only once: this check runs before the flag is set, so a second
          // build from the same builder is rejected.
          e6.b_2.q(!builder.q)
          builder.q = true
          player = b0_2(builder)
            .apply {
              binding.playerView.setKeepContentOnPlayerReset(true)
              binding.playerView.player = this
              this.U(playerOptions)
            }

          val concatenatingMediaSource = g_2()

          val mediaItem = Uri.parse(navigationTo.url).let {
            createMediaSource(it, "")
          }



          // Appending at the current size adds the item at the end of the playlist.
          synchronized(concatenatingMediaSource) {
            concatenatingMediaSource.w(concatenatingMediaSource.j.size, mediaItem)
          }

          player!!.d(true)
          player!!.Q(concatenatingMediaSource)

          val playbackPreparer = PlaybackPreparerCallback(
            this@VideoFragment, 0, concatenatingMediaSource)

          binding.playerView.setPlaybackPreparer(playbackPreparer)

          player?.let {
            it.c.J(
              PlayerEventListener(
                this@VideoFragment
              )
            )
          }

          val btnPlay = binding.playerView.findViewById<AppCompatImageButton>(
            com.torlerex.R.id.exo_play
          )
          btnPlay.setOnClickListener(
            PlayClickListener(0, this)
          )
          val btnPause = binding.playerView.findViewById<AppCompatImageButton>(
            com.torlerex.R.id.exo_pause
          )
          btnPause.setOnClickListener(
            PauseClickListener(0, this)
          )
          val btnFso = binding.playerView.findViewById<AppCompatImageView>(
            com.torlerex.R.id.exo_fullscreen
          )
          btnFso.setOnClickListener(
            FullScreenClickListener(this)
          )
        }

      }
    }
  }

  fun updateProgress() {
    val duration = player?.A() ?: 0L
    val position = player?.K() ?: 0L
    val txtDuration = binding.playerView.findViewById<AppCompatTextView>(
      com.torlerex.R.id.exo_duration
    )
    val formattedDuration = formatDuration(duration - position, S())
    txtDuration.setText(formattedDuration)

    // Remove scheduled updates.
    handler.removeCallbacks(progressRunnable)
    // Schedule an update if necessary.
    // Playback states: 1 idle, 3 ready, 4 ended
    val playbackState = if (player == null) 1 else player!!.n()
    // No further updates are scheduled while idle or ended; the next call re-arms them.
    if (playbackState != 1 && playbackState != 4) {
      var delayMs: Long

      // While actually playing, the next tick lands on the next whole second of position: at 3850
      // ms the delay is 150, which is under 200 and so becomes 1150 to avoid a near-immediate
      // repeat.
      if (player!!.k() && playbackState == 3) {
        delayMs = 1000 - position % 1000
        if (delayMs < 200) {
          delayMs += 1000
        }
      } else {
        // When paused or buffering the text is refreshed once a second.
        delayMs = 1000
      }
      handler.postDelayed(progressRunnable, delayMs)
    }
  }
}
