package contract

import com.torlerex.data.model.search.Record

/** Receives the clicks on a search result row: the row itself, and its action (linked documents). */
interface RecordActionListener {
    fun onRecordClick(record: Record)

    fun onRecordAction(record: Record)
}
