/*
 * Copies the filter values into its own list and inflates a refine_info_type_item row for each
 * one. Each row is bound to its value plus viewModel as the row's listener; setData replaces
 * everything and redraws every row.
 */
package app.ui.type

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RefineInfoTypeBinding
import com.torlerex.R
import com.torlerex.data.model.refine.RefineInfoTypeItem
import com.torlerex.global.listener.DataAdapterListener

/** The rows of a refine filter's values; a click goes to [viewModel]. */
class TypeAdapter : RecyclerView.Adapter<TypeAdapter.TypeViewHolder>(), DataAdapterListener<RefineInfoTypeItem> {
    /**
     * Must be assigned before the first bind, as TypeActivity does before attaching the adapter;
     * otherwise reading it throws.
     */
    lateinit var viewModel: TypeViewModel
    private val items = ArrayList<RefineInfoTypeItem>()

    override fun setData(data: List<RefineInfoTypeItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TypeViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.refine_info_type_item, parent, false)
    )

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        holder.binding.setRefineItem(items[position])
        holder.binding.setListener(viewModel)
        // Forces the binding now, so the row shows its value before RecyclerView measures it.
        holder.binding.executePendingBindings()
    }

    class TypeViewHolder(val binding: RefineInfoTypeBinding) : RecyclerView.ViewHolder(binding.root)
}
