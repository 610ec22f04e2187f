package app.player

import app.navigation.FetchState

/** A search error over a loaded document is put away, and the document shows again. */
fun PlayerViewModel.dismissError() {
    // Replaces the state outright, so nothing from the error state is kept.
    setState(FetchState.FetchDoneState(false))
}
