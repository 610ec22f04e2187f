/*
 * Shows a list screen whose rows come from an injected adapter bound to a ListViewModel, and opens
 * a month screen when the view model asks for one. Navigation events reach onNavigate. A month
 * request starts MonthActivity through monthLauncher, with record and year extras. That launcher
 * turns accepted results into an OnActivityResultNavigation event. onNavigate answers that event
 * by handing the same code and data to this activity's caller and finishing.
 */
package com.torlerex.ui.periodic

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.navigation.NavigationEvent
import app.navigation.ViewModelFactory
import app.ui.binding.ToolbarListBinding2
import com.torlerex.R
import search.ItemSearchRefineAdapter
import search.ListViewModel
import com.torlerex.ui.month.MonthActivity
import javax.inject.Inject

class PeriodicActivity : BaseActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: ListViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var datesListAdapter: ItemSearchRefineAdapter

    private lateinit var binding: ToolbarListBinding2

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. Any other result code, such as RESULT_CANCELED, is dropped
     * and this screen stays open.
     */
    private val monthLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), { result ->
            // The activity-result case of app/nav/CallbackAdapter (out of the build, see README):
            // code 115 and the document screen's RESULT_OK are forwarded, with their data intent.
            if (result.resultCode == 115 || result.resultCode == RESULT_OK) viewModel.navigateTo(NavigationEvent.OnActivityResultNavigation(result.resultCode, result.data))
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_periodic)

        binding.setViewModel(viewModel)
        // Lets LiveData used in the layout bindings update the views while this activity is
        // active.
        binding.lifecycleOwner = this

        observeViewModel(viewModel)

        // The adapter gets the shared view model before it is attached to the list.
        datesListAdapter.viewModel = viewModel
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = datesListAdapter
    }

    override fun onNavigate(navigationTo: NavigationEvent) {
        if (navigationTo is NavigationEvent.AudioCloseNavigation) {
            finish()
        } else if (navigationTo is NavigationEvent.MonthActivityNavigation) {
            val intent: Intent = Intent(this, MonthActivity::class.java)
            // MonthActivity reads these values under the same two extra keys.
            intent.putExtra("record_extra_key", navigationTo.record)
            intent.putExtra("year_extra_key", navigationTo.year)
            monthLauncher.launch(intent)
        } else if (navigationTo is NavigationEvent.OnActivityResultNavigation) {
            /* pass data to the previous Activity */
            setResult(navigationTo.code, navigationTo.data)
            finish()
        }
    }
}
