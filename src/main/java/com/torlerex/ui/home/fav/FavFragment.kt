/*
 * Shows favorite documents in a list with a selection mode. The injected DocumentAdapter and the
 * layout bind to this fragment's own FavoritesViewModel, and documents reload on each onStart. The
 * view model's isLoading and hasSelection LiveData drive LoadingObserver and SelectionObserver.
 * Callers through SelectionListener use toggleSelectionMode and clearSelection, which both read
 * isLoading as the selection-mode flag, and player navigation is forwarded to HomeActivity.
 */
package com.torlerex.ui.home.fav

import app.ui.listeners.SelectionListener
import app.base.BaseFragment
import app.navigation.NavigationEvent
import app.navigation.ViewModelFactory
import app.ui.binding.ListStatusBinding
import app.util.ui.observeData
import kotlinx.coroutines.launch
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlerex.R
import com.torlerex.ui.home.HomeActivity
import favorites.DocumentAdapter
import favorites.FavoritesViewModel
import favorites.LoadingObserver
import favorites.SelectionObserver
import favorites.exitSelection
import favorites.loadDocuments
import javax.inject.Inject

class FavFragment : BaseFragment(), SelectionListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var favAdapter: DocumentAdapter

    private lateinit var binding : ListStatusBinding
    private val viewModel by viewModels<FavoritesViewModel> { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?,
        bundle: Bundle?
    ) : View {
        val view = inflater.inflate(R.layout.fragment_fav, group, false) // attach view later
        binding = ListStatusBinding.bind(view)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return view
    }

    /**
     * Runs each time the fragment becomes visible, so returning from another screen reloads the
     * documents, as a coroutine on the view model's scope.
     */
    override fun onStart() {
        super.onStart()
        val model = viewModel
        model.scope.launch { model.loadDocuments() }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        observeViewModel(viewModel)

        // 2/ document view adapter
        favAdapter.viewModel = viewModel

        // 3/ recycler view
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = favAdapter

        // 4/ selection observers
        viewModel.isLoading.observeData(viewLifecycleOwner, LoadingObserver(0, this))
        viewModel.hasSelection.observeData(viewLifecycleOwner, SelectionObserver(this))
    }

    override fun onNavigate(navigationTo: NavigationEvent) {
        // The host must be HomeActivity; the event is rebuilt with the same id and handled there.
        if (navigationTo is NavigationEvent.PlayerDetailsActivityNavigation) {
            (activity as HomeActivity).navigateFromChild(NavigationEvent.PlayerDetailsActivityNavigation(navigationTo.id))
        }
    }

    // ------
    // Entry point: toggle the selection mode
    //             - Exit the selection mode if it is on
    //             - else Start the selection mode
    // ------
    override fun toggleSelectionMode() {
        // When isLoading is true, exitSelection runs as a coroutine on the view model's scope.
        // When it is false or null, every checked document is unchecked first so the new selection
        // starts empty, then isLoading becomes true.
        if (viewModel.isLoading.value == true) {
            // Exit selection mode
            val model = viewModel
            model.scope.launch { model.exitSelection() }
        }
        else {
            // Start selection mode
            viewModel.documents.value?.forEach {
                if (it.isChecked) it.isChecked = false
            }
            viewModel.isLoading.setValue(true)
        }
    }

    // ------
    // Entry point: exit the selection mode if selection is on
    // ------
    override fun clearSelection() {
        // A null or false isLoading leaves the state untouched, so a second call has no effect.
        if (viewModel.isLoading.value == true) {
            viewModel.isLoading.setValue(false)
        }
    }
}
