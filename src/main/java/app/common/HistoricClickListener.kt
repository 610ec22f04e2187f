package app.common

import com.torlerex.data.model.historic.Historic

/**
 * Receives a click on a past search.
 */
interface HistoricClickListener {
    /**
     * Gets the whole Historic entry, not just its query text.
     */
    fun onHistoricClick(historic: Historic)
}
