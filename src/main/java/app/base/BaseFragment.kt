/*
 * Injects the fragment's dependencies on attach using the nearest available injector, and forwards
 * view-model events to the hosting BaseActivity. Loading toggles the host's progress dialog,
 * messages and error requests become its alerts, and navigation events reach the overridable
 * onNavigate. observeViewModel binds to the view lifecycle, so it can only be called once the view
 * exists.
 */
package app.base

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.navigation.NavigationEvent
import app.util.ui.inject
import app.util.ui.observeData
import com.bumptech.glide.RequestManager
import dagger.android.HasAndroidInjector

abstract class BaseFragment : Fragment() {
    /**
     * Not assigned in this class; reading it before it is set throws.
     */
    lateinit var requestManagers: dagger.Lazy<RequestManager>

    final override fun onAttach(context: Context) {
        context.inject()
        // The closest injector: a parent fragment, else the activity, else the application
        var fragment: Fragment? = parentFragment
        // Walks up the parent fragments until one implements HasAndroidInjector or the chain ends.
        while (fragment != null && fragment !is HasAndroidInjector) {
            fragment = fragment.parentFragment
        }
        val injector: HasAndroidInjector = if (fragment is HasAndroidInjector) {
            fragment
        } else {
            val activity = activity
            when {
                activity is HasAndroidInjector -> activity
                // The activity is asserted non-null; when neither the activity nor its application
                // can inject, attaching throws IllegalArgumentException.
                activity!!.application is HasAndroidInjector -> activity.application as HasAndroidInjector
                else -> throw IllegalArgumentException("No injector was found for " + javaClass.canonicalName)
            }
        }
        // Logs which injector was chosen only when debug logging is enabled for the
        // dagger.android.support tag.
        if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
            Log.d("dagger.android.support",
                "An injector for " + javaClass.canonicalName + " was found in " + injector.javaClass.canonicalName)
        }
        // Injection completes before super.onAttach runs.
        injector.androidInjector().inject(this)
        super.onAttach(context)
    }

    // 2131362222 is the navigation host view of the home activity
    fun getNavController(): NavController = Navigation.findNavController(requireActivity(), 2131362222)

    fun observeViewModel(viewModel: ActionListener) {
        // Each handler reaches the host through a safe cast, so loading, message and error events
        // are ignored when the host is not a BaseActivity.
        viewModel.loadingEvent.observeData(viewLifecycleOwner) { isLoading ->
            (activity as? BaseActivity)?.run { if (isLoading) showProgressDialog() else dismissProgressDialog() }
        }
        // Alerts are tied to the view's lifecycle. They stop being observed when the view is
        // destroyed and are observed again when it is recreated.
        viewModel.uiActions.observeData(viewLifecycleOwner) { message ->
            (activity as? BaseActivity)?.showAlert(null, message, getString(android.R.string.ok), null, null)
        }
        viewModel.errorEvent.observeData(viewLifecycleOwner) { (activity as? BaseActivity)?.showDefaultAlert(it) }
        viewModel.navigationEvent.observeData(viewLifecycleOwner) { onNavigate(it) }
    }

    open fun onNavigate(navigationTo: NavigationEvent) {
        // Subclasses handle navigation
    }

}
