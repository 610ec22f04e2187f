/*
 * Shows a list of categories and returns the chosen one to the caller. The injected adapter and
 * the data binding both talk to the same CategoryFilterViewModel, which emits navigation events
 * handled in onNavigate. A category choice comes back as RESULT_OK with the item under
 * "category_extra_key"; a close event finishes without setting a result.
 */
package com.torlerex.ui.category

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.ui.binding.RecyclerToolbarBinding
import app.di.providers.CategoryFilterViewModel
import app.di.providers.SearchRefineAdapter
import com.torlerex.R
import javax.inject.Inject
import app.navigation.NavigationEvent
import app.navigation.ViewModelFactory

class CategoryActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var categoryAdapter: SearchRefineAdapter

    private lateinit var binding : RecyclerToolbarBinding
    /**
     * The lazy delegate reads viewModelFactory on first access, so viewModel must not be used
     * before injection has filled that lateinit field, or it throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel by viewModels<CategoryFilterViewModel> { viewModelFactory }

    override fun onNavigate(navigationTo: NavigationEvent) {
        if (navigationTo is NavigationEvent.AudioCloseNavigation) {
            finish()
        }
        else if (navigationTo is NavigationEvent.CategoryToRefineActivityNavigation) {
            Intent().apply {
                putExtra("category_extra_key", navigationTo.currentItem)
            }.also {
                setResult(Activity.RESULT_OK, it)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_category)
        // The view model acts as the layout's listener, so clicks bound in the layout go straight
        // to it.
        binding.setListener(viewModel)
        binding.lifecycleOwner = this

        observeViewModel(viewModel)

        // 1/ adapter view model
        categoryAdapter.viewModel = viewModel

        // 2/ recycler view
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = categoryAdapter
    }
}
