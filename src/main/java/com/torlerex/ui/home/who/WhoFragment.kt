/*
 * Shows the who screen from a data-bound layout backed by a WhoViewModel. The view model is scoped
 * to the host activity, so the activity and other fragments in it share one instance. Each time
 * the fragment resumes, it asks the host to show the matching toolbar.
 */
package com.torlerex.ui.home.who

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.activityViewModels
import app.base.BaseFragment
import com.torlerex.R
import app.ui.binding.ViewBindingBase
import javax.inject.Inject
import app.ui.listeners.HomeToolBarListener
import app.navigation.ViewModelFactory
import app.who.WhoViewModel
import androidx.databinding.DataBindingUtil

class WhoFragment : BaseFragment() {

  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  @VisibleForTesting
  lateinit var binding: ViewBindingBase

  private val viewModel: WhoViewModel by activityViewModels { viewModelFactory }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.fragment_who, container, false)
    // Binding fails with an exception if the inflated layout is not a data-binding layout.
    binding = DataBindingUtil.bind<ViewBindingBase>(view)!!.apply {
      lifecycleOwner = viewLifecycleOwner
    }

    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
   observeViewModel(viewModel)
  }

  override fun onResume() {
    super.onResume()
    (activity as HomeToolBarListener).showWhoToolbar()
  }
}
