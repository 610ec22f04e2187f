/*
 * Sets up the list screen around the injected TypeViewModel and TypeAdapter. It ends the screen
 * from onNavigate, with or without a result, depending on the view model's event.
 */
package com.torlerex.ui.type

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.navigation.NavigationEvent
import app.navigation.ViewModelFactory
import app.ui.binding.ToolbarListBinding3
import app.ui.type.TypeAdapter
import app.ui.type.TypeViewModel
import com.torlerex.R
import javax.inject.Inject

/**
 * Lists the values of one refine filter; the chosen one goes back to RefineActivity under
 * "item_key", with the filter's code (117-121) as result code.
 */
class TypeActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var adapter: TypeAdapter

    private val viewModel: TypeViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ToolbarListBinding3 = DataBindingUtil.setContentView(this, R.layout.activity_type)
        binding.setModel(viewModel)
        // Without a lifecycle owner, the layout would not follow the view model's LiveData values.
        binding.lifecycleOwner = this
        observeViewModel(viewModel)
        // Set before the adapter is attached, so its first bind finds viewModel assigned.
        adapter.viewModel = viewModel
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onNavigate(navigationTo: NavigationEvent) {
        if (navigationTo is NavigationEvent.AudioCloseNavigation) {
            finish()
        } else if (navigationTo is NavigationEvent.TypeToRefineActivityNavigation) {
            // Choosing a value in the 119 filter finishes with result code 119 and the item under
            // item_key. Closing through AudioCloseNavigation sets no result, so the caller gets
            // RESULT_CANCELED.
            setResult(viewModel.codeResult, Intent().putExtra("item_key", navigationTo.currentItem))
            finish()
        }
    }
}
