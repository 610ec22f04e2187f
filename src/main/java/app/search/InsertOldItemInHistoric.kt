/*
 * Passes the historic entry given at construction to the repository's insertOldItem on the
 * background dispatcher, inside tryCatchSuspend.
 */
package app.search

import app.util.ui.logD
import app.util.ui.logSimpleName
import app.util.ui.tryCatchSuspend
import com.torlerex.data.model.historic.Historic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class InsertOldItemInHistoric(
    private val viewModel: SearchViewModel,
    private val historic: Historic
) {
    suspend operator fun invoke(scope: CoroutineScope) = tryCatchSuspend({
        withContext(viewModel.schedulers.backgroundDispatcher()) {
             viewModel.documentRepository.insertOldItem(historic)
        }
    }, {
        // The handler logs the caller scope's simple name and then the received value.
        scope.logSimpleName()
        """$it""".logD()
    }, false)
}
