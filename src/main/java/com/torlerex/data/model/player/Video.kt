/*
 * Wraps the file text from an XML video element and parcels it as a single nullable string, so
 * writeToParcel and createFromParcel each touch one value.
 */
package com.torlerex.data.model.player

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "video", strict = false)
data class Video(
    @field:Element(name = "file", required = false)
    @param:Element(name = "file", required = false)
    val file: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            // readString returns null when a null file was written, so a null file survives the
            // round trip.
            return Video(parcel.readString())
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(file)
    }

    override fun describeContents(): Int {
        return 0
    }
}
