/*
 * Builds a historic entry from the view model's trimmed query text and the selected refine code,
 * then stores it through the document repository on the background dispatcher. tryCatchSuspend
 * gets a handler that logs what it receives.
 */
package app.search

import app.util.ui.logD
import app.util.ui.logSimpleName
import app.util.ui.tryCatchSuspend
import com.torlerex.data.model.historic.Historic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class AddItemInHistoric(private val viewModel: SearchViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) = tryCatchSuspend({
        withContext(viewModel.schedulers.backgroundDispatcher()) {
            // Both queryText.value and selectedRefine.item must be non-null when this runs, or the
            // !! operators throw; trimming stores " cat " as "cat".
            val searchedWord = viewModel.queryText.value!!.trim()
            // The stored search type is the code of the currently selected category.
            val searchType = viewModel.selectedRefine.item!!.code
            val historic = Historic(
                null,
                searchedWord = searchedWord,
                searchType = searchType
            )
            viewModel.documentRepository.insertHistoric(historic)
        }
    }, {
        scope.logSimpleName()
        """$it""".logD()
    }, false)
}
