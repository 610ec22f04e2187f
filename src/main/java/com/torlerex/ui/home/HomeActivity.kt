package com.torlerex.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import app.base.BaseActivity
import app.ui.binding.NavToolbarBinding
import app.ui.callbacks.NavViewModel
import app.ui.callbacks.homeResumeCoroutine
import app.ui.callbacks.ActivityActionCallback
import app.ui.callbacks.PlayerUiCallback
import listeners.SearchNavigationHandler
import app.ui.binding.SearchViewBinding
import androidx.lifecycle.MutableLiveData
import app.ui.listeners.HomeToolBarListener
import listener.PlayerListener
import app.ui.listeners.HomeNavigationListener
import app.ui.listeners.SelectionListener
import app.navigation.NavigationEvent
import app.util.ui.KeyboardVisibilityListener as KeyboardLayoutListener
import app.util.ui.ConsumeLongClick as LongClickListener
import app.util.ui.logDebug
import app.util.ui.logError
import app.util.ui.observeData
import app.navigation.CallbackObserver
import app.navigation.ViewModelFactory
import com.torlerex.R
import com.torlerex.TorlerexApplication
import com.torlerex.global.enumeration.TypeOfShowingDocument
import com.torlerex.ui.home.cgu.CguFragment
import com.torlerex.ui.home.fav.FavFragment
import com.torlerex.ui.home.language.LanguageAppFragment
import com.torlerex.ui.home.letter.LetterFragment
import com.torlerex.ui.home.player.PlayerFragment
import com.torlerex.ui.home.player.details.PlayerDetailsActivity
import com.torlerex.ui.home.search.SearchFragment
import com.torlerex.ui.home.who.WhoFragment
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.navigation.NavigationBarView
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Acts as the navigation, toolbar and selection listener for its fragments, and as the Dagger
 * injector host for them.
 */
