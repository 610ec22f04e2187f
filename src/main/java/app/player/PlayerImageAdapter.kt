/*
 * Keeps its own copy of the pages and binds each tile through item_player_image: setData replaces
 * the list and redraws every tile, and each bind passes the shared Glide request manager, a
 * placeholder, the page image URL, the page number, the last-read flag and the view model.
 */
package app.player

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ThumbnailBinding3
import com.bumptech.glide.RequestManager
import com.torlerex.R
import com.torlerex.data.model.player.Page
import com.torlerex.global.listener.DataAdapterListener

/**
 * The page thumbnails of the document in the player tab. Each tile shows its 1-based page number,
 * which a tap sends to [viewModel]; the page last read is marked.
 */
class PlayerImageAdapter(private val glide: RequestManager) :
    RecyclerView.Adapter<PlayerImageAdapter.PageViewHolder>(), DataAdapterListener<Page> {
    /**
     * Must be set before the first tile is bound, or onBindViewHolder throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PlayerViewModel
    private val items = ArrayList<Page>()

    override fun setData(data: List<Page>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_player_image, parent, false)
    )

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = items[position]
        holder.binding.setImageRequest(glide)
        holder.binding.setIcon(AppCompatResources.getDrawable(holder.itemView.context, R.color.gallery_placeholder))
        holder.binding.setPrimaryText(page.imageUrl)
        // The number comes from the adapter position, not from the page: position 0 shows "1" and
        // position 9 shows "10", so it matches the page only while items keep the document's page
        // order.
        holder.binding.setSecondaryText((position + 1).toString())
        holder.binding.setSelected(page.isLastPlayed)
        holder.binding.setCallback(viewModel)
        holder.binding.executePendingBindings()
    }

    class PageViewHolder(val binding: ThumbnailBinding3) : RecyclerView.ViewHolder(binding.root)
}
