/*
 * Binds a document screen to the InfoViewModel shared with the activity and turns its navigation
 * events into actions. Link events launch a view intent for an external URL, after probing the
 * package manager for a given app package. The remaining events move to a navigation graph
 * destination. Every launch path ends in openUrl as a fallback, and openUrl swallows its own
 * failures.
 */
package com.torlerex.ui.home.other

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.BaseFragment
import com.torlerex.R
import app.ui.binding.DocumentViewBinding
import app.info.InfoViewModel
import javax.inject.Inject
import app.ui.listeners.HomeToolBarListener
import app.navigation.NavigationEvent
import app.navigation.ViewModelFactory

class OtherFragment : BaseFragment() {

  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  private val viewModel: InfoViewModel by activityViewModels { viewModelFactory }

  private lateinit var binding: DocumentViewBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_other, container, false)
    binding = DocumentViewBinding.bind(view)
    binding.setViewModel(viewModel)
    binding.lifecycleOwner = viewLifecycleOwner
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    observeViewModel(viewModel)
  }

  override fun onNavigate(navigationTo: NavigationEvent) {
    // Events that match no branch are ignored.
    when {
      navigationTo is NavigationEvent.LoginNavigation -> {
        try {
          val pm = requireActivity().packageManager
          // getApplicationInfo throws NameNotFoundException when the package is not installed,
          // which lands in the catch and opens the web page instead.
          val appInfo = pm?.getApplicationInfo("com.facebook.katana", 0)
          // A null result, possible only when packageManager is null, skips every launch.
          if (appInfo != null) {
            // Throwing here sends a disabled app down the same web fallback.
            if (!appInfo.enabled) {
              throw Exception()
            }
            val packageInfo = pm.getPackageInfo("com.facebook.katana", 0)
            // API 28+ reads longVersionCode, and older releases read the int code widened to Long,
            // so both compare against the same threshold.
            val versionCode =
              if (Build.VERSION.SDK_INT >= 28)  packageInfo.longVersionCode else @Suppress("DEPRECATION") packageInfo.versionCode.toLong()
            // A version code at or above the threshold gets a link carrying the full page URL. A
            // lower one gets a page link with the prefix stripped, leaving "DigitalLibrary".
            val url = if (versionCode >= 3002850) {
              "fb://facewebmodal/f?href=https://www.facebook.com/DigitalLibrary"
            } else {
              "fb://page/${"https://www.facebook.com/DigitalLibrary".removePrefix("https://www.facebook.com/")}"
            }
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
          }
        } catch (exception: Exception) {
          openUrl("https://www.facebook.com/DigitalLibrary")
        }
      }
      navigationTo is NavigationEvent.ClearSearchNavigation -> {
        openAppOrUrl("com.twitter.android", "https://twitter.com/DigitalLibrary")
      }
      navigationTo is NavigationEvent.NoticeNavigation -> {
        openAppOrUrl("com.instagram.android", "https://www.instagram.com/digitallibrary/?hl=fr")
      }
      navigationTo is NavigationEvent.ExitNavigation -> {
        openAppOrUrl("com.pinterest", "https://www.pinterest.fr/digitallibrary/")
      }
      navigationTo is NavigationEvent.BackNavigation -> {
        openAppOrUrl("com.blog", "http://blog.example/library/")
      }
      navigationTo is NavigationEvent.FinishNavigation -> {
        getNavController().navigate(R.id.navigation_about, null, null)
      }
      navigationTo is NavigationEvent.HistoryNavigation -> {
        getNavController().navigate(R.id.navigation_charte, null, null)
      }
      navigationTo is NavigationEvent.NoOpNavigation -> {
        getNavController().navigate(R.id.navigation_cgu, null, null)
      }
      navigationTo is NavigationEvent.FavoritesNavigation -> {
        getNavController().navigate(R.id.navigation_acknowledgments, null, null)
      }
    }
  }

  private fun openAppOrUrl(appPackage: String, webUrl: String) {
    try {
      if (appPackage.isNotEmpty()) {
        // The result is discarded, since the call is made only for the exception it throws when
        // the package is missing.
        requireActivity().packageManager?.getPackageInfo(appPackage, 0)
      }
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      // The web URL is launched whether or not the package exists, so the system picks the
      // handler.
      startActivity(intent)
    } catch (e: Exception) {
      // Retries the same URL through openUrl, without the NEW_TASK flag.
      openUrl(webUrl)
    }
  }

  private fun openUrl(url: String) {
    try {
      val intent = Intent(Intent.ACTION_VIEW)
      intent.data = Uri.parse(url)
      // Any failure here, such as no activity able to handle the URL, is caught and dropped.
      requireActivity().startActivity(intent)
    } catch (exception: Exception) {
    }
  }

  override fun onResume() {
    super.onResume()
    (activity as HomeToolBarListener).showTitleToolbar()
  }

}
