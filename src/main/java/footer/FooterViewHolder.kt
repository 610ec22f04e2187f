package footer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.ActionHandler
import app.navigation.LoadStates
import app.ui.binding.ProgressBinding
import com.torlerex.R

/**
 * The last row of a paged list: a spinner while the next page loads, or an error text whose click
 * retries it.
 */
class FooterViewHolder(private val binding: ProgressBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(state: LoadStates) {
        // The loading state is one shared instance, so it is compared by equality. Errors are
        // matched by type, since each error state carries its own error.
        binding.setLoading(state == LoadStates.LoadingState.instance)
        binding.setError(state is LoadStates.LoadingErrorState)
        // Applies the flags now, so the row shows the new state before the list lays it out.
        binding.executePendingBindings()
    }

    object Factory {
        @JvmStatic
        fun create(parent: ViewGroup, handler: ActionHandler): FooterViewHolder {
            val binding = DataBindingUtil.inflate<ProgressBinding>(
                LayoutInflater.from(parent.context), R.layout.item_list_footer, parent, false
            )
            // The handler is set once here; bind only changes the flags.
            binding.setListener(handler)
            return FooterViewHolder(binding)
        }
    }
}
