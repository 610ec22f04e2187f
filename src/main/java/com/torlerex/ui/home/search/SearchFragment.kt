/*
 * Runs the search screen inside HomeActivity, binding a layout with a results list and a history
 * list to a SearchViewModel shared by the whole activity. View model LiveData drives the toolbar,
 * the row layout and pending dialogs, while listener calls from the screen change the query,
 * filters and display type in that view model. NavigationEvents are handled in onNavigate: they go
 * to a nav graph destination, to a child activity started through a result launcher, or back to
 * HomeActivity. A refine result returns through refineLauncher to updateRefine, which copies the
 * new filters into the view model and searches again.
 */
package com.torlerex.ui.home.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ActivityActionCallback
import app.base.BaseFragment
import com.torlerex.R
import com.torlerex.data.model.ItemSearchRefine
import com.torlerex.data.model.refine.Refine
import com.torlerex.global.enumeration.TypeOfShowingDocument
import com.torlerex.ui.home.HomeActivity
import com.torlerex.ui.periodic.PeriodicActivity
import com.torlerex.ui.refine.RefineActivity
import app.ui.binding.ProgressButtonsBinding
import dialog.ToolbarListener
import ui.search.document.SearchResultsAdapter as DocumentsListAdapter
import app.search.historic.SearchHistoricAdapter as HistoricAdapter
import javax.inject.Inject
import listeners.SearchActionListener
import listeners.SearchNavigationHandler
import app.navigation.NavigationEvent
import app.navigation.ViewModelFactory
import events.SearchRequest as CategoryDialogRequest
import com.torlerex.data.model.refine.RefineParams
import com.torlerex.data.model.refine.RefineSortOrder
import app.search.SearchViewModel
import app.util.ui.observeData
import app.search.onAddCategoryClicked
import app.search.onCategorySelected
import app.search.DocumentLayoutUpdater

/**
 * Serves as the listener that edits query, filter and display state, and as the handler that turns
 * NavigationEvents into screen changes.
 */
class SearchFragment : BaseFragment(), SearchActionListener, SearchNavigationHandler {

    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProgressButtonsBinding
    /**
     * Starts false, and only when true does a ProfileNavigation event (the back press) return to
     * the home screen.
     */
    var canGoBack = false

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var documentsListAdapter: DocumentsListAdapter

    @Inject
    lateinit var historicAdapter: HistoricAdapter

