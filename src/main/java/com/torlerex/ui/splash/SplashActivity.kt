/*
 * Shows the splash layout and passes the launch id to the view model. When the view model
 * navigates to Home, it starts HomeActivity with the event's id and finishes; it ignores any other
 * event.
 */
package com.torlerex.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.navigation.NavigationEvent
import app.navigation.ViewModelFactory
import app.ui.binding.BaseBinding
import com.torlerex.R
import com.torlerex.ui.home.HomeActivity
import javax.inject.Inject
import splash.SplashViewModel

/**
 * The launcher: shows the splash layout, then opens the Home screen, handing on the document id
 * the launch intent carried under "id_extra_key".
 */
class SplashActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel by viewModels<SplashViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<BaseBinding>(this, R.layout.activity_splash)
        observeViewModel(viewModel)
        // getStringExtra returns null when the launch carried no id, so start receives null in
        // that case.
        viewModel.start(intent.getStringExtra("id_extra_key"))
    }

    override fun onNavigate(navigationTo: NavigationEvent) {
        if (navigationTo is NavigationEvent.HomeActivityNavigation) {
            startActivity(Intent(this, HomeActivity::class.java).putExtra("id_extra_key", navigationTo.id))
            // Finishing removes the splash from the back stack, so Back from Home does not return
            // here.
            finish()
        }
    }
}
