/*
 * Represents one media entry inside a page, with title and file bound to XML while id, soundPageId
 * and isLastPlayed carry no XML annotation, and parcels all five fields in one fixed order that
 * createFromParcel must mirror.
 */
package com.torlerex.data.model.player

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "media", strict = false)
data class SoundMedia(
    val id: Int = 0,

    @field:Element(name = "title", required = false)
    @param:Element(name = "title", required = false)
    var title: String? = null,

    @field:Element(name = "file", required = false)
    @param:Element(name = "file", required = false)
    var file: String? = null,

    var soundPageId: Long = 0L,

    var isLastPlayed: Boolean? = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SoundMedia> {
        override fun createFromParcel(parcel: Parcel): SoundMedia {
            return SoundMedia(
                id = parcel.readInt(),
                title = parcel.readString(),
                file = parcel.readString(),
                soundPageId = parcel.readLong(),
                isLastPlayed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SoundMedia?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(file)
        parcel.writeLong(soundPageId)
        parcel.writeInt(if (isLastPlayed == null) 0 else 1)
        isLastPlayed?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int {
        return 0
    }
}
