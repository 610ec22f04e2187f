/*
 * Holds its own copy of the playlist items and binds each row through item_player_audio: setData
 * replaces the whole list and redraws every row, and each bind hands the row its item, its track
 * number as the title and the view model as the click callback.
 */
package app.player

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AudioPlayerBinding
import com.torlerex.R
import com.torlerex.data.model.player.AudioPlayerItem
import com.torlerex.global.listener.DataAdapterListener

/**
 * The audio playlist of the document in the player tab: page headers and numbered tracks. A tap
 * on a track sends its URL to [viewModel].
 */
class PlayerAudioAdapter : RecyclerView.Adapter<PlayerAudioAdapter.AudioViewHolder>(), DataAdapterListener<AudioPlayerItem> {
    /**
     * Must be set before the first row is bound, otherwise onBindViewHolder throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PlayerViewModel
    private val items = ArrayList<AudioPlayerItem>()

    override fun setData(data: List<AudioPlayerItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AudioViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_player_audio, parent, false)
    )

    override fun onBindViewHolder(holder: AudioViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setItem(item)
        // Because of the safe call, an item whose number is null gets a null title, not the text
        // "null".
        holder.binding.setTitle(item.number?.toString())
        holder.binding.setCallback(viewModel)
        holder.binding.executePendingBindings()
    }

    class AudioViewHolder(val binding: AudioPlayerBinding) : RecyclerView.ViewHolder(binding.root)
}
