package com.torlerex.ui

import android.content.Intent
import app.navigation.FetchState
import app.navigation.NavigationEvent
import com.torlerex.data.model.refine.Refine
import com.torlerex.data.model.refine.RefineParams
import com.torlerex.data.model.refine.RefineSortOrder
import com.torlerex.ui.refine.RefineActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.catalogue.CatalogueServer

/** The refine screen, through the real Application: a value chosen on the type screen comes back as the filter. */
@RunWith(RobolectricTestRunner::class)
class RefineScreenTest {
    @Test
    fun typeChosenOnTheTypeScreenBecomesTheFilterOnce() = CatalogueServer.start().use { server ->
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the URL is stored before the screen is built below.
        app.getSharedPreferences("torlerex_file_flag", 0).edit().putString("base_url", server.baseUrl()).commit()
        val refine = Refine("13", "Paris", RefineParams.ALL, RefineSortOrder.RELEVANCE, null, null, null, null, null)
        val screen = Robolectric.buildActivity(RefineActivity::class.java,
            Intent(app, RefineActivity::class.java).putExtra("refine_extra_key", refine)).setup().get()
        val vm = screen.viewModel
        // More than one row is needed, since row 1 is chosen below.
        val firstRows = await { vm.typeDocItems.takeIf { vm.stateLive.value is FetchState.FetchDoneState && it.size > 1 } }

        fun choose(row: Int) {
            screen.onNavigate(NavigationEvent.TypeActivityNavigation(117, vm.typeDocItems))
            val typeScreen = shadowOf(screen).nextStartedActivityForResult
            shadowOf(screen).receiveResult(typeScreen.intent, 117, Intent().putExtra("item_key", vm.typeDocItems[row]))
        }
        val chosen = firstRows[1]
        choose(1)
        assertEquals(chosen.element!!.cleanValue, vm.typeFilterLive.value!!.element!!.cleanValue)
        val reloaded = await { vm.typeDocItems.takeIf { it !== firstRows && vm.stateLive.value is FetchState.FetchDoneState } }
        assertNotSame(firstRows, reloaded)

        // The same value again changes nothing: no new load starts.
        val load = vm.searchJob
        // Found by value, not by index 1, since the reloaded rows form a new list.
        choose(reloaded.indexOfFirst { it.element?.cleanValue == chosen.element!!.cleanValue })
        assertSame(load, vm.searchJob)
    }
}
