/*
 * Holds display settings for a document read from a structure XML element, such as the first page
 * to show, table-of-contents details, an image count, a content flag and an idUPN string. Every
 * field is nullable, and the parcel form keeps that: each Int or Boolean is written as a presence
 * flag followed, only when present, by its value, while idUPN is written as a nullable string.
 */
package com.torlerex.data.model.player

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "structure", strict = false)
data class Structure(
    @field:Element(name = "firstDisplayedPage", required = false)
    @param:Element(name = "firstDisplayedPage", required = false)
    var firstDisplayedPage: Int? = null,

    @field:Element(name = "hasToc", required = false)
    @param:Element(name = "hasToc", required = false)
    val hasToc: Boolean? = null,
    
    @field:Element(name = "TocLocation", required = false)
    @param:Element(name = "TocLocation", required = false)
    val TocLocation: Int? = null,

    @field:Element(name = "nbVueImages", required = false)
    @param:Element(name = "nbVueImages", required = false)
    val nbVueImages: Int? = null,

    @field:Element(name = "hasContent", required = false)
    @param:Element(name = "hasContent", required = false)
    val hasContent: Boolean? = null,

    @field:Element(name = "idUPN", required = false)
    @param:Element(name = "idUPN", required = false)
    val idUPN: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Structure> {
        override fun createFromParcel(parcel: Parcel): Structure {
            return Structure(
                firstDisplayedPage = if (parcel.readInt() == 0) null else parcel.readInt(),
                hasToc = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                TocLocation = if (parcel.readInt() == 0) null else parcel.readInt(),
                nbVueImages = if (parcel.readInt() == 0) null else parcel.readInt(),
                hasContent = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                idUPN = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Structure?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (firstDisplayedPage == null) 0 else 1)
        firstDisplayedPage?.let { parcel.writeInt(it) }
        parcel.writeInt(if (hasToc == null) 0 else 1)
        // Booleans are stored as ints, 1 for true and 0 for false, and read back by comparing with
        // zero.
        hasToc?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (TocLocation == null) 0 else 1)
        TocLocation?.let { parcel.writeInt(it) }
        parcel.writeInt(if (nbVueImages == null) 0 else 1)
        nbVueImages?.let { parcel.writeInt(it) }
        parcel.writeInt(if (hasContent == null) 0 else 1)
        hasContent?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(idUPN)
    }

    override fun describeContents(): Int {
        return 0
    }
}
