/*
 * Represents one selectable row in a refinement list: an optional RefineInfo, two titles, and
 * selected and end-icon flags. element, secondTitle and both flags are var, so they can change
 * after construction while firstTitle stays fixed. Because this is a data class, such changes also
 * change equals and hashCode. It is parcelled as a presence flag plus the RefineInfo, then the two
 * titles, then the two booleans as 0/1 ints.
 */
package com.torlerex.data.model.refine

import android.os.Parcel
import android.os.Parcelable

data class RefineInfoTypeItem(
    @JvmField
    var element : RefineInfo?,
    @JvmField
    val firstTitle : String,
    @JvmField
    var secondTitle : String,
    @JvmField
    var isSelected : Boolean,
    @JvmField
    var hasEndIcon : Boolean
) : Parcelable {
    // The fields above are read directly by the Java bindings and callback adapters; the type-row
    // binding reads the selection through this accessor.
    fun isSelected(): Boolean = isSelected

    /**
     * The element is read only when its flag is nonzero. Each boolean comes back true for any
     * nonzero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.takeIf { it.readInt() != 0 }?.let { RefineInfo.createFromParcel(it) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (element == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because element is a var, so the null check above does not
            // smart-cast it.
            element!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(firstTitle)
        parcel.writeString(secondTitle)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (hasEndIcon) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefineInfoTypeItem> {
        override fun createFromParcel(parcel: Parcel): RefineInfoTypeItem {
            return RefineInfoTypeItem(parcel)
        }

        override fun newArray(size: Int): Array<RefineInfoTypeItem?> {
            return arrayOfNulls(size)
        }
    }
}
