// Pending: moves to src/test/java/com/torlerex/ once com/torlerex/DataBinderMapperImpl.java and the root
// androidx.databinding.DataBinderMapperImpl are off build/not-built.txt (they need all 40 bindings built).
package com.torlerex

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.DayActionListener
import app.ui.binding.SearchRefineItemBinding
import com.torlerex.data.model.ItemSearchRefine
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The data-binding layer: each mapped layout inflates through DataBindingUtil into its binding class. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    // An activity, because the nav host containers in activity_home and activity_player_details
    // need a fragment manager to inflate.
    private val context = Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(R.style.AppTheme) }.setup().get()

    /** Layout → the binding class com.torlerex.DataBinderMapperImpl builds for it. */
    private val layouts = linkedMapOf(
        R.layout.activity_category to "ListToolbarBinding",
        R.layout.activity_day to "ResultsToolbarBinding",
        R.layout.activity_home to "BottomNavToolbarBinding",
        R.layout.activity_info to "ToolbarActionBindingImpl",
        R.layout.activity_month to "ListScreenBindingImpl",
        R.layout.activity_periodic to "ToolbarListBindingImpl",
        R.layout.activity_player_details to "PlayerControlsBinding",
        R.layout.activity_refine to "RefineFilterBinding",
        R.layout.activity_splash to "EmptyStateBinding",
        R.layout.activity_type to "RefineInfoBinding",
        R.layout.custom_bottom_sheet_dialog to "ScrollToolbarBinding",
        R.layout.custom_down_load_bottom_sheet to "ToggleLayoutBinding",
        R.layout.custom_toolbar to "SearchLayoutBinding",
        R.layout.fragment_audio to "PlayerLayoutBindingImpl",
        R.layout.fragment_cgu to "ProgressWebBindingImpl",
        R.layout.fragment_fav to "ListStatusBindingImpl",
        R.layout.fragment_home to "ResultsBinding",
        R.layout.fragment_image to "DocumentViewerBinding",
        R.layout.fragment_language to "ListItemBinding",
        R.layout.fragment_letter to "WebPageBinding",
        R.layout.fragment_linked_document to "DocumentViewBindingImpl",
        R.layout.fragment_other to "InfoScreenBinding",
        R.layout.fragment_player to "DocumentPlayerBinding",
        R.layout.fragment_search to "DocumentBrowserBinding",
        R.layout.fragment_video to "VideoPlayerBindingImpl",
        R.layout.fragment_who to "ScrollableTextBinding",
        R.layout.item_day to "PeriodicDayBinding",
        R.layout.item_document_gallery to "RecordItemContentBinding",
        R.layout.item_document_image to "PlayerImageBinding",
        R.layout.item_document_list to "RecordItemBindingImpl",
        R.layout.item_document_list_delete to "DocumentItemBindingImpl",
        R.layout.item_historic to "HistoricItemBindingImpl",
        R.layout.item_home_choice_torlerex to "ThumbnailTitleBinding",
        R.layout.item_home_epub to "ThumbnailItemBinding",
        R.layout.item_list_footer to "ProgressBinding2",
        R.layout.item_player_audio to "AudioPlayerItemBinding",
        R.layout.item_player_image to "ThumbnailItemBinding2",
        R.layout.item_player_search to "PlayerSearchResultBinding",
        R.layout.item_search_refine to "SearchRefineBindingImpl",
        R.layout.refine_info_type_item to "RefineInfoTypeBindingImpl",
    )

    /**
     * Inflates every layout in the table and checks the concrete class that DataBindingUtil
     * returns for it.
     */
    @Test
    fun eachLayoutInflatesIntoItsMappedBinding() {
        val inflater = context.layoutInflater
        // Fails when an entry is added to or removed from layouts without changing 40. Since map
        // keys are distinct, a layout listed twice would also shrink the size, because the later
        // entry replaces the earlier one.
        assertEquals(40, layouts.size)
        for ((layout, name) in layouts) {
            // The FrameLayout only lends layout params, because attachToParent is false. A fresh
            // one is made for each layout, and the activity's inflater carries the AppTheme set
            // above.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, FrameLayout(context), false)
            // The resource entry name, for example activity_home, is the failure message, so a
            // mismatch names its layout. The expected value is the mapped name under
            // app.ui.binding, compared with the full class name.
            assertEquals(context.resources.getResourceEntryName(layout), "app.ui.binding.$name", binding.javaClass.name)
            // Checks that the binding is registered on its root view, so that getBinding hands
            // back this same instance rather than null or a second binding.
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        }
    }

    /**
     * Drives one concrete binding through setVariable by BR id, as generic code does, rather than
     * through its typed setters.
     */
    @Test
    fun variablesSetByIdReachTheViewsAndARowClickReachesItsListener() {
        val binding = DataBindingUtil.inflate<SearchRefineItemBinding>(
            context.layoutInflater, R.layout.item_search_refine, FrameLayout(context), false
        )
        // The assertions below expect "Books" in countView and "12" in titleView. They also expect
        // titleView visible and iconView gone for these flag values.
        val item = ItemSearchRefine("Books", "12", true, true, false, false, null)
        val clicked = mutableListOf<Any>()
        // setVariable returns true only when the layout declares a variable with that BR id. These
        // assertions therefore fail if refineItem or listener is renamed in item_search_refine or
        // removed from it.
        assertTrue(binding.setVariable(BR.refineItem, item))
        assertTrue(binding.setVariable(BR.listener, object : DayActionListener {
            override fun onDocumentClicked(document: Any) {
                clicked += document
            }
        }))
        // Bindings apply variable changes later, on the next frame. executePendingBindings pushes
        // them into the views now, before the texts and visibilities are read.
        binding.executePendingBindings()
        assertEquals("Books", binding.countView.text.toString())
        assertEquals("12", binding.titleView.text.toString())
        assertEquals(View.VISIBLE, binding.titleView.visibility)
        assertEquals(View.GONE, binding.iconView.visibility)
        // The row click is throttled against the last click time; let the clock pass the window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // performClick runs the root's click listener at once. The comparison with a one-element
        // list then requires exactly one call to onDocumentClicked, with the bound item.
        binding.root.performClick()
        assertEquals(listOf<Any>(item), clicked)
    }
}
