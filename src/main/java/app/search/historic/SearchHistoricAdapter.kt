/*
 * Keeps its own copy of the past searches and binds each one to an item_historic row, giving every
 * row the same click listener. setData replaces the list and redraws all rows.
 */
package app.search.historic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.HistoricClickListener
import app.ui.binding.HistoricItemBinding
import com.torlerex.R
import com.torlerex.data.model.historic.Historic
import com.torlerex.global.listener.DataAdapterListener

/** The past searches shown under the search field; a tap runs that search again in [viewModel]. */
class SearchHistoricAdapter : RecyclerView.Adapter<SearchHistoricAdapter.HistoricViewHolder>(), DataAdapterListener<Historic> {
    /**
     * Lateinit, so reading it before it is assigned throws; it must be set before the first row is
     * bound.
     */
    lateinit var viewModel: HistoricClickListener
    private val items = ArrayList<Historic>()

    override fun setData(data: List<Historic>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HistoricViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_historic, parent, false)
    )

    override fun onBindViewHolder(holder: HistoricViewHolder, position: Int) {
        holder.binding.setHistoric(items[position])
        holder.binding.setListener(viewModel)
        // Applies the bindings now rather than on the next frame, so a recycled row does not show
        // the previous search while it is measured.
        holder.binding.executePendingBindings()
    }

    class HistoricViewHolder(val binding: HistoricItemBinding) : RecyclerView.ViewHolder(binding.root)
}