    /**
     * Scoped to the activity, so it outlives this view. The factory is read lazily on first
     * access, which must come after injection.
     */
    val viewModel: SearchViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Registered as a field initializer because launchers must exist before the fragment starts.
     * The result code is not checked, and a result without data or without a Refine extra changes
     * nothing.
     */
    val refineLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.let { intent ->
            val refine: Refine? = intent.getParcelableExtra("refine_extra_key")
            refine?.let {
                updateRefine(it)
            }
        }
    }

    /**
     * A periodical issue's result (mosaic or search) goes on to the main screen, as the document
     * screen's own result does.
     */
    val periodicLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { (activity as HomeActivity).onNavigate(NavigationEvent.OnActivityResultNavigation(it.resultCode, it.data)) }

    /**
     * Dismissed and cleared in onDestroyView so it never outlives the view it was shown over.
     */
    var loadingDialog: ToolbarListener? = null

    /** The main screen's nav graph, taken when the category sheet is shown. */
    var navGraph: NavGraph? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this fragment's lifecycle, the callback takes every back press while the
        // fragment is started and turns it into a ProfileNavigation event; the press is consumed
        // even when canGoBack is false.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.navigate(NavigationEvent.ProfileNavigation())
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        binding = ProgressButtonsBinding.bind(view)
        binding.viewModel = viewModel
        // Without a lifecycle owner the layout's LiveData expressions would not update; the view's
        // owner stops them when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel(viewModel)

        // The category dialog request set below goes through this observer too. The observer is
        // registered first, so it receives that request once the view starts.
        viewModel.pendingAction.observeData(viewLifecycleOwner) {
            ActivityActionCallback(4, this).invoke(it)
        }
        // The adapters read the view model, so it is set before they are attached to their lists.
        documentsListAdapter.viewModel = viewModel
        // The results list shows the paged records the binding submits to its adapter.
        binding.firstList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.firstList.adapter = documentsListAdapter
        // Observed with viewLifecycleOwner, so a recreated view adds no second observer; each
        // showing-type change rebinds all rows because the item layout depends on it.
        viewModel.showingType.observeData(viewLifecycleOwner) {
            DocumentLayoutUpdater(this).invoke(it)
            documentsListAdapter.notifyDataSetChanged()
        }

        historicAdapter.viewModel = viewModel
        binding.secondList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.secondList.adapter = historicAdapter

        // The count copied into totalHits is what applyRefine later sends. A null count, set by
        // onQueryChanged, takes the else branch.
        viewModel.resultCount.observe(viewLifecycleOwner) { result ->
            result?.let { count ->
                viewModel.totalHits = count
                // The toolbar shows the searched word and its total.
                (activity as HomeActivity).showSearchResults(viewModel.query, count.toString())
            }
                // No count (a new word not yet searched): the toolbar shows the search field again.
                ?: (activity as HomeActivity).showSearchHeader(null, null, false)
        }

        // The dialog is offered at most once per true flag. If an action is already pending, the
        // flag is still cleared, so the dialog is skipped rather than deferred.
        if (SearchViewModel.isTracking) {
            // Offer the category dialog only when no other action is pending
            if (viewModel.pendingAction.value == null) {
                val content = viewModel.context.getString(R.string.select_category)
                val positiveLambda = { category: ItemSearchRefine ->
                    viewModel.onCategorySelected(category)
                }
                val negativeLambda = { _: Any? ->
                    viewModel.onAddCategoryClicked()
                }

                // Dismissing with a category selects it exactly as the positive action would; the
                // dialog receives only this lambda, not positiveLambda itself.
                val onDismissLambda = { category: ItemSearchRefine ->
                    positiveLambda(category)
                }

                viewModel.pendingAction.value =
                    CategoryDialogRequest(content, viewModel.categories, onDismissLambda, negativeLambda)
                SearchViewModel.isTracking = false
            }
            SearchViewModel.isTracking = false
        }
    }


    override fun onDestroyView() {
        // Kept in the activity-scoped view model so the results scroll position survives this view
        // being destroyed.
        viewModel.savedListState = binding.firstList.layoutManager?.onSaveInstanceState()
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.apply {
                // The flag is set before dismiss() runs, and it is true during a configuration
                // change such as a rotation.
                ignoreDismiss = requireActivity().isChangingConfigurations
                dismiss()
            }
        }
        // Cleared even when the dialog was not showing, so the next view starts without it.
        loadingDialog = null
        super.onDestroyView()
    }

    /**
     * SplashNavigation submits the trimmed query text and throws if queryText is null. Event types
     * not listed reach else and are ignored.
     */
    override fun onNavigate(navigationTo: NavigationEvent) {
        when (navigationTo) {
            is NavigationEvent.LinkedDocumentFragmentNavigation -> {
                // The four keys must match the argument names declared by the linked document
                // destination.
                findNavController().navigate(
                    R.id.action_homeFragment_to_linkedDocumentFragment,
                    bundleOf(
                        "doucument" to navigationTo.linkedDocument,
                        "searchedWord" to navigationTo.searchedWord,
                        "numberOfRecords" to navigationTo.numberOfRecords,
                        "typeOfShowingDocument" to navigationTo.typeOfShowingDocument,
                    )
                )
            }

            is NavigationEvent.PlayerDetailsActivityNavigation -> {
                (activity as HomeActivity).navigateFromChild(
                    NavigationEvent.PlayerDetailsActivityNavigation(navigationTo.id)
                )
            }
            is NavigationEvent.PeriodicActivityNavigation -> {
                val intent = Intent(activity, PeriodicActivity::class.java)
                intent.putExtra(
                    "record_extra_key",
                    navigationTo.record
                )
                // The result is handled by periodicLauncher, which forwards it to HomeActivity.
                periodicLauncher.launch(intent)
            }
            is NavigationEvent.SplashNavigation -> {
                (activity as HomeActivity).onSearchSubmitted(viewModel.queryText.value!!.trim())
            }
            is NavigationEvent.SearchRefineNavigation -> {
                val intent = Intent(activity, RefineActivity::class.java)
                intent.putExtra("refine_extra_key", navigationTo.refine)
                // The Refine comes back through refineLauncher and then updateRefine.
                refineLauncher.launch(intent)
            }
            is NavigationEvent.OnActivityResultNavigation -> {
                // Defaults to false when the result carries no data or no flag; for example, a
                // periodic screen closed without an intent yields
                // PlayerFragmentNavigationFromDetails(false).
                val isSearch =
                    navigationTo.data?.getBooleanExtra("is_search_extra_key", false) ?: false
                (activity as HomeActivity).navigateFromChild(
                    NavigationEvent.PlayerFragmentNavigationFromDetails(
                        isSearch
                    )
                )
            }
            is NavigationEvent.ProfileNavigation -> {
                if (canGoBack) {
                    (activity as HomeActivity).showHome()
                }
            }
            else -> return
        }
    }


    /**
     * Snapshots the current search state; totalHits becomes text, so 42 gives "42" and a reset
     * state gives "-1". Throws if queryText or selectedRefine.item is null.
     */
    override fun applyRefine() {
        viewModel.navigate(
            NavigationEvent.SearchRefineNavigation(Refine(
                viewModel.totalHits.toString(),
                viewModel.queryText.value!!.trim(),
                viewModel.selectedRefine.item!!,
                viewModel.sortOrder,
                viewModel.typeRefine,
                viewModel.creatorRefine,
                viewModel.centuryRefine,
                viewModel.languageRefine,
                viewModel.sdeweyRefine
            ))
        )
    }

    override fun onQueryChanged(content: String) {
        // The stored text is trimmed but content is not. With stored "cat" and content "cat ", the
        // strings differ, so the change is applied and "cat " is stored untrimmed.
        if (viewModel.queryText.value?.trim() != content) {
            viewModel.queryText.value = content
            // A null count makes the resultCount observer show the search header again.
            viewModel.resultCount.value = null
            // A new query drops the last search's results: the screen is back in its first state
            // (history, search button) until the new query is searched.
            viewModel.dataSource.search("", RefineParams.ALL, "", "")
        }
    }

    override fun onShowingTypeSelected(typeOfShowingDocument: TypeOfShowingDocument) {
        // The showingType observer in onViewCreated then relayouts and rebinds every row.
        viewModel.showingType.value = typeOfShowingDocument
    }

    override fun submitSearch() {
        viewModel.search()
    }



    /**
     * Restores the defaults: relevance sort, list display, the ALL category, no facet filters and
     * a count of -1. If the data source state holds no value, invalidate is skipped.
     */
    override fun onResetFilters() {
        viewModel.apply {
            sortOrder = RefineSortOrder.RELEVANCE
            totalHits = -1
            showingType.value = TypeOfShowingDocument.LIST
            selectCategory(RefineParams.ALL)
            typeRefine = null
            creatorRefine = null
            centuryRefine = null
            languageRefine = null
            sdeweyRefine = null
            dataSource.state.value?.invalidate()
        }
        (activity as HomeActivity).showHome()
    }

    /**
     * All fields are assigned before search() runs, so the new search uses the returned filters
     * rather than the old ones.
     */
    private fun updateRefine(newRefine: Refine) {
        viewModel.apply {
            // The category, sort order and the five facet filters are taken from the result.
            selectCategory(newRefine.searchedCategory)
            sortOrder = newRefine.typeOfSort
            typeRefine = newRefine.searchedTypeDoc
            creatorRefine = newRefine.searchedAuthor
            centuryRefine = newRefine.searchedDateEdition
            languageRefine = newRefine.searchedLanguage
            sdeweyRefine = newRefine.searchedTopic
            search()
        }
    }

    override fun onResume() {
        super.onResume()
        // A query typed or submitted in the toolbar while another screen was shown is this
        // screen's query now.
        val toolbarQuery = (activity as HomeActivity).getViewModel().queryText.value ?: ""
        // Compares the trimmed toolbar text with this screen's query. A toolbar "dog " against
        // query "cat" calls onQueryChanged("dog "), which stores "dog " and clears the count.
        if (toolbarQuery.trim() != viewModel.query) onQueryChanged(toolbarQuery)
            // Runs on every resume whenever any query text exists, so returning to this screen
            // resubmits the trimmed query even when it did not change.
            if (!viewModel.queryText.value.isNullOrEmpty()) {
            (activity as HomeActivity).onSearchSubmitted(viewModel.queryText.value!!.trim())
        }
    }



}
