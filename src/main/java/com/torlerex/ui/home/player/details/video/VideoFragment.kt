/*
 * Plays one video URL with an ExoPlayer shown in the video_player layout, keeping playing state,
 * position, full-screen mode and seek target in a view model shared with the host activity.
 * onViewCreated registers observers on those values, sends InitVideoPlayerNavigation, then
 * restores the saved values. onNavigate answers that event by building the player once and wiring
 * the controller buttons. updateProgress writes the remaining time into exo_duration and reposts
 * itself on a main-thread handler while playback is active. onDestroyView cancels those posts and
 * releases the player, and onSaveInstanceState copies the view model values into the bundle.
 */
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
import app.ui.callbacks.ActivityActionCallback as PlayingStateCallback
import app.ui.callbacks.PlayerUiCallback as PositionCallback
import com.torlerex.R
import javax.inject.Inject
import app.navigation.CallbackObserver
import app.navigation.NavigationEvent
import app.navigation.ViewModelFactory
import observers.FullScreenCallback
import app.util.ui.createMediaSource
import app.util.ui.formatDuration
import app.player.ui.PlayPauseClickListener as FullScreenClickListener
import com.google.android.exoplayer2.Player
import app.player.ui.VisibilityListener
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ConcatenatingMediaSource

class VideoFragment : BaseFragment() {

  @Inject
  lateinit var viewModelFactory: ViewModelFactory
  /**
   * Scoped to the activity, so its values outlive this fragment's view and are seen by anything
   * else using the same activity's view model.
   */
  val viewModel: VisibilityListener by activityViewModels {
    viewModelFactory
  }

  lateinit var binding: VideoPlayerBinding
  @JvmField
  var player: SimpleExoPlayer? = null
  private val handler = Handler(Looper.getMainLooper())

