/*
 * Lists months in a RecyclerView backed by SearchRefineAdapter and DocumentViewModel. Navigation
 * events from the view model follow one of three paths. A close event finishes the activity. A day
 * event opens DayActivity for a result. A returned result is sent back into the view model as an
 * OnActivityResultNavigation, which sets this activity's result with the same code and data and
 * then finishes. As a result, a day screen's outcome passes through this screen to whoever started
 * it.
 */
package com.torlerex.ui.month

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import com.torlerex.R
import com.torlerex.ui.day.DayActivity
import app.ui.binding.ListScreenBinding
import javax.inject.Inject
import app.ui.month.DocumentViewModel
import app.ui.month.SearchRefineAdapter
import app.navigation.NavigationEvent
import app.navigation.ViewModelFactory

class MonthActivity : BaseActivity() {

  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  @Inject
  lateinit var monthsListAdapter: SearchRefineAdapter

  @VisibleForTesting
  lateinit var binding: ListScreenBinding

  val viewModel: DocumentViewModel by viewModels { viewModelFactory }

  /**
   * The launcher is registered in a field initializer, which is early enough for
   * registerForActivityResult: it must happen before the activity reaches STARTED.
   */
  private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
      ActivityResultCallback<ActivityResult> { result ->
        // The activity-result case of app/main/CallbackDispatcher (out of the build, see README):
        // code 115 and the document screen's RESULT_OK are forwarded, with their data intent.
        if (result.resultCode == 115 || result.resultCode == RESULT_OK) viewModel.navigate(NavigationEvent.OnActivityResultNavigation(result.resultCode, result.data))
      })

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView<ListScreenBinding>(this, R.layout.activity_month).apply {
      setViewModel(this@MonthActivity.viewModel)
      // Setting the activity as lifecycle owner lets bound LiveData in the layout update the
      // views.
      lifecycleOwner = this@MonthActivity
    }
    observeViewModel(viewModel)
    // The adapter gets the view model before it is attached to the list below.
    monthsListAdapter.viewModel = viewModel
    binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
    binding.mRecyclerView.adapter = monthsListAdapter
  }

  override fun onNavigate(navigationTo: NavigationEvent) {
    when (navigationTo) {
      is NavigationEvent.AudioCloseNavigation -> {
        finish()
      }
      is NavigationEvent.DayActivityNavigation -> {
        Intent(this, DayActivity::class.java).apply {
          putExtra("record_extra_key", navigationTo.record)
          putExtra("day_extra_key", navigationTo.days)
          // Inside apply, this refers to the Intent, so the launcher starts DayActivity with both
          // extras attached.
          resultLauncher.launch(this)
        }
      }
      is NavigationEvent.OnActivityResultNavigation -> {
        // The code and data are passed on unchanged; for example, a 115 returned from DayActivity
        // is returned as 115 to this activity's caller.
        setResult(navigationTo.code, navigationTo.data)
        finish()
      }
    }
  }

  companion object {
    const val initialValue = 0
  }
}
