package com.torlerex.global.listener

import app.navigation.LoadStates

/**
 * An adapter that shows the paging state it takes from the "paginationListener" binding adapter.
 */
interface PaginationStateListener {
    fun onPaginationStateChanged(loadStates: LoadStates)
}
