/*
 * Shows the terms of use in a WebView with a progress bar. onCreateView inflates and binds the
 * view, onViewCreated sets up the WebView and loads the page, and onResume asks the host to show
 * the matching toolbar. The CguViewModel is scoped to the activity, so it is shared with the host
 * rather than owned by this fragment.
 */
package com.torlerex.ui.home.cgu

import app.ui.listeners.HomeToolBarListener
import app.cgu.CguViewModel
import app.base.BaseFragment
import app.navigation.ViewModelFactory
import app.ui.binding.ProgressWebBinding
import androidx.fragment.app.activityViewModels
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlerex.R
import javax.inject.Inject
import web.ProgressWebViewClient

class CguFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var binding : ProgressWebBinding
    private val viewModel by activityViewModels<CguViewModel> { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?,
        bundle: Bundle?
    ) : View {
        // The container is passed only for layout parameters; the fragment manager attaches the
        // returned view.
        val view = inflater.inflate(R.layout.fragment_cgu, group, false) // attach view later
        binding = ProgressWebBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        return view
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        observeViewModel(viewModel)

        // custom web view client
        binding.webView.webViewClient = ProgressWebViewClient(binding.progressBar)
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        // load url
        binding.webView.loadUrl("https://torlerex.bnf.fr/accueil/fr/html/conditions-dutilisation-de-torlerex")
    }

    /**
     * The host activity must implement HomeToolBarListener, or the cast throws ClassCastException
     * on every resume.
     */
    override fun onResume() {
        super.onResume()
        (activity as HomeToolBarListener).showCguToolbar()
    }
}
