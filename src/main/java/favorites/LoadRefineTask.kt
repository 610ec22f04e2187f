package favorites

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block the favourites retry button launches on the view model's scope: loads the favourite
 * documents again. The caller passes no completion, as for a coroutine body it starts itself.
 */
class LoadRefineTask(
    private val viewModel: FavoritesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is the launched coroutine's own scope, and the load runs directly in it.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadDocuments()
}