class HomeActivity : BaseActivity(),
	HasAndroidInjector,
	HomeNavigationListener,
	HomeToolBarListener,
	SelectionListener {

	companion object {
		const val NONE = 0

	}

	/**
	 * Returned by androidInjector(), so fragments attached here are injected through it.
	 */
	@Inject
	lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

	@Inject
	lateinit var viewModelFactory: ViewModelFactory

	/**
	 * The JVM getter is renamed so the property does not clash with the explicit getViewModel()
	 * function, which would otherwise have the same JVM signature.
	 */
	@get:JvmName("viewModelDelegate")
	private val viewModel: NavViewModel by viewModels { viewModelFactory }

	/**
	 * Assigned in onCreate; every navigateTo call depends on it, so no navigation may run before
	 * onCreate.
	 */
	private lateinit var navController: NavController

	private lateinit var binding: NavToolbarBinding

	var keyboardShown = false

	/**
	 * Inside the viewModel.apply blocks `this` is the view model, so this alias gives those blocks
	 * the activity for getString and getColor.
	 */
	private val context get() = this

	/**
	 * Registered as a field initializer because result launchers must be registered before the
	 * activity is started. Every result, including a cancel or one with null data, is sent back as
	 * an OnActivityResultNavigation event, and the event handler keeps only RESULT_OK.
	 */
	private val activityLauncher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult(), { result ->
			val intent = result.data
			onNavigate(NavigationEvent.OnActivityResultNavigation(result.resultCode, intent))
		}
	)

	@Suppress("DEPRECATION")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The binding must exist before the nav controller is looked up, because findNavController
		// needs the inflated layout that holds flMainHome.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_home)

		navController = findNavController(R.id.flMainHome)

		// The graph is inflated and set here with no start arguments instead of being declared on
		// the host.
		val navGraph = navController.navInflater.inflate(R.xml.nav_home)
		navController.setGraph(navGraph, null)

		// Setting the item-selected listener next replaces the listener that
		// setupWithNavController installs, so tab taps navigate only through the events below.
		binding.bottomHomeNavigation.setupWithNavController(navController)

		val bottomNavigationView = binding.bottomHomeNavigation
		bottomNavigationView.setOnNavigationItemSelectedListener { item ->
			// The tab case of CallbackDispatcher: keeps the tab as the selected item, sends the tab's
			// event (onNavigate goes on to navigateTo) and records the Favourites tab's tag.
			viewModel.selectedItemId.value = item.itemId
			when (item.itemId) {
				R.id.favFragment -> {
					viewModel.navigate(NavigationEvent.LogoutNavigation.INSTANCE)
					TorlerexApplication.instance.trackNavigation("accueil_fav")
				}
				R.id.homeFragment -> {
					viewModel.navigate(NavigationEvent.SignUpNavigation.INSTANCE)
					// The field is cleared with the toolbar's text listener detached, so clearing it
					// sends no query.
					val toolbar = binding.toolbar
					toolbar.binding.searchInput.removeTextChangedListener(toolbar)
					toolbar.binding.searchInput.text?.clear()
					toolbar.binding.searchInput.addTextChangedListener(toolbar)
				}
				R.id.otherFragment -> viewModel.navigate(NavigationEvent.RetryNavigation.INSTANCE)
				R.id.navPlayer -> viewModel.navigate(NavigationEvent.NextNavigation.INSTANCE)
				R.id.searchFragment -> {
					viewModel.searchText.value = ""
					viewModel.navigate(NavigationEvent.RefreshNavigation.INSTANCE)
				}
			}
			// Returning true keeps the tapped item shown as selected, including for ids the when
			// does not match.
			true
		}

		// A tap on the tab already selected only records its id and sends no event, so the screen
		// is not rebuilt.
		bottomNavigationView.setOnNavigationItemReselectedListener { item ->
			viewModel.selectedItemId.value = item.itemId
		}

		// Reaches the bar's private menuView field by reflection. If the field is absent or has
		// another type, the exception is caught and logged, and the tabs keep their default
		// long-press behaviour.
		try {
			val menuViewField = NavigationBarView::class.java.getDeclaredField("menuView")
			menuViewField.isAccessible = true

			val menuView: ViewGroup = menuViewField.get(bottomNavigationView) as BottomNavigationMenuView

			// Attach a long-click listener to each menu item view
			for (i in 0 until menuView.childCount) {
				val child = menuView.getChildAt(i)
				// Each tab view gets its own listener instance.
				child.setOnLongClickListener(LongClickListener())
			}
		} catch (e: Exception) {
			bottomNavigationView.logError(e.message)
		}

		val navToolBinding = binding

		navToolBinding.navViewModel = viewModel
		// Without a lifecycle owner the layout's LiveData bindings would not update when the view
		// model's fields change.
		navToolBinding.lifecycleOwner = this

		observeViewModel(viewModel)

		// GONE removes the toolbar from layout, so the nav host takes its space while
		// toolbarVisible is false.
		val visibilityCallback: (Boolean) -> Unit = { visible ->
			binding.toolbar.visibility = if (visible) View.VISIBLE else View.GONE
		}

		viewModel
			.toolbarVisible
			.observe(this, CallbackObserver(visibilityCallback))

		// searchQuery and queryText are the same LiveData, so one write here also reaches both
		// queryText observers below. The write comes from onSearchSubmitted and re-enters it, and
		// its text check ends that round trip.
		viewModel.searchQuery.observeData(this) { content -> onSearchSubmitted(content) }
		// The toolbar query goes on to the screen shown in the nav host (ActivityActionCallback case 0).
		viewModel.queryText.observeData(this) { query -> ActivityActionCallback(0, this).invoke(query) }
		// Whether a document is cached (set on each resume) enables the Player tab (PlayerUiCallback case 0).
		viewModel.homeLiveData.observeData(this) { cached -> PlayerUiCallback(0, this).invoke(cached) }

		// The keyboard listener watches the first child of the content frame, which is the root of
		// activity_home. A global layout listener is called on every layout pass of that tree,
		// including the resize when the keyboard opens or closes.
		val rootView = (findViewById<View>(android.R.id.content) as ViewGroup)
		val childLayout = rootView.getChildAt(0)
		val keyboardLayoutListener = KeyboardLayoutListener(childLayout, this)

		val viewTreeObserver = childLayout.viewTreeObserver
		viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
		// The toolbar query also goes to the screen shown through onQueryChanged (the Player tab's search).
		viewModel.queryText.observeData(this) { query -> onQueryChanged(query) }

	}

	/**
	 * A new homeResumeCoroutine is launched in the view model's scope on every resume, not only
	 * the first.
	 */
	override fun onResume() {
		super.onResume()
		val viewModel = getViewModel()
		viewModel.scope.launch {
			viewModel.homeResumeCoroutine()
		}
	}

	@Override
	override fun onSaveInstanceState(outState: Bundle) {
		// Requires a tab id to be set before the state is saved. The key is the one
		// onRestoreInstanceState reads back.
		outState.putInt("current_item_key", viewModel.selectedItemId.value!!)
		super.onSaveInstanceState(outState)
	}

	@Override
	override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		super.onRestoreInstanceState(savedInstanceState)
		// getInt gives 0 if the key is missing from the bundle.
		viewModel.selectedItemId.value =
			savedInstanceState.getInt("current_item_key")
	}

	/**
	 * Dagger asks this for the injector of the fragments hosted here.
	 */
	override fun androidInjector(): AndroidInjector<Any> =
		fragmentDispatchingAndroidInjector

	/**
	 * Gives fragments and callbacks access to the toolbar views, such as the search input.
	 */
	fun getBinding(): NavToolbarBinding {
		return binding
	}

	fun getViewModel(): NavViewModel {
		return viewModel
	}

	/**
	 * A plain mode: every toolbar part is off or empty and only the passed text is shown as the
	 * centre title. placeholderText and showSearchIcon are not written and keep their earlier
	 * values.
	 */
	override fun setLoading(text: String?) {
		viewModel.apply {
			searchVisible.value = false
			backVisible.value = false
			navIcon.value = null
			actionIcon.value = null
			title.value = ""
			hint.value = ""
			backLabel.value = ""
			searchHint.value = ""
			toolbarColor.value = ContextCompat.getColor(context, R.color.top_nav_color)
			searchText.value = text
			rightIcon.value = null
			documentsCount.value = ""
			infoText.value = ""
			headerVisible.value = false
		}
	}

	/**
	 * For example, favorite = true shows ic_buy_now with the end button not clickable, while false
	 * shows ic_loading with it clickable. The info text, used as the end button's description, is
	 * the same either way.
	 */
	override fun setFavorite(text: String?, favorite: Boolean) {
		viewModel.apply {
			searchVisible.value = false
			backVisible.value = false
			navIcon.value = null
			actionIcon.value = if (favorite) (R.drawable.ic_buy_now) else (R.drawable.ic_loading)
			title.value = ""
			hint.value = ""
			toolbarColor.value = ContextCompat.getColor(context, R.color.top_nav_color)
			backLabel.value = ""
			searchHint.value = ""
			searchText.value = text
			rightIcon.value = null
			documentsCount.value = ""
			infoText.value = context.getString(R.string.fav_toolbar_info)
			showSearchIcon.value = !favorite
			headerVisible.value = true
		}
	}

	/**
	 * With withBack the header shows a count line, the start button and the back label. Without
	 * it, the search view is shown with a fixed title and placeholder. A blank or null word is
	 * replaced by a fixed string.
	 */
	override fun showSearchHeader(searchedWord: String?, documentsNumber: String?, withBack: Boolean) {
		viewModel.apply {
			if (searchedWord != null && !searchedWord.isBlank()) {
				searchText.value = searchedWord
			} else {
				searchText.value = context.getString(2131951785)
			}
			if (withBack) {
				searchVisible.value = false
				backVisible.value = false
				navIcon.value = 2131230932
				actionIcon.value = null
				title.value = ""
				hint.value = context.getString(2131951917)
				backLabel.value = "retour"
				placeholderText.value = ""
				searchHint.value = ""
				toolbarColor.value = ContextCompat.getColor(context, R.color.top_nav_color)
				searchText.value =
					if (searchedWord == null || searchedWord.isBlank()) context.getString(2131951785) else searchedWord
				rightIcon.value = null
				// documentsNumber must be non-null here. For example, "12" becomes "12" followed
				// by a space and the plural suffix string.
				documentsCount.value = documentsNumber!! + " " + context.getString(2131951916)
				infoText.value = context.getString(2131951917)
				headerVisible.value = false
			} else {
				searchVisible.value = true
				backVisible.value = true
				navIcon.value = null
				actionIcon.value = null
				title.value = ""
				hint.value = ""
				backLabel.value = ""
				searchHint.value = ""
				toolbarColor.value = ContextCompat.getColor(context, R.color.top_nav_color)
				searchText.value = context.getString(2131951785)
				placeholderText.value = context.getString(2131951771)
				rightIcon.value = null
				documentsCount.value = ""
				infoText.value = ""
				headerVisible.value = false
			}
		}
	}

	/**
	 * Marks a fixed item id as selected and shows the start button, title and back label used by
	 * the information screens. showLetterToolbar, showWhoToolbar and showLanguageToolbar differ
	 * from it only in the id and title.
	 */
	override fun showCguToolbar() {
		viewModel.apply {
			selectedItemId.value = 2131362154
			searchVisible.value = false
			backVisible.value = false
			navIcon.value = 2131230997
			actionIcon.value = null
			title.value = context.getString(2131951794)
			hint.value = ""
			backLabel.value = context.getString(2131951932)
			searchHint.value = ""
			toolbarColor.value = ContextCompat.getColor(context, R.color.top_nav_color)
			searchText.value = ""
			rightIcon.value = null
			documentsCount.value = ""
			infoText.value = ""
			headerVisible.value = true
		}
	}

	override fun showLetterToolbar() {
		viewModel.apply {
			selectedItemId.value = 2131361916
			searchVisible.value = false
			backVisible.value = false
			navIcon.value = 2131230997
			actionIcon.value = null
			title.value = context.getString(2131951857)
			hint.value = ""
			backLabel.value = context.getString(2131951932)
			searchHint.value = ""
			toolbarColor.value = ContextCompat.getColor(context, R.color.top_nav_color)
			searchText.value = ""
			rightIcon.value = null
			documentsCount.value = ""
			infoText.value = ""
			headerVisible.value = true
		}
	}

	/**
	 * The only mode here that uses a different background colour resource. It shows both a start
	 * and an end button.
	 */
	override fun showDocumentDetailsToolbar() {
		viewModel.apply {
			searchVisible.value = false
			backVisible.value = false
			navIcon.value = 2131230936
			actionIcon.value = 2131230937
			title.value = ""
			hint.value = ""
			toolbarColor.value = ContextCompat.getColor(context, 2131099896)
			backLabel.value = context.getString(2131951932)
			searchHint.value = ""
			searchText.value = ""
			rightIcon.value = null
			documentsCount.value = ""
			infoText.value = context.getString(2131951696)
			headerVisible.value = true
		}
	}

	/**
	 * Clears the search field first; onSearchSubmitted publishes the empty query only if the field
	 * was not already empty.
	 */
	override fun showSearchToolbar() {
		onSearchSubmitted("")
		viewModel.apply {
			searchVisible.value = true
			backVisible.value = true
			navIcon.value = null
			actionIcon.value = null
			title.value = ""
			hint.value = ""
			backLabel.value = ""
			searchHint.value = context.getString(2131951658)
			toolbarColor.value = ContextCompat.getColor(context, R.color.top_nav_color)
			searchText.value = ""
			placeholderText.value = context.getString(2131951771)
			rightIcon.value = 2131230953
			documentsCount.value = ""
			infoText.value = ""
			headerVisible.value = true
		}
	}

	/**
	 * Writes content into the field before the fields are updated, and selects the Player tab.
	 * With blank content, the field is focused and the keyboard requested 100 ms later, on the
	 * view's queue after layout, as in showKeyboard.
	 */
	override fun showPlayerSearch(content: String) {
		getBinding().toolbar.setSearchViewText(content)
		viewModel.apply {
			selectedItemId.value = R.id.navPlayer
			searchVisible.value = true
			backVisible.value = false
			navIcon.value = null
			actionIcon.value = 2131230943
			title.value = ""
			hint.value = ""
			backLabel.value = ""
			searchHint.value = ""
			toolbarColor.value = ContextCompat.getColor(context, R.color.top_nav_color)
			searchText.value = context.getString(2131951929)
			placeholderText.value = context.getString(2131951772)
			rightIcon.value = null
			documentsCount.value = ""
			infoText.value = context.getString(2131951694)
			headerVisible.value = false
		}
		if (content.isBlank()) {
			val searchInput = getBinding().toolbar.binding.searchInput
			runCatching {
				searchInput.postDelayed({
					searchInput.requestFocus()
					getSystemService(InputMethodManager::class.java)
						?.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT)
				}, 100L)
			}
		}
	}

	override fun showTitleToolbar() {
		viewModel.apply {
			searchVisible.value = false
			backVisible.value = false
			toolbarColor.value = ContextCompat.getColor(context, R.color.top_nav_color)
			navIcon.value = null
			actionIcon.value = null
			title.value = ""
			hint.value = ""
			backLabel.value = ""
			searchHint.value = ""
			searchText.value = context.getString(2131951866)
			rightIcon.value = null
			documentsCount.value = ""
			infoText.value = ""
			headerVisible.value = true
		}
	}

	override fun showWhoToolbar() {
		viewModel.apply {
			selectedItemId.value = 2131362148
			searchVisible.value = false
			backVisible.value = false
			navIcon.value = 2131230997
			actionIcon.value = null
			title.value = context.getString(2131951792)
			hint.value = ""
			backLabel.value = context.getString(2131951932)
			searchHint.value = ""
			toolbarColor.value = ContextCompat.getColor(context, R.color.top_nav_color)
			searchText.value = ""
			rightIcon.value = null
			documentsCount.value = ""
			infoText.value = ""
			headerVisible.value = true
		}
	}

	override fun showLanguageToolbar() {
		viewModel.apply {
			selectedItemId.value = 2131362574
			searchVisible.value = false
			backVisible.value = false
			navIcon.value = 2131230997
			actionIcon.value = null
			title.value = context.getString(2131951954)
			hint.value = ""
			backLabel.value = context.getString(2131951932)
			searchHint.value = ""
			toolbarColor.value = ContextCompat.getColor(context, R.color.top_nav_color)
			searchText.value = ""
			rightIcon.value = null
			documentsCount.value = ""
			infoText.value = ""
			headerVisible.value = true
		}
	}

	/**
	 * For example, searchedWord "paris" with documentsNumber "1" gives the title "Paris" and "1"
	 * plus the singular suffix. "3" uses the plural suffix, and an empty count leaves the subtitle
	 * blank.
	 */
	@Suppress("DEPRECATION")
	override fun showSearchResults(searchedWord: String, documentsNumber: String) {
		viewModel.apply {
			searchVisible.value = false
			backVisible.value = false
			navIcon.value = 2131230932
			actionIcon.value = R.drawable.ic_search_refine
			infoText.value = context.getString(R.string.search_refine)
			title.value = ""
			hint.value = ""
			backLabel.value = context.getString(2131951932)
			searchHint.value = ""
			toolbarColor.value = ContextCompat.getColor(context, R.color.top_nav_color)
			searchText.value = if (searchedWord.isBlank()) {
				context.getString(2131951785)
			} else {
				// capitalize is deprecated, hence the suppression; it upper-cases only the first
				// character, using the default locale.
				searchedWord.capitalize(Locale.getDefault())
			}
			rightIcon.value = null
			if (documentsNumber.length == 0) {
				documentsCount.value = ""
			} else if (documentsNumber == "1") {
				documentsCount.value = documentsNumber + " " + context.getString(2131951919)
			} else {
				documentsCount.value = documentsNumber + " " + context.getString(2131951916)
			}
			headerVisible.value = false
		}
	}

	/**
	 * Only closing and the return to home are handled here; every other event goes to
	 * handleOtherNavigation.
	 */
	override fun onNavigate(navigationTo: NavigationEvent) {

		when (navigationTo) {

			is NavigationEvent.AudioCloseNavigation -> {
				finish()
			}

			is NavigationEvent.RetryNavigation -> {
				navigateTo(R.id.action_to_home)
			}

			else -> {
				handleOtherNavigation(navigationTo)
			}
		}
	}

	/**
	 * Events not matched by any branch are ignored. Branches that act on the shown fragment do
	 * nothing if the host or its primary fragment is missing, and they log any exception.
	 */
	@Suppress("DEPRECATION")
	private fun handleOtherNavigation(navigationTo: NavigationEvent) {

		when (navigationTo) {

			is NavigationEvent.RefreshNavigation -> {

				navigateTo(R.id.action_to_player)
			}

			is NavigationEvent.NextNavigation -> {
				setSearchMode(false)
			}

			is NavigationEvent.LogoutNavigation -> {
				navigateTo(R.id.action_to_fav)
			}

			is NavigationEvent.SignUpNavigation -> {
				navigateTo(R.id.action_to_log_search)
			}

			is NavigationEvent.PlayerSearchNavigation -> {
				(shownScreen() as? PlayerListener)?.onSearchRequested()
			}

			is NavigationEvent.AboutNavigation -> {

				val fragmentInstance = supportFragmentManager.findFragmentById(R.id.flMainHome)
				if (fragmentInstance != null) {
					try {
						val currentFragment = fragmentInstance.childFragmentManager.primaryNavigationFragment
						if (currentFragment != null) {
							when (currentFragment) {

								is CguFragment, is LetterFragment, is WhoFragment, is LanguageAppFragment -> {
									when (currentFragment) {
										is SelectionListener -> {
											currentFragment.clearSelection()
										}
									}
								}

								else -> {
									navigateTo(R.id.action_to_log_search)
								}
							}
						}
					} catch (e: Exception) {
						logDebug(e.toString())
					}
				}
			}

			is NavigationEvent.SettingsNavigation -> {

				val fragmentInstance = supportFragmentManager.findFragmentById(R.id.flMainHome)
				if (fragmentInstance != null) {
					try {
						val currentFragment = fragmentInstance.childFragmentManager.primaryNavigationFragment
						if (currentFragment != null) {
							when (currentFragment) {

								is FavFragment -> {
									(currentFragment as SelectionListener).toggleSelectionMode()
								}

								is SearchFragment, is PlayerFragment -> {
									// The SelectionListener check comes first, so applyRefine runs
									// only for a screen that is not a SelectionListener.
									when (currentFragment) {
										is SelectionListener -> {
											currentFragment.toggleSelectionMode()
										}
										// On the Search screen the toolbar's end button opens the refine screen.
										is listeners.SearchActionListener -> currentFragment.applyRefine()
									}
								}
							}
						}
					} catch (e: Exception) {
						logDebug(e.toString())
					}
				}

			}

			is NavigationEvent.BackFromLinkedNavigation -> {

				// After the move to the Player destination, the showing type is handed over 200 ms
				// later to whatever fragment is then primary in the host. If that fragment is not
				// a SearchNavigationHandler, the type is dropped.
				navigateTo(R.id.action_to_player)
				viewModel.selectedItemId.value = R.id.action_to_player

				val typeOfShowingDocument = navigationTo.typeOfShowingDocument
				Handler(Looper.myLooper()!!).postDelayed({
					val currentFragment = supportFragmentManager.findFragmentById(R.id.flMainHome)
						?.childFragmentManager?.primaryNavigationFragment
					(currentFragment as? SearchNavigationHandler)?.onShowingTypeSelected(typeOfShowingDocument)
				}, 200L)
			}

			is NavigationEvent.HelpNavigation -> {

				val fragmentInstance = supportFragmentManager.findFragmentById(R.id.flMainHome)
				if (fragmentInstance != null) {
					try {
						val currentFragment = fragmentInstance.childFragmentManager.primaryNavigationFragment
						if (currentFragment != null) {
							when (currentFragment) {

								is HomeNavigationListener -> {
									currentFragment.showHome()
								}
							}
						}
					} catch (e: Exception) {
						logDebug(e.toString())
					}
				}
			}

			is NavigationEvent.PlayerDetailsActivityNavigation -> {

				// The four extra keys are what the details activity reads. Its result returns
				// through activityLauncher to the OnActivityResultNavigation branch.
				val intent = Intent(this, PlayerDetailsActivity::class.java)
				intent.putExtra("id_extra_key", navigationTo.id)
				intent.putExtra("current_item_extra_key", navigationTo.index)
				intent.putExtra("from_player_gallery_extra_key", navigationTo.fromPlayerGallery)
				intent.putExtra("from_player_search_extra_key", navigationTo.fromPlayerSearch)
				activityLauncher.launch(intent)

			}

			is NavigationEvent.PlayerFragmentNavigationFromDetails -> {
				setSearchMode(navigationTo.isSearch)
			}

			is NavigationEvent.OnActivityResultNavigation -> if (navigationTo.code == RESULT_OK) {
				val data = navigationTo.data
				val isSearch = data?.getBooleanExtra("is_search_extra_key", false)
				setSearchMode(isSearch ?: false)
				binding.bottomHomeNavigation.menu.findItem(R.id.navPlayer).isCheckable = true
				binding.bottomHomeNavigation.menu.findItem(R.id.navPlayer).isChecked = true
			}
		}
	}

	/**
	 * Fragments call this to send their events through the view model instead of navigating
	 * directly. Each event is rebuilt with the same fields; the return from details also makes the
	 * toolbar visible first.
	 */
	fun navigateFromChild(navigation: NavigationEvent) {
		when (navigation) {
			is NavigationEvent.PlayerDetailsActivityNavigation -> {
				getViewModel().navigate(
					NavigationEvent.PlayerDetailsActivityNavigation(
						navigation.id,
						navigation.index,
						navigation.fromPlayerGallery,
						navigation.fromPlayerSearch
					)
				)
			}

			is NavigationEvent.BackFromLinkedNavigation -> {
				getViewModel().navigate(
					NavigationEvent.BackFromLinkedNavigation(navigation.typeOfShowingDocument)
				)
			}

			is NavigationEvent.PlayerFragmentNavigationFromDetails -> {
				val viewModel = getViewModel()
				viewModel.toolbarVisible.value = true
				viewModel.navigate(NavigationEvent.PlayerFragmentNavigationFromDetails(navigation.isSearch))
			}

			else -> {
				logDebug("navigation to $navigation is not implemented")
			}
		}
	}

	/**
	 * The argument key matches the extra that the details activity returns, so both paths open the
	 * Player screen in the same mode.
	 */
	fun setSearchMode(isSearch: Boolean) {

		val bundle = bundleOf("is_search_extra_key" to isSearch)
		navigateTo(
			fragmentId = R.id.navPlayer,
			args = bundle
		)
	}

	/**
	 * Every move goes single-top, so an existing top copy of the destination is reused, and pops
	 * back to action_to_home without popping that entry itself.
	 */
	private fun navigateTo(
		fragmentId: Int,
		args: Bundle? = null,
	) {
		navController.navigate(
			fragmentId,
			args,
			NavOptions.Builder()
				.setLaunchSingleTop(true)
				.setPopUpTo(R.id.action_to_home, false)
				.build()
		)

	}

	override fun onSupportNavigateUp(): Boolean {
		return findNavController(R.id.flMainHome).navigateUp()
	}

	/**
	 * Acts only when the text differs from the field, which stops the loop this write starts
	 * through the searchQuery observer.
	 */
	fun onSearchSubmitted(content: String) {
		if (getBinding().toolbar.binding.searchInput.text.toString() != content) {
			getBinding().toolbar.setSearchViewText(content)
			viewModel.searchQuery.value = content
		}
	}

	/**
	 * The 100 ms post lets focus and the keyboard request run after pending layout; runCatching
	 * covers only the posting.
	 */
	fun showKeyboard() {
		val searchInput = getBinding().toolbar.binding.searchInput
		runCatching {
			searchInput.postDelayed({
				searchInput.requestFocus()
				getSystemService(InputMethodManager::class.java)
					?.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT)
			}, 100L)
		}
	}

	/**
	 * These listener methods are empty because the activity passes such calls on to its fragments
	 * rather than handling them itself.
	 */
	override fun showHome() {
		//-- no operation --//
	}

	override fun clearSelection() {
		//-- no operation --//
	}

	override fun toggleSelectionMode() {
		//-- no operation --//
	}

	/**
	 * Reaches the shown screen only if it is a PlayerListener; otherwise the query is dropped.
	 */
	override fun onQueryChanged(content: String) {
		(shownScreen() as? PlayerListener)?.onSearchQueryChanged(content)
	}

	// The screen shown in the nav host (its primary navigation fragment).
	private fun shownScreen() =
		supportFragmentManager.findFragmentById(R.id.flMainHome)?.childFragmentManager?.primaryNavigationFragment

	override fun onShowingTypeSelected(typeOfShowingDocument: TypeOfShowingDocument) {
		//-- no operation --//
	}


}

