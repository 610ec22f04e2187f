/*
 * Shows a vertical list of languages backed by the activity-scoped LanguageViewModel, which the
 * layout binding and the injected adapter share. Views are wired in onViewCreated, once
 * onCreateView has set binding. A previous-navigation event restarts the app at the splash screen.
 * Each resume asks the host, which must implement HomeToolBarListener, for the language toolbar.
 */
package com.torlerex.ui.home.language

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import app.base.BaseFragment
import app.language.LanguageAdapter
import app.language.LanguageViewModel
import app.navigation.NavigationEvent
import app.navigation.ViewModelFactory
import app.ui.binding.RecyclerBinding

import com.torlerex.R
import app.ui.listeners.HomeToolBarListener
import com.torlerex.ui.splash.SplashActivity

import javax.inject.Inject

class LanguageAppFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var languageAdapter: LanguageAdapter

    private val viewModel: LanguageViewModel by activityViewModels { viewModelFactory }
    private lateinit var binding: RecyclerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_language, container, false)
        binding = RecyclerBinding.bind(v)
        binding.setModel(viewModel)
        // Binding updates follow the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel(viewModel)

        languageAdapter.viewModel = viewModel

        binding.list.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.list.adapter = languageAdapter
    }

    override fun onNavigate(navigationTo: NavigationEvent) {
        // Every event other than PreviousNavigation is ignored.
        when (navigationTo) {
            is NavigationEvent.PreviousNavigation -> {
                val intent = Intent(activity, SplashActivity::class.java)
                // CLEAR_TASK with NEW_TASK empties the current task before the splash activity
                // starts, so back cannot return to these screens; finish then ends this activity
                // too.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                requireActivity().finish()
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()

        (activity as HomeToolBarListener).showLanguageToolbar()
    }

}
