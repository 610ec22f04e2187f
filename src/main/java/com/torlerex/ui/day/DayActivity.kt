/*
 * Lists results for a day, opens PlayerDetailsActivity for a chosen item and passes that screen's
 * result on to whoever started this one. The view model emits PlayerDetailsActivityNavigation with
 * an id, and this activity launches the details screen for a result. Any non-zero result code is
 * sent back through the view model as OnActivityResultNavigation, which onNavigate turns into
 * setResult and finish.
 */
package com.torlerex.ui.day

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.ui.binding.ToolbarListBinding
import com.torlerex.R
import com.torlerex.ui.home.player.details.PlayerDetailsActivity
import periodic.days.DayAdapter
import periodic.days.ResultsViewModel
import javax.inject.Inject
import app.navigation.NavigationEvent
import app.navigation.ViewModelFactory

class DayActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var dayListAdapter: DayAdapter

    private lateinit var binding : ToolbarListBinding
    private val viewModel by viewModels<ResultsViewModel> { viewModelFactory }
    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            // 0 is also the value of Activity.RESULT_CANCELED, so a canceled details screen leaves
            // this activity open. A RESULT_OK (-1) closes it with the same code and data.
            NO_RESULT -> { }
            else -> {
                viewModel.navigate(NavigationEvent.OnActivityResultNavigation(result.resultCode, result.data))
            }
        }
    }

    override fun onNavigate(navigationTo: NavigationEvent) {
        if (navigationTo is NavigationEvent.AudioCloseNavigation) {
            finish()
        }
        else if (navigationTo is NavigationEvent.PlayerDetailsActivityNavigation) {
            Intent(this, PlayerDetailsActivity::class.java).apply {
                putExtra("id_extra_key", navigationTo.id)
            }.also {
                resultLauncher.launch(it)
            }
        }
        else if (navigationTo is NavigationEvent.OnActivityResultNavigation) {
            setResult(navigationTo.code, navigationTo.data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_day)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        observeViewModel(viewModel)

        // 1/ result view model
        dayListAdapter.viewModel = viewModel

        // 2/ recycler view
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = dayListAdapter
    }
    companion object {
        const val NO_RESULT = 0
    }
}