// The toolbar fields under the names this activity writes, joined to the NavViewModel fields that
// BottomNavToolbarBinding pushes into CustomToolbar (the CustomToolbar property is named after each).
// actionIcon is endActionButtonDrawable and title endActionLabelText under their own names.
private val NavViewModel.selectedItemId get() = viewState
/**
 * The same LiveData as queryText, so the searchQuery and queryText observers all see each write.
 */
private val NavViewModel.searchQuery get() = queryText
private val NavViewModel.toolbarVisible get() = cancelable
private val NavViewModel.headerVisible get() = refreshing // hasEndLabelInSearchView
private val NavViewModel.searchVisible get() = emptyVisible // hasSearchView
private val NavViewModel.backVisible get() = loadingVisible // extended
private val NavViewModel.navIcon get() = secondaryIcon // startActionButtonDrawable
private val NavViewModel.rightIcon get() = primaryIcon // centerImageDrawable
private val NavViewModel.showSearchIcon get() = actionEnabled // endActionButtonClickable
private val NavViewModel.documentsCount get() = label // centerSubTitleText
private val NavViewModel.backLabel get() = errorText // startActionLabelText
private val NavViewModel.searchText get() = inputText // centerTitleText
private val NavViewModel.placeholderText get() = primaryButtonText // startActionButtonContentDescription
private val NavViewModel.infoText get() = secondaryButtonText // endActionButtonContentDescription
private val NavViewModel.hint get() = messageText // centerImageContentDescription
private val NavViewModel.toolbarColor get() = accentColor // toolbarBackgroundColor
private val NavViewModel.searchHint get() = subtitle // searchViewHint
/**
 * The bottom bar, renamed for this activity.
 */
private val NavToolbarBinding.bottomHomeNavigation get() = bottomNav
/**
 * The toolbar's text field, which the search methods read, clear and focus.
 */
private val SearchViewBinding.searchInput get() = editToolbarSearchViewLabel
