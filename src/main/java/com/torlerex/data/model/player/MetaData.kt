/*
 * Maps an XML metadata element that holds one nested dc value, and makes it Parcelable so its only
 * content, that optional child, can pass between Android components. Unknown child elements are
 * ignored because the root is not strict.
 */
package com.torlerex.data.model.player

import android.os.Parcel
import android.os.Parcelable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "metadata", strict = false)
data class MetaData(
   @field:[Element(name="dc")]
   var dc: Dc? = null
): Parcelable {

    // A leading int flag marks whether the nested value is present.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Dc.CREATOR.createFromParcel(parcel)) {
    }

    /**
     * Writes 0 for a missing dc, or 1 followed by the child's own fields, which is the flag the
     * parcel constructor reads first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (dc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dc!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetaData> {
        override fun createFromParcel(parcel: Parcel): MetaData {
            return MetaData(parcel)
        }

        override fun newArray(size: Int): Array<MetaData?> {
            return arrayOfNulls(size)
        }
    }

}
