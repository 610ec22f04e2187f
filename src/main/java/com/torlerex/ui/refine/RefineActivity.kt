/*
 * Lets the user choose refine filters for a search and returns the choice to the screen that
 * opened it. RefineViewModel drives the screen through data binding and emits navigation events.
 * onNavigate turns those events into launches of CategoryActivity or TypeActivity, or into a
 * result carrying a Refine followed by finish. TypeActivity results come back through
 * onTypeResult, which marks the chosen item in one of five item lists, stores it in the matching
 * filter LiveData and reloads refine info. The five lists and five current filters go into the
 * saved state and are read back under the same keys.
 */
package com.torlerex.ui.refine

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.navigation.NavigationEvent
import app.navigation.ViewModelFactory
import refine.RefineViewModel
import app.category.CategoryResultCallback
import androidx.activity.result.ActivityResult
import app.ui.binding.ScreenBinding
import com.torlerex.R
import com.torlerex.data.model.refine.Refine
import com.torlerex.data.model.refine.RefineInfoTypeItem
import com.torlerex.data.model.refine.RefineSortOrder
import com.torlerex.ui.category.CategoryActivity
import com.torlerex.ui.type.TypeActivity
import javax.inject.Inject

class RefineActivity : BaseActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily on first access, so viewModelFactory must already be injected when onCreate
     * first reads it.
     */
    val viewModel: RefineViewModel by viewModels { viewModelFactory }

    /**
     * Both launchers are registered during construction, before the activity starts, as the
     * Activity Result API requires. Category results are handled by CategoryResultCallback, which
     * receives this activity.
     */
    private val categoryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CategoryResultCallback(8, this)
    )

    private val typeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), { result -> onTypeResult(result) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_refine)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        observeViewModel(viewModel)
    }

    override fun onNavigate(navigationTo: NavigationEvent) {
        if (navigationTo is NavigationEvent.AudioCloseNavigation) {
            finish()
        /* Navigates to CategoryActivity */
        } else if (navigationTo is NavigationEvent.CategoryActivityNavigation) {
            val intent: Intent = Intent(this, CategoryActivity::class.java)
            intent.putExtra("category_extra_key", navigationTo.category)

            categoryLauncher.launch(intent)
        /* Returns a new search with a default refine */
        } else if (navigationTo is NavigationEvent.RefineToNewSearchFragmentNavigation) {
            // The returned Refine keeps only the searched word and category. Its first field is
            // empty, its order is relevance, and the other five fields are null. Result code 116,
            // not RESULT_OK, marks this reset case for the caller.
            val intent: Intent = Intent()
            /* Default sort order */
            val sortOrder: RefineSortOrder =
                RefineSortOrder.RELEVANCE
            /* creates refine not null */
            val refine: Refine =
                Refine(
                    "",
                    navigationTo.searchedWord,
                    navigationTo.searchedCategory,
                    sortOrder,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            intent.putExtra("refine_extra_key", refine)

            setResult(116, intent)
            finish()
        /* Returns the chosen refine */
        } else if (navigationTo is NavigationEvent.SearchFromRefineNavigation) {
            val intent: Intent = Intent()
            intent.putExtra("refine_extra_key", navigationTo.refine)

            setResult(RESULT_OK, intent)
            finish()
        /* Navigates to TypeActivity */
        } else if (navigationTo is NavigationEvent.TypeActivityNavigation) {
            // onTypeResult acts only on result codes 117 to 121, so TypeActivity results with any
            // other code change nothing.
            val intent: Intent = Intent(this, TypeActivity::class.java)
            intent.putExtra("list_extra_key", navigationTo.list)
            intent.putExtra("code_result_extra_key", navigationTo.codeResult)

            typeLauncher.launch(intent)
        }
    }

    /**
     * Each filter LiveData must hold a value here, because the !! reads throw otherwise. The lists
     * and current items are stored as two serializable HashMaps, whose keys must match the ones
     * read in onRestoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        /* Save types and current variables */
        val lists: HashMap<String, ArrayList<RefineInfoTypeItem>> =
            HashMap()
        val currents: HashMap<String, RefineInfoTypeItem> = HashMap()

        lists["list_type_doc"] = viewModel.typeDocItems
        lists["list_type_author"] = viewModel.creatorItems
        lists["list_type_date_edition"] = viewModel.centuryItems
        lists["list_type_language"] = viewModel.languageItems
        lists["list_type_topic"] = viewModel.sdeweyItems

        currents["current_type_doc"] = viewModel.typeFilterLive.value!!
        currents["current_type_author"] = viewModel.creatorFilterLive.value!!
        currents["current_type_date_edition"] = viewModel.centuryFilterLive.value!!
        currents["current_type_language"] = viewModel.languageFilterLive.value!!
        currents["current_type_topic"] = viewModel.sdeweyFilterLive.value!!

        outState.putSerializable("all_list_hash_map", lists)
        outState.putSerializable("all_current_hash_map", currents)

        super.onSaveInstanceState(outState)
    }

    /**
     * Runs after onCreate, so the view model already exists. A restored bundle missing any of the
     * ten keys fails at the !! reads.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        /* Cancel the running search job, if any */
        viewModel.searchJob?.cancel()

        /* Restore intern data from saved instance */
        val lists: HashMap<String, ArrayList<RefineInfoTypeItem>> =
            (savedInstanceState.getSerializable("all_list_hash_map")
            as HashMap<String, ArrayList<RefineInfoTypeItem>>)

        val currents: HashMap<String, RefineInfoTypeItem> =
            (savedInstanceState.getSerializable("all_current_hash_map")
                    as HashMap<String, RefineInfoTypeItem>)

        /* Restore types and current variables */
        viewModel.typeDocItems = lists["list_type_doc"]!!
        viewModel.creatorItems = lists["list_type_author"]!!
        viewModel.centuryItems = lists["list_type_date_edition"]!!
        viewModel.languageItems = lists["list_type_language"]!!
        viewModel.sdeweyItems = lists["list_type_topic"]!!

        // These setValue calls run on the main thread, as LiveData.setValue requires, and they
        // notify any active observers of the restored filters.
        viewModel.typeFilterLive.value = currents["current_type_doc"]!!
        viewModel.creatorFilterLive.value = currents["current_type_author"]!!
        viewModel.centuryFilterLive.value = currents["current_type_date_edition"]!!
        viewModel.languageFilterLive.value = currents["current_type_language"]!!
        viewModel.sdeweyFilterLive.value = currents["current_type_topic"]!!
    }

    /**
     * The activity-result case of the R8-merged app/nav/CallbackAdapter (out of the build, see
     * README). Codes 117 to 121 select the type, creator, century, language and sdewey filters in
     * that order; selecting the current value changes nothing and triggers no reload. With no
     * matching element the first item is selected; if several match, the last one found decides.
     */
    private fun onTypeResult(result: ActivityResult) {
        // Returns without any change when the result has no item_key extra, which includes a null
        // data intent.
        val selectedItem = result.data?.getParcelableExtra<RefineInfoTypeItem>("item_key") ?: return
        // Each result code picks the item list and the filter LiveData of one filter, so the rest
        // of the method works the same way for all five.
        val (items, liveData) = when (result.resultCode) {
            117 -> viewModel.typeDocItems to viewModel.typeFilterLive
            118 -> viewModel.creatorItems to viewModel.creatorFilterLive
            119 -> viewModel.centuryItems to viewModel.centuryFilterLive
            120 -> viewModel.languageItems to viewModel.languageFilterLive
            121 -> viewModel.sdeweyItems to viewModel.sdeweyFilterLive
            else -> return
        }
        // Compares cleanValue rather than the whole element. When the current value and the
        // selected element both give null here, the method also returns.
        if (liveData.value?.element?.cleanValue == selectedItem.element?.cleanValue) return
        // For example, with elements B, A and C and a selected element A, the loop sets index to
        // 1. Elements are compared with ==, so their equals decides the match.
        var index = 0
        for (item in items) {
            if (item.element == selectedItem.element) index = items.indexOf(item)
        }
        if (index >= 0) {
            // All items are cleared first, so that afterwards only the chosen item shows as
            // selected with an end icon.
            for (clearedItem in items) {
                clearedItem.hasEndIcon = false
                clearedItem.isSelected = false
            }
            items[index].isSelected = true
            items[index].hasEndIcon = true
            liveData.value = items[index]
            viewModel.loadRefineInfo()
        }
    }
}
