package com.torlerex.data.model.player

import android.os.Parcel
import android.os.Parcelable

/**
 * Audio item with its url and thumbnail url.
 * */

data class AudioItem constructor(
    @JvmField
    val tag:String,
    val url:String,
    val thumbnailUrl:String
): Parcelable{
    // tag is read as a field by the player binding and through this accessor by the audio view model.
    fun getTag() = tag


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields written tag, url, thumbnailUrl; createFromParcel reads in the same order and rejects
     * null with !!.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
        dest.writeString(url)
        dest.writeString(thumbnailUrl)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioItem> = object : Parcelable.Creator<AudioItem> {
            override fun createFromParcel(parcel: Parcel): AudioItem {
                return  AudioItem(
                tag = parcel.readString()!!,
                url = parcel.readString()!!,
                thumbnailUrl = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AudioItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
