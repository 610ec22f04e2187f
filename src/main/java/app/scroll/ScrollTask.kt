package app.scroll

import com.torlerex.ui.home.home.CustomScrollBehavior

/**
 * Runs once the home content is laid out: when the content is already scrolled (a restored
 * position), the big search toolbar is collapsed to match it.
 */
class ScrollTask(private val kind: Int, private val behavior: CustomScrollBehavior) : Runnable {
    override fun run() {
        // At scroll 0 the toolbar is left expanded.
        if (behavior.nestedScrollView.scrollY > 0) {
            // Passing the toolbar's whole maxOffset collapses it fully in one step.
            behavior.consumeScroll(behavior.toolBar.maxOffset, true, IntArray(2))
        }
    }
}
