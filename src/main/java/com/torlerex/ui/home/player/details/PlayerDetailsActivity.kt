/*
 * Hosts the details screen for one document: a PlayerViewModel bound to a bottom navigation bar, a
 * loader and a nested navigation host whose start destination switches between audio, video and
 * image fragments. LiveData from the view model controls which bar items are visible, the
 * favourite item's label and the loader. The view model emits NavigationEvents, and onNavigate
 * turns each one into fragment navigation, another activity, a share chooser, or finishing with a
 * result. Fragments report page, audio, loading and full-screen changes back through
 * PlayerSharedListener, and a download request passes a permission check before the download sheet
 * opens.
 */
package com.torlerex.ui.home.player.details

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.provider.Telephony
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import com.torlerex.R
import com.torlerex.data.model.player.AudioItem
import com.torlerex.ui.home.player.details.info.InfoActivity
import app.ui.binding.MainNavigationBinding
import dialog.FilterDialog
import app.player.details.FetchDocumentCoroutine
import app.player.details.PlayerDetailsHandler
import app.player.details.updateLastPlayedPageContinuation
import app.player.details.updateLastPlayedSoundMediaContinuation
import app.navigation.FetchState
import app.util.ui.Permissions
import app.util.ui.observeData
import com.torlerex.global.enumeration.TypeOfDocument
import com.torlerex.global.listener.PlayerSharedListener
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import menu.BottomNavigationListener
import app.navigation.CallbackObserver
import app.navigation.NavigationEvent
import app.navigation.ViewModelFactory
import app.player.details.PlayerViewModel
import app.player.details.shareDocument
import app.util.ui.setThrottledClick
import com.google.android.material.bottomnavigation.LabelVisibilityMode

/**
 * Serves both as the Dagger injector host for its fragments and as the PlayerSharedListener those
 * fragments call back into.
 */
