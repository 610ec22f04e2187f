/*
 * Shows pages from an activity-scoped PagerItems view model in a pager fed by PageListAdapter, and
 * reports page and full-screen changes to the hosting activity. pageIndex drives the pager's
 * current item, and a PageChangeListener registered in onViewCreated and unregistered in
 * onDestroyView reports pages back. The page is saved counted from 1 and restored counted from 0.
 * documentAdapter is lateinit and must be assigned before onViewCreated reads it.
 */
package com.torlerex.ui.home.player.details.image

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.BaseFragment
import app.extensions.color
import app.navigation.CallbackObserver
import app.navigation.NavigationEvent
import app.navigation.ViewModelFactory
import app.ui.binding.PagerBinding
import image.PageChangeListener
import image.PageListAdapter
import image.PagerItems
import image.SetCurrentItemRunnable
import com.torlerex.R
import com.torlerex.global.listener.PlayerSharedListener
import javax.inject.Inject

class ImageFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModelDelegate = activityViewModels<PagerItems> { viewModelFactory }

    lateinit var binding: PagerBinding

    lateinit var documentAdapter: PageListAdapter

    val viewModel
        get() = viewModelDelegate.value

    @SuppressLint("WrongConstant")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_image, container, false)

        binding = PagerBinding.bind(view)

        binding.setModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // Keeps up to ten pages on each side of the current one laid out.
        binding.pager.apply { offscreenPageLimit = 10 }

        binding.root.context.color(R.color.black)

        return view
    }

    private var pageChangeCallback: PageChangeListener? = null

    override fun onDestroyView() {
        // Unregistering keeps the callback, which holds this fragment, from outliving the view.
        pageChangeCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving index plus one lets restore treat the bundle default of 0 as no saved page; index
        // 0 is stored as 1.
        outState.putInt("current_page_number", viewModel.pageIndex.value!! + 1)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.observeViewModel(viewModel)

        documentAdapter.viewModel = viewModel

        binding.pager.apply {
            adapter = documentAdapter
            pageChangeCallback = PageChangeListener(this@ImageFragment)
                    .apply { registerOnPageChangeCallback(this) }
        }

        // Hidden controls show the page full screen.
        viewModel.controlsVisible.observe(
                viewLifecycleOwner,
                CallbackObserver { visible: Boolean -> (activity as PlayerSharedListener).onImageFullScreenChanged(!visible) }
        )

        // pageIndex is 0-based; the activity keeps the page number counted from 1.
        viewModel.pageIndex.observe(
                viewLifecycleOwner,
                CallbackObserver { position: Int ->
                    binding.pager.currentItem = position
                    (activity as PlayerSharedListener).setCurrentDestination(position + 1)
                }
        )

        // A stored 3 restores pageIndex 2, and the pageIndex observer then moves the pager; values
        // of 0 or less are ignored.
        savedInstanceState?.getInt("current_page_number")?.apply { if (this > 0) viewModel.pageIndex.value = this - 1 }
    }

    override fun onNavigate(navigationTo: NavigationEvent) {
        when (navigationTo) {
            is NavigationEvent.ReloadNavigation -> (activity as PlayerSharedListener).reload()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Read before the adapter is replaced, because resetting the adapter loses the pager's
        // position.
        val currentItem = binding.pager.currentItem
        super.onConfigurationChanged(newConfig)
        binding.pager.apply {
            adapter = documentAdapter
            // Posting defers restoring the page until the pager has handled the new adapter.
            post(SetCurrentItemRunnable(this, currentItem))
        }
    }
}
