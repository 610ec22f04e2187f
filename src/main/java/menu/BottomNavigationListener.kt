package menu

import android.view.MenuItem
import app.navigation.NavigationEvent
import app.player.details.AddDocumentToFavCoroutine
import app.player.details.removeDocumentFromFavContinuation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torlerex.R
import com.torlerex.ui.home.player.details.PlayerDetailsActivity
import kotlinx.coroutines.launch

/**
 * The bottom navigation of the detail screen: page mosaic, search inside the text, favourite
 * (added or removed as the document stands), download sheet and the document's notice.
 */
class BottomNavigationListener(private val activity: PlayerDetailsActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val viewModel = activity.viewModel
        when (item.itemId) {
            R.id.action_mosaic -> viewModel.openMosaic()
            R.id.action_search_in_document ->
                viewModel.navigate(NavigationEvent.PlayerFragmentNavigationFromDetails(true))
            // Runs on the view model's scope, not the activity's.
            R.id.action_favorite -> viewModel.scope.launch {
                // The state is read once, when the tap arrives. A null (not yet known) value
                // counts as not in favourites, so the tap adds.
                if (viewModel.isDocInFav.value == true) {
                    removeDocumentFromFavContinuation(viewModel, this)
                } else {
                    AddDocumentToFavCoroutine(viewModel).invoke(this)
                }
            }
            R.id.action_download -> viewModel.requestDownload()
            // Nothing opens until dc is set; the first indexation date may be null.
            R.id.action_info -> viewModel.dc?.let {
                viewModel.navigate(NavigationEvent.InfoActivityNavigation(it, viewModel.results?.firstIndexationDate))
            }
        }
        // Actions, not destinations: no item stays selected.
        return false
    }
}