  /**
   * One shared instance, so removeCallbacks can find and cancel the pending update.
   */
  private val progressRunnable = Runnable { updateProgress() }



  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.video_player, container, false)
    binding = VideoPlayerBinding.bind(view)
    binding.setVisibilityListener(viewModel)
    // Ties the binding's LiveData observation to the view's lifecycle rather than the fragment's.
    binding.lifecycleOwner = viewLifecycleOwner

    // 1: buffering indicator shown only while playing
    binding.playerView.setShowBuffering(1)

    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // A null token drops every pending post, so no progress update runs against a released player
    // or a destroyed binding.
    handler.removeCallbacksAndMessages(null)
    player?.let {
      it.stop()
      it.release()
    }
    player = null
  }

  override fun onPause() {
    super.onPause()
    viewModel.isPlaying.value = false
  }

  override fun onSaveInstanceState(savedInstanceState: Bundle) {
    // The !! calls assume onViewCreated has already given all three values.
    viewModel.lastPosition.value = player?.currentPosition ?: 0L
    savedInstanceState.putBoolean("is_playing", viewModel.isPlaying.value!!)
    savedInstanceState.putLong("last_position", viewModel.lastPosition.value!!)
    savedInstanceState.putBoolean("is_full_screen", viewModel.isFullScreen.value!!)
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    observeViewModel(viewModel)

    viewModel.navigate(NavigationEvent.InitVideoPlayerNavigation(viewModel.videoUrl))

    viewModel.isFullScreen.observe(
      viewLifecycleOwner, CallbackObserver(
        FullScreenCallback(4, this)
      )
    )

    viewModel.lastPosition.observe(
      viewLifecycleOwner, CallbackObserver(
        PositionCallback(5, this)
      )
    )

    viewModel.isPlaying.observe(
      viewLifecycleOwner, CallbackObserver(
        PlayingStateCallback(3, this)
      )
    )


    // Set after the observers are added so each restored value reaches its callback; with no saved
    // state the video starts playing at 0 in normal mode.
    viewModel.isPlaying.value = savedInstanceState?.getBoolean("is_playing") ?: true
    viewModel.lastPosition.value = savedInstanceState?.getLong("last_position", 0L) ?: 0L
    viewModel.isFullScreen.value = savedInstanceState?.getBoolean("is_full_screen", false) ?: false

  }


  override fun onNavigate(navigationTo: NavigationEvent) {
    when (navigationTo) {
      is NavigationEvent.InitVideoPlayerNavigation -> {
        if (player == null) {
          val playerOptions = AudioAttributes.Builder().setContentType(C.CONTENT_TYPE_MOVIE).build()
          val builder = SimpleExoPlayer.Builder(requireActivity())
          player = builder.build()
            .apply {
              binding.playerView.setKeepContentOnPlayerReset(true)
              binding.playerView.player = this
              // Passing false means the player does not manage audio focus itself.
              this.setAudioAttributes(playerOptions, false)
            }

          val concatenatingMediaSource = ConcatenatingMediaSource()

          val mediaItem = Uri.parse(navigationTo.url).let {
            createMediaSource(it, "")
          }



          synchronized(concatenatingMediaSource) {
            // Inserting at index size appends; on this fresh source that is index 0.
            concatenatingMediaSource.addMediaSource(concatenatingMediaSource.size, mediaItem)
          }

          // Set before prepare so playback starts as soon as the source is ready.
          player!!.playWhenReady = true
          player!!.prepare(concatenatingMediaSource)

          // The R8-merged helpers that held these callbacks (app/player/ui, see README) stay out
          // of the build; their app cases stand here.
          binding.playerView.setPlaybackPreparer {
            // Prepares the same source again and resumes, whenever the player view asks for a new
            // prepare.
            player!!.prepare(concatenatingMediaSource)
            player!!.playWhenReady = true
          }

          player?.let {
            it.addListener(
              object : Player.EventListener {
                // Each play or pause change refreshes the countdown at once and restarts the
                // update schedule.
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = updateProgress()
              }
            )
          }

          val btnPlay = binding.playerView.findViewById<AppCompatImageButton>(
            com.torlerex.R.id.exo_play
          )
          // Throws IllegalStateException if the layout lacks this id.
          checkNotNull(btnPlay)
          btnPlay.setOnClickListener(
            View.OnClickListener { seekBy(-5000L) }
          )
          val btnPause = binding.playerView.findViewById<AppCompatImageButton>(
            com.torlerex.R.id.exo_pause
          )
          checkNotNull(btnPause)
          btnPause.setOnClickListener(
            View.OnClickListener { seekBy(5000L) }
          )
          // exo_play and exo_pause carry the seeks above, so play and pause are the controller's
          // toggle video_play_pause; isPlaying's observer sets playWhenReady.
          binding.playerView.findViewById<View>(com.torlerex.R.id.video_play_pause)!!
            .setOnClickListener { viewModel.isPlaying.value = !player!!.playWhenReady }
          // Full-screen clicks go to FullScreenClickListener, which receives the fragment.
          val btnFso = binding.playerView.findViewById<AppCompatImageView>(
            com.torlerex.R.id.exo_fullscreen
          )
          checkNotNull(btnFso)
          btnFso.setOnClickListener(
            FullScreenClickListener(this)
          )
        }

      }
    }
  }

  fun updateProgress() {
    // An unknown duration (TIME_UNSET) counts as 0.
    val duration = player?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L
    val position = player?.currentPosition ?: 0L
    val txtDuration = binding.playerView.findViewById<AppCompatTextView>(
      com.torlerex.R.id.exo_duration
    )
    val formattedDuration = formatDuration(duration - position, requireContext())
    checkNotNull(txtDuration)
    txtDuration.setText(formattedDuration)

    // Remove scheduled updates.
    handler.removeCallbacks(progressRunnable)
    // Schedule an update if necessary.
    // Playback states: 1 idle, 3 ready, 4 ended
    val playbackState = if (player == null) 1 else player!!.playbackState
    // Idle or ended playback schedules nothing; updates resume only when updateProgress is called
    // again, such as from the play-state listener.
    if (playbackState != 1 && playbackState != 4) {
      var delayMs: Long

      if (player!!.playWhenReady && playbackState == 3) {
        // Aligns ticks with whole seconds of position: at 12,350 ms the delay is 650; at 12,900 it
        // would be 100, under 200, so it becomes 1,100 to avoid two ticks close together. Paused
        // or buffering playback polls every 1,000 ms.
        delayMs = 1000 - position % 1000
        if (delayMs < 200) {
          delayMs += 1000
        }
      } else {
        delayMs = 1000
      }
      handler.postDelayed(progressRunnable, delayMs)
    }
  }

  /** Stores the position [deltaMs] away in seekPosition, kept between 0 and the current window's duration. */
  private fun seekBy(deltaMs: Long) {
    // For example, at 3,000 ms a step of -5,000 gives -2,000, stored as 0; at 58,000 ms of 60,000
    // a step of +5,000 gives 63,000, stored as 60,000.
    val position = (player?.currentPosition ?: 0L) + deltaMs
    val duration = player?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L
    viewModel.seekPosition.value = if (deltaMs < 0) maxOf(position, 0L) else minOf(position, duration)
  }
}
