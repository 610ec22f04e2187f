/*
 * Holds one row of an audio player list: an optional number, a title, a url, and flags for playing
 * state and header rows. isPlaying is the only mutable field. Parcelling writes number as a
 * presence flag followed by its value, then the two strings, then each boolean as 1 or 0.
 */
package com.torlerex.data.model.player

import android.os.Parcel
import android.os.Parcelable

/**
 * Class containing audio item.
 * */
data class AudioPlayerItem constructor(
    val number:Int? = null,
    @JvmField
    val title:String,
    val url:String,
    var isPlaying: Boolean = false,
    val isHeader: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        number?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeInt(if(isPlaying) 1 else 0)
        parcel.writeInt(if(isHeader) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioPlayerItem> = object : Parcelable.Creator<AudioPlayerItem> {
            override fun createFromParcel(parcel: Parcel): AudioPlayerItem {
                return AudioPlayerItem(
                    number = if(parcel.readInt() == 0) null else parcel.readInt(),
                    title = parcel.readString()!!,
                    url = parcel.readString()!!,
                    isPlaying = (parcel.readInt() != 0),
                    isHeader = (parcel.readInt() != 0)
                )
            }

            override fun newArray(size: Int): Array<AudioPlayerItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
