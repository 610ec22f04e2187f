/*
 * Holds a private copy of the search matches and binds each one to an inflated item_player_search
 * row. setData swaps in the whole list, and every bind also wires the row's callback to viewModel,
 * so viewModel must be assigned before the RecyclerView binds its first row.
 */
package app.player

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SearchResultBinding
import app.util.ui.TextUtil
import com.torlerex.R
import com.torlerex.data.model.player.PlayerSearchResultItem
import com.torlerex.global.listener.DataAdapterListener

/**
 * The matches of a search inside the document in the player tab, each text with the query
 * highlighted. A tap sends the page id of the match to [viewModel].
 */
class PlayerSearchAdapter : RecyclerView.Adapter<PlayerSearchAdapter.ResultViewHolder>(), DataAdapterListener<PlayerSearchResultItem> {
    lateinit var viewModel: PlayerViewModel
    /**
     * setData copies the elements in, so later changes to the caller's list show only after
     * another setData call.
     */
    private val items = ArrayList<PlayerSearchResultItem>()

    override fun setData(data: List<PlayerSearchResultItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ResultViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_player_search, parent, false)
    )

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val result = items[position]
        holder.binding.setResult(result)
        holder.binding.setQuery(result.query)
        // A null content or query is passed as an empty string, so highlightSearchText never
        // receives null.
        holder.binding.setHighlightedText(TextUtil.highlightSearchText(result.content ?: "", result.query ?: ""))
        holder.binding.setCallback(viewModel)
        holder.binding.executePendingBindings()
    }

    class ResultViewHolder(val binding: SearchResultBinding) : RecyclerView.ViewHolder(binding.root)
}