class PlayerDetailsActivity :
    BaseActivity(),
    HasAndroidInjector,
    PlayerSharedListener {
    /**
     * Returned by androidInjector, so fragments hosted here are injected from it.
     */
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Must be injected before viewModel is first read, since the viewModels delegate uses this
     * factory on first access in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var binding: MainNavigationBinding

    val viewModel: PlayerViewModel by viewModels { viewModelFactory }

    lateinit var navController: NavController
    /**
     * Kept after inflation so onNavigate can change its start destination and hand it to
     * navController again.
     */
    lateinit var navGraph: NavGraph
    /**
     * Set outside this file; onDestroy dismisses it only while it is showing.
     */
    var downloadDialog: FilterDialog? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The content view must be set first, because findNavController looks up R.id.subNavGraph
        // inside it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player_details)
        navController = Navigation.findNavController(this, R.id.subNavGraph)
        // Only inflated here; navController is given this graph in onNavigate, once a fragment
        // type is chosen.
        navGraph = navController.navInflater.inflate(R.xml.sub_nav_graph)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, layout expressions bound to the view model's LiveData would
        // not update.
        binding.lifecycleOwner = this
        observeViewModel(viewModel)
        // The favourite control offers removal while isDocInFav is true, adding otherwise.
        viewModel.isDocInFav.observe(this, CallbackObserver { it: Boolean ->
            binding.bottomNavigation.menu.findItem(R.id.action_favorite).setTitle(
                if (it) R.string.details_action_unfavorite else R.string.details_action_favorite
            ).setIcon(if (it) R.drawable.ic_details_favorite_on else R.drawable.ic_details_favorite_off)
        })
        // canGoBack shows or hides the mosaic item, and canGoForward shows or hides the search
        // item.
        viewModel.canGoBack.observe(this, Observer<Boolean>(::setupBackAction))
        viewModel.canGoForward.observe(this, Observer<Boolean>(::setupForwardAction))
        viewModel.isLoading.observeData(this) { visible ->
            binding.loader.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // The emitted value is not used here; emitDownloadRequest reads downloadRequest again once
        // the permission is granted.
        viewModel.downloadRequest.observeData(this) { checkPermission() }
        // The LiveData observers above only fire once the activity is started, so this menu
        // already exists when they call findItem.
        binding.bottomNavigation.inflateMenu(R.menu.menu_player_details)
        binding.bottomNavigation.setOnNavigationItemSelectedListener(BottomNavigationListener(this))
        // A null tint list keeps each icon's own colours, so the favourite on and off drawables
        // stay distinct.
        binding.bottomNavigation.itemIconTintList = null
        // Every item shows its label, so the favourite item says whether it adds or removes.
        binding.bottomNavigation.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        findViewById<View>(R.id.shareButton)!!.setThrottledClick { viewModel.shareDocument() }
    }

    private fun setupBackAction(back: Boolean) {
        binding.bottomNavigation.menu.findItem(R.id.action_mosaic).isVisible = back
    }

    private fun setupForwardAction(forward: Boolean) {
        binding.bottomNavigation.menu.findItem(R.id.action_search_in_document).isVisible = forward
    }

    override fun onDestroy() {
        // The dialog is told whether this destroy is only a configuration change before it is
        // dismissed and dropped, so a showing dialog never outlives the window.
        if (downloadDialog != null && downloadDialog!!.isShowing) {
            downloadDialog!!.ignoreDismiss = isChangingConfigurations
            downloadDialog!!.dismiss()
            downloadDialog = null
        }
        super.onDestroy()
    }

    /**
     * A first Back while loading only hides the loader; otherwise AudioCloseNavigation is emitted,
     * which onNavigate answers by finishing. super is never called.
     */
    override fun onBackPressed() {
        val isLoading = viewModel.isLoading
        if (isLoading.value == true) {
            isLoading.value = false
        } else {
            viewModel.navigate(NavigationEvent.AudioCloseNavigation.INSTANCE)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector

    override fun onNavigate(navigationTo: NavigationEvent) {
        when (navigationTo) {
            is NavigationEvent.AudioCloseNavigation -> {
                finish()
            }

            // The screen's own back arrow does what Back does.
            is NavigationEvent.BackNavigation -> onBackPressed()

            is NavigationEvent.AudioFragmentNavigation -> {
                val args = Bundle().apply {
                    putString("audio_identifier_extra_key", navigationTo.identifier)
                    putString("url_extra_key", navigationTo.url)
                    putParcelable("audio_sound_extra_key", navigationTo.sound)
                }
                // With single-top and pop-up-to the same fragment, an audioFragment already on top
                // is reused rather than stacked twice.
                val navOptions = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.audioFragment, false)
                    .build()
                // Changing the start destination and setting the graph again rebuilds the back
                // stack with audioFragment at its root. The navigate call that follows hands it
                // the arguments, which setGraph was given as null.
                navGraph.setStartDestination(R.id.audioFragment)
                navController.setGraph(navGraph, null)
                navController.navigate(R.id.audioFragment, args, navOptions)
            }

            is NavigationEvent.VideoFragmentNavigation -> {
                val args = Bundle().apply {
                    putString("video_url_extra_key", navigationTo.url)
                }
                val navOptions = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.videoFragment, false)
                    .build()
                // Same pattern as audio, with only the video URL as argument.
                navGraph.setStartDestination(R.id.videoFragment)
                navController.setGraph(navGraph, null)
                navController.navigate(R.id.videoFragment, args, navOptions)
            }

            is NavigationEvent.ImageFragmentNavigation -> {
                val args = Bundle().apply {
                    putParcelable("book_extra_key", navigationTo.book)
                }
                val navOptions = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.imageFragment, false)
                    .build()
                // Same pattern again, passing the book parcelable to imageFragment.
                navGraph.setStartDestination(R.id.imageFragment)
                navController.setGraph(navGraph, null)
                navController.navigate(R.id.imageFragment, args, navOptions)
            }

            is NavigationEvent.InfoActivityNavigation -> {
                // InfoActivity opens on top of this one, which stays in the back stack.
                val intent = Intent(this, InfoActivity::class.java)
                intent.putExtra("item_document_extra_key", navigationTo.document)
                intent.putExtra("first_indexation_date_extra_key", navigationTo.firstIndexationDate)
                startActivity(intent)
            }

            is NavigationEvent.PlayerFragmentNavigationFromDetails -> {
                // The caller receives RESULT_OK with the isSearch flag and decides what to do with
                // it; this screen then closes.
                val intent = Intent()
                intent.putExtra("is_search_extra_key", navigationTo.isSearch)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            is NavigationEvent.ShareDocument -> {
                // apply brings the event's shareIntent and uri into scope; shareIntent only serves
                // to find the apps that can receive it.
                navigationTo.apply {
                    val pm = packageManager
                    val list =
                        pm.queryIntentActivities(shareIntent, 0)
                    // When no app resolves the intent, nothing is shown.
                    if (list.isNotEmpty()) {
                        val intents: MutableList<Intent> =
                            ArrayList()
                        for (info in list) {
                            val info1 = info.activityInfo
                            val packageName = info1.packageName
                            // Each resolved activity gets its own explicit SEND intent, so its
                            // text can be tailored per app.
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.type = "text/plain"
                            intent.putExtra(Intent.EXTRA_SUBJECT, application.getString(R.string.share_subject))
                            // Mail and SMS apps get the full message, the others only the link
                            if (TextUtils.equals(packageName, "com.android.email") ||
                                TextUtils.equals(
                                    packageName,
                                    Telephony.Sms.getDefaultSmsPackage(this@PlayerDetailsActivity),
                                ) ||
                                TextUtils.equals(packageName, "com.google.android.gm")
                            ) {
                                intent.putExtra(Intent.EXTRA_TEXT, application.getString(R.string.share_message) + "\n" + uri)
                            } else {
                                intent.putExtra(Intent.EXTRA_TEXT, uri.toString())
                            }
                            intent.setClassName(packageName, info1.name)
                            intents.add(intent)
                        }
                        // The first intent becomes the chooser's main target and the rest go in
                        // EXTRA_INITIAL_INTENTS. For example, with three apps the first is the
                        // target and two are initial intents. removeAt(0) is safe because the list
                        // was checked as non-empty.
                        val chooser =
                            Intent.createChooser(intents.removeAt(0), application.getString(R.string.share_title))
                        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray<Parcelable>())
                        startActivity(chooser)
                    }
                }
            }
        }
    }

    /**
     * Fragments report the page they show, which is stored as pageNumber.
     */
    override fun setCurrentDestination(currentDestination: Int) {
        viewModel.pageNumber.value = currentDestination
    }

    override fun setAudioItem(audioItem: AudioItem) {
        viewModel.currentAudio.value = audioItem
    }

    /**
     * The flag passed as visible is stored as readyState.
     */
    override fun setFavorite(visible: Boolean) {
        viewModel.readyState.value = visible
    }

    override fun reload() {
        // The same destination is opened again once the document is fetched anew.
        viewModel.currentDestination.value = null
        // fetchState is switched to fetching before the coroutine starts, so observers see the
        // reload at once.
        viewModel.fetchState.value = FetchState.FetchingState.instance
        viewModel.scope.launch { FetchDocumentCoroutine(viewModel).invoke() }
    }

    /**
     * Image and video full-screen changes share one handler.
     */
    override fun onImageFullScreenChanged(fullScreen: Boolean) {
        onFullScreenChanged(fullScreen)
    }

    override fun onVideoFullScreenChanged(fullScreen: Boolean) {
        onFullScreenChanged(fullScreen)
    }

    override fun setLoading(visible: Boolean) {
        viewModel.isLoading.value = visible
    }

    // Immersive full screen in landscape with the player at full height; back to the orientation
    // of the is-portrait-only setting with the player at half height.
    private fun onFullScreenChanged(fullScreen: Boolean) {
        // The cast requires the fragment container to sit inside a ConstraintLayout.
        val layoutParams = binding.fragmentContainer.layoutParams as ConstraintLayout.LayoutParams
        if (fullScreen) {
            window.decorView.systemUiVisibility = 4102
            supportActionBar?.hide()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            // The percent height is a share of the constrained space: 1.0 fills it and 0.5 is
            // half.
            layoutParams.matchConstraintPercentHeight = 1.0f
        } else {
            window.decorView.systemUiVisibility = 0
            supportActionBar?.show()
            // SENSOR lets the device rotate freely unless the isPortraitOnly resource is true, in
            // which case portrait is forced.
            requestedOrientation = if (!resources.getBoolean(R.bool.isPortraitOnly)) ActivityInfo.SCREEN_ORIENTATION_SENSOR else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            layoutParams.matchConstraintPercentHeight = 0.5f
        }
        // The params are assigned back so the container is laid out again with the new height.
        binding.fragmentContainer.layoutParams = layoutParams
    }

    private fun checkPermission() {
        // Only the first entry of Permissions.PERMISSIONS is checked. When it is not granted, it is
        // requested, and onRequestPermissionsResult shows the sheet once it is.
        if (ContextCompat.checkSelfPermission(baseContext, Permissions.PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            emitDownloadRequest()
        } else {
            // 102 is the request code that onRequestPermissionsResult checks for.
            requestPermissions(Permissions.PERMISSIONS, 102)
        }
    }

    // Shows the download sheet for the pending request.
    private fun emitDownloadRequest() {
        // Nothing happens when no request is pending, for example when the value was cleared
        // before the permission answer arrived.
        viewModel.downloadRequest.value?.let { PlayerDetailsHandler(this, 0).invoke(it) }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Saved values are written back into the view model, which the layout and observers then
        // read.
        viewModel.isDocInFav.value = savedInstanceState.getBoolean("is_document_in_fav")
        viewModel.currentDestination.value = savedInstanceState.getInt("current_destination")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A favourite flag not loaded yet is saved as false.
        outState.putBoolean("is_document_in_fav", viewModel.isDocInFav.value == true)
        val currentDestination = viewModel.currentDestination.value
        // When no destination is known, the key is left out of the bundle.
        if (currentDestination != null) {
            outState.putInt("current_destination", currentDestination)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onBackNavigation() {
        viewModel.openMosaic()
    }

    /**
     * The save is launched in the view model's scope and not awaited before super.onPause. Audio
     * needs a current audio item; images need both a book and its pages; any other or unknown
     * media type saves nothing.
     */
    override fun onPause() {
        // Store the item being played before the screen goes away
        when (viewModel.results?.getMediaType()) {
            TypeOfDocument.AUDIO -> {
                val audio = viewModel.currentAudio.value
                if (audio != null) {
                    viewModel.scope.launch {
                        // this here is the coroutine's own scope, passed along with the view
                        // model.
                        updateLastPlayedSoundMediaContinuation(viewModel, this, audio)
                    }
                }
            }
            TypeOfDocument.IMAGE -> {
                val book = viewModel.book
                if (book != null) {
                    val pages = book.pages
                    if (pages != null) {
                        viewModel.scope.launch {
                            updateLastPlayedPageContinuation(viewModel, this, pages)
                        }
                    }
                }
            }
            else -> Unit
        }
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are ignored. Instead of reading grantResults, the permission is
        // checked again, so the sheet opens only if the first permission is now granted.
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(baseContext, Permissions.PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
                emitDownloadRequest()
            }
        }
    }

    companion object {
        const val NONE = 0
    }
}
