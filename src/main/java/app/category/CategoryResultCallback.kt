package app.category

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torlerex.data.model.refine.RefineParams
import com.torlerex.ui.refine.RefineActivity

/**
 * The result of the category picker (kind 8, RefineActivity): the chosen category becomes the
 * refine screen's search category and the filters are loaded again for it.
 */
class CategoryResultCallback(val kind: Int, val target: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The cast throws if target is not a RefineActivity; kind is never read.
        val activity = target as RefineActivity
        val category = result.data?.getSerializableExtra("category_extra_key") as? RefineParams
        // A cancel, or a result without a RefineParams extra, leaves the session and the filters
        // as they were.
        if (result.resultCode == Activity.RESULT_OK && category != null) {
            activity.viewModel.sessionLive.value = category
            activity.viewModel.loadRefineInfo()
        }
    }
}
