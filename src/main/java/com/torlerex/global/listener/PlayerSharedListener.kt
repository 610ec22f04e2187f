package com.torlerex.global.listener

import com.torlerex.data.model.player.AudioItem

/**
 * What the player fragments of the detail screen tell their activity: the current page or track,
 * favourite and loading state, reloads and full-screen changes.
 */
interface PlayerSharedListener {
    fun setCurrentDestination(currentDestination: Int)
    fun setAudioItem(audioItem: AudioItem)
    fun setFavorite(visible: Boolean)
    fun setLoading(visible: Boolean)
    fun onBackNavigation()
    fun reload()
    /**
     * Image and video report full-screen changes separately.
     */
    fun onImageFullScreenChanged(fullScreen: Boolean)
    fun onVideoFullScreenChanged(fullScreen: Boolean)
}
