/*
 * Describes one page of a document. numero, ordre, paginationType and the image size come from XML
 * page elements through Simple XML, while id, imageUrl, info, docId and isLastPlayed have no XML
 * binding here. The parcel constructor reads values in exactly the order writeToParcel writes
 * them, so adding, removing or reordering a field means changing both together.
 */
package com.torlerex.data.model.player

import android.os.Parcel
import android.os.Parcelable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "page", strict = false)
data class Page(
    var id: Int = 0,
    @field:[Element(name = "numero", required = false)]
    private var numero: String? = null,
    @field:[Element(name = "ordre", required = false)]
    var ordre: Int? = null,
    @field:[Element(name = "pagination_type", required = false)]
    private var paginationType: String? = null,
    @field:[Element(name = "image_width", required = false)]
    private var imageWidth: Int? = null,
    @field:[Element(name = "image_height", required = false)]
    private var imageHeight: Int? = null,
    var imageUrl: String = "",
    var info: PageInfo? = null,
    var docId: String? = null,
    var isLastPlayed: Boolean? = false
): Parcelable {
    // Nullable values are preceded by an int flag: 0 for null, 1 for present.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else PageInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(numero)
        // Example: ordre = 3 writes the flag 1 and then 3, while a null imageWidth further on
        // writes a single 0 with no value after it.
        if (ordre == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ordre!!)
        }
        parcel.writeString(paginationType)
        // Copying the property into a local lets Kotlin smart-cast it to non-null, which a mutable
        // property can't get because it might change between the check and the use.
        val imageWidth = imageWidth
        if (imageWidth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageWidth)
        }
        val imageHeight = imageHeight
        if (imageHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageHeight)
        }
        // imageUrl is non-nullable, so a string is always written here and the constructor's
        // readString()!! holds for parcels made by this method.
        parcel.writeString(imageUrl)
        val info = info
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
        parcel.writeString(docId)
        // The Boolean takes two ints: the null flag, then 1 for true or 0 for false, which the
        // constructor turns back into a Boolean with != 0.
        val isLastPlayed = isLastPlayed
        if (isLastPlayed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLastPlayed) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page {
            return Page(parcel)
        }

        override fun newArray(size: Int): Array<Page?> {
            return arrayOfNulls(size)
        }
    }
}
