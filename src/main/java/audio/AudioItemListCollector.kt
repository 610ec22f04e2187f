/*
 * Flattens the sound's pages into one list of audio items, each with a path built from identifier
 * and its page's position.
 */
package audio

import com.torlerex.data.model.player.AudioItem

suspend fun AudioViewModel.collectAudioItems(): ArrayList<AudioItem> {
    val listAudioItems = arrayListOf<AudioItem>()

    val pages = sound.soundPage
    // index is the page position, so page 0's items get f1.medres; null pages or media lists add
    // nothing.
    pages?.map { it.soundMedia }?.forEachIndexed { index, soundMedias ->
        soundMedias?.forEach { soundMedia ->
            listAudioItems.add(
                AudioItem(
                    soundMedia.title.orEmpty(),
                    soundMedia.file.orEmpty(),
                    "$identifier/f${index + 1}.medres"
                )
            )
        }
    }

    return listAudioItems
}
