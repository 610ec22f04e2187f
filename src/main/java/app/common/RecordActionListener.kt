package app.common

import com.torlerex.data.model.search.Record

/**
 * Receives the clicks of a record row: the row itself, and its action button.
 */
interface RecordActionListener {
    fun onRecordClick(record: Record)

    /**
     * Kept apart from onRecordClick, so a receiver can tell the two taps apart.
     */
    fun onRecordAction(record: Record)
}
