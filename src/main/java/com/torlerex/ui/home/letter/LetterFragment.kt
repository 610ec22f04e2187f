/*
 * Shows a fixed web page in a WebView, with a loading bar driven by the page client. It shares the
 * activity-scoped LetterViewModel through observeViewModel. Each time the fragment resumes, it
 * switches the host toolbar to its letter mode.
 */
package com.torlerex.ui.home.letter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.BaseFragment
import com.torlerex.R
import app.ui.binding.WebViewBinding
import javax.inject.Inject
import app.letter.LetterViewModel
import app.ui.listeners.HomeToolBarListener
import app.navigation.ViewModelFactory
import web.ProgressWebViewClient

class LetterFragment : BaseFragment() {

  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  /**
   * activityViewModels gives the instance scoped to the host activity, so other fragments of the
   * same activity share it.
   */
  private val viewModel: LetterViewModel by activityViewModels { viewModelFactory }

  private lateinit var binding: WebViewBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_letter, container, false)
    binding = WebViewBinding.bind(view)
    // Ties bound data updates to the view's lifecycle rather than the fragment's.
    binding.lifecycleOwner = viewLifecycleOwner
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    observeViewModel(viewModel)
    // The loading bar goes to the client before loading starts, so it can follow the first page
    // load.
    binding.webView.webViewClient = ProgressWebViewClient(binding.loadingBar)
    binding.webView.settings.loadsImagesAutomatically = true
    binding.webView.settings.javaScriptEnabled = true
    binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
    binding.webView.loadUrl("https://newsletter.example/")
  }

  override fun onResume() {
    // The cast throws ClassCastException if the host activity does not implement
    // HomeToolBarListener.
    super.onResume()
    (activity as HomeToolBarListener).showLetterToolbar()
  }

}
