package com.torlerex.global.listener

/**
 * An adapter that takes the whole list it shows from the "items" binding adapter.
 */
interface DataAdapterListener<T> {
    /**
     * Data is the whole list to show; it replaces the previous one.
     */
    fun setData(data: List<T>)
}
