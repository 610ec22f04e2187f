/*
 * Maps an XML sounds element to an optional list of pages collected from inline page children, and
 * parcels it with the list written as a presence flag, then a count, then each SoundPage in order.
 */
package com.torlerex.data.model.player

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "sounds", strict = false)
data class Sound(
    var id: String = "",
    @field:ElementList(inline = true, name = "page", required = false)
    @param:ElementList(inline = true, name = "page", required = false)
    var soundPage: List<SoundPage>? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Sound> {
        override fun createFromParcel(parcel: Parcel): Sound {
            return Sound(
                id = parcel.readString()!!,
                soundPage = if (parcel.readInt() == 0) null else {
                    // The count written by writeToParcel tells how many SoundPage bodies follow;
                    // an empty list round-trips as flag 1 and size 0, which stays distinct from
                    // null.
                    val size = parcel.readInt()
                    ArrayList<SoundPage>(size).apply {
                        repeat(size) {
                            add(SoundPage.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Sound?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (soundPage == null) 0 else 1)
        soundPage?.let {
            parcel.writeInt(it.size)
            it.forEach { page -> page.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
