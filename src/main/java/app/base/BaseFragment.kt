package app.base

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.c_2
import app.navigation.NavigationEvent
import app.util.ui.inject
import app.util.ui.observeDataEvent
import com.bumptech.glide.l_2
import com.torlerex.ui.home.HomeActivity
import m0.q_2

abstract class BaseFragment : Fragment() {
    lateinit var requestManagers: D5.a_2<l_2>

    final override fun onAttach(context: Context) {
        context.inject()
        // The closest injector: a parent fragment, else the activity, else the application
        var fragment: Fragment? = parentFragment
        while (fragment != null && fragment !is E5.c_2) {
            fragment = fragment.parentFragment
        }
        val injector: E5.c_2 = if (fragment is E5.c_2) {
            fragment
        } else {
            val activity = activity
            when {
                activity is E5.c_2 -> activity
                // Fails with a NullPointerException if the fragment has no activity at this point.
                activity!!.application is E5.c_2 -> activity.application as E5.c_2
                else -> throw IllegalArgumentException("No injector was found for " + javaClass.canonicalName)
            }
        }
        if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
            Log.d("dagger.android.support",
                "An injector for " + javaClass.canonicalName + " was found in " + injector.javaClass.canonicalName)
        }
        // Members are injected before super.onAttach, so they are set before any later lifecycle
        // callback.
        injector.f().a(this)
        super.onAttach(context)
    }

    // 2131362222 is the navigation host view of the home activity
    fun getNavController(): c_2 = q_2.a(requireActivity() as HomeActivity, 2131362222)

    /**
     * Call this only once the view exists, because viewLifecycleOwner throws before then.
     */
    fun observeViewModel(viewModel: ActionListener) {
        viewModel.loadingEvent.observeDataEvent(viewLifecycleOwner) { isLoading ->
            (activity as? BaseActivity)?.run { if (isLoading) showProgressDialog() else dismissProgressDialog() }
        }
        // Alerts are tied to the fragment's own lifecycle rather than the view's. They stay
        // observed across view recreation until the fragment is destroyed.
        viewModel.uiActions.observeDataEvent(this) { message ->
            (activity as? BaseActivity)?.showAlert(null, message, getString(android.R.string.ok), null, null)
        }
        // Errors and navigation stop being observed when the view is destroyed.
        viewModel.errorEvent.observeDataEvent(viewLifecycleOwner) { (activity as? BaseActivity)?.showDefaultAlert() }
        viewModel.navigationEvent.observe(viewLifecycleOwner) { onNavigate(it) }
    }

    open fun onNavigate(navigationTo: NavigationEvent) {
        // Subclasses handle navigation
    }

}
