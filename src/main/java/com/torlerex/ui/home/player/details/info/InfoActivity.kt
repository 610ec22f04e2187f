/*
 * Shows the player info screen in a data-bound toolbar layout, picking a tablet or mobile style
 * from the is_tablet resource and setting the toolbar view model's busyFlag to match; it finishes
 * when the view model sends AudioCloseNavigation.
 */
package com.torlerex.ui.home.player.details.info

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.ui.binding.SearchToolbarBinding
import com.torlerex.R
import javax.inject.Inject
import app.navigation.NavigationEvent
import app.navigation.ViewModelFactory
import app.player3.ToolbarViewModel
import app.util.ui.observeData

class InfoActivity : BaseActivity() {

  lateinit var binding: SearchToolbarBinding
  private val viewModel: ToolbarViewModel by viewModels {
    viewModelFactory
  }

  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  companion object {
    const val REQUEST_CODE_NONE = 0
  }


  override fun onNavigate(navigationTo: NavigationEvent) {
    when (navigationTo) {
      is NavigationEvent.AudioCloseNavigation -> finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The theme is set before setContentView so the layout inflates with it; busyFlag ends up
    // false on tablets and true otherwise.
    if (resources.getBoolean(R.bool.is_tablet)) {
      setTheme(R.style.PlayerInfoTablet)
      viewModel.busyFlag.value = false
    } else {
      setTheme(R.style.PlayerInfoMobile)
      viewModel.busyFlag.value = true
    }

    binding = DataBindingUtil.setContentView(this, R.layout.activity_info)
    binding.setViewModel(viewModel)
    binding.lifecycleOwner = this
    observeViewModel(viewModel)

    // Each busyFlag change flushes pending bindings at once; the emitted value is ignored.
    viewModel.busyFlag.observeData(this, ::updateViewDataBinding)

  }

  private fun updateViewDataBinding(arg: Any) {
    binding.executePendingBindings()
  }

}
