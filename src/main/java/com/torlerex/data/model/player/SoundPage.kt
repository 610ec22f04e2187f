/*
 * Models one page of a sound listing, taking its number from the num attribute and its media from
 * inline media children, and parcels id, num and the optional media list. The list uses the same
 * shape as in Sound: a presence flag, then its size, then each SoundMedia written by that class's
 * own writeToParcel.
 */
package com.torlerex.data.model.player

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "page", strict = false)

data class SoundPage(
    var id: Long = 0L,

    @field:Attribute(name = "num", required = false) @param:Attribute(name = "num", required = false)
    var num: String? = null,

    @field:ElementList(inline = true, name = "media", required = false)
    @param:ElementList(inline = true, name = "media", required = false)
    var soundMedia: List<SoundMedia>? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SoundPage> {
        override fun createFromParcel(parcel: Parcel): SoundPage {
            return SoundPage(
                id = parcel.readLong(),
                num = parcel.readString(),
                soundMedia = if (parcel.readInt() == 0) null else {
                    // Size is read before allocating so the ArrayList starts at its final
                    // capacity; a list of three media reads as flag 1, size 3, then three
                    // SoundMedia bodies.
                    val size = parcel.readInt()
                    ArrayList<SoundMedia>(size).apply {
                        repeat(size) {
                            add(SoundMedia.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SoundPage?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(num)
        parcel.writeInt(if (soundMedia == null) 0 else 1)
        soundMedia?.let {
            parcel.writeInt(it.size)
            it.forEach { media -> media.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
