package audio

import com.torlerex.data.model.player.AudioItem

suspend fun AudioViewModel.collectAudioItems(): ArrayList<AudioItem> {
    val listAudioItems = arrayListOf<AudioItem>()

    // Items are numbered by page position, so page 3 yields the suffix "f3.medres".
    val pages = document.getPages()
    // Null page lists or null media lists add nothing; missing titles and files become empty
    // strings.
    pages?.map { it.getSoundMedia() }?.forEachIndexed { index, soundMedias ->
        soundMedias?.forEach { soundMedia ->
            listAudioItems.add(
                AudioItem(
                    soundMedia.getTitle().orEmpty(),
                    soundMedia.getFile().orEmpty(),
                    "$baseUrl/f${index + 1}.medres"
                )
            )
        }
    }

    return listAudioItems
}
