/*
 * Inflates and binds one refine row: create inflates item_search_refine under the parent without
 * attaching it, since the RecyclerView attaches rows itself, and bind hands the row's item and the
 * shared listener to the generated binding.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.DayActionListener
import app.ui.binding.SearchRefineItemBinding
import com.torlerex.R
import com.torlerex.data.model.ItemSearchRefine

/**
 * One row of a refine list (category, year, month): binds the row and the listener its click
 * goes to.
 */
class SearchRefineViewHolder(
    private val binding: SearchRefineItemBinding,
    private val listener: DayActionListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ItemSearchRefine) {
        binding.setRefineItem(item)
        binding.setListener(listener)
        // Runs the pending bindings at once instead of on the next frame, so a recycled row shows
        // this item's values as soon as it is laid out, not those of the item it held before.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, listener: DayActionListener): SearchRefineViewHolder {
            val binding = DataBindingUtil.inflate<SearchRefineItemBinding>(
                LayoutInflater.from(parent.context), R.layout.item_search_refine, parent, false
            )
            return SearchRefineViewHolder(binding, listener)
        }
    }
}
