/*
 * Shows a player document in three RecyclerViews: an image grid, an audio list and a search list,
 * all backed by one fragment-scoped PlayerViewModel. onStart fetches the document, onStop saves
 * each list's layout state into the view model, and onViewCreated restores it once the adapters
 * are attached. Navigation events from the view model are forwarded to the host activity or scroll
 * a list. PlayerListener callbacks write the query and trigger the search in the view model.
 */
package com.torlerex.ui.home.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.torlerex.R
import com.torlerex.data.model.player.CachedDocument
import com.torlerex.global.enumeration.TypeOfShowingDocument
import com.torlerex.ui.home.HomeActivity
import app.ui.binding.ProgressListBinding
import androidx.appcompat.content.res.AppCompatResources
import javax.inject.Inject
import app.ui.listeners.HomeToolBarListener
import listener.PlayerListener
import app.navigation.NavigationEvent
import app.navigation.ViewModelFactory
import app.player.PlayerAudioAdapter
import app.player.PlayerImageAdapter
import app.player.PlayerSearchAdapter
import app.player.PlayerViewModel
import app.player.fetchDocument
import app.util.ui.TextUtil
import kotlinx.coroutines.launch

class PlayerFragment : BaseFragment(), PlayerListener {

  lateinit var binding: ProgressListBinding

  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  @Inject
  lateinit var playerImageAdapter: PlayerImageAdapter

  @Inject
  lateinit var playerAudioAdapter: PlayerAudioAdapter

  @Inject
  lateinit var playerSearchAdapter: PlayerSearchAdapter

  /**
   * viewModels scopes this instance to the fragment, so it outlives the view but is not shared
   * with sibling fragments.
   */
  private val viewModel: PlayerViewModel by viewModels { viewModelFactory }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_player, container, false)
    binding = ProgressListBinding.bind(view)
    binding.viewModel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner
    // Uses a color resource as the placeholder drawable for the bound layout.
    binding.placeholder = AppCompatResources.getDrawable(binding.root.context, R.color.gallery_placeholder)

    return view
  }

  override fun onStop() {
    super.onStop()

    // Saved into the view model, not the Bundle, so the scroll positions survive the view being
    // destroyed and rebuilt while the fragment lives.
    viewModel.savedListState = binding.secondList.layoutManager?.onSaveInstanceState()
    viewModel.savedDocumentState = binding.list.layoutManager?.onSaveInstanceState()
    viewModel.savedSearchState = binding.thirdList.layoutManager?.onSaveInstanceState()
  }

  override fun onStart() {
    super.onStart()

    // Launched in the view model's scope on every start, so the fetch is not cancelled with the
    // view.
    viewModel.scope.launch { viewModel.fetchDocument() }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    observeViewModel(viewModel)

    // Each adapter gets the view model before it is attached to its list.
    playerImageAdapter.viewModel = viewModel
    // The column count comes from TextUtil.computeColumnCount with the max item width dimension.
    binding.secondList.layoutManager = GridLayoutManager(
      context,
      TextUtil.computeColumnCount(
        requireContext(),
        R.dimen.player_item_max_width
      )
    )
    binding.secondList.adapter = playerImageAdapter
    // Restoring after the adapter is set lets the layout manager reapply the position saved in
    // onStop.
    binding.secondList.layoutManager?.onRestoreInstanceState(viewModel.savedListState)

    playerAudioAdapter.viewModel = viewModel
    binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    binding.list.adapter = playerAudioAdapter
    binding.list.layoutManager?.onRestoreInstanceState(viewModel.savedDocumentState)

    playerSearchAdapter.viewModel = viewModel
    binding.thirdList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    binding.thirdList.adapter = playerSearchAdapter
    binding.thirdList.layoutManager?.onRestoreInstanceState(viewModel.savedSearchState)
  }

  override fun onNavigate(navigationTo: NavigationEvent) {
    when {
      // Rebuilds the event with the same fields and hands it to HomeActivity; the cast requires
      // that exact host.
      navigationTo is NavigationEvent.PlayerDetailsActivityNavigation -> {
        (activity as HomeActivity).navigateFromChild(
          NavigationEvent.PlayerDetailsActivityNavigation(
            navigationTo.id,
            navigationTo.index,
            navigationTo.fromPlayerGallery,
            navigationTo.fromPlayerSearch
          )
        )
      }
      navigationTo is NavigationEvent.PlayerFragmentToolbarSetupNavigation -> {
        (activity as HomeToolBarListener).setLoading(navigationTo.title)
      }
      navigationTo is NavigationEvent.PlayerFragmentSearchToolbarSetupNavigation -> {
        (activity as HomeToolBarListener).showPlayerSearch(navigationTo.content)
      }
      navigationTo is NavigationEvent.ImageScrollToNavigation -> {
        binding.secondList.scrollToPosition(navigationTo.index)
      }
      navigationTo is NavigationEvent.AudioScrollToNavigation -> {
        binding.list.scrollToPosition(navigationTo.index)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    (activity as HomeToolBarListener).setLoading(null)
  }

  override fun onLastPlayedClicked() {
    // Throws NullPointerException if the document has not been loaded yet.
    val document: CachedDocument = viewModel.document.value!!
    // With pages [a, b, c] and b last played, index is 1 and the event carries "2". If no page is
    // flagged, indexOf(null) gives -1, which sends "0". A null book or page list gives 0, which
    // sends "1".
    val index = document.book?.pages?.let { pages -> pages.indexOf(pages.firstOrNull { it.isLastPlayed == true }) } ?: 0
    // Passes fromPlayerGallery as false and fromPlayerSearch as true.
    viewModel.navigate(
      NavigationEvent.PlayerDetailsActivityNavigation(
        document.id,
        (index + 1).toString(),
        false,
        true
      )
    )
  }

  override fun onSearchQueryChanged(content: String) {
    // Only stores the query; the search itself runs when onSearchRequested calls search.
    viewModel.searchQuery.value = content
  }

  override fun onDocumentTypeChanged(typeOfShowingDocument: TypeOfShowingDocument) {
    // nothing
  }

  override fun onSearchRequested() {
    viewModel.search()
  }

  override fun onHidden() {
    // nothing
  }

}
