package app.search.linked

import androidx.activity.OnBackPressedCallback
import app.navigation.NavigationEvent.BackFromLinkedNavigation
import com.torlerex.ui.home.HomeActivity
import com.torlerex.ui.home.search.linked.LinkedDocumentFragment

/**
 * Back-press handler that asks the [HomeActivity] to leave the linked documents screen.
 *
 * @property fragment The delegate fragment.
 */
internal class BackPressCallback(
  private val fragment: LinkedDocumentFragment
) : (OnBackPressedCallback) -> Unit {

  /**
   * The cast throws if the fragment is hosted by any activity other than HomeActivity; the current
   * back-navigation argument is passed along.
   */
  override fun invoke(addCallback: OnBackPressedCallback): Unit = with(fragment) {
    (activity as HomeActivity).navigateFromChild(BackFromLinkedNavigation(viewModel.showingTypeState.value))
  }
}
