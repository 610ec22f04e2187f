package contract

import com.torlerex.data.model.historic.Historic

/** Receives a click on an entry of the search history. */
interface HistoricClickListener {
    fun onHistoricClick(historic: Historic)
}
