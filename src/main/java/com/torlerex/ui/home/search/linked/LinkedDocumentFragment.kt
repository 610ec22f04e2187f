/*
 * Shows a list of linked documents through a layout bound to LinkedDocumentViewModel. Back presses
 * go to a BackPressCallback that is registered once per fragment instance. Once the view exists,
 * the fragment subscribes to the view model's navigation events, gives the injected adapter the
 * same view model, and attaches observers to the layout mode and the record total. Navigation
 * requests from the view model and from openDocument are all passed up to the hosting
 * HomeActivity.
 */
package com.torlerex.ui.home.search.linked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import com.torlerex.R
import com.torlerex.ui.home.HomeActivity
import app.ui.binding.DocumentBinding
import favorites.FavoritesActionHandler
import javax.inject.Inject
import app.search.linked.BackPressCallback
import app.search.linked.LayoutModeObserver
import app.search.linked.LinkedDocumentViewModel
import ui.search.document.SearchResultsAdapter
import app.ui.listeners.DocumentListener
import app.navigation.NavigationEvent
import app.navigation.ViewModelFactory
import app.util.ui.observeData

class LinkedDocumentFragment() : BaseFragment(), DocumentListener {

  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  @Inject
  lateinit var linkedDocumentsListAdapter: SearchResultsAdapter

  val viewModel: LinkedDocumentViewModel by viewModels { viewModelFactory }

  @VisibleForTesting
  lateinit var binding: DocumentBinding

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    // Because this fragment is passed as the lifecycle owner, the callback is enabled only while
    // the fragment is started and is removed when the fragment is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressCallback(this))
  }


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.fragment_linked_document, container, false)
    binding = DocumentBinding.bind(view)
    binding.setViewModel(viewModel)
    // This uses the view's lifecycle rather than the fragment's, so bound LiveData stops updating
    // once the view is destroyed, even if the fragment itself survives on the back stack.
    binding.lifecycleOwner = viewLifecycleOwner
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    observeViewModel(viewModel)
    // The adapter is injected separately, so it gets the view model again each time a new view is
    // created.
    linkedDocumentsListAdapter.viewModel = viewModel
    // A new LayoutModeObserver wrapping this fragment is built for every emitted value.
    viewModel.showingTypeState.observeData(viewLifecycleOwner) { LayoutModeObserver(this).invoke(it) }
    viewModel.totalRecords.observe(viewLifecycleOwner, FavoritesActionHandler(7, this))
  }

  override fun onNavigate(navigationTo: NavigationEvent) {
    // Only these two events are handled; any other event is ignored. Each case builds a new event
    // carrying the same id or type, and the host must be a HomeActivity or the cast fails.
    when (navigationTo) {
      is NavigationEvent.PlayerDetailsActivityNavigation -> {
        (activity as HomeActivity).navigateFromChild(NavigationEvent.PlayerDetailsActivityNavigation(navigationTo.id))
      }
      is NavigationEvent.BackFromLinkedNavigation -> {
        (activity as HomeActivity).navigateFromChild(NavigationEvent.BackFromLinkedNavigation(navigationTo.typeOfShowingDocument))
      }
    }
  }

  override fun onFragmentCleared() {
    // Do nothing
  }

  override fun openDocument() {
    (activity as HomeActivity).navigateFromChild(NavigationEvent.BackFromLinkedNavigation(viewModel.showingTypeState.value))
  }
}
