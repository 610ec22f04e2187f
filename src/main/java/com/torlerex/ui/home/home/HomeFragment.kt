/*
 * Builds the home screen from three horizontal lists whose injected adapters share the
 * activity-scoped HomeViewModel, which is also bound into the layout. Views and adapters are wired
 * in onViewCreated, which relies on onCreateView having already set binding. Each resume installs
 * a CustomScrollBehavior that links the scroll view to the host activity's toolbar, and resets the
 * search header. Navigation events are forwarded to the host, which must be a HomeActivity.
 */
package com.torlerex.ui.home.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import app.base.BaseFragment
import app.home.ChoiceAdapter
import app.home.HomeViewModel
import app.home.RecordAdapter
import app.home.RecordAdapterB
import app.home.TouchLockListener
import app.navigation.NavigationEvent
import app.navigation.PageIndicatorDecoration
import app.navigation.ViewModelFactory
import app.ui.binding.RefreshListBinding

import com.torlerex.R
import app.ui.listeners.HomeToolBarListener
import com.torlerex.ui.home.HomeActivity

import javax.inject.Inject

class HomeFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var choiceTorlerexAdapter: ChoiceAdapter
    @Inject
    lateinit var newDocumentsAdapter: RecordAdapter
    @Inject
    lateinit var newEPUBAdapter: RecordAdapterB

    /**
     * activityViewModels scopes the model to the host activity, so sibling fragments using the
     * same factory get the same instance; the factory is read lazily, after injection.
     */
    private val viewModel: HomeViewModel by activityViewModels { viewModelFactory }
    lateinit var binding: RefreshListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_home, container, false)
        binding = RefreshListBinding.bind(v)
        binding.setViewModel(viewModel)
        // Ties the binding's LiveData observation to the view lifecycle, so updates stop when the
        // view is destroyed even if the fragment remains.
        binding.lifecycleOwner = viewLifecycleOwner
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel(viewModel)

        // Each adapter gets the view model before it is attached to its list.
        choiceTorlerexAdapter.homeFragmentViewModel = viewModel
        newDocumentsAdapter.viewModel = viewModel
        newEPUBAdapter.viewModel = viewModel

        // first list
        binding.firstList.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.firstList.adapter = this.choiceTorlerexAdapter
        // page linked to the items
        PagerSnapHelper().attachToRecyclerView(binding.firstList)
        // page indicator
        binding.firstList.addItemDecoration(PageIndicatorDecoration())

        // second list
        binding.secondList.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.secondList.adapter = this.newDocumentsAdapter

        // third list
        binding.thirdList.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.thirdList.adapter = this.newEPUBAdapter

        // Only the first, page-snapping list gets this listener, which is handed the fragment
        // itself.
        val touchListener = TouchLockListener(this)
        binding.firstList.setOnTouchListener(touchListener)
    }

    override fun onNavigate(navigationTo: NavigationEvent) {
        // Only the player-details event is forwarded, rebuilt with the same id; every other event
        // is dropped.
        when (navigationTo) {
            is NavigationEvent.PlayerDetailsActivityNavigation -> {
                (activity as HomeActivity).navigateFromChild(
                    NavigationEvent.PlayerDetailsActivityNavigation(
                        navigationTo.id
                    )
                )
            }
            else -> {
            }
        }
    }

    /**
     * A fresh behavior replaces any earlier one on each resume, so the task its constructor posts
     * runs again every time.
     */
    override fun onResume() {
        super.onResume()

        (binding.refreshLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            CustomScrollBehavior(binding.scrollView, (activity as HomeActivity).getBinding().toolbar)
        (activity as HomeToolBarListener).showSearchHeader(null, null, false)
    }
}
